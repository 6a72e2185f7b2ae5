package com.h.a.z.u.google;

import android.app.Activity;

import com.h.a.sdk.ICloudService;

/** Stand-in for the Google sign-in service, which is not rebuilt here: it keeps the activity and signs nobody in. */
public class GoogleService implements ICloudService {
	Activity	activity;

	@Override
	public void init(Activity activity) {
		this.activity = activity;
	}
}
