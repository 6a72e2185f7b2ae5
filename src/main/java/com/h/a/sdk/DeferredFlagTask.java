/*
 * A Runnable that later calls Facade.applyFlag with the given facade and flag, on whichever thread
 * runs it.
 */
package com.h.a.sdk;

class DeferredFlagTask implements Runnable {
	final Facade facade;
	private final boolean flag;

	DeferredFlagTask(Facade facade, boolean flag) {
		this.facade = facade;
		this.flag = flag;
	}

	public void run() {
		Facade.applyFlag(this.facade, this.flag);
	}
}
