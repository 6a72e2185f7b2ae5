/*
 * Builds and shows a two-button more-apps dialog. Its title and message come from a JSON object
 * fetched through the reflective "dd" call, with built-in Chinese or English text as fallback
 * depending on the device language. The button handlers share this task's interstitial context and
 * listener. Because it creates an AlertDialog, it must run on the UI thread.
 */
package com.h.a.z.u.ad;

import android.app.AlertDialog;
import android.content.Context;

import com.h.a.sdk.SOMaster;

import java.util.Locale;

import org.json.JSONObject;

/**
 * @Name com.h.a.z.u.ad.MoreAppsTask.java
 * @Desc 显示更多应用的对话框，并绑定按钮的事件处理。
 */
class MoreAppsTask implements Runnable {
	final InterstitialAd interstitial;
	private final IAdListener listener;
	
	MoreAppsTask(InterstitialAd ad, IAdListener lis) {
		interstitial = ad;
		listener = lis;
	}

	@Override
	public void run() {
		try {
			Object object = SOMaster.invoke(interstitial.context, "dd", new Class[]{Context.class}, new Object[]{interstitial.context});
			// With a null result a dialog is still shown, using only the default texts.
			if(object==null) object = new JSONObject();
			// A result that is not a JSONObject throws here, and the catch below then means no
			// dialog is shown.
			JSONObject json = (JSONObject)object;
			
			// Any language code starting with "zh" selects the Chinese texts and listeners.
			if(Locale.getDefault().getLanguage().startsWith("zh")) {
				new AlertDialog.Builder( interstitial.context )
		           .setTitle(json.optString("title", "更多精彩"))
		           .setMessage(json.optString("desc", "您想要更多精彩游戏和应用吗，请跟我来吧！"))
		           .setPositiveButton("取消", new ZhCancelClickListener(this, listener))
		           .setNegativeButton("确定" , new ZhOpenMoreClickListener(this, json, listener))
		           .show();
				
				// onAdShow fires as soon as show() returns, not on any user action.
				if(listener!=null) listener.onAdShow();
			} else {
				new AlertDialog.Builder( interstitial.context )
		           .setTitle(json.optString("title", "MORE APPS"))
		           .setMessage(json.optString("desc", "Do you want more excellent apps? So please click yes!"))
		           .setPositiveButton("No, thanks", new EnCancelClickListener(this, listener))
		           .setNegativeButton("Sure, Let's go!" , new EnOpenMoreClickListener(this, json, listener))
		           .show();
				
				if(listener!=null) listener.onAdShow();
			}
		} catch(Exception ex) {
			// Any failure is only logged, and the listener gets no failure callback.
			ex.printStackTrace();
		}
	}
}
