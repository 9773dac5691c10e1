package com.eldetro.ktad_app_android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

public class Utils {

	/**
	 * Returns the application meta-data value named metaKey from the manifest, or null when the
	 * manifest has no such entry.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			// get, not getString: aapt stores an all-digit value as an integer.
			if (metaData != null && metaData.get(metaKey) != null) {
				return metaData.get(metaKey).toString();
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
}
