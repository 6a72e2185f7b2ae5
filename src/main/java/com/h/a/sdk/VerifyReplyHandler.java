/*
 * Maps a raw HTTP reply to a verification result: true only when the trimmed body is exactly "1".
 * A failed request, a null or empty body, or any other text gives false.
 */
package com.h.a.sdk;

import com.h.a.z.u.u.HttpHelper;

class VerifyReplyHandler implements HttpHelper.IReceiveListener {
	final Facade facade;
	private final IMyCloud.OnVerifiedListener listener;

	VerifyReplyHandler(Facade facade, IMyCloud.OnVerifiedListener listener) {
		this.facade = facade;
		this.listener = listener;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onVerified(false);
	}

	public void onSuccess(byte[] data) throws Exception {
		String text = "";
		if (data != null && data.length > 0)
			text = new String(data).trim();
		// If the listener is null, the reply is dropped without notice.
		if (this.listener != null)
			this.listener.onVerified(text.equals("1"));
	}
}
