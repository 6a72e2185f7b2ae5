package com.h.a.z.u.more;

import android.app.Activity;

/** Keeps the context that its service works in; the service itself is not part of this build. */
public final class MoreGameWeb {
	static Activity	context;

	public static void setContext(Activity context) {
		MoreGameWeb.context = context;
	}
}
