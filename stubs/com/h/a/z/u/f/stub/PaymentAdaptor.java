package com.h.a.z.u.f.stub;

import android.app.Activity;

import com.h.a.z.u.f.IPaymentAdaptor;
import com.h.a.z.u.f.IPaymentResult;

import org.json.JSONObject;

/**
 * Stand-in for a billing service, which is not rebuilt here: every payment fails as unpaid,
 * unless a test's own call sets paid.
 */
public class PaymentAdaptor implements IPaymentAdaptor {
	/** Set only by a test: payments then succeed. */
	public static boolean	paid	= false;
	private IPaymentResult	callback;
	JSONObject				config;

	@Override
	public void onCreate(Activity activity, JSONObject config) {
		this.config = config;
	}

	@Override
	public void onStart() {
	}

	@Override
	public IPaymentResult getCallback() {
		return callback;
	}

	@Override
	public void setCallback(IPaymentResult callback) {
		this.callback = callback;
	}

	@Override
	public void pay(int index) {
		if (callback == null) return;
		if (paid)
			callback.onSuccess(index, new Object[0]);
		else
			callback.onFailure(index, new Object[] { "unpaid" });
	}
}
