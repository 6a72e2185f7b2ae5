/*
 * Tests the interstitial slots through Facade.showAd. Each test sets a slot's mode, shows the
 * slot, idles the looper, and checks the events recorded in heard, the analytics hits, and the
 * views or dialogs left on the activity. The cases are a named unit, DISABLE, a mode with no
 * matching unit, the MESSAGEBOX more-apps box in two locales, and the exit slot.
 */
package com.h.a.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.google.analytics.tracking.android.EasyTracker;
import com.h.a.z.u.ad.AdManager;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.INTERSTITIAL_MODE;
import com.h.a.z.u.df.PluginConfig.SETTING_IDX;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdTest extends SdkTestBase {
	/**
	 * The mode must be set before showAd, because InterstitialAd reads the slot's digit only when
	 * it shows; idle then runs the posted AdShowTask.
	 */
	private void showSlot(SETTING_IDX setting, INTERSTITIAL_MODE mode, IAd.AD_POS pos) {
		PluginConfig.setSetting(setting, mode);
		facade.showAd(IAd.AD_MODE.INTERSTITIAL, heard, pos);
		idle();
	}

	@Test
	public void aUnitsModeShowsThatUnitTrackedUnderTheSlot() throws Exception {
		showSlot(SETTING_IDX.PAUSE_AD, INTERSTITIAL_MODE.MY, IAd.AD_POS.GAME_PAUSE);
		assertEquals("ad show", heard.next());
		// The hit's category is the slot's AD_POS name and its action the mode followed by _SHOW,
		// here GAME_PAUSE and MY_SHOW.
		assertTrue(EasyTracker.getTracker().hits.contains(event("GAME_PAUSE", "MY_SHOW", 0)));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The shown unit's view is expected as the content view's first child; clicking it should
		// give a click event and a MY_CLICK hit.
		content.getChildAt(0).performClick();
		idle();
		assertEquals("ad click", heard.next());
		assertEquals(event("GAME_PAUSE", "MY_CLICK", 0), lastHit());
		facade.hideAd(IAd.AD_MODE.INTERSTITIAL);
		idle();
		assertEquals("ad hide", heard.next());
		// Hiding must remove the unit's view from the content view, not just report the hide.
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void disabledSlotShowsNothingAndAMissingUnitFails() throws Exception {
		showSlot(SETTING_IDX.CUSTOM_AD, INTERSTITIAL_MODE.DISABLE, IAd.AD_POS.GAME_CUSTOM);
		assertTrue(heard.lines.isEmpty());
		// No unit made from the ads list is expected to be named ADMOB, so nothing fits and the
		// listener hears onAdFailed.
		showSlot(SETTING_IDX.CUSTOM_AD, INTERSTITIAL_MODE.ADMOB, IAd.AD_POS.GAME_CUSTOM);
		assertEquals("ad failed", heard.next());
	}

	@Test
	public void messageBoxSlotOpensMoreAppsInTheLocalesLanguage() throws Exception {
		showSlot(SETTING_IDX.PASSLEVEL_AD, INTERSTITIAL_MODE.MESSAGEBOX, IAd.AD_POS.GAME_PASSLEVEL);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("MORE APPS", shadowOf(box).getTitle());
		assertEquals("ad show", heard.next());
		box.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("ad hide", heard.next());
		assertEquals("http://127.0.0.1:18080/more", shadowOf(activity).getNextStartedActivity().getDataString());
		// Changing the default locale must change the box's title, so the title is picked when the
		// box is shown.
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		showSlot(SETTING_IDX.PASSLEVEL_AD, INTERSTITIAL_MODE.MESSAGEBOX, IAd.AD_POS.GAME_PASSLEVEL);
		assertEquals("更多精彩", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void exitSlotGoesThroughAdManager() throws Exception {
		showSlot(SETTING_IDX.EXIT_AD, INTERSTITIAL_MODE.MY, IAd.AD_POS.GAME_EXIT);
		assertEquals("ad show", heard.next());
		assertEquals(event("GAME_EXIT", "MY_SHOW", 0), lastHit());
		// No idle is needed: show(false) hides the unit shown last directly, and the exit slot's
		// last unit was MY.
		AdManager.getInstance().show(false);
		assertEquals("ad hide", heard.next());
	}
}
