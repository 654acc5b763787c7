package color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public class ContextColors {

    /**
     * The colour that the view's theme gives attr.
     */
    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }
}
