/*
 * Reports Home key presses to a single listener: startWatch registers a receiver for the
 * close-system-dialogs broadcast and maps its "reason" extra, "homekey" to onHomePressed and
 * "recentapps" to onHomeLongPressed. stopWatch removes the receiver the last startWatch
 * registered.
 */
package com.syvovia.underwriting.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the Home key is pressed, through the system's close-dialogs broadcast.
 */
public class HomeWatcher {
	private Context mContext;
	private OnHomePressedListener mListener;
	private BroadcastReceiver mReceiver;

	public interface OnHomePressedListener {
		void onHomePressed();

		void onHomeLongPressed();
	}

	public HomeWatcher(Context context) {
		mContext = context;
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
	}

	public void startWatch() {
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String reason = intent.getStringExtra("reason");
				// A broadcast with no reason, or one that arrives while no listener is set, is
				// ignored, and so is any other reason.
				if (mListener == null || reason == null) {
					return;
				}
				if (reason.equals("homekey")) {
					mListener.onHomePressed();
				} else if (reason.equals("recentapps")) {
					mListener.onHomeLongPressed();
				}
			}
		};
		mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	public void stopWatch() {
		// The null check lets stopWatch run before startWatch or twice in a row; clearing the
		// field turns the second call into a no-op, since Android throws when asked to unregister
		// a receiver it no longer holds.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}
}
