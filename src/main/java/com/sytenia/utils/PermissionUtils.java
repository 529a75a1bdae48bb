/*
 * Requests Android runtime permissions and reports the outcome through IPermissionsResult. The
 * activity and the callback are held in static fields. getInstance swaps in the current activity,
 * and checkPermissions records the callback and requests, with request code 0, only the
 * permissions not yet granted. The host activity must forward its onRequestPermissionsResult here
 * so the result reaches that callback. When a denial can no longer be prompted for, a dialog
 * offering the app's settings page is shown instead of a callback.
 */
package com.sytenia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限工具类
 * PermissionUtils.getInstance(activity).checkPermissions(permissions,iPermissionsResult)--------申请权限
 * PermissionUtils.getInstance(activity).onRequestPermissionsResult(requestCode, permissions, grantResults);以及动态权限回调函数--------处理权限回调
 */


public class PermissionUtils  {
    private static PermissionUtils permissionsUtils;
    /**
     * The static helpers checkMySelfPermission, shouldShowMyRequestPermissionRationale and
     * startAppSettings use this field, so they act on whichever activity was set last.
     */
    private static Activity activity;
    /**
     * Nothing in this class sets it to false; if it were false, checkPermissions would return
     * without calling back.
     */
    private static boolean isNeedCheck = true;
    /**
     * Only the latest callback is kept, so a second checkPermissions before the first result
     * arrives sends that result to the new callback.
     */
    private static IPermissionsResult iPermissionsResult;
    /**
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    //后台定位权限，不参与申请
    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";


    /**
     * Writes the static activity through this, so constructing directly also changes the activity
     * the static helpers use.
     */
    public PermissionUtils(Activity activityZW) {
        this.activity = activityZW;
    }

    /**
     * Only the first call creates the instance. Every call replaces the static activity with
     * the one passed in.
     */
    public static PermissionUtils getInstance(Activity activity1) {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionUtils(activity1);
        }
        activity = activity1;
        return permissionsUtils;
    }

    /**
     * * 申请权限的方法 传进来权限数组
     *
     * @param permissions       需要申请的权限
     * @param iPermissionsResult 外部回调函数
     */
    public void checkPermissions(String[] permissions, IPermissionsResult iPermissionsResult) {
        // Stored before the check because the answer to a real request arrives later, through
        // onRequestPermissionsResult.
        this.iPermissionsResult = iPermissionsResult;
        try {
            //如果需要检查会走下边的权限判断方法，这个变量是针对有些应用不需要检查权限，直接跳过
            if (isNeedCheck) {
                //判断当前SDK版本号 是否大于6.0 如果不大于6.0 直接走权限通过回调
                if (Build.VERSION.SDK_INT >= 23 && activity.getApplicationInfo().targetSdkVersion >= 23) {
                    //先保存 未同意的权限
                    List<String> needRequestPermissonList = findDeniedPermissions(permissions);
                    // Example: with CAMERA granted and ACCESS_FINE_LOCATION not granted, only
                    // ACCESS_FINE_LOCATION is requested. If nothing is left, including when only
                    // background location is missing, grantedPermission fires at once.
                    if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
                        String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]);
                        //申请
                        ActivityCompat.requestPermissions(activity, array, PERMISSON_REQUESTCODE);
                    } else {
                        //走通过
                        this.iPermissionsResult.grantedPermission();
                    }
                } else {
                    // Below API 23, or with a target below 23, permissions are granted at install
                    // time, so the request counts as granted.
                    this.iPermissionsResult.grantedPermission();
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including one thrown by the callback itself, is printed and
            // swallowed, so the caller may get no callback at all.
            e.printStackTrace();
        }
    }

    //获取权限集中需要申请的权限，后台定位权限不在这里申请
    public List<String> findDeniedPermissions(String[] permissions) {
        //申请权限数组
        List<String> needRequestPermissonList = new ArrayList<>();
        // Below API 23, or with a target below 23, the list stays empty.
        if (Build.VERSION.SDK_INT >= 23 && activity.getApplicationInfo().targetSdkVersion >= 23) {
            for (String perm : permissions) {
                //已拥有的权限跳过
                if (checkMySelfPermission(perm)) {
                    continue;
                }
                //后台定位权限跳过，其余未拥有的加到数组里
                if (BACK_LOCATION_PERMISSION.equals(perm)) {
                    continue;
                }
                needRequestPermissonList.add(perm);

            }
        }
        return needRequestPermissonList;
    }

    /**
     * 判断是否拥有权限
     *
     * @return true 代表拥有权限
     */
    public static boolean checkMySelfPermission(String permission) {
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * 是否显示去授权的对话框  传入权限，判断是否需要去授权
     *
     * @return true 需要去授权
     */
    public static boolean shouldShowMyRequestPermissionRationale(String permisson) {
        // After a denial, false means the user blocked further prompts; onRequestPermissionsResult
        // relies on that meaning.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permisson);
    }


    //判断权限是不是已经获取
    private boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array yields true.
        try {
            // Verify that each required permission has been granted, otherwise
            // return
            // false.
            for (int result : grantResults) {
                //0: 同意  -1: 拒绝
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode  是我们自己定义的权限请求码
     * @param permissions  是我们请求的权限名称数组
     * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应的是权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        //判断 设备系统在6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断状态码
            if (requestCode == PERMISSON_REQUESTCODE) {
                // The callbacks fire once per request: grantedPermission when every entry is
                // granted, deniedPermission otherwise. An empty grantResults, as when
                // the request is interrupted, gives no callback at all.
                boolean allGranted = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // A denied entry without a rationale shows the settings dialog and returns
                        // before any callback. Example: results [GRANTED, DENIED] where the
                        // rationale is true set allGranted to false, which leads to
                        // deniedPermission.
                        if (!shouldShowMyRequestPermissionRationale(permissions[i])) {

                            //显示缺失的权限弹框，让用户自己选择去打开
                            showMissingPermissionDialog();

                            return;
                        } else {
                            allGranted = false;
                        }
                    }
                }
                if (grantResults.length > 0) {
                    if (allGranted) {
                        iPermissionsResult.grantedPermission();
                    } else {
                        iPermissionsResult.deniedPermission();
                    }
                }
            }
        }
    }


    /**
     * 显示提示对话框
     */
    public void showMissingPermissionDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限");

            // 取消, 关闭对话框
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startAppSettings();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

            // Back presses and outside touches cannot close the dialog; only its two buttons can.
            builder.setCancelable(false);
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动应用的设置
     */

    public static void startAppSettings() {
        try {
            // This intent, with a package URI, opens the detail settings page of this app, where
            // the user can grant the missing permissions.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //回调
    public interface IPermissionsResult {
        void grantedPermission(); //权限通过
        void deniedPermission();  //权限拒绝
    }

}
