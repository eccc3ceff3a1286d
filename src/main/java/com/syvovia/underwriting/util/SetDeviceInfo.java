/*
 * Fills shared static BaseConfig fields with device details when constructed: the app version name
 * of the given package, the device model, the OS release string and ANDROID_ID as the udid.
 * Nothing is returned to the caller, so other code reads these values from BaseConfig afterwards.
 */
package com.syvovia.underwriting.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.syvovia.underwriting.protocols.BaseConfig;

public class SetDeviceInfo {
    static Context context;
    String packagename = "";
    public SetDeviceInfo(Context context,String packagename) {
        super();
        // The context goes into a static field before setudid runs, because that static method
        // reads it; each new instance replaces the context for all.
        this.context = context;
        this.packagename = packagename;
        setAppVersionName();
        setOsType();
        setOsVersion();
        setudid();
    }

    //私有方法，从设备中获取设备型号
    private static String setOsType() {
        String type = android.os.Build.MODEL;
        BaseConfig.osmodel = type;
        return type;
    }

    //私有方法，从设备中获取设备操作系统版本
    private static String setOsVersion() {
        String OSVersion = android.os.Build.VERSION.RELEASE;
        BaseConfig.osversion = OSVersion;
        return OSVersion;
    }

    //私有方法，获取当前app版本信息
    private void setAppVersionName() {
        PackageManager packageManager;
        PackageInfo packageInfo;
        try {
            packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packagename, 0);


            BaseConfig.appversion = packageInfo.versionName;
            Log.i("BaseConfig.appversion",BaseConfig.appversion+":"+packagename);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //私有方法，获取ANDROID_ID作为udid
    private static void setudid(){
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        BaseConfig.udid = android_id;
    }
}
