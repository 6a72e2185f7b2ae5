package com.h.a.sdk;

import com.h.a.z.u.u.HttpHelper;

/**
 * Hands a cloud reply to the caller as trimmed text; a failed request reaches it as
 * ERROR_NETWORK_ERROR.
 */
class HttpReceiveHandler implements HttpHelper.IReceiveListener {
	final IMyCloud.OnDataLoadedListener	listener;

	HttpReceiveHandler(IMyCloud.OnDataLoadedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(String message) {
		if (listener != null) listener.onFailure(IMyCloud.ERROR_NETWORK_ERROR + "");
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {
		if (listener != null) listener.onSuccess(data == null ? "" : new String(data).trim());
	}
}
