package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.elevation.ElevationOverlayProvider;

/**
 * Draws its model, a rounded rectangle, filled with the tint for the current state and outlined
 * with the stroke.
 */
public class MaterialShapeDrawable extends Drawable implements ShapeOverlayDrawable {

    /**
     * What the drawing reads; the model may be written here directly, followed by invalidateSelf.
     */
    public static class MaterialShapeDrawableState {
        @NonNull
        public ShapeAppearanceModel shapeAppearanceModel;

        public MaterialShapeDrawableState(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
            this.shapeAppearanceModel = shapeAppearanceModel;
        }
    }

    public final MaterialShapeDrawableState drawableState;
    @Nullable
    public ColorStateList tintList;
    @Nullable
    public PorterDuff.Mode tintMode;
    public float strokeWidth;
    @Nullable
    public ColorStateList strokeColor;
    public float elevation;
    @Nullable
    public ElevationOverlayProvider elevationOverlayProvider;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int alpha = 255;

    public MaterialShapeDrawable(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        drawableState = new MaterialShapeDrawableState(shapeAppearanceModel);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Lets elevation tint the fill where the theme enables elevation overlays.
     */
    public void initializeElevationOverlay(Context context) {
        elevationOverlayProvider = new ElevationOverlayProvider(context);
        invalidateSelf();
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }

    public void setStroke(float strokeWidth, @Nullable ColorStateList strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        invalidateSelf();
    }

    public void setStroke(float strokeWidth, int strokeColor) {
        setStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    @Override
    public void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(@Nullable ColorStateList tintList) {
        this.tintList = tintList;
        invalidateSelf();
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        bounds.set(getBounds());
        if (tintList != null) {
            int fillColor = tintList.getColorForState(getState(), tintList.getDefaultColor());
            if (elevationOverlayProvider != null) {
                fillColor = elevationOverlayProvider.compositeOverlayIfNeeded(fillColor, elevation);
            }
            drawShape(canvas, bounds, fillPaint, fillColor);
        }
        if (strokeWidth > 0 && strokeColor != null) {
            strokePaint.setStrokeWidth(strokeWidth);
            // The stroke is drawn inside the bounds.
            bounds.inset(strokeWidth / 2, strokeWidth / 2);
            drawShape(canvas, bounds, strokePaint, strokeColor.getColorForState(getState(), strokeColor.getDefaultColor()));
        }
    }

    private void drawShape(Canvas canvas, RectF bounds, Paint paint, int color) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        float cornerSize = drawableState.shapeAppearanceModel.cornerSize;
        canvas.drawRoundRect(bounds, cornerSize, cornerSize, paint);
    }

    @Override
    public boolean isStateful() {
        return (tintList != null && tintList.isStateful()) || (strokeColor != null && strokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
