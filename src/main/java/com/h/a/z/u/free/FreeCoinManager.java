package com.h.a.z.u.free;

import android.app.Activity;
import android.content.SharedPreferences;

import com.h.a.sdk.Facade;

/** Free coins: a count in the settings, credited by the free-coin offer service. */
public class FreeCoinManager {
	public static final String	COINS	= "free_coins";
	private SharedPreferences	settings;

	public void init(Activity activity, SharedPreferences settings) {
		this.settings = settings;
	}

	public boolean hasCoin() {
		return settings.getInt(COINS, 0) > 0;
	}

	/** Spends one coin and tracks it under tag. */
	public void consume(String tag) {
		settings.edit().putInt(COINS, settings.getInt(COINS, 0) - 1).apply();
		Facade.Instance().trackEvent(tag, "FREECOIN", 1L);
	}
}
