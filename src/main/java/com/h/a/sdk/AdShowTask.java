/*
 * Runs on request to show one ad, picking the ad object by mode and position. Banners go to the
 * facade's banner ad. Interstitials at GAME_EXIT go to the shared AdManager, and other
 * interstitials go to the facade's interstitial ad. The ad objects must already be set on the
 * facade.
 */
package com.h.a.sdk;

import com.h.a.z.u.ad.AdManager;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;

class AdShowTask implements Runnable {
	final Facade facade;
	private final IAd.AD_MODE mode;
	private final IAdListener listener;
	private final IAd.AD_POS pos;

	AdShowTask(Facade facade, IAd.AD_MODE mode,
			IAdListener listener, IAd.AD_POS pos) {
		this.facade = facade;
		this.mode = mode;
		this.listener = listener;
		this.pos = pos;
	}

	/**
	 * Any exception is caught and printed. This covers a null mode or position, which makes the
	 * switch throw, and an ad field that is still null.
	 */
	public void run() {
		try {
			switch (this.mode) {
			case BANNER:
				this.facade.bannerAd.show(true, this.listener, this.pos);
				break;
			case INTERSTITIAL:
				switch (this.pos) {
				case GAME_EXIT:
					// the exit interstitial is served by the ad manager
					AdManager.getInstance().show(true, this.listener, IAd.AD_POS.GAME_EXIT);
					break;
				default:
					this.facade.interstitialAd.show(true, this.listener, this.pos);
				}
				break;
			// Modes other than BANNER and INTERSTITIAL show nothing and give the listener no
			// callback.
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
