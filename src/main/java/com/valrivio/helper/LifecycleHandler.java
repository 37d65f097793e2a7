/*
 * Answers whether the app is in front in two independent ways. One counts activity resume and
 * pause callbacks on whichever instance was built last. The other asks ActivityManager how the
 * system ranks the app's process. Only the resume and pause callbacks do anything, and they arrive
 * only once the instance is registered with the Application.
 */
package com.valrivio.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * Counts the app's screens as they resume and pause. Global registers one at start; the static
 * checks read the one registered last.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Each constructor call overwrites this, so the static check follows the newest instance. It
     * is null until one is built, which reads as background.
     */
    private static LifecycleHandler current;
    private int resumed;
    private int paused;

    public LifecycleHandler() {
        current = this;
    }

    /**
     * True while one of the app's screens is in front.
     */
    public static boolean isApplicationInForeground() {
        // The counters only grow. After two resumes and one pause the counts are 2 and 1, so a
        // screen is in front. Moving between screens pauses one and resumes the next, which keeps
        // resumed one ahead.
        return current != null && current.resumed > current.paused;
    }

    /**
     * True when the system ranks the app's process as foreground, as it does while one of its
     * screens is being shown or started.
     */
    public static boolean isApplicationVisible(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, which counts as not visible.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly after the package is checked; any other process name
            // is passed over.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused++;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
