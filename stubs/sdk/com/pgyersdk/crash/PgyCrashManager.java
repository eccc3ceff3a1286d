/*
 * Stand-in for the Pgyer crash-reporting SDK, which no package registry serves. There is no
 * reporting service here; the app's own CrashHandler keeps the crash logs.
 */
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }
}
