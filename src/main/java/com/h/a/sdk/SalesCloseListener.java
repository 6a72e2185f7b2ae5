/*
 * Closes the sales popup by emptying the shared overlay layout and making it non-clickable, while
 * the layout itself stays attached to the window.
 */
package com.h.a.sdk;

import android.view.View;

class SalesCloseListener implements View.OnClickListener {
	final SalesPopupTask popupTask;

	SalesCloseListener(SalesPopupTask popupTask) {
		this.popupTask = popupTask;
	}

	public void onClick(View view) {
		this.popupTask.facade.salesLayout.removeAllViews();
		this.popupTask.facade.salesLayout.setClickable(false);
	}
}
