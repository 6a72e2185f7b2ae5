/*
 * Hears an ad slot's show, hide, click and failure events.
 */
package com.h.a.z.u.ad;

public interface IAdListener {
	public void onAdShow(Object... args);

	public void onAdHide(Object... args);

	public void onAdClick(Object... args);

	/**
	 * InterstitialAd.show passes the AD_POS here when no unit fits the slot's mode.
	 */
	public void onAdFailed(Object... args);
}
