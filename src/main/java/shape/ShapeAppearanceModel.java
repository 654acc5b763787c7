package shape;

/**
 * The shape that the drawables draw: a rectangle with rounded corners of one size.
 */
public class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
