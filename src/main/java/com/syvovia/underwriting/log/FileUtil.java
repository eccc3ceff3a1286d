/*
 * Holds string constants for two folders under the external storage root, one for crash files and
 * one for log files, plus the log file suffix. The two paths are built once, when the class is
 * first loaded.
 */
package com.syvovia.underwriting.log;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    public static final String CRASH_MOBISOFT = "crash";
    public static final String LOG_MOBISOFT = "log";
    public static final String ROOT_MOBISOFT = "mobisoft";
    public static final String CRASH_DIRECTORY = Environment.getExternalStorageDirectory()
            + File.separator + ROOT_MOBISOFT + File.separator + CRASH_MOBISOFT;
    public static final String ERROR_LOG_DIRECTORY = Environment.getExternalStorageDirectory()
            + File.separator + ROOT_MOBISOFT + File.separator + LOG_MOBISOFT;
    public static final String ERROR_LOG_SUFFIX = ".log";
}
