// Stand-in for the cocos2d-x engine's activity (the engine is not here): it keeps the context,
// shows the subclass's GL view and runs GL tasks in order on one "GL" thread of its own.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext;
    private Handler mGLHandler;

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        HandlerThread glThread = new HandlerThread("GL");
        glThread.start();
        mGLHandler = new Handler(glThread.getLooper());
        setContentView(onCreateView());
    }

    /**
     * Tasks run on this stub's own thread, not cocos2d-x's GL render thread.
     */
    public void runOnGLThread(Runnable task) {
        mGLHandler.post(task);
    }
}
