/*
 * Turns a raw HTTP reply into a verification result for the listener: the trimmed body must be
 * exactly "1" to count as verified, and a failed request reports false.
 */
package com.h.a.sdk;

import com.h.a.z.u.u.HttpHelper;

class BooleanReplyHandler implements HttpHelper.IReceiveListener {
	final Facade facade;
	private final IMyCloud.OnVerifiedListener listener;

	BooleanReplyHandler(Facade facade, IMyCloud.OnVerifiedListener listener) {
		this.facade = facade;
		this.listener = listener;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onVerified(false);
	}

	public void onSuccess(byte[] data) throws Exception {
		String text = "";
		// A null or empty body stays "", so it reports false like any other text.
		if (data != null && data.length > 0)
			text = new String(data).trim();
		if (this.listener != null)
			this.listener.onVerified(text.equals("1"));
	}
}
