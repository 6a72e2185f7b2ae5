/*
 * Wraps a one-off payment callback for a sales purchase. Each of the four outcomes goes first to
 * the supplied callback, if there is one. The facade's payment callback is then set back to the
 * one that was in place before the purchase, so the override lasts for one payment result.
 */
package com.h.a.sdk;

import com.h.a.z.u.f.IPaymentResult;

class ChainedPaymentCallback implements IPaymentResult {
	final SalesClickListener clickListener;
	private final IPaymentResult callback;
	/**
	 * previousCallback may be null if the adaptor had none, and it is restored as it is.
	 */
	private final IPaymentResult previousCallback;

	ChainedPaymentCallback(SalesClickListener clickListener, IPaymentResult callback, IPaymentResult previousCallback) {
		this.clickListener = clickListener;
		this.callback = callback;
		this.previousCallback = previousCallback;
	}

	public void onCancel(int code, Object[] args) {
		if (this.callback != null)
			this.callback.onCancel(code, args);
		// The restore runs even when callback is null, so every outcome unwinds the override.
		this.clickListener.popupTask.facade.setPaymentCallback(this.previousCallback);
	}

	public void onFailure(int code, Object[] args) {
		if (this.callback != null)
			this.callback.onFailure(code, args);
		this.clickListener.popupTask.facade.setPaymentCallback(this.previousCallback);
	}

	public void onSuccess(int code, Object[] args) {
		if (this.callback != null)
			this.callback.onSuccess(code, args);
		this.clickListener.popupTask.facade.setPaymentCallback(this.previousCallback);
	}

	public void onTimesOut(int code, Object[] args) {
		if (this.callback != null)
			this.callback.onTimesOut(code, args);
		this.clickListener.popupTask.facade.setPaymentCallback(this.previousCallback);
	}
}
