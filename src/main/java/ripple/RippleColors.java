package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RippleColors {

    /**
     * A colour list that a ripple can take; without one the ripple is transparent.
     */
    @NonNull
    public static ColorStateList sanitizeRippleColor(@Nullable ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
