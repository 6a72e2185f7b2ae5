package com.h.a.sdk;

import android.view.animation.Animation;

/** The popup's grow animation needs nothing done at its ends. */
class SalesAnimationListener implements Animation.AnimationListener {
	final SalesPopupTask	popupTask;

	SalesAnimationListener(SalesPopupTask popupTask) {
		this.popupTask = popupTask;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
