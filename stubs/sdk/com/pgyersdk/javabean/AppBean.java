/*
 * Stand-in for the Pgyer update SDK's description of a published build (only its download URL).
 */
package com.pgyersdk.javabean;

public class AppBean {
    private String downloadURL;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
