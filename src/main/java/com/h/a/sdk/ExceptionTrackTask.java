/*
 * Sends one exception report to the facade's analytics tracker, and does nothing if the tracker
 * has not yet been created.
 */
package com.h.a.sdk;

class ExceptionTrackTask implements Runnable {
	final Facade			facade;
	private final String	message;
	private final boolean	fatal;

	ExceptionTrackTask(Facade facade, String message, boolean fatal) {
		this.facade = facade;
		this.message = message;
		this.fatal = fatal;
	}

	@Override
	public void run() {
		if (facade.tracker != null) facade.tracker.sendException(message, fatal);
	}
}
