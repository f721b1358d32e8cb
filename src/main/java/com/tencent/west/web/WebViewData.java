/*
 * Mutable holder for screen size and page URL, placement and source, shared with WebView.
 */
package com.tencent.west.web;

public class WebViewData {
	
	// window
	public int heightPixels;
	public int widthPixels;
	
	public String url;
	public boolean isLocalPage;
	public int x;
	public int y;
	public int width;
	public int height;
}
