/*
 * Sends each kind of tracking call through Facade, then idles the main looper and compares the
 * tracker's last hit, kind first and then fields.
 */
package com.h.a.sdk;

import static org.junit.Assert.assertEquals;

import com.google.analytics.tracking.android.Transaction;

import java.util.Arrays;

import org.junit.Test;

public class TrackingTest extends SdkTestBase {
	@Test
	public void eventGoesUnderTheAppId() {
		// An unlabelled event is sent with the app id 1001 as its category, so "LEVEL" becomes the
		// action and "win" the label.
		facade.trackEvent("LEVEL", "win", 3L);
		idle();
		assertEquals(event("LEVEL", "win", 3), lastHit());
	}

	@Test
	public void labelledEventGoesAsGiven() {
		facade.trackEvent("LEVEL", "win", "boss", 3L);
		idle();
		assertEquals(Arrays.asList("event", "LEVEL", "win", "boss", 3L), lastHit());
	}

	@Test
	public void timing() {
		facade.trackTiming("LOAD", 250L, "assets", "first");
		idle();
		assertEquals(Arrays.asList("timing", "LOAD", 250L, "assets", "first"), lastHit());
	}

	@Test
	public void social() {
		facade.trackSocial("net", "share", "score");
		idle();
		assertEquals(Arrays.asList("social", "net", "share", "score"), lastHit());
	}

	@Test
	public void exception() {
		facade.trackException("boom", true);
		idle();
		assertEquals(Arrays.asList("exception", "boom", true), lastHit());
	}

	@Test
	public void transaction() {
		// Amounts are in micros, so 1990000 is 1.99. The affiliation is always "In-App Store", and
		// no item is added.
		facade.trackTransaction("t1", 1990000L, 100000L, 0L);
		idle();
		Transaction t = (Transaction) lastHit().get(1);
		assertEquals(Arrays.asList("t1", "In-App Store", 1990000L, 100000L, 0), Arrays.asList(t.id, t.affiliation, t.revenue, t.tax, t.items.size()));
	}

	@Test
	public void transactionWithOneItem() {
		// One gem at 990000 micros times a quantity of 2 gives the 1980000 revenue.
		facade.trackTransaction("t2", 1980000L, 0L, 0L, "gem", "Gems", 990000L, 2L, "shop");
		idle();
		Transaction.Item item = ((Transaction) lastHit().get(1)).items.get(0);
		assertEquals(Arrays.asList("gem", "Gems", 990000L, 2L, "shop"), Arrays.asList(item.sku, item.name, item.price, item.quantity, item.category));
	}
}
