/*
 * Shows a web page from ECApplication.SERVICE_URL in a WebView with JavaScript on, wrapped by a
 * screen that consumes touches on its root and has a side menu button. A back image steps back
 * through the page history, and a progress bar stays visible while the page loads and is hidden
 * once the reported progress reaches 100. setUpViews does all the wiring once, when the view is
 * created.
 */
package com.eldetro.ktad_app_android.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.view.MyWebViewClient;
import com.special.ResideMenu.ResideMenu;

public class Service extends Fragment {
	private View parentView;
	private ResideMenu resideMenu;

	private WebView webView;
	private ProgressBar progressBar;

	private ImageView service_html_back_button = null;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.ktad_c_service_main, container,
				false);
		// 拦截触摸事件，不向下层传递
		parentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming every touch keeps touches from passing through this root view.
				return true;
			}
		});
		  setUpViews();

		return parentView;
	}

	private void setUpViews() {
		MainActivity parentActivity = (MainActivity) getActivity();

		resideMenu = parentActivity.getResideMenu();

		((ImageView) parentView.findViewById(R.id.service_imageView1)).setImageResource(R.drawable.btn_fuwu);
		((ImageView) parentView.findViewById(R.id.service_imageView1)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
			}
		});
		
		
		service_html_back_button = (ImageView)parentView.findViewById(R.id.service_html_back_button);
		// The listener reads webView only when clicked, after setUpViews has already assigned it
		// below.
		service_html_back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no earlier page in the history, the click does nothing.
				if (webView.canGoBack()) {
					webView.goBack();// 返回上一页面
				}
			}
		});

		
		webView = (WebView)parentView.findViewById(R.id.service_webView1);
		progressBar = (ProgressBar)parentView.findViewById(R.id.service_progressBar1);
		

		   
		WebSettings webSettings = webView.getSettings();  
		// JavaScript is enabled before loading so scripts run on the first page too.
		webSettings.setJavaScriptEnabled(true);  

		webView.loadUrl(ECApplication.SERVICE_URL);
		

		// Link navigation is handled by MyWebViewClient; the chrome client below only tracks
		// loading progress.
		webView.setWebViewClient(new MyWebViewClient());			
		webView.setWebChromeClient(new WebChromeClient(){
	         @Override
	         public void onProgressChanged(WebView view, int newProgress)  
	         {  
	                progressBar.setProgress(newProgress*100);  
	                  
	                // The bar is hidden only at exactly 100, and any lower value shows it again
	                // when a new page starts loading.
	                if (newProgress==100)  
	                {  
	                     progressBar.setVisibility(View.GONE);  
	                }  
	                else  
	                {  
	                       progressBar.setVisibility(View.VISIBLE);  
	                } 
	         }
	});    
		
		
	}
	
	 
	
}
