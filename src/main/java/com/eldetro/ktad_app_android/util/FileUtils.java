package com.eldetro.ktad_app_android.util;

import android.content.Context;
import android.os.Environment;

public class FileUtils {

	private Context context;

	public FileUtils(Context context) {
		this.context = context;
	}

	/**
	 * Returns the app's own directory on external storage when that storage is mounted, else
	 * the app's internal files directory.
	 */
	public String getStorageDirectory() {
		// Both paths are private to the app; the external one is removed with it on uninstall.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return context.getExternalFilesDir(null).getAbsolutePath();
		}
		return context.getFilesDir().getAbsolutePath();
	}
}
