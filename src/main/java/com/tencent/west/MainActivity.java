/*
 * Hosts the Cocos2d-x game view and connects the native game code to Android services: payment,
 * the WGPlatform login SDK, XGPush notifications, a web view, a wake lock, a progress dialog and
 * network state. onCreate stores the instance in msActivity, which every static helper reads. It
 * then starts WGPlatform and XGPush setup on a background looper thread, while the payment SDK,
 * device info, network receiver, dialog and web view are set up on the main thread. The static
 * helpers post UI work with runOnUiThread or msHandler. Results reach native code through native
 * methods posted with runOnGLThread, so those native calls run on the GL thread.
 */
package com.tencent.west;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.pay.AndroidPay;
import com.pay.api.APPayGameService;
import com.pay.api.APPayResponseInfo;
import com.pay.api.IAPPayGameServiceCallBack;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.west.web.WebView;
import com.tencent.west.xg.XGPush;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class MainActivity extends Cocos2dxActivity implements IAPPayGameServiceCallBack
{
    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer; the six arguments are the red, green, blue, alpha, depth and stencil sizes in
        // bits.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }
    
    /**
     * Assigned only in onCreate, so every static helper below depends on onCreate having run.
     */
    public static MainActivity msActivity = null;
    protected static Reachability msReachability = null;
    /**
     * Created in onCreate and afterwards only shown or hidden through msHandler.
     */
    protected static ProgressDialog msIndicator = null;
    /**
     * Text for the next indicator show; the caller writes it before posting the message, and
     * msHandler reads it when it handles that message.
     */
    public String msIndText = "";
    /**
     * Key code of the latest key-down seen by dispatchKeyEvent, or -1 after onStart; onKeyUp
     * handles a key only when its code matches this value.
     */
    public int mLastKey = -1;
    /**
     * Message codes for msHandler: 0 shows the indicator and 1 hides it.
     */
    static int MSG_SHOW_ACTIVITYINDICATOR = 0;
    static int MSG_HIDE_ACTIVITYINDICATOR = 1;
    
    static{
        // Both libraries load when the class is initialized, before any native method declared
        // here, such as onKeyBack or the payment callbacks, can be called.
        System.loadLibrary("tersafe");
        System.loadLibrary("west");
    }
    /**
     * Implemented in native code and invoked here only through runOnGLThread, from the payment
     * callbacks below.
     */
    public static native void onPayGameServiceCallBack(int resultCode, String resultMsg);
    public static native void onPayGameNeedLogin();	
    
    public static String S_LOGTAG = "west Java";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate and before anything else, because GetAppVersion, called
        // further down, and the other static helpers read it.
        msActivity = this;
        
        Log.e(S_LOGTAG, "MainActivity onCreate");
        long start_time = System.currentTimeMillis();
        
        Log.e(S_LOGTAG, "AndroidPay init start");
       
        // WGPlatform and XGPush setup runs on a new thread that prepares its own Looper and then
        // enters loop, which keeps the thread alive with a message queue for the SDK calls made
        // there. Until this thread sets mWGIsInited and mXGIsInited, the lifecycle methods skip
        // their platform and push calls.
        new Thread() {
        	
            @Override
            public void run() {
                Looper.prepare();
                initWGAndXG();
                Looper.loop();

            }
        }.start();
        
        // 初始化米大师支付sdk
        AndroidPay.Initialize(this);
        
        AndroidPay.setOfferId("YOUR_OFFER_ID");
        
        // A positive IsReleaseMode result selects the payment SDK's "release" environment; zero or
        // a negative value selects "test".
        if (Native.IsReleaseMode() > 0){
	        //应用预发布时的正式环境
	        AndroidPay.setEnv("release");
        } else {
	        //用于开发测试的沙箱环境
	        AndroidPay.setEnv("test");
        }
	
        //设置是否需要显示详细的日志信息
        if (Native.IsLogOn() > 0){
        	// Logging follows the same rule: an IsLogOn result above 0 enables it.
        	AndroidPay.setLogEnable(true);
        } else {
        	AndroidPay.setLogEnable(false);	
        }
        
        // 设置支付结果回调，在支付完成（成功，失败）之后sdk会通过此回调通知调用者支付完成的情况
        APPayGameService.SetDelegate(this);
        
        // 系统：版本，机型
        Native.SetSystemVersion(Build.VERSION.SDK);
        Native.SetHardwareModel(Build.MODEL);
        Native.SetWritablePath(Cocos2dxHelper.getCocos2dxWritablePath());
        
        // msReachability must exist before msReceiver is registered, because the receiver reads it
        // on every connectivity broadcast.
        msReachability = new Reachability(getApplicationContext());
        msReachability.AddReceiver(msReceiver);
        
        msIndicator = new ProgressDialog(getContext());
        
        Native.SetAppVersion(GetAppVersion());
        
        initWebView();
        
        long end_time = System.currentTimeMillis();
        Log.e(S_LOGTAG, "onCreate cost time = " + (end_time - start_time));
    }
    
    
    //deal with init
    private void initWGAndXG(){
    	long start_time = System.currentTimeMillis();
    	
        // Credentials for WGPlatform; offerId is the same value given to AndroidPay in onCreate.
        MsdkBaseInfo baseInfo = new MsdkBaseInfo();
    	
    	baseInfo.qqAppId = "YOUR_QQ_APP_ID";
    	baseInfo.qqAppKey = "YOUR_QQ_APP_KEY";
    	baseInfo.wxAppId = "YOUR_WX_APP_ID";
    	baseInfo.wxAppKey = "YOUR_WX_APP_KEY";
    	baseInfo.offerId = "YOUR_OFFER_ID";
    	
    	WGPlatform.Initialized(this, baseInfo);
    	// Passes the intent that launched the activity; later intents come through onNewIntent
    	// once mWGIsInited is true.
    	WGPlatform.handleCallback(getIntent());
    	
    	// Written only after Initialized and handleCallback return, so onNewIntent and onResume
    	// call WGPlatform only after setup has finished.
    	mWGIsInited = true;
    	
        long end_time = System.currentTimeMillis();
        Log.e(S_LOGTAG, "WGPlatform init cost time = " + (end_time - start_time));
    	
        
        start_time = System.currentTimeMillis();
    	//set xingge_push
        XGPushConfig.enableDebug(this, true);
        XGPushManager.registerPush(getApplicationContext());
        // Set after registerPush is called; onStart, onStop and the local push helpers check it
        // before any push call.
        mXGIsInited = true;
        
        end_time = System.currentTimeMillis();
        Log.e(S_LOGTAG, "XGPushManager init cost time = " + (end_time - start_time));

    }

    @Override
    protected void onNewIntent(Intent intent){
    	Log.e(S_LOGTAG,"onNewIntent ");
    	super.onNewIntent(intent);
    	// An intent that arrives before setup finishes is not passed to WGPlatform.
    	if (mWGIsInited){
    		WGPlatform.handleCallback(intent);
    	}
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	Log.e(S_LOGTAG, String.format("onActivityResult req=%d, result=%d", requestCode, resultCode));
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        // Cleared so that a key-up whose key-down happened before the activity became visible is
        // not treated as a press.
        mLastKey = -1;
        
        // countStart here and countStop in onStop are both skipped until push setup is done.
        if (mXGIsInited){
        	XGPush.countStart(msActivity);
        }
        Log.e(S_LOGTAG, "MainActivity onStart ");
    }
    
    @Override
    protected void onRestart()
    {
        super.onRestart();
        Log.e(S_LOGTAG, "MainActivity onRestart ");
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        Log.e(S_LOGTAG, "MainActivity onResume ");
        // The native side is told of every resume and pause, whatever the state of the SDK setup
        // thread.
        Native.OnResume();
        
        if (mWGIsInited){
        	WGPlatform.onResume();
        }
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        
        Log.e(S_LOGTAG, "MainActivity onPause ");
        Native.OnPause();
        
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        
        if (mXGIsInited){
        	XGPush.countStop(msActivity);
        }
        Log.e(S_LOGTAG, "MainActivity onStop ");
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Teardown runs in this order: WGPlatform, then the connectivity receiver, then the whole
        // process is ended.
        WGPlatform.onDestory(this);
        msReachability.DelReceiver(msReceiver);
        Log.e(S_LOGTAG, "MainActivity onDestroy ");
        
    	// Ending the process also stops the looper thread started in onCreate and all native
    	// state.
    	android.os.Process.killProcess(android.os.Process.myPid());
    	System.exit(0);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only key-down actions are recorded; every event is still dispatched through super.
        if(event.getAction() == KeyEvent.ACTION_DOWN)
            mLastKey = event.getKeyCode();
        
        if(event.getAction() == KeyEvent.ACTION_UP)
        {
        }
        
        return super.dispatchKeyEvent(event);
    }
    //for wg
    private volatile boolean mWGIsInited = false;
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
    	Log.e(S_LOGTAG, "onKeyUp: key=" + keyCode);
    	
    	// For example, back pressed and released here: dispatchKeyEvent stored KEYCODE_BACK, so
    	// this check passes and the case below runs. A key-up with no matching down goes straight
    	// to default handling.
    	if(mLastKey != keyCode)
    		return super.onKeyUp(keyCode, event);
    	
    	switch (keyCode) 
    	{
            case KeyEvent.KEYCODE_BACK:
            {
            	// Back is consumed and not passed to super, so the default back action, which
            	// finishes the activity, does not run; the native onKeyBack runs on the GL thread
            	// instead.
            	msActivity.runOnGLThread(new Runnable() {
            	    @Override
            	    public void run () {
            		onKeyBack();
            	    }
            	});
                return true;
            }
    	}
    	
    	return super.onKeyUp(keyCode, event);
    }
    
    public static native void onKeyBack(); 
    // 杀进程
    public static void WSKillProgress()
    {
    	Log.e(S_LOGTAG, "MainActivity WSKillProgress");
    	
    	// finish and the process kill both run in one step on the UI thread.
    	msActivity.runOnUiThread(new Runnable(){
    		@Override
    		public void run(){
    			msActivity.finish();
            	android.os.Process.killProcess(android.os.Process.myPid());
            	System.exit(0);
    		}
    		
    	});
    }
    
    public static void SetPayDelegate(){
        // Registers the activity again as the payment callback target, the same registration that
        // onCreate and WSStartPay make.
        APPayGameService.SetDelegate(msActivity);
    }
    
    @Override
    public void PayGameNeedLogin()
	{
		Log.e(S_LOGTAG, "PayGameNeedLogin");
		
		// Forwarded to the native onPayGameNeedLogin on the GL thread.
		msActivity.runOnGLThread(new Runnable(){
        	   public void run() {
        		   onPayGameNeedLogin();
        	   }
		});
	}
    
    /**
     * Latest payment response, kept so that the GL-thread runnable can read it; each new callback
     * overwrites it.
     */
    public APPayResponseInfo payResponseInfo;
	
	// 功能：监听支付充值是否完成的回调函数
	// 输入：payResponseInfo -- 储存支付完成的结果信息
	// 输出：无
	@Override
	public void PayGameServiceCallBack(APPayResponseInfo payResponseInfo)
	{
		Log.e(S_LOGTAG, "PayGameServiceCallBack");
		
    	// The runnable reads this field when it runs, not when it is posted, and passes only
    	// resultCode and resultMsg to native code.
    	msActivity.payResponseInfo = payResponseInfo;
		msActivity.runOnGLThread(new Runnable(){
     	   public void run() {
     		   onPayGameServiceCallBack(msActivity.payResponseInfo.resultCode, msActivity.payResponseInfo.resultMsg);
     	   }
		});
	}
    
    /**
     * Payment parameters filled by WSStartPay on the caller's thread and read later by its
     * UI-thread runnable.
     */
    public String userId = "";
    public String userKey = "";
    public String sessionId = "";
    public String sessionType = "";
    public String zoneId = "";
    public String saveValue = "";
    public String pf = "";
    public String pfKey = "";
    
    public String acctType = "";
    public String tokenUrl = "";
    public String number = "";
    
    public int    resId = 0;
    
    public static void WSStartPay(final String userId, final String userKey, final String pf, final String pfKey, final String sessionId, final String sessionType, final String zoneId,int num)
    {
        // Exceptions in the caller-thread setup, such as a NullPointerException when msActivity is
        // still null, are printed and the launch is skipped.
        try
        {
        	// Icon resource passed as the last argument to LaunchSaveCurrencyView.
        	msActivity.resId = R.drawable.ui_diamond;
    
          	msActivity.userId = userId;
            msActivity.userKey = userKey;
            msActivity.pf = pf;
            msActivity.pfKey = pfKey;
            msActivity.sessionId = sessionId;
            msActivity.sessionType = sessionType;
            msActivity.zoneId = zoneId;
            msActivity.acctType = "common";
            // num becomes its decimal text, so 60 becomes "60", and this text is passed as the
            // number argument.
            msActivity.number = String.format("%d", num);
                    	
        	// The purchase view is launched on the UI thread, and the delegate is set again just
        	// before it so that results for this purchase reach this activity.
        	msActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
	                // 设置支付结果回调，在支付完成（成功，失败）之后sdk会通过此回调通知调用者支付完成的情况
                	APPayGameService.SetDelegate(msActivity);
                	
                	APPayGameService.LaunchSaveCurrencyView(msActivity.userId, msActivity.userKey, msActivity.sessionId, msActivity.sessionType, msActivity.zoneId, msActivity.pf, msActivity.pfKey, msActivity.acctType, msActivity.number, false, msActivity.resId);
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Created on the first request to keep the screen on and set back to null once it is released.
     */
    PowerManager.WakeLock m_wakeLock = null;
    /**
     * Last state requested through WSLockScreen, read by its UI-thread runnable.
     */
    public boolean m_bLockScreenOff = false;
    
    public static void WSLockScreen(boolean bOff)
    {
    	// The flag is stored on the caller's thread and applied on the UI thread by LockScreen.
    	msActivity.m_bLockScreenOff = bOff;
    	msActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	msActivity.LockScreen(msActivity.m_bLockScreenOff);
            }
    	});
    }
    
    public void LockScreen(boolean bOff)
    {
        Log.e(S_LOGTAG, String.format("LockScreen %s", bOff ? "true" : "false"));
        
        if (bOff)
        {
        	if (m_wakeLock == null)
        	{
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while it is held;
                // "DPA" is the lock's tag.
                m_wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "DPA");
                m_wakeLock.setReferenceCounted(false);
        	}
        	
        	if (m_wakeLock != null)
        	{
        		// The lock is not reference-counted: each call with true acquires it again, and a
        		// single release with false then frees it and drops the reference.
        		m_wakeLock.acquire();
        	}
        }
        else
        {
        	// If nothing is held, a false request does nothing; a lock that exists but is not held
        	// is kept for the next acquire.
        	if (m_wakeLock != null && m_wakeLock.isHeld())
        	{
        		m_wakeLock.release();
        		m_wakeLock = null;
        	}
        }
    }
    
    public static void ShowActivityIndicator()
    {
    	// Clears any text left by an earlier ShowActivityIndicatorWithText call, so the dialog
    	// shows an empty message.
    	msActivity.msIndText = "";
    	
    	// Posted to msHandler instead of shown directly, so the dialog is touched only on
    	// msHandler's thread.
    	msHandler.sendEmptyMessage(MSG_SHOW_ACTIVITYINDICATOR);
    }
    
    public static void ShowActivityIndicatorWithText(String text)
    {
    	msActivity.msIndText = text;
    	
    	msHandler.sendEmptyMessage(MSG_SHOW_ACTIVITYINDICATOR);
    }
    
    public static void HideActivityIndicator()
    {
    	msHandler.sendEmptyMessage(MSG_HIDE_ACTIVITYINDICATOR);
    }
    
    public static boolean WSCheckSdcard()
    {
    	// Only MEDIA_MOUNTED counts; read-only, checking, shared or removed storage returns false.
    	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    	{
        	Log.e(S_LOGTAG, "WSCheckSdcard: YES");
    		return true;
    	}
    	else
    	{
        	Log.e(S_LOGTAG, "WSCheckSdcard: NO");
    		return false;
    	}
    }
    
    public static String GetAppVersion()
    {
    	// Returns the package's versionName, or an empty string if the lookup throws.
    	String ret = "";
    	try{
    		ret = msActivity.getPackageManager().getPackageInfo(msActivity.getPackageName(), 0).versionName;
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return ret;
    }
    
    /**
     * Built without a Looper argument, so it is bound to the thread that initializes MainActivity
     * and handles its messages there.
     */
    private static Handler msHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            
            //UI must use main thread
            if (msg.what == MSG_SHOW_ACTIVITYINDICATOR)
            {
            	msIndicator.setMessage(msActivity.msIndText);
                // Neither back nor a touch outside cancels the dialog, so only
                // HideActivityIndicator removes it.
                msIndicator.setCancelable(false);
                msIndicator.setCanceledOnTouchOutside(false);
                msIndicator.show();
            }
            else if (msg.what == MSG_HIDE_ACTIVITYINDICATOR)
            {
            	// hide keeps the dialog for reuse, and the next show brings the same instance
            	// back.
            	msIndicator.hide();
            }
        }
    };

    /**
     * Registered in onCreate for connectivity changes and unregistered in onDestroy.
     */
    protected static BroadcastReceiver msReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The broadcast's NetworkInfo extra is only logged; the state sent to native code
            // comes from a fresh GetState query.
            NetworkInfo info = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
            Log.i("java", "[MainActivity] network changed: " + info.toString());
            
            // The enum ordinal is sent: 0 not reachable, 1 Wi-Fi, 2 mobile, 3 unknown. Reordering
            // NetworkState changes these values.
            Native.SetNetworkState(msReachability.GetState().ordinal());
        }
    };

    protected WebView webView;
    protected void initWebView() {
    	try 
    	{
    		// The view is created and initialized before it is added, because its size comes from
    		// getWinWidth and getWinHeight, which read webView.webViewData; any exception is
    		// printed and onCreate carries on.
    		webView = new WebView(this); 
    		webView.init(this);
        	addContentView(webView,new ViewGroup.LayoutParams(getWinWidth(), getWinHeight()));  
    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
    }
    public static int getWinWidth(){
    	// Reads the pixel width kept in the web view's data, so initWebView must already have
    	// created webView.
    	Log.e(S_LOGTAG, "msActivity.getWinWidth : " + msActivity.webView.webViewData.widthPixels);
		return msActivity.webView.webViewData.widthPixels;
    }
    
  
    public static int getWinHeight(){
    	Log.e(S_LOGTAG, "msActivity.getWinHeight : " + msActivity.webView.webViewData.heightPixels);
    	return msActivity.webView.webViewData.heightPixels;
    }
    
    public static void closeWebView(){
    	try 
    	{
    		// Posted to the UI thread because it changes views; the try covers only the posting.
    		msActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	Log.e(S_LOGTAG, "msActivity.closeWebView : webView.closeWebView");
                	msActivity.webView.closeWebView();
                }
    		});
    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
    }
    public static void goTop(){
    	try 
    	{
    		// Same pattern as closeWebView, applied to goTop.
    		msActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	Log.e(S_LOGTAG, "msActivity.goTop : webView.goTop");
                	msActivity.webView.goTop();
                }
    		});
    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
    }
    
    // 用系统浏览器打开url
    public static void OpenWebUrl(String url){
    	Log.i("java", "open url: " + url);
    	try {
			// ACTION_VIEW lets the system choose an app for the URI; if no app can handle it,
			// startActivity throws and the error is printed.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			msActivity.startActivity(intent);
	} catch (Exception e) {
		e.printStackTrace();
	}	
    }
    
    public static void OpenUrl(String url,int x,int y,int w,int h,boolean isLocalPage){
		try
		{
			// setData runs on the caller's thread, and load runs later on the UI thread after it,
			// so load sees the values set here.
			msActivity.webView.setData(url, x, y, w, h,isLocalPage);
	    	msActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	Log.e(S_LOGTAG, "msActivity.addContentView : msActivity.webView");
			    	msActivity.webView.load();
	            }
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
    }
    
    /**
     * Static so the static push helpers can check it; volatile because the setup thread writes it.
     */
    private static volatile boolean mXGIsInited = false;
    public long aftersecond;
    public String pushreason;
    public int plusnumber;
    public String alertaction;
    public String alertbody;
    
    public static void PushLocal_Android(String stime,String alertbody,int plusnumber,String alertaction,String pushreason){
    	
    	// Does nothing until push registration has been made.
    	if (mXGIsInited){
	    	// stime needs at least 12 characters: characters 0 to 7 give the date, 8 to 9 the
	    	// hour, and 10 to 11 the minute. A shorter string throws
	    	// StringIndexOutOfBoundsException.
	    	String y = stime.substring(0,8);
        	String h = stime.substring(8,10);
        	String m = stime.substring(10,12);
        	
        	Log.v("debug", "设置推送stime"+stime+"---=--"+y+" "+h+" "+m);
        	
            XGLocalMessage msg = new XGLocalMessage();
            msg.setType(1);
            msg.setTitle("欢乐西游");
            msg.setContent(alertbody);
            msg.setDate(y);
            msg.setHour(h);
            msg.setMin(m);
             XGPushManager.addLocalNotification(msActivity,msg);
    	}
    }
    
    //清除推送消息
    public static void ClearPush_Android(){
    	Log.v("debug", "本地消息清除");
    	// Clearing is skipped until push setup is done.
    	if (mXGIsInited){
    		XGPushManager.clearLocalNotifications(msActivity);
    	}
    }
    
    
    private boolean hasSdcard(){
		// Same mounted test as WSCheckSdcard, without the logging.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			return true;
		}
		return false;
    }
    
}
