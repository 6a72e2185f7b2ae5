/*
 * Passes the activity start event to whichever of the facade's interstitial ad, banner ad and
 * payment adaptor are set, then to the EasyTracker analytics tracker.
 */
package com.h.a.sdk;

import com.google.analytics.tracking.android.EasyTracker;

class ActivityStartTask implements Runnable {
	final Facade facade;

	ActivityStartTask(Facade facade) {
		this.facade = facade;
	}

	public void run() {
		if (this.facade.interstitialAd != null)
			this.facade.interstitialAd.onActivityStart();
		if (this.facade.bannerAd != null)
			this.facade.bannerAd.onActivityStart();
		if (this.facade.paymentAdaptor != null)
			this.facade.paymentAdaptor.onStart();
		// This call is made even when none of the three is set, and it uses the static
		// Facade.activity rather than a field of this task.
		EasyTracker.getInstance().activityStart(Facade.activity);
	}
}
