package com.h.a.sdk;

import android.content.Context;

/**
 * Calls the plug-in's static methods by name, so that the SDK runs with or without the plug-in.
 */
public final class SOMaster {
	static final String	PLUGIN_CLASS	= "com.h.a.z.u.so.SOPlugin";

	/**
	 * The result of the plug-in's static method, or null when the class, the method or the call
	 * fails.
	 */
	public static Object invoke(Context context, String method, Class<?>[] types, Object[] args) {
		try {
			return Class.forName(PLUGIN_CLASS).getMethod(method, types).invoke(null, args);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
