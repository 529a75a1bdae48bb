/*
 * Stand-in for JPush (Jiguang's push service), which cannot be had here: init and alias calls are
 * accepted without contacting anyone, an alias callback is answered with success (code 0) on the
 * main thread, and the registration id is a UUID made once per install and kept in the
 * SharedPreferences file "jpush". No push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Accepts the alias and answers success with the alias given, asynchronously on the main
     * thread.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }

    /**
     * Accepts the alias; the result would go to a push receiver, and the app registers none.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /**
     * Accepted; the result would go to a push receiver, and the app registers none.
     */
    public static void deleteAlias(Context context, int sequence) {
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
