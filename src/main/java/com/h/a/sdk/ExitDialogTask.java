/*
 * Shows a yes/no exit dialog whose labels are chosen by the current language. Any code beginning
 * with "zh" gets Chinese text, and every other code gets English. Confirming calls the completion
 * listener and ends the process, while cancelling only closes the dialog.
 */
package com.h.a.sdk;

import android.app.Activity;
import android.app.AlertDialog;

class ExitDialogTask implements Runnable {
	private final Activity					activity;
	private final Facade.ICompleteListener	listener;

	ExitDialogTask(Activity activity, Facade.ICompleteListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/**
	 * Builds and shows the dialog, so it must run on a thread that can show Android dialogs,
	 * normally the UI thread.
	 */
	@Override
	public void run() {
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		if (Facade.getLangCode().toLowerCase().startsWith("zh"))
			b.setTitle("退出").setMessage("您确认退出吗?")
					.setPositiveButton("确定", new ExitZhConfirmListener(this, listener, activity))
					.setNegativeButton("取消", new ExitZhCancelListener(this)).show();
		else
			b.setTitle("EXIT").setMessage("Are you sure?")
					.setPositiveButton("YES", new ExitEnConfirmListener(this, listener, activity))
					.setNegativeButton("CANCEL", new ExitEnCancelListener(this)).show();
	}
}
