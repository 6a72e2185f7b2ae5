/*
 * Starts a CountdownTimer, passing itself and 1000 for both numeric arguments.
 */
package com.h.a.z.u.df;

class TimerStarter implements Runnable {
	
	@Override
	public void run() {
    	new CountdownTimer(this, 1000L, 1000L).start();
	}
}
