/*
 * Turns the raw reply of a sign-in request into a user id. On success it clears the facade's
 * pending sign-in listener and reports the id. On failure it reports a network error code.
 */
package com.h.a.sdk;

import com.h.a.z.u.u.HttpHelper;

class HttpDataLoadedAdapter implements HttpHelper.IReceiveListener {
	final Facade								facade;
	private final IMyCloud.OnDataLoadedListener	listener;

	HttpDataLoadedAdapter(Facade facade, IMyCloud.OnDataLoadedListener listener) {
		this.facade = facade;
		this.listener = listener;
	}

	@Override
	public void onFailure(String message) {
		// Reports ERROR_NETWORK_ERROR as text ("10002"), and the pending signInListener is left
		// untouched.
		if (listener != null) listener.onFailure(IMyCloud.ERROR_NETWORK_ERROR + "");
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {
		facade.signInListener = null;
		// An empty or null body keeps the previous uid, which is then reported unchanged. The
		// bytes are decoded with the platform default charset.
		if (data != null && data.length > 0) facade.uid = new String(data).trim();
		if (listener != null) listener.onSuccess(facade.uid);
	}
}
