/*
 * Stand-in for the Pgyer update SDK's listener, which no package registry serves.
 * The answer it is given is the JSON of the newest published build:
 * {"data":{"versionName":"...","downloadURL":"..."}}.
 */
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pgyersdk.javabean.AppBean;

public abstract class UpdateManagerListener {
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /** Reads the download URL out of the answer's data object. */
    public static AppBean getAppBeanFromString(String result) {
        JsonObject data = JsonParser.parseString(result).getAsJsonObject().getAsJsonObject("data");
        AppBean bean = new AppBean();
        if (data.has("downloadURL")) {
            bean.setDownloadURL(data.get("downloadURL").getAsString());
        }
        return bean;
    }

    /** Hands the download to the system, which opens the URL. */
    public static void startDownloadTask(Activity activity, String downloadURL) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL)));
    }
}
