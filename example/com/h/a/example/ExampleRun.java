/*
 * Drives HostActivity under Robolectric from setup to two cloud requests, printing the config, the
 * ad callbacks and the cloud replies. The activity is built and the main looper idled so Facade's
 * init work has run. Then InitializeComplete is called and the clock advanced, so delayed UI work
 * fires. Last, a CloudServer is opened on the port of CLOUD_API_URL and sign-in and notice
 * requests go out. Their replies come back through a queue, because HttpHelper answers on a thread
 * of its own.
 */
package com.h.a.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.h.a.sdk.Facade;
import com.h.a.sdk.IMyCloud;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.stub.CloudServer;

import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts HostActivity under Robolectric, with the stand-in cloud server on the port of raw/cf's
 * cloud_url, and prints what the SDK did. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		// Runs whatever init left queued on the main looper, so the config values printed next are
		// the loaded ones.
		shadowOf(getMainLooper()).idle();
		System.out.println("config loaded: appid " + PluginConfig.CONF_APPID + ", cloud " + PluginConfig.CLOUD_API_URL + ", payment " + PluginConfig.HAS_PAYMENT);
		System.out.println("initialize complete; the start slot's ad unit shows after 1 s:");
		PluginConfig.InitializeComplete(activity);
		// Advances the looper's clock two seconds, past the one second the message promises, so
		// the delayed start-slot ad fires inside this run.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Uri.getPort gives -1 when CLOUD_API_URL names no port, so the server port comes only
		// from an explicit port in the URL.
		CloudServer server = new CloudServer(Uri.parse(PluginConfig.CLOUD_API_URL).getPort());
		// The listener runs on HttpHelper's request thread; the queue hands each reply to this
		// test thread, and add throws once four replies are waiting.
		BlockingQueue<String> replies = new ArrayBlockingQueue<String>(4);
		IMyCloud.OnDataLoadedListener print = new IMyCloud.OnDataLoadedListener() {
			public void onSuccess(String value) {
				replies.add(value);
			}

			public void onFailure(String value) {
				replies.add("failure " + value);
			}
		};
		Facade.Instance().signInHLCloud("player", print);
		// poll returns null after ten seconds without a reply, so a silent server prints "uid
		// null" rather than hanging.
		System.out.println("signed in, uid " + replies.poll(10, TimeUnit.SECONDS));
		Facade.Instance().requestHLNotice(print);
		System.out.println("notice: " + replies.poll(10, TimeUnit.SECONDS));
		server.stop();
	}
}
