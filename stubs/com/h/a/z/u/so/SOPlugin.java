package com.h.a.z.u.so;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.h.a.z.u.df.PluginConfig;

import org.json.JSONObject;

/**
 * Stand-in for the SDK's plug-in, which is outside code and not part of this build. SOMaster
 * calls these static methods by name.
 */
public final class SOPlugin {
	/** The plug-in's check on load: this stand-in has nothing to check against, so it never passes. */
	public static boolean aa(Context context, String io) {
		return false;
	}

	/** Opens the "url" of json, or CONF_MORE_URL, in a view intent. */
	public static void cc(Context context, JSONObject json) {
		Uri uri = Uri.parse(json.optString("url", PluginConfig.CONF_MORE_URL));
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** The texts of the more-apps box: the config's "more" object, or null. */
	public static JSONObject dd(Context context) {
		JSONObject config = PluginConfig.getConfObject();
		return config == null ? null : config.optJSONObject("more");
	}

	public static void onServiceCreate(Context context, Class<?> config, Class<?> facade, Class<?> service) {
		context.startService(new Intent(context, service));
	}

	/** The config's "callback" string, or null. */
	public static String callBack(Context context) {
		JSONObject config = PluginConfig.getConfObject();
		return config == null ? null : config.optString("callback", null);
	}
}
