/*
 * Hides the banner or interstitial unit shown last, as a task that Facade.hideAd posts to the UI
 * thread; any exception is only printed.
 */
package com.h.a.sdk;

import com.h.a.z.u.ad.IAd;

class AdHideTask implements Runnable {
	final Facade				facade;
	private final IAd.AD_MODE	mode;

	AdHideTask(Facade facade, IAd.AD_MODE mode) {
		this.facade = facade;
		this.mode = mode;
	}

	@Override
	public void run() {
		try {
			switch (mode) {
			case BANNER:
				facade.bannerAd.show(false);
				break;
			case INTERSTITIAL:
				facade.interstitialAd.show(false);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
