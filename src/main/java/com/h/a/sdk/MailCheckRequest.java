/*
 * Once an earlier step succeeds, sends a "mail_check_sync" request with the app id, the user id
 * and the facade's version. The reply goes to the supplied receiveListener, while a failed earlier
 * step only reports false to the verified listener.
 */
package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

class MailCheckRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final HttpHelper.IReceiveListener receiveListener;
	private final IMyCloud.OnVerifiedListener listener;

	MailCheckRequest(Facade facade, HttpHelper.IReceiveListener receiveListener, IMyCloud.OnVerifiedListener listener) {
		this.facade = facade;
		this.receiveListener = receiveListener;
		this.listener = listener;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onVerified(false);
	}

	public void onSuccess(String data) {
		// getVersion is called when the request is sent, so the version reflects any change made
		// after this object was built.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, this.receiveListener, "v", "1", "a", "mail_check_sync", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid, "version", this.facade.getVersion() + "");
	}
}
