/*
 * Once an earlier step succeeds, fetches a single mail by its id with a "mail_get" request and
 * sends the reply to the supplied receiveListener. A failed earlier step reports false to the
 * verified listener instead.
 */
package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

class MailGetRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final HttpHelper.IReceiveListener receiveListener;
	private final int mailId;
	private final IMyCloud.OnVerifiedListener listener;

	MailGetRequest(Facade facade, HttpHelper.IReceiveListener receiveListener, int mailId, IMyCloud.OnVerifiedListener listener) {
		this.facade = facade;
		this.receiveListener = receiveListener;
		this.mailId = mailId;
		this.listener = listener;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onVerified(false);
	}

	public void onSuccess(String data) {
		// mailId is sent as decimal text under "mid". Only receiveListener is passed to this
		// request, so listener never hears its reply.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, this.receiveListener, "v", "1", "a", "mail_get", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid, "mid", this.mailId + "");
	}
}
