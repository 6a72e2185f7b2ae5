/*
 * Closes the Chinese more-apps dialog from its "取消" button and reports the ad as hidden.
 */
package com.h.a.z.u.ad;

import android.content.DialogInterface;

class ZhCancelClickListener implements DialogInterface.OnClickListener {
	private final IAdListener listener;
	final MoreAppsTask task;
	
	ZhCancelClickListener(MoreAppsTask task, IAdListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A null listener is allowed, and the dialog still closes.
		if(listener!=null) listener.onAdHide();
	}
}
