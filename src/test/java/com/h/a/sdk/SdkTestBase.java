package com.h.a.sdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.stub.PaymentAdaptor;
import com.h.a.z.u.stub.CloudServer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A host Activity that has handed itself to Facade, as a game does in onCreate. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	final Facade	facade		= Facade.Instance();
	final Heard		initHeard	= new Heard();
	final Heard		heard		= new Heard();
	Activity		activity;
	CloudServer		server;

	@Before
	public void setUp() {
		PluginConfig.CONF_SETTING = "20111111110";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		facade.init(activity, initHeard, initHeard);
		idle();
	}

	@After
	public void tearDown() {
		Locale.setDefault(Locale.US);
		PaymentAdaptor.paid = false;
		if (server != null) server.stop();
	}

	/** The stand-in cloud server on a free loopback port, set as the cloud url. */
	void startServer() throws Exception {
		server = new CloudServer(0);
		PluginConfig.CLOUD_API_URL = "http://127.0.0.1:" + server.getPort() + "/";
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** Runs the UI thread until done holds, for up to 10 s. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20))
			idle();
	}

	List<Object> lastHit() {
		List<List<Object>> hits = EasyTracker.getTracker().hits;
		return hits.get(hits.size() - 1);
	}

	/** An event hit as TrackEventTask sends it: the app id as category. */
	static List<Object> event(String category, String action, long value) {
		return Arrays.<Object> asList("event", "1001", category, action, value);
	}
}
