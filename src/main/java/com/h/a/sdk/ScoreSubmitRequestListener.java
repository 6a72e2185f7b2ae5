/*
 * Runs after a first request that yields an info string. On success it sends the score submit
 * request, and on failure it reports FAILURE without sending anything.
 */
package com.h.a.sdk;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

class ScoreSubmitRequestListener implements IMyCloud.OnDataLoadedListener {
	final Facade							facade;
	private final HttpHelper.IReceiveListener	receiveListener;
	private final String					tag;
	private final long						score;
	private final IMyCloud.OnSubmitListener	submitListener;

	ScoreSubmitRequestListener(Facade facade, HttpHelper.IReceiveListener cb, String boardId, long score, IMyCloud.OnSubmitListener listener) {
		this.facade = facade;
		receiveListener = cb;
		tag = boardId;
		this.score = score;
		submitListener = listener;
	}

	@Override
	public void onFailure(String value) {
		if (submitListener != null) submitListener.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
	}

	@Override
	public void onSuccess(String info) {
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, receiveListener, "v", "1", "a", "submit", "appid",
				PluginConfig.CONF_APPID + "", "uid", facade.uid, "tag", tag, "score", score + "", "info", info);
	}
}
