/*
 * Handles the English dialog's YES button by reporting success, finishing the activity and then
 * ending the process.
 */
package com.h.a.sdk;

import android.app.Activity;
import android.content.DialogInterface;

class ExitEnConfirmListener implements DialogInterface.OnClickListener {
	final ExitDialogTask					parent;
	private final Facade.ICompleteListener	listener;
	private final Activity					activity;

	ExitEnConfirmListener(ExitDialogTask parent, Facade.ICompleteListener listener, Activity activity) {
		this.parent = parent;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The listener is called first because System.exit(0) below stops the process, and no code
		// after it runs.
		if (listener != null) listener.success();
		activity.finish();
		System.exit(0);
	}
}
