/*
 * Runs as the next step after an earlier one that reports to it as an OnDataLoadedListener. On
 * success it sends a "count" request for this app and user, and an HttpReceiveHandler passes the
 * reply on to listener.
 */
package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

class CountRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final IMyCloud.OnDataLoadedListener listener;

	CountRequest(Facade facade, IMyCloud.OnDataLoadedListener listener) {
		this.facade = facade;
		this.listener = listener;
	}

	/**
	 * Whatever message arrives, the caller sees ERROR_NOT_LOGIN. The "count" request is sent only on
	 * success.
	 */
	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onFailure(IMyCloud.ERROR_NOT_LOGIN + "");
	}

	public void onSuccess(String data) {
		// The data passed in is ignored, and facade.uid is read when the request is sent, not when
		// this object was built.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new HttpReceiveHandler(this.listener), "v", "1", "a", "count", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid);
	}
}
