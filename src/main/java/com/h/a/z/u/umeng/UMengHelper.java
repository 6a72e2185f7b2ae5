package com.h.a.z.u.umeng;

import android.content.Context;

/** Keeps the context that its service works in; the service itself is not part of this build. */
public final class UMengHelper {
	static Context	context;

	public static void onCreate(Context context) {
		UMengHelper.context = context;
	}
}
