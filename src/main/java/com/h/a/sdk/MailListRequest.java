/*
 * Once an earlier step has succeeded, requests the part of the user's mail list from start to end,
 * together with the facade's version.
 */
package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

/**
 * Unlike most request classes, the reply goes to the supplied receiveListener rather than a new
 * HttpReceiveHandler. listener only hears failures, as ERROR_NOT_LOGIN.
 */
class MailListRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final HttpHelper.IReceiveListener receiveListener;
	/**
	 * start and end are only formatted as decimal text. No check on their order or range is made
	 * here.
	 */
	private final int start;
	private final int end;
	private final IMyCloud.OnDataLoadedListener listener;

	MailListRequest(Facade facade, HttpHelper.IReceiveListener receiveListener, int start, int end, IMyCloud.OnDataLoadedListener listener) {
		this.facade = facade;
		this.receiveListener = receiveListener;
		this.start = start;
		this.end = end;
		this.listener = listener;
	}

	/**
	 * The message from the earlier step is dropped.
	 */
	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onFailure(IMyCloud.ERROR_NOT_LOGIN + "");
	}

	public void onSuccess(String data) {
		// The version is read from the facade when the request is sent, not when this object was
		// built. For example, start 0 and end 20 go out as "0" and "20".
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, this.receiveListener, "v", "1", "a", "mail_list", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid, "start", this.start + "", "end", this.end + "",
				"version", this.facade.getVersion() + "");
	}
}
