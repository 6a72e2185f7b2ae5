/*
 * A minimal host Activity: onCreate gives itself to Facade.init and onStart is forwarded, with
 * every ad event and the plug-in's callback string printed to standard output.
 */
package com.h.a.example;

import android.app.Activity;
import android.os.Bundle;

import com.h.a.sdk.Facade;
import com.h.a.z.u.ad.IAdListener;

import java.util.Arrays;

/** A game's part and no more: it hands itself to the SDK and prints what it hears. */
public class HostActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any other Facade call, since init sets Facade.activity, which every
		// later post runs on.
		Facade.Instance().init(this, new IAdListener() {
			public void onAdShow(Object... args) {
				System.out.println("ad shown");
			}

			public void onAdHide(Object... args) {
				System.out.println("ad hidden");
			}

			public void onAdClick(Object... args) {
				System.out.println("ad clicked");
			}

			public void onAdFailed(Object... args) {
				System.out.println("ad failed " + Arrays.toString(args));
			}
		}, value -> System.out.println("callback: " + value));
	}

	@Override
	protected void onStart() {
		super.onStart();
		Facade.Instance().onStart();
	}
}
