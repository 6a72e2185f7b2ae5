/*
 * Turns the server's reply to a submit request into a SUBMIT_RESULT for the listener. A transport
 * failure always maps to FAILURE.
 */
package com.h.a.sdk;

import com.h.a.z.u.u.HttpHelper;

class SubmitResultHttpListener implements HttpHelper.IReceiveListener {
	final Facade							facade;
	private final IMyCloud.OnSubmitListener	listener;

	SubmitResultHttpListener(Facade facade, IMyCloud.OnSubmitListener listener) {
		this.facade = facade;
		this.listener = listener;
	}

	@Override
	public void onFailure(String value) {
		if (listener != null) listener.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {
		String value = "";
		if (data != null && data.length > 0) value = new String(data).trim();
		// The trimmed body is parsed as a number: "1" gives SUCCESS, "-1" gives DUPLICATE, and any
		// other number gives FAILURE.
		if (listener != null) listener.onResult(IMyCloud.SUBMIT_RESULT.pauseString(value));
	}
}
