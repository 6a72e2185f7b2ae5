package com.h.a.sdk;

import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.u.DownloadMgr;

import org.json.JSONObject;

/**
 * Takes the cloud's sales offer (id, image url, expire time in epoch seconds, billing index):
 * the caller hears it, its image is downloaded and the popup shown; with autoPay the offer is
 * billed at once, as a tap on it would.
 */
class SalesReplyHandler extends HttpReceiveHandler {
	final Facade								facade;
	private final boolean						autoPay;
	private final IPaymentResult				paymentResult;

	SalesReplyHandler(Facade facade, boolean autoPay, IMyCloud.OnDataLoadedListener listener, IPaymentResult paymentResult) {
		super(listener);
		this.facade = facade;
		this.autoPay = autoPay;
		this.paymentResult = paymentResult;
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {
		String text = new String(data).trim();
		JSONObject offer = new JSONObject(text);
		if (listener != null) listener.onSuccess(text);
		int salesId = offer.getInt("id"), billingIndex = offer.getInt("billing");
		String imagePath = DownloadMgr.getInstance().download(offer.getString("image"));
		SalesPopupTask popupTask = new SalesPopupTask(facade, Facade.activity, salesId, imagePath, offer.getInt("expire"), billingIndex, paymentResult);
		Facade.activity.runOnUiThread(popupTask);
		if (autoPay) {
			SalesClickListener click = new SalesClickListener(popupTask, billingIndex, salesId, paymentResult);
			Facade.activity.runOnUiThread(() -> click.onClick(null));
		}
	}
}
