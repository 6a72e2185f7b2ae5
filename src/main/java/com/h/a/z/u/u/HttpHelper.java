package com.h.a.z.u.u;

import com.h.a.z.u.df.PluginConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** HTTP requests to the cloud, each on a thread of its own. */
public final class HttpHelper {
	public static interface IReceiveListener {
		/** The reply's body. */
		public void onSuccess(byte[] data) throws Exception;

		/** What went wrong: a status other than 200, an I/O error or an exception in onSuccess. */
		public void onFailure(String message);
	}

	/**
	 * Sends keyValues (key, value, key, value, ...) form-encoded, in the body for post and in the
	 * query otherwise; a null value goes as "".
	 */
	public static void makeRequest(final boolean post, final String url, final IReceiveListener listener, final String... keyValues) {
		new Thread(() -> {
			try {
				StringBuilder form = new StringBuilder();
				for (int i = 0; i + 1 < keyValues.length; i += 2)
					form.append(i == 0 ? "" : "&").append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
							.append(URLEncoder.encode(keyValues[i + 1] == null ? "" : keyValues[i + 1], "UTF-8"));
				HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + form).openConnection();
				connection.setConnectTimeout(PluginConfig.LOAD_TIME_OUT);
				connection.setReadTimeout(PluginConfig.LOAD_TIME_OUT);
				if (post) {
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream out = connection.getOutputStream()) {
						out.write(form.toString().getBytes("UTF-8"));
					}
				}
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
				listener.onSuccess(connection.getInputStream().readAllBytes());
			} catch (Exception e) {
				listener.onFailure(e.toString());
			}
		}).start();
	}
}
