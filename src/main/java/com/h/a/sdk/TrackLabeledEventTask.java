/*
 * Sends an analytics event with the caller's category, action, label and value unchanged, and
 * always logs it, even when there is no tracker.
 */
package com.h.a.sdk;

import com.h.a.z.u.u.PluginUtils;

class TrackLabeledEventTask implements Runnable {
	final Facade			facade;
	private final String	category;
	private final String	action;
	private final String	label;
	private final Long		value;

	TrackLabeledEventTask(Facade facade, String category, String action, String label, Long value) {
		this.facade = facade;
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
	}

	@Override
	public void run() {
		if (facade.tracker != null) facade.tracker.sendEvent(category, action, label, value);
		// The log line is written even when no tracker exists, so it shows events that were never
		// sent.
		PluginUtils.println("TrackEvent : [" + category + "] , " + action + " , " + label + " , " + value);
	}
}
