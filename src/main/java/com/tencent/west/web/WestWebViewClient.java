package com.tencent.west.web;

import android.webkit.WebViewClient;

/**
 * Set on each inner web view by WebView.load(), so that pages and the links in them open in that
 * view instead of an outside browser.
 */
public class WestWebViewClient extends WebViewClient {
}
