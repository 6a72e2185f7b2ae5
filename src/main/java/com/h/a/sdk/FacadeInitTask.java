/*
 * Sets up the SDK's subsystems in a fixed order against the static Facade.activity. It starts the
 * helpers and the analytics tracker, then reads the locale codes, settings and plugin
 * configuration. Next it creates the ads, the free coin manager, an optional payment adaptor and
 * an optional cloud service. Last it fetches an optional callback string. Most facade fields are
 * created only while null and are then initialised again on each run, so running this twice reuses
 * the same objects.
 */
package com.h.a.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.h.a.z.u.ad.AdManager;
import com.h.a.z.u.ad.BannerAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.ad.InterstitialAd;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.em.EmHelper;
import com.h.a.z.u.f.IPaymentAdaptor;
import com.h.a.z.u.free.FreeCoinManager;
import com.h.a.z.u.more.MoreGameWeb;
import com.h.a.z.u.solo.SoloHelper;
import com.h.a.z.u.ss.PluginServiceHost;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.DownloadMgr;
import com.h.a.z.u.umeng.UMengHelper;

import org.json.JSONObject;

class FacadeInitTask implements Runnable {
	final Facade							facade;
	private final IAdListener				listener;
	private final Facade.ICallbackListener	callback;

	FacadeInitTask(Facade facade, IAdListener aListener, Facade.ICallbackListener callback) {
		this.facade = facade;
		listener = aListener;
		this.callback = callback;
	}

	@Override
	public void run() {
		SoloHelper.init(Facade.activity);
		DownloadMgr.getInstance().init(Facade.activity, null);
		MoreGameWeb.setContext(Facade.activity);

		EasyTracker.getInstance().setContext(Facade.activity);
		// The tracker and the campaign data are set up only once, and later runs skip this block.
		if (facade.tracker == null) {
			// Google Analytics tracker
			facade.tracker = EasyTracker.getTracker();
			facade.tracker.setSampleRate(100d);

			// For some promote event.
			Uri promoData = Facade.activity.getIntent().getData();
			if (promoData != null) {
				// A utm_source parameter takes precedence, and the campaign is taken from the URI
				// path rather than the query. A referrer parameter is used only when utm_source is
				// absent.
				if (promoData.getQueryParameter("utm_source") != null)
					EasyTracker.getTracker().setCampaign(promoData.getPath());
				else if (promoData.getQueryParameter("referrer") != null) EasyTracker.getTracker().setReferrer(promoData.getQueryParameter("referrer"));
			}

			GAServiceManager.getInstance().setDispatchPeriod(3);
		}

		Facade.langCode = Facade.getLangCode();
		Facade.countryCode = Facade.getCountryCode(Facade.activity);
		// Settings must be loaded before this point, because the ad and free coin initialisers
		// below receive facade.settings.
		if (facade.settings == null) facade.loadSettings(Facade.activity);
		if (PluginConfig.getConfData() == null) PluginConfig.load(Facade.activity);

		// Passes the activity and three class objects to a method named onServiceCreate through
		// SOMaster. The return value is ignored.
		SOMaster.invoke(Facade.activity, "onServiceCreate", new Class<?>[] { Context.class, Class.class, Class.class, Class.class }, new Object[] {
				Facade.activity, PluginConfig.class, Facade.class, PluginServiceHost.class });

		UMengHelper.onCreate(facade.context);
		EmHelper.onCreate(facade.context);

		AdManager.getInstance().init(Facade.activity, facade.settings, listener);
		// A failure in either ad is caught so that the rest of setup still runs. If the
		// interstitial init throws, the banner is not initialised on this run.
		try {
			if (facade.interstitialAd == null) facade.interstitialAd = new InterstitialAd();
			facade.interstitialAd.init(Facade.activity, facade.settings, listener);

			if (facade.bannerAd == null) facade.bannerAd = new BannerAd();
			facade.bannerAd.init(Facade.activity, facade.settings, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (facade.freeCoinManager == null) facade.freeCoinManager = new FreeCoinManager();
		facade.freeCoinManager.init(Facade.activity, facade.settings);

		if (PluginConfig.HAS_PAYMENT) try {
			// The payment description is read, decrypted and parsed only once. Later runs reuse
			// paymentInfo and paymentConfig.
			if (facade.paymentInfo == null) {
				facade.paymentInfo = PluginConfig.decrypt(Facade.activity.getAssets().open("raw/pt"));
				Log.w("Facade", "Payment Info loaded.");
				facade.paymentConfig = new JSONObject(facade.paymentInfo);
			}
			if (facade.paymentInfo != null && facade.paymentConfig != null) {
				// Clamps the carrier index into range. For example, with three carriers an
				// MNC_CODE of 5 or -1 becomes 0.
				Facade.MNC_CODE = Facade.MNC_CODE >= 0 && Facade.MNC_CODE < Facade.carriers.length ? Facade.MNC_CODE : 0;
				// If the config has a "CT" key, the config is replaced by the sub-object named by
				// the selected carrier. If that sub-object is missing, the next line throws and
				// the catch below runs.
				if (facade.paymentConfig.has("CT")) facade.paymentConfig = facade.paymentConfig.optJSONObject(Facade.carriers[Facade.MNC_CODE]);

				String pName = facade.paymentConfig.getString("payment");
				// The adaptor class name is the "payment" value plus ".PaymentAdaptor", so "x.y"
				// loads x.y.PaymentAdaptor. That class needs a no-argument constructor.
				Class<?> clazz = Class.forName(pName + ".PaymentAdaptor");
				facade.paymentAdaptor = (IPaymentAdaptor) clazz.newInstance();
				if (facade.paymentAdaptor != null)
					facade.paymentAdaptor.onCreate(Facade.activity, facade.paymentConfig);
				else
					CommonUtil.Toast("Get paymentAdaptor is null : [ " + pName + ".PaymentAdaptor ]");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure in this block the payment adaptor is left null and a toast is shown.
			facade.paymentAdaptor = null;
			CommonUtil.Toast("Payment file not found or json decode error, please check your payment file.", true);
		}

		try {
			// The cloud service is created by reflection only when HAS_GOOGLE_SERVICE is set, but
			// it is initialised on every run once it exists.
			if (facade.cloudService == null && PluginConfig.HAS_GOOGLE_SERVICE)
				facade.cloudService = (ICloudService) Class.forName("com.h.a.z.u.google.GoogleService").newInstance();

			if (facade.cloudService != null) facade.cloudService.init(Facade.activity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The callback string is requested only when a callback was given. A null result means the
		// callback is never invoked.
		if (callback != null) {
			String cbStr = (String) SOMaster.invoke(Facade.activity, "callBack", new Class<?>[] { Context.class }, new Object[] { Facade.activity });
			if (cbStr != null) callback.callback(cbStr);
		}
	}
}
