package com.h.a.z.u.ad.stub;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;

/**
 * Stand-in for an ad network's unit, which is not rebuilt here: a plain green panel over the
 * activity with a Close button. A tap on it is a click; Close hides it.
 */
public class PlaceholderAd implements IAd {
	private View		view;
	private IAdListener	listener;

	@Override
	public String getName() {
		return "MY";
	}

	@Override
	public void show(Activity activity, final IAdListener listener) {
		hide();
		this.listener = listener;
		FrameLayout panel = new FrameLayout(activity);
		panel.setBackgroundColor(0xFF2E7D32);
		panel.setOnClickListener(v -> listener.onAdClick());
		Button close = new Button(activity);
		close.setText("Close");
		close.setOnClickListener(v -> hide());
		panel.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		activity.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
		view = panel;
		listener.onAdShow();
	}

	@Override
	public void hide() {
		if (view == null) return;
		((ViewGroup) view.getParent()).removeView(view);
		view = null;
		listener.onAdHide();
	}

	@Override
	public void onActivityStart() {
	}
}
