/*
 * Passes the result of a cloud load to two listeners in turn: the caller's callback first, then
 * the facade's pending signInListener. Only on success is the pending listener cleared afterwards.
 */
package com.h.a.sdk;

class ChainedDataLoadedListener implements IMyCloud.OnDataLoadedListener {
	final Facade								facade;
	private final IMyCloud.OnDataLoadedListener	listener;

	ChainedDataLoadedListener(Facade facade, IMyCloud.OnDataLoadedListener cb) {
		this.facade = facade;
		listener = cb;
	}

	@Override
	public void onFailure(String value) {
		// The caller always gets ERROR_NOT_LOGIN as text ("10004"), while the sign-in listener
		// gets the original failure value. The pending listener stays set.
		if (listener != null) listener.onFailure(IMyCloud.ERROR_NOT_LOGIN + "");
		if (facade.signInListener != null) facade.signInListener.onFailure(value);
	}

	@Override
	public void onSuccess(String value) {
		if (listener != null) listener.onSuccess(value);
		if (facade.signInListener != null) facade.signInListener.onSuccess(value);
		facade.signInListener = null;
	}
}
