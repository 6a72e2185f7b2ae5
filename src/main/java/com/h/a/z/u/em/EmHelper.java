package com.h.a.z.u.em;

import android.content.Context;

/** Keeps the context that its service works in; the service itself is not part of this build. */
public final class EmHelper {
	static Context	context;

	public static void onCreate(Context context) {
		EmHelper.context = context;
	}
}
