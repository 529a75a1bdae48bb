/*
 * Reports whether a package is installed by asking PackageManager for its info and treating any
 * lookup failure as not installed.
 */
package com.sytenia.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    //判断应用是否存在
    public static boolean checkHasInstalledApp(Context context, String packageName) {
        PackageManager pm=context.getPackageManager();
        boolean hasInstalled;
        try{
            // Only whether this call succeeds matters; the returned info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
            hasInstalled = true;
        }catch (PackageManager.NameNotFoundException | RuntimeException e){
            hasInstalled=false;
        }
        return hasInstalled;
    }
}
