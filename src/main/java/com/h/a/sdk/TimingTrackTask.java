/*
 * Sends one timing measurement to the analytics tracker, and does nothing if the tracker has not
 * been created.
 */
package com.h.a.sdk;

class TimingTrackTask implements Runnable {
	final Facade			facade;
	private final String	category;
	private final String	label;
	private final long		value;
	private final String	variable;

	TimingTrackTask(Facade facade, String category, long value, String variable, String label) {
		this.facade = facade;
		this.category = category;
		this.value = value;
		this.variable = variable;
		this.label = label;
	}

	@Override
	public void run() {
		// The arguments go out in the same order as the constructor takes them: category, value,
		// variable, label.
		if (facade.tracker != null) facade.tracker.sendTiming(category, value, variable, label);
	}
}
