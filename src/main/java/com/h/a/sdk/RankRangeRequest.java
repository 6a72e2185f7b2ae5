/*
 * Once an earlier step succeeds, asks the cloud API for "rank" entries from start to end for this
 * app and user, and an HttpReceiveHandler passes the reply to listener. A failed earlier step
 * reaches listener as ERROR_NOT_LOGIN.
 */
package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

class RankRangeRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final IMyCloud.OnDataLoadedListener listener;
	private final int start;
	private final int end;

	RankRangeRequest(Facade facade, IMyCloud.OnDataLoadedListener listener, int start, int end) {
		this.facade = facade;
		this.listener = listener;
		this.start = start;
		this.end = end;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onFailure(IMyCloud.ERROR_NOT_LOGIN + "");
	}

	public void onSuccess(String data) {
		// Unlike the tagged rank query, no tag parameter is sent.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new HttpReceiveHandler(this.listener), "v", "1", "a", "rank", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid, "start", this.start + "", "end", this.end + "");
	}
}
