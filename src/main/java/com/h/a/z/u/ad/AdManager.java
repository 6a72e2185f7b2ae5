package com.h.a.z.u.ad;

/** The ad slots shown outside the game's own interstitial and banner, such as the exit slot. */
public class AdManager extends InterstitialAd {
	private static final AdManager	instance	= new AdManager();

	public static AdManager getInstance() {
		return instance;
	}
}
