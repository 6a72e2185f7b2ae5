package com.h.a.z.u.ad;

import android.app.Activity;
import android.content.SharedPreferences;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.INTERSTITIAL_MODE;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

/**
 * Shows the ad slots: a slot's digit in CONF_SETTING picks its INTERSTITIAL_MODE, and the mode
 * picks a unit of this object's own.
 */
public class InterstitialAd {
	Activity			context;
	IAd[]				ads				= new IAd[0];
	int					currentIndex	= 0;
	private IAdListener	listener;

	/** Makes the units once, from the class names under "ads" in raw/cf; a class that fails is left out. */
	public void init(Activity activity, SharedPreferences settings, IAdListener listener) {
		context = activity;
		this.listener = listener;
		if (ads.length > 0) return;
		List<IAd> units = new ArrayList<IAd>();
		JSONArray names = PluginConfig.getConfObject() == null ? null : PluginConfig.getConfObject().optJSONArray("ads");
		for (int i = 0; names != null && i < names.length(); i++)
			try {
				units.add((IAd) Class.forName(names.getString(i)).newInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
		ads = units.toArray(ads);
	}

	/** false hides the unit shown last. */
	public void show(boolean show) {
		if (!show && currentIndex < ads.length) ads[currentIndex].hide();
	}

	/**
	 * Shows pos by its mode: DISABLE shows nothing, MESSAGEBOX the more-apps box, RANDOM any unit,
	 * another mode the unit of that name; with none, the listener hears onAdFailed. A null
	 * listener is the one given to init.
	 */
	public void show(boolean show, IAdListener listener, IAd.AD_POS pos) {
		if (!show) {
			show(false);
			return;
		}
		if (listener == null) listener = this.listener;
		INTERSTITIAL_MODE mode = INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(pos.setting));
		if (mode == INTERSTITIAL_MODE.DISABLE) return;
		if (mode == INTERSTITIAL_MODE.MESSAGEBOX) {
			context.runOnUiThread(new MoreAppsTask(this, listener));
			return;
		}
		List<Integer> fits = new ArrayList<Integer>();
		for (int i = 0; i < ads.length; i++)
			if (mode == INTERSTITIAL_MODE.RANDOM || mode.toString().equals(ads[i].getName())) fits.add(i);
		if (fits.isEmpty()) {
			if (listener != null) listener.onAdFailed(pos);
			return;
		}
		currentIndex = fits.get(new Random().nextInt(fits.size()));
		ads[currentIndex].show(context, new AdEventTrackingListener(this, pos, listener));
	}

	public void onActivityStart() {
		for (IAd ad : ads)
			ad.onActivityStart();
	}
}
