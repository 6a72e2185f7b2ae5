package com.h.a.z.u.ad;

import android.app.Activity;

import com.h.a.z.u.df.PluginConfig.SETTING_IDX;

/**
 * An ad unit, made by name from the "ads" list of raw/cf; its name is the INTERSTITIAL_MODE that
 * picks it.
 */
public interface IAd {
	public static enum AD_MODE {
		BANNER, INTERSTITIAL
	}

	/** The ad slots; each takes its mode from its digit of CONF_SETTING and is tracked under its name. */
	public static enum AD_POS {
		BANNER(SETTING_IDX.BANNER), GAME_START(SETTING_IDX.START_AD), GAME_PAUSE(SETTING_IDX.PAUSE_AD),
		GAME_PASSLEVEL(SETTING_IDX.PASSLEVEL_AD), GAME_CUSTOM(SETTING_IDX.CUSTOM_AD), GAME_EXIT(SETTING_IDX.EXIT_AD);

		final SETTING_IDX	setting;

		private AD_POS(SETTING_IDX setting) {
			this.setting = setting;
		}
	}

	public String getName();

	/** Shows the unit over activity; listener hears show, click and hide. */
	public void show(Activity activity, IAdListener listener);

	public void hide();

	public void onActivityStart();
}
