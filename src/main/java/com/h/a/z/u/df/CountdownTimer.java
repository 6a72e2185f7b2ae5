/*
 * A CountDownTimer that does nothing on each tick and, on finishing, asks Facade to show the
 * GAME_START interstitial.
 */
package com.h.a.z.u.df;

import android.os.CountDownTimer;

import com.h.a.sdk.Facade;
import com.h.a.z.u.ad.IAd;

/** Counts down from InitializeComplete, then shows the start interstitial. */
class CountdownTimer extends CountDownTimer {
	final TimerStarter	starter;

	CountdownTimer(TimerStarter starter, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.starter = starter;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// A null listener makes InterstitialAd fall back to the listener given to init.
		Facade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL, null, IAd.AD_POS.GAME_START);
	}
}
