/*
 * Stand-in for the Pgyer update service, which cannot be reached here. The newest published build
 * is a setting: the system property "pgyer.update" holding its JSON
 * ({"data":{"versionName":"...","downloadURL":"..."}}). With the setting the listener hears
 * onUpdateAvailable with that JSON, without it onNoUpdateAvailable; the answer comes on the main
 * thread, as the service's does.
 */
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {
    public static final String SETTING = "pgyer.update";

    public static void register(Activity activity, final UpdateManagerListener listener) {
        final String latest = System.getProperty(SETTING);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (latest == null || latest.isEmpty()) {
                    listener.onNoUpdateAvailable();
                } else {
                    listener.onUpdateAvailable(latest);
                }
            }
        });
    }

    public static void unregister() {
    }
}
