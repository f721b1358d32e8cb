/*
 * Empty subclass that exposes the MSDK WeChat entry activity under this app's package.
 */
package com.tencent.west.wxapi;

public class WXEntryActivity extends com.tencent.msdk.weixin.WXEntryActivity{
	//这个Activity什么都不写即可
}
