package view;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Relative padding: start and end follow the layout direction.
 */
public class ViewPaddingCompat {

    public static int getPaddingStart(View view) {
        return ViewCompat.getPaddingStart(view);
    }

    public static int getPaddingEnd(View view) {
        return ViewCompat.getPaddingEnd(view);
    }

    public static void setPadding(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
