/*
 * Turns every SDK callback into a prefixed text line, such as "success x", "paid 2" or "ad show",
 * kept in a queue in arrival order. A blocking queue lets callbacks made on other threads reach
 * the test thread. Tests compare the lines with expected strings.
 */
package com.h.a.sdk;

import static org.junit.Assert.assertNotNull;

import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.f.IPaymentResult;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Hears every kind of SDK callback and keeps each as a line, in order. */
class Heard implements IMyCloud.OnDataLoadedListener, IMyCloud.OnSubmitListener, IMyCloud.OnVerifiedListener, IPaymentResult,
		IAdListener, Facade.ICallbackListener, Facade.ICompleteListener {
	/**
	 * The queue is unbounded, so add never blocks a callback.
	 */
	final BlockingQueue<String>	lines	= new LinkedBlockingQueue<String>();

	/** The next line, waiting for it up to 10 s. */
	String next() throws InterruptedException {
		// poll returns null after 10 s, and the test then fails with "nothing heard" instead of
		// hanging.
		String line = lines.poll(10, TimeUnit.SECONDS);
		assertNotNull("nothing heard", line);
		return line;
	}

	public void onSuccess(String value) {
		lines.add("success " + value);
	}

	public void onFailure(String value) {
		lines.add("failure " + value);
	}

	public void onResult(IMyCloud.SUBMIT_RESULT r) {
		lines.add("submit " + r);
	}

	public void onVerified(boolean isVerified) {
		lines.add("verified " + isVerified);
	}

	/**
	 * The payment callbacks keep only the product code and drop args.
	 */
	public void onSuccess(int code, Object[] args) {
		lines.add("paid " + code);
	}

	public void onFailure(int code, Object[] args) {
		lines.add("unpaid " + code);
	}

	public void onCancel(int code, Object[] args) {
		lines.add("cancel " + code);
	}

	public void onTimesOut(int code, Object[] args) {
		lines.add("timeout " + code);
	}

	public void onAdShow(Object... args) {
		lines.add("ad show");
	}

	public void onAdHide(Object... args) {
		lines.add("ad hide");
	}

	public void onAdClick(Object... args) {
		lines.add("ad click");
	}

	public void onAdFailed(Object... args) {
		lines.add("ad failed");
	}

	public void callback(String value) {
		lines.add("callback " + value);
	}

	/**
	 * The complete listener's success is written as "exit", the line ExitTest expects after yes.
	 */
	public void success() {
		lines.add("exit");
	}
}
