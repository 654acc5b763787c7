/*
 * Builds and maintains the layered background of a MaterialButton: a back shape that only draws a
 * stroke, a front shape filled with the background tint and stroked with the stroke color, and a
 * ripple that follows the same shape model. updateBackground assembles these layers and stores the
 * top-level drawable in layerDrawable. The getters then reach back into that structure by fixed
 * layer indices, so they return null until updateBackground has run. setShapeAppearance,
 * updateTint and updatePadding push changed settings into the existing layers or rebuild them.
 */
package app.button;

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
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.mantra.easter.wallpapers.R;

public class MaterialButtonHelper {
    /**
     * Chooses between the two layer layouts built in updateBackground, and getShapeLayer reads the
     * layers by the same split, so these must stay in step.
     */
    public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public final MaterialButton button;
    @NonNull
    public ShapeAppearanceModel shapeAppearance;

    /**
     * The four insets shrink the drawn background inside the view through the InsetDrawable, and
     * take effect only when updateBackground runs.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;

    /**
     * When null, updateBackground leaves the front shape's default tint mode in place.
     */
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    @Nullable
    public Drawable rippleBackground;

    /**
     * When true, the back shape's stroke uses the theme's colorSurface; otherwise it is
     * transparent.
     */
    public boolean useSurfaceColor = false;

    /**
     * Top-level container: the RippleDrawable itself on Lollipop and later, otherwise the plain
     * LayerDrawable of back, front and ripple layers.
     */
    public LayerDrawable layerDrawable;
    /**
     * When true, updatePadding keeps the current background drawable instead of rebuilding it.
     */
    public boolean isBackgroundSet = false;


    public int elevation;

    public int strokeWidth;

    public boolean isSelectable = false;
    public boolean isCheckable;

    public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    @Nullable
    public Shapeable getOverlayLayer() {
        // With three layers (before Lollipop) index 2 is the RippleDrawableCompat; with two (the
        // RippleDrawable, whose second layer is the mask passed in updateBackground) index 1 is
        // that mask shape.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (layerDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) layerDrawable.getDrawable(2);
            }
            return (Shapeable) layerDrawable.getDrawable(1);
        }
        return null;
    }

    public final MaterialShapeDrawable getShapeLayer(boolean backShape) {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // On Lollipop and later the shape layers sit inside the ripple's inset drawable.
            if (IS_LOLLIPOP_OR_LATER) {
                // Index 0 of the inner LayerDrawable is the back shape and index 1 the front
                // shape, matching the array order in updateBackground.
                return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!backShape ? 1 : 0);
            }
            return (MaterialShapeDrawable) layerDrawable.getDrawable(!backShape ? 1 : 0);
        }
        return null;
    }

    public MaterialShapeDrawable getFrontShape() {
        return getShapeLayer(false);
    }

    public final MaterialShapeDrawable getBackShape() {
        return getShapeLayer(true);
    }

    public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;

        // Each existing drawable takes the new model and is redrawn.
        if (getFrontShape() != null) {
            MaterialShapeDrawable frontShape = getFrontShape();
            frontShape.setShapeAppearanceModel(shapeAppearance);
        }
        if (getBackShape() != null) {
            MaterialShapeDrawable backShape = getBackShape();
            backShape.setShapeAppearanceModel(shapeAppearance);
        }
        if (getOverlayLayer() != null)
            getOverlayLayer().setShapeAppearanceModel(shapeAppearance);
    }

    public final void updatePadding(int top, int bottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();

        // The old insets are kept so padding shifts by the difference: with top padding 20, old
        // insetTop 6 and new top 10, the new top padding is 20 + 10 - 6 = 24, so content keeps its
        // distance from the drawn background.
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;

        insetBottom = bottom;
        insetTop = top;
        if (!isBackgroundSet) {
            updateBackground();
        }

        ViewCompat.setPaddingRelative(
                button,
                paddingStart,
                paddingTop + top - oldInsetTop,
                paddingEnd,
                paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        MaterialShapeDrawable innerShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        innerShapeDrawable.initializeElevationOverlay(button.getContext());
        // The front shape carries the fill, so the background tint and the stroke color both go
        // here.
        DrawableCompat.setTintList(innerShapeDrawable, backgroundTint);

        if (tintMode != null) {
            DrawableCompat.setTintMode(innerShapeDrawable, tintMode);
        }
        innerShapeDrawable.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable buttonShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // The back shape is never filled; it only draws a stroke of the same width.
        buttonShapeDrawable.setTint(Color.TRANSPARENT);
        buttonShapeDrawable.setStroke(strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

        Drawable innerDrawable;

        if (IS_LOLLIPOP_OR_LATER) {
            // Here rippleBackground becomes the ripple's mask, tinted white, so the ripple stays
            // inside the button shape.
            rippleBackground = new MaterialShapeDrawable(shapeAppearance);
            DrawableCompat.setTint(rippleBackground, Color.WHITE);
            ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
            Drawable[] buttonDrawableLayers = {buttonShapeDrawable, innerShapeDrawable};
            LayerDrawable buttonLayers = new LayerDrawable(buttonDrawableLayers);
            innerDrawable = new InsetDrawable(buttonLayers, insetLeft, insetTop, insetRight, insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, innerDrawable, rippleBackground);
            innerDrawable = rippleDrawable;
            layerDrawable = rippleDrawable;
        } else {
            // Before Lollipop the ripple is a drawable of its own, drawn as the third layer above
            // both shapes, and the insets wrap the whole stack.
            rippleBackground = new RippleDrawableCompat(shapeAppearance);
            DrawableCompat.setTintList(rippleBackground, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            Drawable[] buttonDrawableLayers = {buttonShapeDrawable, innerShapeDrawable, rippleBackground};
            layerDrawable = new LayerDrawable(buttonDrawableLayers);
            innerDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }
        button.setBackground(innerDrawable);
        // Elevation is set after layerDrawable is replaced, because getFrontShape reads the new
        // structure; it goes to the front shape only.
        MaterialShapeDrawable materialShapeDrawable = getFrontShape();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(elevation);
        }
    }

    public final void updateTint() {
        MaterialShapeDrawable frontShape = getFrontShape();
        MaterialShapeDrawable backShape = getBackShape();
        if (frontShape != null) {
            // Only strokes are reapplied; both shapes pass the same layer check, so the back shape
            // is present whenever the front one is.
            frontShape.setStroke(strokeWidth, strokeColor);

            if (backShape != null) {
                backShape.setStroke(
                        strokeWidth,
                        useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }


}
