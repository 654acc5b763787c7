/*
 * Checks under Robolectric how the button helper builds and updates a button's background. The
 * tests cover the ripple with an inset layer and an overlay layer, front and back shapes,
 * reshaping that keeps the same drawables, padding that follows the insets, and restroking of both
 * shapes. Each test first calls `updateBackground` on the state set up below, then checks
 * identities and derived numbers.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.mantra.easter.wallpapers.GoodByeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working framework classes, so the helper's drawables can be inspected
 * directly.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {

    /**
     * Single shared instances, so the tests can check by identity that the helper passes these
     * exact objects to the shapes.
     */
    private static final ColorStateList TINT = ColorStateList.valueOf(Color.RED);
    private static final ColorStateList STROKE = ColorStateList.valueOf(Color.BLUE);

    private MaterialButton button;
    private MaterialButtonHelper helper;

    /**
     * Every test starts from the same state: 8-pixel corners, stroke width 3, elevation 5, 6-pixel
     * top and bottom insets, and surface color on. The expected numbers below derive from these
     * values.
     */
    @Before
    public void setUp() {
        // A real MaterialButton in an activity with the app's theme.
        button = new MaterialButton(Robolectric.buildActivity(GoodByeActivity.class).setup().get());
        helper = new MaterialButtonHelper(button, ShapeAppearanceModel.builder().setAllCornerSizes(8).build());
        helper.backgroundTint = TINT;
        helper.strokeColor = STROKE;
        helper.strokeWidth = 3;
        helper.elevation = 5;
        helper.insetTop = 6;
        helper.insetBottom = 6;
        // With surface color on, the back shape is stroked in the theme's surface color, which the
        // first and last tests check.
        helper.useSurfaceColor = true;
    }

    /**
     * After one rebuild, the button's background is the helper's own `layerDrawable`. Layer 0 is
     * an inset whose top padding equals `insetTop` (6), and layer 1 is the overlay. The front
     * shape takes the tint, stroke and elevation; the back shape is transparent, surface-stroked
     * and has no elevation.
     */
    @Test
    public void updateBackgroundLayersRippleOverInsetShapes() {
        helper.updateBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(ripple, helper.layerDrawable);
        Rect insets = new Rect();
        ((InsetDrawable) ripple.getDrawable(0)).getPadding(insets);
        assertEquals(6, insets.top);
        assertSame(ripple.getDrawable(1), helper.getOverlayLayer());

        MaterialShapeDrawable front = helper.getFrontShape();
        assertSame(TINT, front.getTintList());
        assertEquals(3, front.getStrokeWidth(), 0);
        assertSame(STROKE, front.getStrokeColor());
        assertEquals(5, front.getElevation(), 0);

        MaterialShapeDrawable back = helper.getBackShape();
        assertEquals(Color.TRANSPARENT, back.getTintList().getDefaultColor());
        // The theme's colorSurface: white in the light theme.
        assertEquals(Color.WHITE, back.getStrokeColor().getDefaultColor());
        assertEquals(0, back.getElevation(), 0);
    }

    /**
     * `setShapeAppearance` must keep the three drawables built by `updateBackground` and give each
     * the new model. The identity checks fail on any rebuild, and the tint check shows the other
     * state survives.
     */
    @Test
    public void setShapeAppearanceReshapesInPlace() {
        helper.updateBackground();
        MaterialShapeDrawable front = helper.getFrontShape();
        MaterialShapeDrawable back = helper.getBackShape();
        Shapeable overlay = helper.getOverlayLayer();
        ShapeAppearanceModel round = ShapeAppearanceModel.builder().setAllCornerSizes(20).build();

        helper.setShapeAppearance(round);

        assertSame(front, helper.getFrontShape());
        assertSame(round, front.getShapeAppearanceModel());
        assertSame(back, helper.getBackShape());
        assertSame(round, back.getShapeAppearanceModel());
        assertSame(overlay, helper.getOverlayLayer());
        assertSame(round, overlay.getShapeAppearanceModel());
        assertSame(TINT, front.getTintList());
    }

    /**
     * Trace with top and bottom padding 20 and inset 6: the top becomes 20 + (10 − 6) = 24 and the
     * bottom 20 + (4 − 6) = 18. Text therefore keeps its distance from the visible shape, and the
     * inset layer's top follows to 10.
     */
    @Test
    public void updatePaddingKeepsContentDistanceAndLeavesOutsideBackgroundAlone() {
        helper.updateBackground();
        button.setPadding(0, 20, 0, 20);

        helper.updatePadding(10, 4);
        assertEquals(24, button.getPaddingTop());
        assertEquals(18, button.getPaddingBottom());
        Rect insets = new Rect();
        ((RippleDrawable) button.getBackground()).getDrawable(0).getPadding(insets);
        assertEquals(10, insets.top);

        // With a background set by the caller, the helper leaves the drawable alone but still
        // shifts the padding: 24 + (12 − 10) = 26.
        helper.isBackgroundSet = true;
        Object background = button.getBackground();
        helper.updatePadding(12, 4);
        assertSame(background, button.getBackground());
        assertEquals(26, button.getPaddingTop());
    }

    /**
     * `updateTint` restrokes the existing front shape with the new width 7 and green. With surface
     * color on, the back stroke is white. With it off, the back keeps width 7 but gets a
     * transparent stroke.
     */
    @Test
    public void updateTintRestrokesWithAndWithoutSurfaceColor() {
        helper.updateBackground();
        MaterialShapeDrawable front = helper.getFrontShape();
        helper.strokeWidth = 7;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);

        helper.updateTint();
        assertSame(front, helper.getFrontShape());
        assertEquals(7, front.getStrokeWidth(), 0);
        assertEquals(Color.GREEN, front.getStrokeColor().getDefaultColor());
        assertEquals(Color.WHITE, helper.getBackShape().getStrokeColor().getDefaultColor());

        helper.useSurfaceColor = false;
        helper.updateTint();
        assertEquals(7, helper.getBackShape().getStrokeWidth(), 0);
        assertEquals(Color.TRANSPARENT, helper.getBackShape().getStrokeColor().getDefaultColor());
    }
}
