package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

/**
 * When this step succeeds its data is ignored and a "rank" query for tag and the start..end range
 * is sent; every failure reaches the caller as ERROR_NOT_LOGIN.
 */
class RankByTagRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final IMyCloud.OnDataLoadedListener listener;
	private final String tag;
	private final int start;
	private final int end;

	RankByTagRequest(Facade facade, IMyCloud.OnDataLoadedListener listener, String tag, int start, int end) {
		this.facade = facade;
		this.listener = listener;
		this.tag = tag;
		this.start = start;
		this.end = end;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onFailure(IMyCloud.ERROR_NOT_LOGIN + "");
	}

	public void onSuccess(String data) {
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new HttpReceiveHandler(this.listener), "v", "1", "a", "rank", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid, "tag", this.tag, "start", this.start + "", "end", this.end + "");
	}
}
