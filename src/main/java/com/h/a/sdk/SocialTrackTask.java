/*
 * Sends one social interaction (network, action, target) to the analytics tracker, and does
 * nothing if the tracker has not been created.
 */
package com.h.a.sdk;

class SocialTrackTask implements Runnable {
	final Facade			facade;
	private final String	network;
	private final String	action;
	private final String	target;

	SocialTrackTask(Facade facade, String network, String action, String target) {
		this.facade = facade;
		this.network = network;
		this.action = action;
		this.target = target;
	}

	@Override
	public void run() {
		if (facade.tracker != null) facade.tracker.sendSocial(network, action, target);
	}
}
