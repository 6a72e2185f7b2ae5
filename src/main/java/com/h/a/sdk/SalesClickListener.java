/*
 * Handles a tap on the sales popup image: it starts billing for the offer, records a click event
 * and takes the popup down.
 */
package com.h.a.sdk;

import android.view.View;

import com.h.a.z.u.f.IPaymentResult;

class SalesClickListener implements View.OnClickListener {
	final SalesPopupTask popupTask;
	private final int billingIndex;
	private final int salesId;
	private final IPaymentResult paymentResult;

	SalesClickListener(SalesPopupTask popupTask, int billingIndex, int salesId, IPaymentResult paymentResult) {
		this.popupTask = popupTask;
		this.billingIndex = billingIndex;
		this.salesId = salesId;
		this.paymentResult = paymentResult;
	}

	public void onClick(View view) {
		// If an adaptor is present, its current callback is replaced by a ChainedPaymentCallback
		// that reports to paymentResult and then puts the old callback back. The wrapper is
		// installed before doBilling so that the result of this billing goes through it.
		if (this.popupTask.facade.paymentAdaptor != null) {
			IPaymentResult previousCallback = this.popupTask.facade.paymentAdaptor.getCallback();
			this.popupTask.facade.setPaymentCallback(new ChainedPaymentCallback(this, this.paymentResult, previousCallback));
		}
		this.popupTask.facade.doBilling(this.billingIndex);
		this.popupTask.facade.trackEvent("SALES_CLICK", this.salesId + "", 0L);
		// The popup closes the same way as with SalesCloseListener: the overlay stays attached but
		// is emptied and stops being clickable.
		this.popupTask.facade.salesLayout.removeAllViews();
		this.popupTask.facade.salesLayout.setClickable(false);
	}
}
