/*
 * Keeps added activities in a static list that finishAllActivity finishes and clears, and starts
 * activities by class, a non-null bundle becoming their extras.
 */
package com.vondear.rxtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for RxTools' RxActivityTool (the library is not served): keeps the open activities
 * and starts new ones, the bundle as their extras.
 */
public class RxActivityTool {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void skipActivity(Context context, Class<?> goal) {
        skipActivity(context, goal, null);
    }

    public static void skipActivity(Context context, Class<?> goal, Bundle bundle) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void skipActivityAndFinish(Activity activity, Class<?> goal) {
        skipActivityAndFinish(activity, goal, null);
    }

    public static void skipActivityAndFinish(Activity activity, Class<?> goal, Bundle bundle) {
        skipActivity(activity, goal, bundle);
        activity.finish();
    }

    public static void finishAllActivity() {
        for (Activity activity : sActivities) {
            activity.finish();
        }
        sActivities.clear();
    }
}
