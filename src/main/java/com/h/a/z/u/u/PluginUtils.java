package com.h.a.z.u.u;

import android.util.Log;

public final class PluginUtils {
	/** Turned on and off by Facade.setDebug. */
	public static boolean	DEBUG	= false;

	public static void println(String text) {
		if (DEBUG) Log.d("PluginUtils", text);
	}
}
