package com.eldetro.ktad_app_android.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps link navigation inside the WebView that shows the page instead of handing the URL to
 * a browser.
 */
public class MyWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Loads the URL here and returns true to mark it as handled.
		return true;
	}
}
