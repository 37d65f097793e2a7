// Stand-in for OneSignal's OneSignal: keeps the log levels, context and app id it is given; no network.
package com.onesignal;

import android.content.Context;

/** Push notifications entry point. Nothing is sent or received. */
public final class OneSignal {

    /** Log levels. */
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL visualLevel = LOG_LEVEL.NONE;
    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static synchronized void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
        OneSignal.visualLevel = visualLevel;
    }

    public static synchronized void initWithContext(Context context) {
        Context application = context == null ? null : context.getApplicationContext();
        appContext = application != null ? application : context;
    }

    public static synchronized void setAppId(String newAppId) {
        appId = newAppId;
    }
}
