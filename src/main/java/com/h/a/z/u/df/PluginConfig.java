/*
 * Holds app-wide settings as public static fields with built-in defaults, which load() overwrites
 * from the bundled asset raw/cf. That asset is read as a key byte, a four-byte length and shifted
 * bytes, then parsed as JSON. The parsed object and its text are cached, so later load() calls do
 * nothing and hasInit() reports true. A digit string stores per-slot display modes, which
 * getSetting and setSetting read and write through the SETTING_IDX and INTERSTITIAL_MODE enums.
 * InitializeComplete acts only on its first call with a non-null context: it notifies the facade
 * and starts a timer on the UI thread.
 */
package com.h.a.z.u.df;

import android.content.Context;

import com.h.a.sdk.Facade;
import com.h.a.sdk.SOMaster;
import com.h.a.z.u.u.PluginUtils;

import java.io.DataInputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * @Name com.h.a.z.u.df.PluginConfig.java
 * @Desc 用于管理和初始化配置数据。
 */
public final class PluginConfig {
	/**
	 * PLATFORM 平台标识，从/assets/raw/cf中的属性"platform"获取
	 */
	public static String CONF_PLATFORM = "android";
	/**
	 * APPID 应用ID，从/assets/raw/cf中的属性"appid"获取
	 */
	public static int CONF_APPID = 0;
	/**
	 * CONF_MORE_URL url地址，从/assets/raw/cf中的属性"moreurl"获取
	 */
	public static String CONF_MORE_URL = "http://apps-host.example/mobile/more";
	/**
	 * CLOUD_API_URL url地址，从/assets/raw/cf中的属性"cloud_url"获取
	 */
	public static String CLOUD_API_URL = "";
	/**
	 * CONF_PUSH_URL url地址，从/assets/raw/cf中的属性"hp_url"获取
	 */
	public static String CONF_PUSH_URL = "http://apps-host.example/mobile/push.php";
	/**
	 * RANK_URL url地址，从/assets/raw/cf中的属性"rank_url"获取
	 */
	public static String RANK_URL = "http://apps-host.example/mobile/rank.php";
	/**
	 * HLAD_URL url地址，从/assets/raw/cf中的属性"hlad_url"获取
	 */
	public static String HLAD_URL = "http://apps-host.example/mobile/hlad.php";
	/**
	 * CONF_SETTING 配置参数，每一位数字对应 SETTING_IDX 中的一项：<br/> 
	 * 0）第1位：push<br/>
	 * 1）第2位：banner<br/>
	 * 2）第3位：startAD<br/>
	 * 3）第4位：pauseAD<br/>
	 * 4）第5位：passlevelAD<br/>
	 * 5）第6位：customAD<br/>
	 * 6）第7位：freecoin<br/>
	 * 7）第8位：广告点击事件<br/>
	 * 8）第9位：Push点击事件<br/>
	 * 9）第10位：exit退出广告<br/>
	 */
	public static String CONF_SETTING = "20111111110";
	/**
	 * Push主动请求推送数据的间隔时间，从/assets/raw/cf中的属性"sleep"获取.<br/> 
	 */
	public static int PUSH_SLEEP_TIME = 60*60*24;
	/**
	 * REASK_PUSH_TIME
	 * 重新主动请求推送数据的间隔时间，从/assets/raw/cf中的属性"reask"获取.<br/>
	 */
	public static int REASK_PUSH_TIME = 60*60*24*10;
	/**
	 * GOOGLE_PLAY_STORE_PACKAGE
	 * 应用商店的包名，从/assets/raw/cf中的属性"ps_pkg_name"获取.<br/>
	 */
	public static String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";
	/**
	 * 谷歌应用商店包名.<br/>
	 */
	public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";
	/**
	 * 亚马逊应用商店包名.<br/>
	 */
	public static final String AMAZON_PACKAGE_NAME = "com.amazon.venezia";
	/**
	 * 谷歌应用商店scheme.<br/>
	 */
	public static final String GOOGLE_SCHEME = "market://details?id=";
	/**
	 * 谷歌应用商店http access.<br/>
	 */
	public static final String GOOGLE_URL = "https://play.google.com/store/apps/details?id=";
	/**
	 * 亚马逊应用商店scheme.<br/>
	 */
	public static final String AMAZON_SCHEME = "amzn://aps/android?p=";
	/**
	 * 亚马逊应用商店http access.<br/>
	 */
	public static final String AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?s=";
	/**
	 * LOAD_TIME_OUT 超时参数，从/assets/raw/cf中的属性"timeout"获取，缺省为60000.<br/>
	 */
	public static int LOAD_TIME_OUT = 30000;
	/**
	 * SHOW_MORE_IN_VEBVIEW 配置参数，用于在显示更多应用时，将采用webview显示
	 */
	public static boolean SHOW_MORE_IN_VEBVIEW = true;
	/**
	 * 应用市场的scheme前缀，从/assets/raw/cf中的属性"market"获取
	 */
	public static String GOOGLE_MARKET = "market://";
	
	/**
	 * Web prefix for store pages, overwritten from the "mk_http" key by load().
	 */
	public static String GOOGLE_MARKET_HTTPS = "https://play.google.com/store/apps/";
	/**
	 * HAS_CHK 是否在加载配置时执行检查
	 */
	public static boolean HAS_CHK = false;
	/**
	 * Value of the "io" key, passed to the "aa" call when HAS_CHK is set.
	 */
	public static String IO = "";
	/**
	 * HAS_RANK 是否配置了以http开头的CLOUD_API_URL
	 */
	public static boolean HAS_RANK = false;
	/**
	 * Becomes true only when the config has "has_gs" equal to 1.
	 */
	public static boolean HAS_GOOGLE_SERVICE = false;
	/**
	 * HAS_PAYMENT 是否启用支付，从/assets/raw/cf中的属性"payment"获取
	 */
	public static boolean HAS_PAYMENT = false;
	/**
	 * confObject json对象
	 */
	private static JSONObject confObject = null;
	/**
	 * confData json对象对应的字符串
	 */
	private static String confData = null;
	
	/**
	 * 是否已调用过InitializeComplete
	 */
	private static boolean initialized = false;
	/**
	 * 所有需要的业务初始化完毕后调用
	 */
	public static void InitializeComplete(Context context) {
		PluginUtils.println("call method InitializeComplete()");
		
		// A null context returns before the flag is set, so a later call with a real context can
		// still complete initialization.
		if (context==null || PluginConfig.initialized) return;
		// The flag is set before the work below, so repeat calls return early even if the facade
		// callback throws.
		PluginConfig.initialized = true;
		
		Facade.Instance().onInitializeComplete();
        // The timer starts only when the facade holds a context, and runOnUiThread creates it on
        // the UI thread.
        if(Facade.context()!=null) {
        	Facade.context().runOnUiThread(new TimerStarter());
        }
	}
	
	/**
	 * 播放广告和显示推送列表的显示位置.<br/>
	 */
	public static enum INTERSTITIAL_MODE {
		DISABLE(0), RANDOM(1), MY(2), ADMOB(3), CHARTBOOST(4), WEBVIEW(5),
		MYAD_FULL(6), MESSAGEBOX(7), HL_FRONT(8);
		private int type = 0;
		INTERSTITIAL_MODE(int type) { 
			this.type = type;
		}
		
		public int getMode() { 
			return type;
		}
		
		/**
		 * Maps a stored digit to a mode. 1 and any unknown value, such as 9 or -1, give RANDOM.
		 */
		public static INTERSTITIAL_MODE valueOf(final int _v) {
			INTERSTITIAL_MODE ret = INTERSTITIAL_MODE.RANDOM;
			switch(_v) {
			case 0: ret = DISABLE; break;
			case 2: ret = MY; break;
			case 3: ret = ADMOB; break;
			case 4: ret = CHARTBOOST; break;
			case 5: ret = WEBVIEW; break;
			case 6: ret = MYAD_FULL; break;
			case 7: ret = MESSAGEBOX; break;
			case 8: ret = HL_FRONT; break;
			case 1:
			default:ret = RANDOM; break;
			}
			
			return ret;
		}
		
		@Override
		public String toString() {
			// Unknown type numbers are reported as "RANDOM", matching valueOf.
			String ret = "RANDOM";
			switch(type) {
			case 0: ret = "DISABLE"; break;
			case 2: ret = "MY"; break;
			case 3: ret = "ADMOB"; break;
			case 4: ret = "CHARTBOOST"; break;
			case 5: ret = "WEBVIEW"; break;
			case 6: ret = "MYAD_FULL"; break;
			case 7: ret = "MESSAGEBOX"; break;
			case 8: ret = "HL_FRONT"; break;
			case 1:
			default:ret = "RANDOM";
			}
			
			return ret;
		}
	}
	/**
	 * 用于配置各项是否显示和显示为哪种类型的索引位置.<br/>
	 */
	public static enum SETTING_IDX {
		PUSH(0), BANNER(1), START_AD(2), PAUSE_AD(3), PASSLEVEL_AD(4), 
		CUSTOM_AD(5), FREECOIN(6), AD_CLICK_EVENT(7), PUSH_CLICK_EVENT(8),EXIT_AD(9);
		private int idx = 0;
		/**
		 * idx is the character position read in CONF_SETTING.
		 */
		SETTING_IDX(int idx) { this.idx = idx; }
		public int getIdx() { return idx; }
	}
	
	/**
	 * Reads one character of CONF_SETTING as a number by subtracting '0' (48). With the default
	 * "20111111110", PUSH gives 2 and BANNER gives 0. An index past the end falls back to position
	 * 0, so a short string returns the PUSH digit instead of failing.
	 */
	public static int getSetting(final SETTING_IDX _idx) {
		byte[] bytes = PluginConfig.CONF_SETTING.getBytes();
		int _i = _idx.getIdx();
		_i = (_i>=bytes.length?0:_i);
		return bytes[_i]-48;
	}
	
	/**
	 * Stores a mode's number as an ASCII digit. For example, setting BANNER to MY turns
	 * "20111111110" into "22111111110". A position past the end overwrites position 0 instead of
	 * growing the string.
	 */
	public static void setSetting(final SETTING_IDX _idx, final INTERSTITIAL_MODE _mode) {
		byte[] bytes = PluginConfig.CONF_SETTING.getBytes();
		int _i = _idx.getIdx();
		_i = (_i>=bytes.length?0:_i);
		bytes[_i] = (byte)(_mode.getMode()+48);
		PluginConfig.CONF_SETTING = new String(bytes).trim();
	}
	
	/**
	 * 获取配置的json对象.<br/>
	 */
	public static JSONObject getConfObject() {
		return confObject;
	}
	
	/**
	 * 获取配置的json字符串.<br/>
	 */
	public static String getConfData() {
		return confData;
	}
	
	/**
	 * 读取/assets/raw/cf并设置配置信息<br/>
	 */
	public static void load(Context context) {
		// If reading or parsing fails, confObject stays null and the next call retries. A failure
		// after parsing leaves the later fields at their prior values.
		if(confObject==null) {
			try {
				InputStream ins = context.getApplicationContext().getAssets().open("raw/cf");
				confData = PluginConfig.decrypt(ins);
				confObject = new JSONObject(confData);
				
				PluginConfig.GOOGLE_MARKET = confObject.optString("market", GOOGLE_MARKET);
				PluginConfig.GOOGLE_MARKET_HTTPS = confObject.optString("mk_http", GOOGLE_MARKET_HTTPS);
				PluginConfig.GOOGLE_PLAY_STORE_PACKAGE = confObject.optString("ps_pkg_name", GOOGLE_PLAY_STORE_PACKAGE);
				// A missing "timeout" gives 60000, not the field's starting value.
				PluginConfig.LOAD_TIME_OUT = confObject.optInt("timeout", 60000);
				PluginConfig.HAS_GOOGLE_SERVICE = (confObject.optInt("has_gs", 0)==1);
				PluginConfig.CONF_PUSH_URL = confObject.optString("hp_url", CONF_PUSH_URL);
				PluginConfig.CONF_PLATFORM = confObject.optString("platform", CONF_PLATFORM);
				PluginConfig.CONF_APPID = confObject.optInt("appid", CONF_APPID);
				PluginConfig.RANK_URL = confObject.optString("rank_url", RANK_URL);
				PluginConfig.HLAD_URL = confObject.optString("hlad_url", HLAD_URL);
				PluginConfig.CLOUD_API_URL = confObject.optString("cloud_url", CLOUD_API_URL);
				// Rank support depends only on the cloud URL's scheme. The value is lowercased
				// first, so "HTTPS" also counts.
				PluginConfig.HAS_RANK = PluginConfig.CLOUD_API_URL.toLowerCase().startsWith("http");
				PluginConfig.CONF_MORE_URL = confObject.optString("moreurl", CONF_MORE_URL);
				// A missing "more_in" or "chk" defaults to 1, so both flags stay on unless the
				// config gives another number.
				PluginConfig.SHOW_MORE_IN_VEBVIEW = (confObject.optInt("more_in", 1)==1);
				PluginConfig.HAS_CHK = (confObject.optInt("chk", 1)==1);
				PluginConfig.IO = confObject.optString("io", "");
				if(PluginConfig.HAS_CHK) {
					// The check call runs as soon as "io" is known, before the remaining fields
					// are read.
					SOMaster.invoke(context, "aa", new Class[]{Context.class, String.class}, new Object[]{context, PluginConfig.IO});
				}
				// getInt throws if "payment" is present but not numeric, which also skips setting
				// the sleep and reask values.
				PluginConfig.HAS_PAYMENT = (confObject.has("payment"))?(confObject.getInt("payment")!=0):PluginConfig.HAS_PAYMENT;
				PluginConfig.PUSH_SLEEP_TIME = confObject.optInt("sleep", PUSH_SLEEP_TIME);
				PluginConfig.REASK_PUSH_TIME = confObject.optInt("reask", REASK_PUSH_TIME);
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * True once a config has been parsed, even if later field assignments failed.
	 */
	public static boolean hasInit() {
		return confObject!=null;
	}
	
	/**
	 * 解密字符串：首字节为密钥，跳过5字节头部后逐字节解密<br/>
	 */
	public static String decrypt(final String _s) {
		// Takes the first byte of the string's default-charset encoding as the key and drops bytes
		// 0 to 4. It then subtracts the key from each remaining byte, so a 12-byte input gives 7
		// output bytes. An input shorter than 5 bytes throws, and the method returns null.
		try {
			byte[] bytes = _s.getBytes();
			int _k = bytes[0];
			int _l = bytes.length-5;
			byte[] _b = new byte[_l];
			
			for(int i=5, len=bytes.length; i<len; i++) {
				_b[i-5] = (byte)((bytes[i]+_k>255 && bytes[i]>=128)?bytes[i]:(bytes[i]-_k));
			}
			
			// Trimming removes whitespace and control characters at both ends.
			return (new String(_b)).trim();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 解密输入流：先读取1字节密钥和4字节长度，再逐字节解密数据<br/>
	 */
	public static String decrypt(final InputStream _is) {
		// Reads one unsigned key byte, then a big-endian int giving the payload length, then
		// shifts each payload byte down by the key.
		try {
			long _l = 0;
			DataInputStream _in = new DataInputStream(_is);
			int _k = _in.read();
			// On an empty stream this throws, and the method returns null. A negative length also
			// fails at allocation.
			_l = _in.readInt();
			byte[] _b = new byte[(int)_l];
			_in.read(_b);
			_l = _b.length;
			for(int i=0; i<_l; i++) {
				_b[i] = (byte)((_b[i]+_k>255 && _b[i]>=128)?_b[i]:(_b[i]-_k));
			}
			_in.close();
			// Bytes are decoded with the platform default charset.
			return (new String(_b)).trim();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
