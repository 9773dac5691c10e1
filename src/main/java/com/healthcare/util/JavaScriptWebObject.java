/*
 * Object whose loadMedicalRecord is callable from page script through @JavascriptInterface; it
 * URI-encodes the page number and posts a loadUrl for that page onto the WebView's own thread.
 */
package com.healthcare.util;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JavaScriptWebObject {
	
	private WebView webView;
	
	@SuppressLint("JavascriptInterface")
	public JavaScriptWebObject(WebView webView) {
		this.webView = webView;
	}
	
	@JavascriptInterface
	public void loadMedicalRecord(final String pagenum){
		// 页面脚本在JavaBridge线程调用，WebView只能在其自身线程使用
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("http://records.example/show/medicalrecord.jsp?pagenum="+ Uri.encode(pagenum));
			}
		});
	}
	
	
}
