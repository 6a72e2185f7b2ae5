/*
 * Sends an analytics event tagged with the app id, and always logs it, even when there is no
 * tracker.
 */
package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.PluginUtils;

class TrackEventTask implements Runnable {
	final Facade			facade;
	private final String	category;
	private final String	action;
	private final Long		value;

	TrackEventTask(Facade facade, String category, String action, Long value) {
		this.facade = facade;
		this.category = category;
		this.action = action;
		this.value = value;
	}

	@Override
	public void run() {
		// The fields shift one slot: the app id fills the category, the caller's category fills
		// the action, and the caller's action fills the label.
		if (facade.tracker != null) facade.tracker.sendEvent("" + PluginConfig.CONF_APPID, category, action, value);
		PluginUtils.println("TrackEvent : [" + PluginConfig.CONF_APPID + "] , " + category + " , " + action + " , " + value);
	}
}
