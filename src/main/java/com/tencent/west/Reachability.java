/*
 * Reports the device's network connectivity as one of four states, asking ConnectivityManager
 * again on every call. It also registers or unregisters receivers for connectivity-change
 * broadcasts using the context it was built with. GetState first checks for an active, available
 * network, then prefers connected Wi-Fi over connected mobile, and otherwise reports unknown.
 * IsAvailable and IsWifi each run a full GetState query.
 */
package com.tencent.west;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class Reachability
{
    /**
     * Order matters: MainActivity sends the ordinal to native code, so these states map to 0
     * through 3 in the order listed.
     */
    public static enum NetworkState
    {
        NS_NOTREACHABLE,  //no network available
        NS_REACHVIAWIFI,  //wifi
        NS_REACHVIAWWAN,  //mobile
        NS_REACHVIAUNK,   //unknown
    }

    protected ConnectivityManager mManager = null;
    protected Context mContext = null;
    protected IntentFilter mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    public Reachability(Context context)
    {
        mContext = context;
        mManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
    
    public void AddReceiver(BroadcastReceiver receiver){
    	Log.i("java", "[reachability] add receiver: " + receiver.toString());
    	// The same receiver must later be passed to DelReceiver; unregistering one that was never
    	// added throws IllegalArgumentException.
    	mContext.registerReceiver(receiver, mIntentFilter);
    }
    
    public void DelReceiver(BroadcastReceiver receiver){
    	Log.i("java", "[reachability] del receiver: " + receiver.toString());
    	mContext.unregisterReceiver(receiver);
    }

    public NetworkState GetState()
    {
        NetworkInfo info = mManager.getActiveNetworkInfo();
        // Having no active network and having one that is not available both report
        // NS_NOTREACHABLE.
        if (info == null)
        {
            Log.i("java", "[reachability] no available network.");
            return NetworkState.NS_NOTREACHABLE;
        }
        if (!info.isAvailable())
        {
            Log.i("java", "[reachability] reach not available.");
            return NetworkState.NS_NOTREACHABLE;
        }

        // Wi-Fi is checked before mobile, so a device connected to both is reported as Wi-Fi.
        // A device without Wi-Fi or a mobile radio has no info for that type.
        NetworkInfo wifi = mManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state = wifi == null ? null : wifi.getState();
        if (NetworkInfo.State.CONNECTED == state)
        {
            Log.i("java", "[reachability] reach via wifi.");
            return NetworkState.NS_REACHVIAWIFI;
        }

        NetworkInfo mobile = mManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        state = mobile == null ? null : mobile.getState();
        if (NetworkInfo.State.CONNECTED == state)
        {
            Log.i("java", "[reachability] reach via wwan.");
            return NetworkState.NS_REACHVIAWWAN;
        }
        
        // An active network that is neither connected Wi-Fi nor connected mobile, such as
        // Ethernet, ends here.
        Log.i("java", "[reachability] reach via unknown.");
        return NetworkState.NS_REACHVIAUNK;
    }

    public boolean IsAvailable()
    {
        return (NetworkState.NS_NOTREACHABLE != GetState());
    }

    public boolean IsWifi()
    {
        return (NetworkState.NS_REACHVIAWIFI == GetState());
    }
}
