package com.h.a.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.Tracker;
import com.h.a.z.u.ad.BannerAd;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.ad.InterstitialAd;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.IPaymentAdaptor;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.free.FreeCoinManager;
import com.h.a.z.u.u.HttpHelper;
import com.h.a.z.u.u.PluginUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONObject;

/**
 * The SDK's single entry point: a game's Activity hands itself to init() and calls the rest from
 * its UI. Work that touches views is posted to the UI thread as one task each.
 */
public class Facade implements IMyCloud {
	public static interface ICallbackListener {
		public void callback(String value);
	}

	public static interface ICompleteListener {
		public void success();
	}

	private static final Facade	instance	= new Facade();
	public static Activity		activity;
	public static String		langCode;
	public static String		countryCode;
	/** Index in carriers of the SIM's carrier; 0 when it is unknown. */
	public static int			MNC_CODE	= 0;
	/** The per-carrier keys of raw/pt. */
	public static final String[]	carriers	= { "CM", "CU", "CT" };
	/** SIM operators (MCC and MNC) of each carrier, in the order of carriers. */
	static final String[][]		operators	= { { "46000", "46002", "46007" }, { "46001", "46006" }, { "46003", "46005", "46011" } };

	Activity						context;
	Tracker							tracker;
	SharedPreferences				settings;
	InterstitialAd					interstitialAd;
	BannerAd						bannerAd;
	FreeCoinManager					freeCoinManager;
	String							paymentInfo;
	JSONObject						paymentConfig;
	IPaymentAdaptor					paymentAdaptor;
	ICloudService					cloudService;
	String							uid;
	IMyCloud.OnDataLoadedListener	signInListener;
	RelativeLayout					salesLayout;
	WindowManager.LayoutParams		salesWindowParams;
	RelativeLayout.LayoutParams		salesLayoutParams;
	Timer							salesTimer;

	public static Facade Instance() {
		return instance;
	}

	public static Activity context() {
		return activity;
	}

	/** The default locale's language as one of IMyCloud.CODES. */
	public static String getLangCode() {
		return LANG_CODE.pause(Locale.getDefault().getLanguage()).toString();
	}

	/** The SIM's country, or the default locale's when there is no SIM. */
	public static String getCountryCode(Context context) {
		String iso = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
		return iso == null || iso.isEmpty() ? Locale.getDefault().getCountry() : iso.toUpperCase(Locale.US);
	}

	static void applyFlag(Facade facade, boolean flag) {
		PluginUtils.DEBUG = flag;
	}

	void loadSettings(Activity activity) {
		settings = activity.getPreferences(Context.MODE_PRIVATE);
	}

	/** Cloud replies that carry text come Base64-encoded, of UTF-8. */
	String decodeResponse(String text) {
		return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
	}

	/** The app's versionCode, or 0 when it cannot be read. */
	@SuppressWarnings("deprecation")
	int getVersion() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/** Sets the SDK up on the activity's UI thread; callback hears the plug-in's string. */
	public void init(Activity activity, IAdListener adListener, ICallbackListener callback) {
		Facade.activity = activity;
		context = activity;
		MNC_CODE = 0;
		String operator = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		for (int i = 0; i < operators.length; i++)
			if (Arrays.asList(operators[i]).contains(operator)) MNC_CODE = i;
		post(new FacadeInitTask(this, adListener, callback));
	}

	private void post(Runnable task) {
		activity.runOnUiThread(task);
	}

	public void onStart() {
		post(new ActivityStartTask(this));
	}

	public void setDebug(boolean debug) {
		post(new DeferredFlagTask(this, debug));
	}

	/** Called once the game is set up: shows the banner slot. */
	public void onInitializeComplete() {
		showAd(IAd.AD_MODE.BANNER, null, IAd.AD_POS.BANNER);
	}

	public void showAd(IAd.AD_MODE mode, IAdListener listener, IAd.AD_POS pos) {
		post(new AdShowTask(this, mode, listener, pos));
	}

	public void hideAd(IAd.AD_MODE mode) {
		post(new AdHideTask(this, mode));
	}

	/** Asks the player to confirm; on yes, listener hears success() before the app ends. */
	public void exit(ICompleteListener listener) {
		post(new ExitDialogTask(activity, listener));
	}

	public void trackEvent(String category, String action, Long value) {
		post(new TrackEventTask(this, category, action, value));
	}

	public void trackEvent(String category, String action, String label, Long value) {
		post(new TrackLabeledEventTask(this, category, action, label, value));
	}

	public void trackTiming(String category, long value, String variable, String label) {
		post(new TimingTrackTask(this, category, value, variable, label));
	}

	public void trackSocial(String network, String action, String target) {
		post(new SocialTrackTask(this, network, action, target));
	}

	public void trackException(String message, boolean fatal) {
		post(new ExceptionTrackTask(this, message, fatal));
	}

	/** Amounts in micros. */
	public void trackTransaction(String transactionId, long revenue, long tax, long shipping) {
		post(new TransactionTrackTask(this, transactionId, revenue, tax, shipping));
	}

	/** A transaction with one item; amounts in micros, price per unit. */
	public void trackTransaction(String transactionId, long revenue, long tax, long shipping, String sku, String itemName, long price,
			long quantity, String itemCategory) {
		post(new ItemTransactionTrackTask(this, transactionId, revenue, tax, shipping, sku, itemName, price, quantity, itemCategory));
	}

	public void setPaymentCallback(IPaymentResult callback) {
		if (paymentAdaptor != null) paymentAdaptor.setCallback(callback);
	}

	/** Bills the item at index through the adaptor named in raw/pt; the payment callback hears the result. */
	public void doBilling(int index) {
		if (paymentAdaptor != null) paymentAdaptor.pay(index);
	}

	public boolean hasFreeCoin() {
		return PluginConfig.getSetting(PluginConfig.SETTING_IDX.FREECOIN) != 0 && freeCoinManager != null && freeCoinManager.hasCoin();
	}

	public void useFreeCoin(String tag) {
		post(new FreeCoinUseTask(this, tag));
	}

	/** Runs a cloud step with data once signed in; before that the step hears ERROR_NOT_LOGIN. */
	private void step(IMyCloud.OnDataLoadedListener step, String data) {
		if (uid != null)
			step.onSuccess(data);
		else
			step.onFailure(ERROR_NOT_LOGIN + "");
	}

	/** Sends action to the cloud with the common keys, then params. */
	private void request(String action, HttpHelper.IReceiveListener listener, String... params) {
		String[] keyValues = { "v", "1", "a", action, "appid", PluginConfig.CONF_APPID + "", "uid", uid };
		keyValues = Arrays.copyOf(keyValues, keyValues.length + params.length);
		System.arraycopy(params, 0, keyValues, keyValues.length - params.length, params.length);
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, listener, keyValues);
	}

	@Override
	public void feedbackHLCloud(CONTACT_TYPE cType, String contact, String content, OnDataLoadedListener callback) {
		step(new FeedbackRequest(this, callback, cType, contact, content), null);
	}

	@Override
	public void signInHLCloud(String userName, OnDataLoadedListener callback) {
		request("login", new HttpDataLoadedAdapter(this, new ChainedDataLoadedListener(this, callback)), "name", userName);
	}

	@Override
	public String getHLUID() {
		return uid;
	}

	@Override
	public void submitHLName(String value, OnSubmitListener callback) {
		request("name_submit", new SubmitResultHttpListener(this, callback), "name", value);
	}

	@Override
	public void requestHLName(OnDataLoadedListener callback) {
		request("name", new HttpReceiveHandler(callback));
	}

	@Override
	public void requestHLMSecTime(OnDataLoadedListener callback) {
		request("time", new HttpReceiveHandler(callback));
	}

	@Override
	public void requestHLExtra(int type, String value, OnDataLoadedListener callback) {
		request("extra", new HttpReceiveHandler(callback), "type", type + "", "value", value);
	}

	@Override
	public void requestHLExtra(int type, OnDataLoadedListener callback) {
		request("extra", new HttpReceiveHandler(callback), "type", type + "");
	}

	@Override
	public void requestHLAllLeaderBoardsTitles(String lCode, OnDataLoadedListener callback) {
		step(new TitleRequest(this, callback, lCode), null);
	}

	/** The rank request has no field for type: every board's first count entries. */
	@Override
	public void requestHLAllLeaderBoardsData(int type, int count, OnDataLoadedListener callback) {
		step(new RankRangeRequest(this, callback, 0, count), null);
	}

	@Override
	public void showHLAllLeaderBoards() {
		showHLLeaderBoards("");
	}

	@Override
	public void requestHLLeaderBoardsCount(String boardID, OnDataLoadedListener callback) {
		step(new CountRequest(this, callback), null);
	}

	@Override
	public void requestHLLeaderBoardsData(String boardID, int offset, int count, OnDataLoadedListener callback) {
		step(new RankByTagRequest(this, callback, boardID, offset, offset + count), null);
	}

	/** Opens the board's page (every board for an empty boardID) in a browser. */
	@Override
	public void showHLLeaderBoards(String boardID) {
		Uri uri = Uri.parse(PluginConfig.RANK_URL).buildUpon().appendQueryParameter("appid", PluginConfig.CONF_APPID + "")
				.appendQueryParameter("uid", uid == null ? "" : uid).appendQueryParameter("tag", boardID).build();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	@Override
	public void requestHLLeaderBoardsTitle(String boardID, String lCode, OnDataLoadedListener callback) {
		step(new TitleByTagRequest(this, callback, boardID, lCode), null);
	}

	/** Signs in first, under the device's id, when no user is signed in. */
	@Override
	public void submitHLScore(String boardID, long score) {
		if (uid == null)
			signInHLCloud(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID),
					new ScoreSubmitAfterLoginListener(this, boardID, score));
		else
			submitHLScore(boardID, score, "", null);
	}

	@Override
	public void submitHLScore(String boardID, long score, String extraInfo, OnSubmitListener callback) {
		step(new ScoreSubmitRequestListener(this, new SubmitResultHttpListener(this, callback), boardID, score, callback), extraInfo);
	}

	@Override
	public void requestHLHasNewMail(OnVerifiedListener cb) {
		step(new MailCheckRequest(this, new BooleanReplyHandler(this, cb), cb), null);
	}

	@Override
	public void requestHLMail(int offset, int count, OnDataLoadedListener callback) {
		step(new MailListRequest(this, new DataResponseHandler(this, callback), offset, offset + count, callback), null);
	}

	@Override
	public void verifyHLMail(int mailId, OnVerifiedListener cb) {
		step(new MailGetRequest(this, new VerifyReplyHandler(this, cb), mailId, cb), null);
	}

	@Override
	public void verifyHLCode(String code, OnVerifiedListener listener) {
		request("code", new VerifyReplyHandler(this, listener), "code", code);
	}

	@Override
	public void requestHLNotice(OnDataLoadedListener callback) {
		request("notice", new HttpReceiveHandler(callback), "lang", langCode);
	}

	@Override
	public void requestHLSales(int cCode, LANG_CODE lCode, boolean autoPay, OnDataLoadedListener cb, IPaymentResult result) {
		request("sales", new SalesReplyHandler(this, autoPay, cb, result), "c", cCode + "", "lang", lCode.toString());
	}

	@Override
	public void requestHLSales(int cCode, boolean autoPay, OnDataLoadedListener cb, IPaymentResult result) {
		requestHLSales(cCode, LANG_CODE.pause(Locale.getDefault().getLanguage()), autoPay, cb, result);
	}
}
