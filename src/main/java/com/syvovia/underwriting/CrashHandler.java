package com.syvovia.underwriting;

import android.content.Context;
import android.util.Log;

import com.syvovia.underwriting.log.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes each uncaught exception with its stack trace to a file in FileUtil.ERROR_LOG_DIRECTORY,
 * then hands it on to the handler that was installed before, so the process ends as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	/** Installs the handler unless it is installed already, and keeps the context for the log. */
	public static synchronized CrashHandler getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler();
		}
		if (Thread.getDefaultUncaughtExceptionHandler() != instance) {
			instance.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(instance);
		}
		instance.context = context;
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			File dir = new File(FileUtil.ERROR_LOG_DIRECTORY);
			dir.mkdirs();
			String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS").format(new Date());
			PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + FileUtil.ERROR_LOG_SUFFIX)));
			pw.println("thread: " + thread.getName() + ", context: " + context);
			ex.printStackTrace(pw);
			pw.close();
		} catch (Exception e) {
			Log.e("CrashHandler", "could not write the crash log", e);
		}
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
