package com.h.a.z.u.f;

import android.app.Activity;

import org.json.JSONObject;

/** A billing service, made by name from raw/pt as "<payment>.PaymentAdaptor". */
public interface IPaymentAdaptor {
	/** config is the raw/pt object of the SIM's carrier. */
	public void onCreate(Activity activity, JSONObject config);

	public void onStart();

	public IPaymentResult getCallback();

	public void setCallback(IPaymentResult callback);

	/** Bills the item at index; the callback hears the result. */
	public void pay(int index);
}
