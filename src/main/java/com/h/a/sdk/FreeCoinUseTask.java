/*
 * Spends free coins under the given tag, and only when the facade reports that free coins are
 * available.
 */
package com.h.a.sdk;

class FreeCoinUseTask implements Runnable {
	final Facade			facade;
	private final String	tag;

	FreeCoinUseTask(Facade facade, String tag) {
		this.facade = facade;
		this.tag = tag;
	}

	@Override
	public void run() {
		if (facade.hasFreeCoin()) facade.freeCoinManager.consume(tag);
	}
}
