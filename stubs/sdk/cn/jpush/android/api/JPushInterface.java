/*
 * Stand-in for the JPush push-service SDK, which no package registry serves: only the members the
 * app calls. There is no push service here, so each call is accepted and does nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
