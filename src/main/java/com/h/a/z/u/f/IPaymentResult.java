package com.h.a.z.u.f;

/** Hears how a billing ended; code is the billed index. */
public interface IPaymentResult {
	public void onSuccess(int code, Object[] args);

	public void onFailure(int code, Object[] args);

	public void onCancel(int code, Object[] args);

	public void onTimesOut(int code, Object[] args);
}
