package com.vondear.rxtools;

import android.content.Context;

/**
 * Replacement for RxTools' RxTool (the library is not served): keeps the application context for
 * the other tools.
 */
public class RxTool {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
