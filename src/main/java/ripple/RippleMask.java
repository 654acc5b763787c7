package ripple;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;

/**
 * The ripple before Lollipop: the shape drawn on top, filled with the ripple colour list for the
 * current state.
 */
public class RippleMask extends MaterialShapeDrawable {

    public RippleMask(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
