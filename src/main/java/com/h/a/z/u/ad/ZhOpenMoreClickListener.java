/*
 * Handles the Chinese dialog's "确定" button. It hands the interstitial's context and the dialog's
 * JSON config to the reflective "cc" call through SOMaster, then dismisses the dialog and reports
 * the ad as hidden.
 */
package com.h.a.z.u.ad;

import android.content.Context;
import android.content.DialogInterface;

import com.h.a.sdk.SOMaster;

import org.json.JSONObject;

class ZhOpenMoreClickListener implements DialogInterface.OnClickListener {
	private final JSONObject config;
	private final IAdListener listener;
	final MoreAppsTask task;
	
	ZhOpenMoreClickListener(MoreAppsTask task, JSONObject json, IAdListener listener) {
		this.task = task;
		this.config = json;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This runs before dismissal and gets the same JSON object that supplied the dialog's
		// title and text.
		SOMaster.invoke(task.interstitial.context, "cc", 
			 new Class[]{Context.class, JSONObject.class}, 
			 new Object[]{task.interstitial.context, config});
		
		dialog.dismiss();
		if(listener!=null) listener.onAdHide();
	}
}
