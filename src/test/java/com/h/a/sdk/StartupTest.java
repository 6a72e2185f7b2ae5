package com.h.a.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.INTERSTITIAL_MODE;
import com.h.a.z.u.df.PluginConfig.SETTING_IDX;
import com.h.a.z.u.f.stub.PaymentAdaptor;
import com.h.a.z.u.google.GoogleService;
import com.h.a.z.u.ss.PluginServiceHost;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartupTest extends SdkTestBase {
	@Test
	public void initLoadsConfigMakesAdaptorAndCallsBack() throws Exception {
		assertEquals(1001, PluginConfig.CONF_APPID);
		assertTrue(PluginConfig.HAS_PAYMENT);
		assertTrue(PluginConfig.HAS_RANK);
		assertTrue(facade.paymentAdaptor instanceof PaymentAdaptor);
		assertTrue(facade.cloudService instanceof GoogleService);
		assertEquals("callback welcome back", initHeard.next());
		assertEquals(PluginServiceHost.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void perCarrierPaymentConfigFollowsTheSim() throws Exception {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46003");
		facade.paymentInfo = "per carrier";
		facade.paymentConfig = new JSONObject("{CM: {payment: 'none'}, CT: {payment: 'com.h.a.z.u.f.stub', shop: 3}}");
		facade.init(activity, null, null);
		idle();
		facade.paymentInfo = null;
		assertEquals(2, Facade.MNC_CODE);
		assertEquals(3, facade.paymentConfig.getInt("shop"));
		assertTrue(facade.paymentAdaptor instanceof PaymentAdaptor);
	}

	@Test
	public void decryptReadsKeyLengthAndShiftedBytes() {
		assertEquals("hello", PluginConfig.decrypt(new ByteArrayInputStream(new byte[] { 1, 0, 0, 0, 5, 'i', 'f', 'm', 'm', 'p' })));
		assertEquals("hello", PluginConfig.decrypt("\u0001abcdifmmp"));
		assertNull(PluginConfig.decrypt("\u0001ab"));
		assertNull(PluginConfig.decrypt(new ByteArrayInputStream(new byte[] { 1, -1, -1, -1, -1 })));
	}

	@Test
	public void settingDigitsAndAnIndexPastTheEnd() {
		assertEquals(2, PluginConfig.getSetting(SETTING_IDX.PUSH));
		PluginConfig.setSetting(SETTING_IDX.PAUSE_AD, INTERSTITIAL_MODE.MESSAGEBOX);
		assertEquals("20171111110", PluginConfig.CONF_SETTING);
		assertEquals(INTERSTITIAL_MODE.MESSAGEBOX, INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(SETTING_IDX.PAUSE_AD)));
		PluginConfig.CONF_SETTING = "45";
		assertEquals(4, PluginConfig.getSetting(SETTING_IDX.EXIT_AD));
		PluginConfig.setSetting(SETTING_IDX.EXIT_AD, INTERSTITIAL_MODE.MY);
		assertEquals("25", PluginConfig.CONF_SETTING);
	}

	@Test
	public void initializeCompleteRunsOnceThenShowsTheStartAd() {
		PluginConfig.setSetting(SETTING_IDX.BANNER, INTERSTITIAL_MODE.MY);
		PluginConfig.setSetting(SETTING_IDX.START_AD, INTERSTITIAL_MODE.MY);
		PluginConfig.InitializeComplete(null);
		PluginConfig.InitializeComplete(activity);
		PluginConfig.InitializeComplete(activity);
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
		long banners = EasyTracker.getTracker().hits.stream().filter(event("BANNER", "MY_SHOW", 0)::equals).count();
		assertEquals(1, banners);
		assertEquals(event("GAME_START", "MY_SHOW", 0), lastHit());
	}

	@Test
	public void onStartReachesTheTracker() {
		facade.onStart();
		idle();
		assertEquals(Arrays.asList("appview", activity.getClass().getName()), lastHit());
	}

	@Test
	public void setDebugSwitchesTheLog() {
		facade.setDebug(true);
		facade.trackEvent("LEVEL", "start", 1L);
		idle();
		assertEquals("TrackEvent : [1001] , LEVEL , start , 1", ShadowLog.getLogsForTag("PluginUtils").get(0).msg);
		facade.setDebug(false);
		ShadowLog.clear();
		facade.trackEvent("LEVEL", "end", 1L);
		idle();
		assertTrue(ShadowLog.getLogsForTag("PluginUtils").isEmpty());
	}
}
