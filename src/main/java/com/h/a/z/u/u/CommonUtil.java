package com.h.a.z.u.u;

import android.app.Activity;

import com.h.a.sdk.Facade;

public final class CommonUtil {
	/** The whole number in source, or 0 when source holds none. */
	public static Integer str2Int(String source) {
		try {
			return Integer.valueOf(source.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static void Toast(String text) {
		Toast(text, false);
	}

	/** Shows text on Facade's activity, from any thread. */
	public static void Toast(final String text, final boolean longTime) {
		final Activity activity = Facade.activity;
		if (activity != null) activity.runOnUiThread(() -> android.widget.Toast
				.makeText(activity, text, longTime ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show());
	}
}
