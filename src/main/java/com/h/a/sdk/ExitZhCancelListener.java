/*
 * Handles the Chinese dialog's cancel button by closing the dialog. The completion listener is not
 * called and the app keeps running.
 */
package com.h.a.sdk;

import android.content.DialogInterface;

class ExitZhCancelListener implements DialogInterface.OnClickListener {
	final ExitDialogTask	parent;

	ExitZhCancelListener(ExitDialogTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
