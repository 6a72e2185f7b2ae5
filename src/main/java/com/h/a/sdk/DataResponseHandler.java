/*
 * Trims a raw HTTP reply and runs it through the facade's decodeResponse before handing the result
 * to the listener. A failed request reports ERROR_NETWORK_ERROR instead.
 */
package com.h.a.sdk;

import com.h.a.z.u.u.HttpHelper;

class DataResponseHandler implements HttpHelper.IReceiveListener {
	final Facade facade;
	private final IMyCloud.OnDataLoadedListener listener;

	DataResponseHandler(Facade facade, IMyCloud.OnDataLoadedListener listener) {
		this.facade = facade;
		this.listener = listener;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onFailure(IMyCloud.ERROR_NETWORK_ERROR + "");
	}

	/**
	 * If decodeResponse throws, the method exits before the listener is called.
	 */
	public void onSuccess(byte[] data) throws Exception {
		String text = "";
		if (data != null && data.length > 0)
			text = new String(data).trim();
		if (this.listener != null)
			this.listener.onSuccess(this.facade.decodeResponse(text));
	}
}
