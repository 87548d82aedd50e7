/*
 * Reads the activity's display metrics: widthPixels is the width in pixels, and density is the
 * dp-to-pixel factor, 2.0 on a 320 dpi screen.
 */
package com.dalravex.culture.util;

import android.app.Activity;

public class ScreenUtils {

    public static int widthPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static float density(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }
}
