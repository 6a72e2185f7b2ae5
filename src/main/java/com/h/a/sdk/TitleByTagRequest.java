package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

class TitleByTagRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final IMyCloud.OnDataLoadedListener listener;
	private final String tag;
	private final String lang;

	TitleByTagRequest(Facade facade, IMyCloud.OnDataLoadedListener listener, String tag, String lang) {
		this.facade = facade;
		this.listener = listener;
		this.tag = tag;
		this.lang = lang;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onFailure(IMyCloud.ERROR_NOT_LOGIN + "");
	}

	/**
	 * This is the "title" query with a tag filter added. The data passed in is unused, and
	 * failures surface as ERROR_NOT_LOGIN rather than the incoming message.
	 */
	public void onSuccess(String data) {
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new HttpReceiveHandler(this.listener), "v", "1", "a", "title", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid, "tag", this.tag, "lang", this.lang);
	}
}
