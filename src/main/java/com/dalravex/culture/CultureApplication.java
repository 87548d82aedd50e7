/*
 * Keeps the application context in a static field during onCreate and initialises RxTool with this
 * application, so other code can reach the context through getContext.
 */
package com.dalravex.culture;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.vondear.rxtools.RxTool;

public class CultureApplication extends Application {

    private static Context instance;
    private Handler mHandler = new Handler();
    public Handler getHandler() {
        return mHandler;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = getApplicationContext();

        RxTool.init(this);
    }

    public static Context getContext() {
        return instance;
    }

}
