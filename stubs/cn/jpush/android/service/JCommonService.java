/*
 * Stand-in for JPush (Jiguang's push service), which cannot be had here: the base of the app's
 * push service; it keeps no connection and accepts no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
