/*
 * Shows the app's version and links to its legal pages, and offers an in-app update when the
 * server reports a newer build. On startup, initData shows the installed version name and asks the
 * server for version info. The response stores the APK download link in apk_url and makes v_nw
 * visible when an update is due. Later clicks read that visibility: rl_version opens the update
 * panel (fl plus iv_close) only while v_nw is visible, and iv_update downloads the APK on a worker
 * thread into the path held in filePath. installAPK then reads that path and hands the file to the
 * system package installer.
 */
package com.sytenia.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.AndroidGetMinimumVersionBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SdkVersionUtils;
import com.sytenia.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutActivity extends BaseActivity {

    /**
     * These fields are assigned by AboutActivity_ViewBinding, so they must stay non-private and
     * their ids must exist in activity_about_layout.
     */
    @BindView(R.id.rl_version)
    RelativeLayout rl_version;
    @BindView(R.id.rl_fwtk)
    RelativeLayout rlFwtk;
    @BindView(R.id.rl_yszc)
    RelativeLayout rlYszc;
    @BindView(R.id.rl_dsf)
    RelativeLayout rlDsf;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_update)
    ImageView iv_update;
    @BindView(R.id.v_nw)
    View v_nw;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Filled from the server's download link in onSuccess and read when iv_update is tapped.
     */
    private String apk_url;
    /**
     * Written by the download thread just before that same thread calls installAPK, which builds
     * its File from it.
     */
    private String filePath;

    @Override
    public int setLayout() {
        return R.layout.activity_about_layout;
    }

    @Override
    public void initView() {
        setTitle_back("关于我们");
    }

    @Override
    public void initData() {
        tvCode.setText(App.getVersionName());
        // Runs after tvCode is set; the response only affects v_nw and apk_url, not the displayed
        // version name.
        android_getMinimumVersion();
    }
    /**
     * A single handler for every bound click; the binding class forwards each listed id here.
     */
    @OnClick({R.id.iv_close,R.id.rl_dsf, R.id.rl_fwtk, R.id.rl_logout, R.id.rl_yszc, R.id.rl_version,R.id.iv_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                fl.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                break;
            case R.id.rl_dsf:
                Bundle bundle = new Bundle();
                bundle.putString("title", "第三方SDK包隐私条款");
                bundle.putString("url", "http://privacy.example/thirdparty.html");
                IntentUtils.toClass(mContext, WebViewYsActivity.class, bundle);
                break;
            case R.id.rl_fwtk:
                Bundle bundlefw = new Bundle();
                bundlefw.putString("title", "用户服务协议");
                bundlefw.putString("url", "http://privacy.example/index.html");
                IntentUtils.toClass(mContext, WebViewYsActivity.class, bundlefw);
                break;
            case R.id.rl_logout:
                IntentUtils.toClass(mContext, LogoutActivity.class);
                break;
            case R.id.rl_yszc:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "隐私政策");
                bundle2.putString("url", "http://privacy.example/protocol.html");
                IntentUtils.toClass(mContext, WebViewYsActivity.class, bundle2);
                break;
            case R.id.rl_version:
                // v_nw's visibility serves as the "update available" flag. It keeps its layout
                // default if the version request failed or no update applies, and in that case the
                // toast is shown instead of the panel.
                if(v_nw.getVisibility()==View.VISIBLE) {
                    fl.setVisibility(View.VISIBLE);
                    iv_close.setVisibility(View.VISIBLE);
                }else {
                    ToastUtil.showLong(mContext,"已经是最新版本");
                }
                break;
            case R.id.iv_update:
                // The panel is hidden straight away, even when noPageApk only asks for permissions
                // and downloads nothing.
                noPageApk(apk_url);
                fl.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    public void android_getMinimumVersion() {
        // The version request sends no parameters.
        Map map = new HashMap<String, String>();
        HttpAction.getInstance().android_getMinimumVersion(map).subscribe(new BaseObserver<AndroidGetMinimumVersionBean>() {
            @Override
            public void onSuccess(AndroidGetMinimumVersionBean bean) {
                // The link is stored before the comparison, so it is kept even when no update is
                // flagged.
                apk_url = bean.getDownloadLink();
                // Example: installed code 5 with minimum 6 sets v_nw visible; with minimum 3,
                // current 7 and installed 5, the else branch sets it visible; installed 7 with
                // current 7 leaves it unchanged.
                if(App.getVersionCode()<bean.getMinimumVersion()){
                    v_nw.setVisibility(View.VISIBLE);
                }else{
                    if (bean.getMinimumVersion()<=App.getVersionCode()&&App.getVersionCode()<bean.getCurrentVersion()) {//版本低于当前
                        v_nw.setVisibility(View.VISIBLE);
                    }
                }

            }

            // Failures leave v_nw and apk_url as they were.
            @Override
            public void onFail(AndroidGetMinimumVersionBean bean) {
            }

            @Override
            public void onErrorMsg(Throwable s) {
            }

        });
    }
    /**
     * 下载apk文件
     */
    private void noPageApk(final String apkUrl) {
        // Both storage permissions must be granted before downloading; any denied one blocks the
        // download.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        List<String> deniedPermissions = PermissionUtils.getInstance(this).findDeniedPermissions(permissions);
        if (deniedPermissions.size() > 0) //没有获得权限
        {
            // In this branch only the permission dialog appears; this call does not start the
            // download after a grant, so the user has to tap update again.
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            // The network and file I/O run off the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        //建立链接
                        URL u = new URL(apkUrl);
                        conn = (HttpURLConnection) u.openConnection();
                        //连接
                        conn.connect();
                        // This may be -1 when the server sends no length; it is used only in the
                        // progress log.
                        int length = conn.getContentLength();
                        //创建输入流
                        is = conn.getInputStream();

                        // Android Q and later write into the app-specific documents folder; older
                        // versions write to the root of shared external storage.
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + "外卖省多多.apk";
                        } else {
                            filePath = Environment.getExternalStorageDirectory() + "/" + "外卖省多多.apk";
                        }

                        File file = new File(filePath);
                        //判断文件是否存在
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        File file1 = new File(filePath);
                        // FileOutputStream truncates an existing file, so a leftover APK from an
                        // earlier download is overwritten rather than appended to.
                        fos = new FileOutputStream(file1);
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        int a = 0;
                        //读取
                        while ((len = is.read(buffer)) > 0) {
                            // A running total of bytes received, e.g. 1024, 2048, ... up to the
                            // content length.
                            a = a + len;
                            Log.i("noPageApk", "当前" + a + "/" + "总数" + length);
                            fos.write(buffer, 0, len);
                        }
                        // Runs on this worker thread once every byte has been written.
                        installAPK();
                        fos.close();
                        is.close();
                    } catch (MalformedURLException e) {
                        ToastUtil.showLong(mContext, "下载失败");
                        e.printStackTrace();
                    } catch (IOException e) {
                        ToastUtil.showLong(mContext, "下载失败");
                        e.printStackTrace();
                    } finally {
                        // The streams are closed again here so they are released on every path;
                        // close errors are ignored and the connection is dropped last.
                        if (fos != null) try { fos.close(); } catch (IOException ignored) { }
                        if (is != null) try { is.close(); } catch (IOException ignored) { }
                        if (conn != null) conn.disconnect();
                    }
                }
            }).start();
        }
    }
    /**
     * Returns silently when no file exists at filePath.
     */
    private void installAPK() {
        File file = new File(filePath);
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
                String packageName = mContext.getPackageName();
                String authority = new StringBuilder(packageName).append(".provider").toString();
                Uri uri = FileProvider.getUriForFile(mContext, authority, file);
                // Lets the installer read the content URI; setFlags replaces any flags set
                // earlier.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//7.0以下
            }
            // The installer is started only if some activity can handle the intent, which avoids
            // ActivityNotFoundException.
            List<ResolveInfo> resInfoList = mContext.getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {
                mContext.startActivity(intent);//自动安装apk
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
