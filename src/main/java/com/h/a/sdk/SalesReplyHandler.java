package com.h.a.sdk;

import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.u.DownloadMgr;
import com.h.a.z.u.u.HttpHelper;

import org.json.JSONObject;

/**
 * Takes the cloud's sales offer (id, image url, expire time in epoch seconds, billing index):
 * the caller hears it, its image is downloaded and the popup shown; with autoPay the offer is
 * billed at once, as a tap on it would.
 */
class SalesReplyHandler implements HttpHelper.IReceiveListener {
	final Facade								facade;
	private final boolean						autoPay;
	private final IMyCloud.OnDataLoadedListener	listener;
	private final IPaymentResult				paymentResult;

	SalesReplyHandler(Facade facade, boolean autoPay, IMyCloud.OnDataLoadedListener listener, IPaymentResult paymentResult) {
		this.facade = facade;
		this.autoPay = autoPay;
		this.listener = listener;
		this.paymentResult = paymentResult;
	}

	@Override
	public void onFailure(String message) {
		if (listener != null) listener.onFailure(IMyCloud.ERROR_NETWORK_ERROR + "");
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
