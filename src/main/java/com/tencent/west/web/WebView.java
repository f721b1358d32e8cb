/*
 * Hosts an embedded browser inside an absolute-position layout. init records the screen size, and
 * setData stores the page URL, position, size and source kind in the shared webViewData. load then
 * builds a JavaScript-enabled android.webkit.WebView from those stored values and shows the
 * layout, so setData must come before load. closeWebView removes and destroys that inner view and
 * hides the layout, and goTop scrolls the view to the top only while one exists.
 */
package com.tencent.west.web;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.tencent.west.MainActivity;

public class WebView extends
		android.widget.AbsoluteLayout {
	public WebViewData webViewData = new WebViewData();

	private android.webkit.WebView mWebView;
	
	public WebView(Context context) {
		super(context);
	}
	
	public void init(Activity activity) {
		Log.e(MainActivity.S_LOGTAG, "WebView:init()");
		
		DisplayMetrics metrics = new DisplayMetrics();
		Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();    
		defaultDisplay.getMetrics(metrics);
		
		webViewData.heightPixels = metrics.heightPixels;
		webViewData.widthPixels = metrics.widthPixels;
	}
	
	public void setData(String url, int x, int y, int width, int height, boolean isLocalPage) {
		Log.e(MainActivity.S_LOGTAG, "WebView:setData()");
		Log.e(MainActivity.S_LOGTAG, "url : " + url);
		Log.e(MainActivity.S_LOGTAG, "x : " + x);
		Log.e(MainActivity.S_LOGTAG, "y : " + y);
		Log.e(MainActivity.S_LOGTAG, "width : " + width);
		Log.e(MainActivity.S_LOGTAG, "height : " + height);
		Log.e(MainActivity.S_LOGTAG, "isLocalPage : " + isLocalPage);

		webViewData.url = url;
		webViewData.x = x;
		webViewData.y = y;
		webViewData.width = width;
		webViewData.height = height;
		webViewData.isLocalPage = isLocalPage;
	}
	
	public void goTop() {
		// mWebView is null before the first load and after closeWebView, so the scroll is then
		// skipped.
		if (mWebView != null) {
			mWebView.scrollTo(0, 0);			
		}
	}

	public void load() {
		Log.e(MainActivity.S_LOGTAG, "WebView:OpenUrl() : " + webViewData.url);
		// Each load builds a fresh view and adds it as a child, and closeWebView is what removes
		// and destroys it.
		mWebView = new android.webkit.WebView(MainActivity.msActivity);
		addView(mWebView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WestWebViewClient());

		// set Layout
		LayoutParams params = new LayoutParams(0, 0, 0, 0); 
		mWebView.setLayoutParams(params);
		// Editing the fields of the params just set places the view at x, y with the given size.
		params.x = webViewData.x;
		params.y = webViewData.y;
		params.width = webViewData.width;
		params.height = webViewData.height;
		
		// local pages are served from the app's assets
		if(webViewData.isLocalPage) {
			mWebView.loadUrl("file:///android_asset/" + webViewData.url);
		}else {
			mWebView.loadUrl(webViewData.url);
		}
		
		setVisibility(View.VISIBLE);
	}

	public void closeWebView() {
		Log.e(MainActivity.S_LOGTAG, "closeWebView");
		if (mWebView != null) {
			removeView(mWebView);
			mWebView.destroy();
			// Cleared so that goTop and a repeated closeWebView skip the destroyed view.
			mWebView = null;
		}
		
		setVisibility(View.INVISIBLE);
	}
	
	
}
