/*
 * Stand-in for JPush (Jiguang's push service), which cannot be had here. As JPush does, it works
 * through the app's own push service, the JCommonService subclass the manifest declares for the
 * action cn.jiguang.user.service.action: without one, alias calls fail (code 6002, as a call that
 * never reaches JPush). With it, the alias that JPush would hold for this device is kept in the
 * SharedPreferences file "jpush" under "alias" (an empty alias or deleteAlias removes it), and an
 * alias callback is answered on the main thread. The registration id is a UUID made once per
 * install and kept in "jpush". No push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String USER_SERVICE_ACTION = "cn.jiguang.user.service.action";

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Sets the alias ("" clears it) and answers with the result code and the alias given,
     * asynchronously on the main thread.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        final int code = store(context, alias);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, alias, null);
            }
        });
    }

    /**
     * Sets the alias; the result would go to a push receiver, and the app registers none.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        store(context, alias);
    }

    /**
     * Removes the alias; the result would go to a push receiver, and the app registers none.
     */
    public static void deleteAlias(Context context, int sequence) {
        store(context, "");
    }

    /** Keeps the alias through the app's push service: 0, or 6002 when the app declares none. */
    private static int store(Context context, String alias) {
        Intent service = new Intent(USER_SERVICE_ACTION).setPackage(context.getPackageName());
        if (context.getPackageManager().queryIntentServices(service, 0).isEmpty()) {
            Log.e("JPush", "no JCommonService declared for " + USER_SERVICE_ACTION + ": alias not set");
            return 6002;
        }
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (alias == null || alias.isEmpty()) {
            e.remove(KEY_ALIAS);
        } else {
            e.putString(KEY_ALIAS, alias);
        }
        e.apply();
        return 0;
    }

    /**
     * The same id for the life of the install: made on first use and stored in "jpush".
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
