package com.h.a.sdk;

import android.app.Activity;

/** A sign-in service, loaded by name when the config's has_gs is 1. */
public interface ICloudService {
	public void init(Activity activity);
}
