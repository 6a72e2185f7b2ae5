package com.h.a.z.u.solo;

import android.app.Activity;

/** Keeps the context that its service works in; the service itself is not part of this build. */
public final class SoloHelper {
	static Activity	context;

	public static void init(Activity context) {
		SoloHelper.context = context;
	}
}
