package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Analytics v2's EasyTracker, which no registry here serves: one Tracker
 * that records its hits.
 */
public class EasyTracker {
	private static final EasyTracker	instance	= new EasyTracker();
	private static final Tracker		tracker		= new Tracker();
	Context								context;

	public static EasyTracker getInstance() {
		return instance;
	}

	public static Tracker getTracker() {
		return tracker;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/** Sends the activity's screen view. */
	public void activityStart(Activity activity) {
		tracker.hit("appview", activity.getClass().getName());
	}
}
