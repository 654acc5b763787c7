package data;

import com.mantra.easter.wallpapers.R;

/**
 * The drawable ids of each set of wallpapers.
 */
public class ImageSets {
    public static final int[] PUMPKIN = {R.drawable.pumpkin_1, R.drawable.pumpkin_2, R.drawable.pumpkin_3};
    public static final int[] SCARY = {R.drawable.scary_1, R.drawable.scary_2, R.drawable.scary_3};
}
