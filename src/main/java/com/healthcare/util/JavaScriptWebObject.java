package com.healthcare.util;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebView;

public class JavaScriptWebObject {
	
	private WebView webView;
	
	@SuppressLint("JavascriptInterface")
	public JavaScriptWebObject(WebView webView) {
		this.webView = webView;
	}
	
	@SuppressLint("JavascriptInterface")
	public void loadMedicalRecord(String pagenum){
		webView.loadUrl("http://records.example/show/medicalrecord.jsp?pagenum="+ Uri.encode(pagenum));
	}
	
	
}
