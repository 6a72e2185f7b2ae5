/*
 * Wraps an ad listener so that show, failure and click callbacks first record a tracking event
 * named after the ad slot and the current ad, then pass through unchanged. Hide callbacks only
 * pass through. Each tracked callback reads the interstitial's ads array at currentIndex, so that
 * index must point at a valid entry whenever events arrive.
 */
package com.h.a.z.u.ad;

import com.h.a.sdk.Facade;

/**
 * @Name com.h.a.z.u.ad.AdEventTrackingListener.java
 * @Desc 统计广告的显示、失败、点击事件，并将所有事件转发给原监听器。
 */
class AdEventTrackingListener implements IAdListener {
	private final IAdListener listener;
	private final IAd.AD_POS position;
	final InterstitialAd interstitial;
	
	AdEventTrackingListener(InterstitialAd ad, IAd.AD_POS pos, IAdListener lis) {
		interstitial = ad;
		position = pos;
		listener = lis;
	}

	@Override
	public void onAdClick(Object... args) {
		// The label is the current ad's name plus a suffix, so an ad named X gives X_CLICK under
		// the position's category, with a value of 0. The same pattern serves the failure and show
		// events.
		Facade.Instance().trackEvent(position.toString(), interstitial.ads[interstitial.currentIndex].getName()+"_CLICK", 0L);
		// A null listener is allowed: the event is still tracked and nothing is forwarded.
		if(listener!=null) listener.onAdClick(args);
	}
	@Override
	public void onAdFailed(Object... args) {
		Facade.Instance().trackEvent(position.toString(), interstitial.ads[interstitial.currentIndex].getName()+"_FAILED", 0L);
		if(listener!=null) listener.onAdFailed(args);
	}
	@Override
	public void onAdHide(Object... args) {
		if(listener!=null) listener.onAdHide(args);
	}
	@Override
	public void onAdShow(Object... args) {
		Facade.Instance().trackEvent(position.toString(), interstitial.ads[interstitial.currentIndex].getName()+"_SHOW", 0L);
		if(listener!=null) listener.onAdShow(args);
	}
}
