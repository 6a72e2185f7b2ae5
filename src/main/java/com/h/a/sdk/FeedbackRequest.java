package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

class FeedbackRequest implements IMyCloud.OnDataLoadedListener {
	final Facade facade;
	private final IMyCloud.OnDataLoadedListener listener;
	private final IMyCloud.CONTACT_TYPE contactType;
	private final String contact;
	private final String feedback;

	FeedbackRequest(Facade facade, IMyCloud.OnDataLoadedListener listener, IMyCloud.CONTACT_TYPE contactType, String contact, String feedback) {
		this.facade = facade;
		this.listener = listener;
		this.contactType = contactType;
		this.contact = contact;
		this.feedback = feedback;
	}

	public void onFailure(String message) {
		if (this.listener != null)
			this.listener.onFailure(IMyCloud.ERROR_NOT_LOGIN + "");
	}

	public void onSuccess(String data) {
		// contactType must be non-null because toString() is called on it. contact and feedback
		// are sent unchanged under "contact" and "data", and failures map to ERROR_NOT_LOGIN.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new HttpReceiveHandler(this.listener), "v", "1", "a", "feedback", "appid", PluginConfig.CONF_APPID + "", "uid", this.facade.uid, "type", this.contactType.toString(), "contact", this.contact, "data", this.feedback);
	}
}
