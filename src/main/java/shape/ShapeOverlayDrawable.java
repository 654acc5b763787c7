package shape;

import androidx.annotation.NonNull;

/**
 * A drawable whose shape can be replaced in place, such as the ripple mask.
 */
public interface ShapeOverlayDrawable {
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
