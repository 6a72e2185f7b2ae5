package com.google.analytics.tracking.android;

/** Stand-in for Google Analytics v2's dispatcher: hits are kept at once, so the period is only held. */
public class GAServiceManager {
	private static final GAServiceManager	instance	= new GAServiceManager();
	int										dispatchPeriod;

	public static GAServiceManager getInstance() {
		return instance;
	}

	public void setDispatchPeriod(int seconds) {
		dispatchPeriod = seconds;
	}
}
