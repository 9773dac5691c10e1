/*
 * Reads application meta-data declared in the manifest.
 */
package com.eldetro.ktad_app_android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class Utils {

	/**
	 * Returns the application meta-data value named metaKey from the manifest.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		// Returns null when the package lookup fails; a key absent from the meta-data also gives
		// null from Bundle.getString.
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(metaKey);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
