/*
 * Tests sale offers and free coins. requestHLSales fetches an offer and shows it in
 * facade.salesLayout with an image and a countdown. A tap bills the offer through paymentAdaptor,
 * whose callback is swapped for the offer's own listener and then put back. The payment adaptor
 * fails every payment unless PaymentAdaptor.paid is set. Tracked events are read back from the
 * tracker's hits.
 */
package com.h.a.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.INTERSTITIAL_MODE;
import com.h.a.z.u.df.PluginConfig.SETTING_IDX;
import com.h.a.z.u.f.stub.PaymentAdaptor;
import com.h.a.z.u.free.FreeCoinManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

public class SalesTest extends SdkTestBase {
	@Test
	public void unpaidBillingReachesTheCallbackAsAFailure() throws Exception {
		facade.setPaymentCallback(heard);
		// No server is needed: the adaptor reports product 4 as unpaid.
		facade.doBilling(4);
		assertEquals("unpaid 4", heard.next());
	}

	@Test
	public void offerPopupShowsImageAndCountdownAndATapBillsWithTheChainedCallback() throws Exception {
		startServer();
		// A callback is set first so that the test can check it is restored after the offer's
		// billing.
		Heard previous = new Heard();
		facade.setPaymentCallback(previous);
		facade.requestHLSales(1, false, heard, heard);
		assertTrue(heard.next().startsWith("success {\"id\":7,"));
		// The popup is built on the main looper after the image arrives, so the test waits for the
		// layout, the text view and the first countdown text.
		idleUntil(() -> facade.salesLayout != null && facade.salesLayout.findViewById(R.id.a_r_sales_lefttime) != null
				&& ((TextView) facade.salesLayout.findViewById(R.id.a_r_sales_lefttime)).getText().length() > 0);
		ImageView image = facade.salesLayout.findViewById(R.id.a_r_ad_image_view);
		assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
		String left = ((TextView) facade.salesLayout.findViewById(R.id.a_r_sales_lefttime)).getText().toString();
		// The pattern accepts 00 or 01 seconds because a second may pass before the text is read.
		assertTrue(left, left.matches("Left 1 days 01:01:0[01]"));
		image.performClick();
		idle();
		// The tap billed product 2 and reported to heard. It then put back the previous callback,
		// emptied the overlay and tracked SALES_CLICK for offer 7.
		assertEquals("unpaid 2", heard.next());
		assertSame(previous, facade.paymentAdaptor.getCallback());
		assertEquals(0, facade.salesLayout.getChildCount());
		assertEquals(event("SALES_CLICK", "7", 0), lastHit());
	}

	@Test
	public void autoPayBillsTheOfferAtOnce() throws Exception {
		startServer();
		// tearDown resets paid, so only this test sees successful payments.
		PaymentAdaptor.paid = true;
		facade.requestHLSales(1, IMyCloud.LANG_CODE.en, true, null, heard);
		idleUntil(() -> !heard.lines.isEmpty());
		assertEquals("paid 2", heard.next());
	}

	@Test
	public void expiredOfferSaysSoAndCloseEmptiesTheOverlay() throws Exception {
		File image = new File(activity.getCacheDir(), "sales.png");
		Files.copy(new File("stubs/sales.png").toPath(), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The end time is in epoch seconds and one second in the past, so the countdown shows "Has
		// Expired!" at once.
		new SalesPopupTask(facade, activity, 7, image.getPath(), (int) (System.currentTimeMillis() / 1000) - 1, 2, heard).run();
		TextView left = facade.salesLayout.findViewById(R.id.a_r_sales_lefttime);
		idleUntil(() -> left.getText().length() > 0);
		assertEquals("Has Expired!", left.getText().toString());
		facade.salesLayout.findViewById(R.id.a_r_ad_close_button).performClick();
		assertEquals(0, facade.salesLayout.getChildCount());
		assertTrue(heard.lines.isEmpty());
		// The next offer still counts down after the timer was stopped.
		new SalesPopupTask(facade, activity, 8, image.getPath(), (int) (System.currentTimeMillis() / 1000) + 70, 2, heard).run();
		TextView next = facade.salesLayout.findViewById(R.id.a_r_sales_lefttime);
		idleUntil(() -> next.getText().length() > 0);
		assertTrue(next.getText().toString().startsWith("Left 00:01:"));
		facade.salesLayout.findViewById(R.id.a_r_ad_close_button).performClick();
		// An offer whose image can't be read is taken down, not left on screen with no way to close it.
		new SalesPopupTask(facade, activity, 9, image.getPath() + ".missing", (int) (System.currentTimeMillis() / 1000) + 70, 2, heard).run();
		// An image that can't be read leaves the overlay empty and not clickable.
		assertEquals(0, facade.salesLayout.getChildCount());
		assertFalse(facade.salesLayout.isClickable());
	}

	@Test
	public void freeCoinSpendsOneAndNothingWithNone() {
		facade.settings.edit().putInt(FreeCoinManager.COINS, 1).commit();
		assertTrue(facade.hasFreeCoin());
		facade.useFreeCoin("revive");
		idle();
		// Spending the one coin tracks it as an event with value 1. A second use with none left
		// sends no hit and leaves the count at 0.
		assertEquals(event("revive", "FREECOIN", 1), lastHit());
		int hits = EasyTracker.getTracker().hits.size();
		facade.useFreeCoin("revive");
		idle();
		assertEquals(0, facade.settings.getInt(FreeCoinManager.COINS, -1));
		assertEquals(hits, EasyTracker.getTracker().hits.size());
		facade.settings.edit().putInt(FreeCoinManager.COINS, 1).commit();
		// With FREECOIN disabled, hasFreeCoin is false even though one coin is stored.
		PluginConfig.setSetting(SETTING_IDX.FREECOIN, INTERSTITIAL_MODE.DISABLE);
		assertFalse(facade.hasFreeCoin());
	}
}
