package app.button;

import ripple.RippleColors;
import ripple.RippleMask;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.ShapeOverlayDrawable;

import com.google.android.material.button.MaterialButton;
import com.mantra.easter.wallpapers.R;

import drawable.DrawableTintHelper;
import view.ViewPaddingCompat;
import color.ContextColors;

/**
 * Builds the button's background drawable and keeps its shape, strokes, insets and ripple in step
 * with the stored fields.
 */
public class MaterialButtonHelper {
    public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public final MaterialButton button;
    @NonNull
    public ShapeAppearanceModel shapeAppearance;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;

    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    @Nullable
    public Drawable rippleBackground;

    public boolean useSurfaceColor = false;

    public LayerDrawable layerDrawable;
    public boolean isBackgroundSet = false;


    public int elevation;

    public int strokeWidth;

    public boolean isSelectable = false;
    public boolean isCheckable;

    public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Null until updateBackground has run. With three layers the ripple mask sits at index 2, with
     * two at index 1.
     */
    @Nullable
    public ShapeOverlayDrawable getOverlayLayer() {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (layerDrawable.getNumberOfLayers() > 2) {
                return (ShapeOverlayDrawable) layerDrawable.getDrawable(2);
            }
            return (ShapeOverlayDrawable) layerDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Index 1 (false) is the tinted, stroked shape; index 0 (true) is the transparent shape
     * carrying the surface-colour stroke. Returns null until a background has been built.
     */
    public final MaterialShapeDrawable getShapeLayer(boolean frontShape) {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // On Lollipop and later the shape layers sit inside the ripple's inset drawable.
            if (IS_LOLLIPOP_OR_LATER) {
                // On Lollipop and later layerDrawable is the RippleDrawable, so its layer 0 is the
                // inset wrapping both shapes.
                return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!frontShape ? 1 : 0);
            }
            return (MaterialShapeDrawable) layerDrawable.getDrawable(!frontShape ? 1 : 0);
        }
        return null;
    }

    public MaterialShapeDrawable getFrontShape() {
        return getShapeLayer(false);
    }

    public final MaterialShapeDrawable getBackShape() {
        return getShapeLayer(true);
    }

    /**
     * Existing drawables are changed in place rather than rebuilt, so tint, stroke and elevation
     * survive.
     */
    public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;

        // The model is written straight into each drawable's state, then the drawable is redrawn.
        if (getFrontShape() != null) {
            MaterialShapeDrawable frontShape = getFrontShape();
            frontShape.drawableState.shapeAppearanceModel = shapeAppearance;
            frontShape.invalidateSelf();
        }
        if (getBackShape() != null) {
            MaterialShapeDrawable backShape = getBackShape();
            backShape.drawableState.shapeAppearanceModel = shapeAppearance;
            backShape.invalidateSelf();
        }
        if (getOverlayLayer() != null)
            getOverlayLayer().setShapeAppearanceModel(shapeAppearance);
    }

    /**
     * Keeps the content's distance from the visible background. For example, padding top 20, old
     * inset 6 and new inset 10 give top padding 24. The old insets must be read before being
     * overwritten.
     */
    public final void updatePadding(int top, int bottom) {
        int paddingStart = ViewPaddingCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewPaddingCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();

        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;

        insetBottom = bottom;
        insetTop = top;
        // A background set from outside is left alone; only the insets and padding change.
        if (!isBackgroundSet) {
            updateBackground();
        }

        ViewPaddingCompat.setPadding(
                button,
                paddingStart,
                paddingTop + top - oldInsetTop,
                paddingEnd,
                paddingBottom + bottom - oldInsetBottom);
    }

    /**
     * Rebuilds the whole stack. The getters index into it, so the layer order here must match
     * getShapeLayer and getOverlayLayer.
     */
    public final void updateBackground() {
        MaterialShapeDrawable innerShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        innerShapeDrawable.initializeElevationOverlay(button.getContext());
        DrawableTintHelper.setTintList(innerShapeDrawable, backgroundTint);

        if (tintMode != null) {
            DrawableTintHelper.setTintMode(innerShapeDrawable, tintMode);
        }
        innerShapeDrawable.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable buttonShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        buttonShapeDrawable.setTint(Color.TRANSPARENT);
        buttonShapeDrawable.setStroke(strokeWidth, useSurfaceColor ? ContextColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

        Drawable innerDrawable;

        if (IS_LOLLIPOP_OR_LATER) {
            rippleBackground = new MaterialShapeDrawable(shapeAppearance);
            DrawableTintHelper.applyState(rippleBackground, Color.WHITE);
            ColorStateList ColorStateList = RippleColors.sanitizeRippleColor(rippleColor);
            Drawable[] buttonDrawableLayers = {buttonShapeDrawable, innerShapeDrawable};
            LayerDrawable buttonLayers = new LayerDrawable(buttonDrawableLayers);
            innerDrawable = new InsetDrawable(buttonLayers, insetLeft, insetTop, insetRight, insetBottom);
            // rippleBackground is the ripple's mask, so the ripple is clipped to the same shape.
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList, innerDrawable, rippleBackground);
            innerDrawable = rippleDrawable;
            // The ripple itself becomes layerDrawable, so the getters reach the shapes through it.
            layerDrawable = rippleDrawable;
        } else {
            // Before Lollipop the mask is a tinted third layer drawn on top, and the inset wraps
            // the whole stack.
            rippleBackground = new RippleMask(shapeAppearance);
            DrawableTintHelper.setTintList(rippleBackground, RippleColors.sanitizeRippleColor(rippleColor));
            Drawable[] buttonDrawableLayers = {buttonShapeDrawable, innerShapeDrawable, rippleBackground};
            layerDrawable = new LayerDrawable(buttonDrawableLayers);
            innerDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }
        button.setBackground(innerDrawable);
        // Only the tinted shape carries elevation.
        MaterialShapeDrawable materialShapeDrawable = getFrontShape();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Restrokes the existing shapes without rebuilding. The back shape is only touched when a
     * front shape exists.
     */
    public final void updateTint() {
        MaterialShapeDrawable frontShape = getFrontShape();
        MaterialShapeDrawable backShape = getBackShape();
        if (frontShape != null) {
            frontShape.setStroke(strokeWidth, strokeColor);

            if (backShape != null) {
                backShape.setStroke(
                        strokeWidth,
                        useSurfaceColor ? ContextColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }


}
