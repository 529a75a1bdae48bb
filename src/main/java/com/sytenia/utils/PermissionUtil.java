package com.sytenia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态权限工具类（回调版）。
 * The caller requests the permissions itself and hands the result to onRequestPermissionsResult,
 * which sorts it into granted, denied (may be asked again) and forbidden (denied with "don't ask
 * again", so only the app settings can grant it), the same split PermissionUtils makes.
 */
public class PermissionUtil {

    /**
     * The permissions of each dangerous permission group, for requestByGroupName.
     */
    private static final Map<String, String[]> GROUPS = new HashMap<>();

    static {
        GROUPS.put(Manifest.permission_group.CALENDAR, new String[]{
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
        GROUPS.put(Manifest.permission_group.CAMERA, new String[]{
                Manifest.permission.CAMERA});
        GROUPS.put(Manifest.permission_group.CONTACTS, new String[]{
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS});
        GROUPS.put(Manifest.permission_group.LOCATION, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        GROUPS.put(Manifest.permission_group.MICROPHONE, new String[]{
                Manifest.permission.RECORD_AUDIO});
        GROUPS.put(Manifest.permission_group.PHONE, new String[]{
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
                Manifest.permission.PROCESS_OUTGOING_CALLS});
        GROUPS.put(Manifest.permission_group.SENSORS, new String[]{
                Manifest.permission.BODY_SENSORS});
        GROUPS.put(Manifest.permission_group.SMS, new String[]{
                Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH,
                Manifest.permission.RECEIVE_MMS});
        GROUPS.put(Manifest.permission_group.STORAGE, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * 按权限组申请。Every permission of the named groups that is not yet granted is requested with
     * requestCode; the result arrives in the activity's onRequestPermissionsResult. When all are
     * granted already (or below API 23, where they are granted at install) onPermissionsOwned is
     * called instead and nothing is requested. Names that are not a group are ignored.
     */
    public static void requestByGroupName(Activity activity, String[] permissionGroupNames, int requestCode,
                                          OnPermissionsListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onPermissionsOwned();
            return;
        }
        List<String> needRequest = new ArrayList<>();
        for (String groupName : permissionGroupNames) {
            String[] permissions = GROUPS.get(groupName);
            if (permissions == null) {
                continue;
            }
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                        && !needRequest.contains(permission)) {
                    needRequest.add(permission);
                }
            }
        }
        if (needRequest.isEmpty()) {
            listener.onPermissionsOwned();
        } else {
            ActivityCompat.requestPermissions(activity, needRequest.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 处理权限申请的结果。All granted: onPermissionsSucceed. Otherwise onPermissionsForbidden when
     * at least one refused permission may no longer be asked for, else onPermissionsDenied. An
     * empty result (an interrupted request) gives no callback, as in PermissionUtils.
     *
     * @param showForbiddenDialog true also shows PermissionUtils' dialog that leads to the app
     *                            settings when a permission is forbidden
     */
    public static void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults,
                                                  OnPermissionsListener listener, boolean showForbiddenDialog) {
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        ArrayList<String> deniedList = new ArrayList<>();
        ArrayList<String> forbiddenList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedList.add(permissions[i]);
                } else {
                    forbiddenList.add(permissions[i]);
                }
            }
        }
        if (deniedList.isEmpty() && forbiddenList.isEmpty()) {
            listener.onPermissionsSucceed();
        } else if (!forbiddenList.isEmpty()) {
            listener.onPermissionsForbidden(permissions, grantResults, forbiddenList);
            if (showForbiddenDialog) {
                new PermissionUtils(activity).showMissingPermissionDialog();
            }
        } else {
            listener.onPermissionsDenied(permissions, grantResults, deniedList);
        }
    }

    /**
     * 权限申请结果的回调
     */
    public interface OnPermissionsListener {
        /**
         * 全部权限申请成功
         */
        void onPermissionsSucceed();

        /**
         * 有权限被拒绝授权（还可以再次申请）
         */
        void onPermissionsDenied(String[] permissions, int[] grantResults, ArrayList<String> deniedPermissions);

        /**
         * 有权限被禁止（只能去设置中打开）
         */
        void onPermissionsForbidden(String[] permissions, int[] grantResults, ArrayList<String> forbiddenPermissions);

        /**
         * 申请的权限都已拥有，没有发起申请
         */
        default void onPermissionsOwned() {
        }
    }
}
