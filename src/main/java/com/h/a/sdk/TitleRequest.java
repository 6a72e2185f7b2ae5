/*
 * Once an earlier step succeeds, sends a "title" request for this app and user in the given
 * language, and an HttpReceiveHandler passes the reply to listener. A failed earlier step reaches
 * listener as ERROR_NOT_LOGIN.
 */
package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

class TitleRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final IMyCloud.OnDataLoadedListener listener;
	private final String lang;

	TitleRequest(Facade facade, IMyCloud.OnDataLoadedListener listener, String lang) {
		this.facade = facade;
		this.listener = listener;
		this.lang = lang;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onFailure(IMyCloud.ERROR_NOT_LOGIN + "");
	}

	public void onSuccess(String data) {
		// lang is sent as it was given, with no check, and the data passed in is ignored.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new HttpReceiveHandler(this.listener), "v", "1", "a", "title", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid, "lang", this.lang);
	}
}
