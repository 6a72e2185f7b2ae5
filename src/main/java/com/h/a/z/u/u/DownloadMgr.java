package com.h.a.z.u.u;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads files into one folder. */
public final class DownloadMgr {
	private static final DownloadMgr	instance	= new DownloadMgr();
	private File						folder;

	public static DownloadMgr getInstance() {
		return instance;
	}

	/** Files go to folder, or to the app's cache when it is null. */
	public void init(Context context, File folder) {
		this.folder = folder != null ? folder : context.getCacheDir();
	}

	/** Downloads url on the calling thread and returns the file's path. */
	public String download(String url) throws IOException {
		File file = new File(folder, Uri.parse(url).getLastPathSegment());
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
			in.transferTo(out);
		}
		return file.getPath();
	}
}
