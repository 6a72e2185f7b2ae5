/*
 * A timer task that runs on the timer's background thread and moves to the activity's UI thread on
 * each tick, where a CountdownUpdater rewrites the popup's remaining-time text.
 */
package com.h.a.sdk;

import android.app.Activity;
import android.widget.TextView;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final SalesPopupTask popupTask;
	private final Activity activity;
	private final int expireTime;
	private final TextView textView;
	private final boolean chinese;

	CountdownTask(SalesPopupTask popupTask, Activity activity,
			int expireTime, TextView textView, boolean chinese) {
		this.popupTask = popupTask;
		this.activity = activity;
		this.expireTime = expireTime;
		this.textView = textView;
		this.chinese = chinese;
	}

	public void run() {
		// A new updater is posted on every tick because the TextView may only be changed from the
		// UI thread.
		this.activity.runOnUiThread(new CountdownUpdater(this, this.expireTime, this.textView, this.chinese));
	}
}
