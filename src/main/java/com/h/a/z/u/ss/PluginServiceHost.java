package com.h.a.z.u.ss;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that the plug-in starts to run in; it offers no binding. */
public class PluginServiceHost extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
