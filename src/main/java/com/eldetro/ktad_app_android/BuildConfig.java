package com.eldetro.ktad_app_android;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
