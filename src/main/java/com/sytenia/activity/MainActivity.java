/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments inside content_layout,
 * plus an app-update banner and APK download. Tab clicks, EventBus events and the
 * location-permission callback all end in setChoiceItem, which hides every fragment created so
 * far, resets all tab styles, then shows or adds the chosen fragment and highlights its tab. At
 * startup android_getMinimumVersion stores apk_url and current_version and decides whether fl (the
 * banner) is shown and whether iv_close may dismiss it. Tapping iv_update then starts either a
 * dialog-style download or a forced download with a progress bar. Both write to filePath and lead
 * to installAPK, which checks signatures before opening the installer.
 */
package com.sytenia.activity;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.App;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.AndroidGetMinimumVersionBean;
import com.sytenia.constant.Constants;
import com.sytenia.dialog.SystemServiceDialog;
import com.sytenia.dialog.UnbindPhoneDialog;
import com.sytenia.event.EventsForHome3Entiy;
import com.sytenia.event.EventsForLifeRefreshEntiy;
import com.sytenia.event.EventsForMainChooseEntiy;
import com.sytenia.event.EventsForMainChooseMsgEntiy;
import com.sytenia.event.EventsForMsgEntiy;
import com.sytenia.fragment.Home4Fragment;
import com.sytenia.fragment.HomeShopFragment;
import com.sytenia.fragment.LocalLifeFragment;
import com.sytenia.fragment.MsgFragment;
import com.sytenia.fragment.RedPacketEleFragment;
import com.sytenia.fragment.WxActiveFragment;
import com.sytenia.fragment.WxGroupActiveFragment;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtil;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SdkVersionUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.SystemServiceUtils;
import com.sytenia.utils.ToastUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.ll_coin)
    FrameLayout llCoin;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.ll_local)
    FrameLayout llLocal;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    FrameLayout llHome;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ll_sale)
    FrameLayout llSale;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    FrameLayout llMine;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.iv_update)
    ImageView iv_update;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;
    /**
     * Each fragment field stays null until its tab is first chosen; setChoiceItem creates it once,
     * and hideFragments uses null to skip fragments never added.
     */
    private RedPacketEleFragment redPacketFragment;
    private LocalLifeFragment localLifeFragment;
    private HomeShopFragment homeShopFragment;
    private WxGroupActiveFragment wxGroupActiveFragment;
    private WxActiveFragment wxActiveFragment;
    private Home4Fragment home4Fragment;
    private MsgFragment msgFragment;
    /**
     * Download URL from the version response; null until onSuccess has run.
     */
    private String apk_url;
    /**
     * Written by the download threads and read by installAPK, so installAPK only finds a file
     * after a download has set this path.
     */
    private String filePath;
    //服务端返回的最新版本号
    private int current_version=0;
    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The empty listener makes fl clickable, so taps on it are consumed and do not reach the
        // views beneath it while it is visible.
        fl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs every time the activity returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the activity is paused or stopped.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void initData() {
        // Shows tab 0 before the version request so the screen has content while the network call
        // is pending.
        setChoiceItem(0);
        android_getMinimumVersion();
    }

    /**
     * Any index outside 0–4 hides every fragment and leaves all tabs in their normal style,
     * because setChoiceItem's default case adds nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventsForMainChooseEntiy entiy) {
        setChoiceItem(entiy.getCurIndex());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventsForMainChooseMsgEntiy entiy) {
    }
    /**
     * Location permissions checked before the tab at index 1 may open.
     */
    private String[] persissions = {"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Matched in onRequestPermissionsResult to route only this request to mListener3_1.
     */
    private final int RequestCode3_1 = 10004;//动态申请权限的requestCode3_1即权限申请码
    /**
     * Granted and denied both open tab 1 and post refresh events for the life and message views.
     * Forbidden only shows a dialog that leads to the app settings and does not switch tabs.
     * Already-owned only logs.
     */
    private PermissionUtil.OnPermissionsListener mListener3_1 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsSucceed() { //申请成功
            Log.e("权限", "权限申请成功");
            setChoiceItem(1);
            EventBus.getDefault().post(new EventsForLifeRefreshEntiy());
            EventBus.getDefault().post(new EventsForMsgEntiy());
        }

        @Override
        public void onPermissionsDenied(String[] permission, int[] grantResults, ArrayList<String> deniedPermissions) {
            Log.e("权限", "以下权限被拒绝授权：" + deniedPermissions.toString());
            setChoiceItem(1);
            EventBus.getDefault().post(new EventsForLifeRefreshEntiy());
            EventBus.getDefault().post(new EventsForMsgEntiy());
        }

        @Override
        public void onPermissionsForbidden(String[] permission, int[] grantResults, ArrayList<String> forbiddenPermissions) {
            Log.e("权限", "以下权限被禁止：" + forbiddenPermissions.toString());
            //注意：如果想再次申请已禁止的权限，应该引导跳转到应用使用权限设置界面，让用户手动打开（设置）
            new AlertDialog.Builder(mContext)
                    .setTitle("警告")
                    .setMessage("请前往设置中手动打开位置权限！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionUtils.startAppSettings();
                        }
                    }).create().show();
        }

        @Override
        public void onPermissionsOwned() { //权限已拥有
            Log.e("权限", "该权限已拥有");
        }
    };

    /**
     * Every bar click, including the update and close icons, is wrapped in IntentUtils.isLogin;
     * the switch runs only inside the login() callback, so nothing happens unless that helper
     * calls it.
     */
    @OnClick({R.id.ll_coin, R.id.ll_local, R.id.ll_home, R.id.ll_sale, R.id.ll_mine,R.id.iv_update,R.id.iv_close})
    public void onClick(final View view) {
        IntentUtils.isLogin(this, new IntentUtils.OnLoginListener() {

            @Override
            public void login() {
                switch (view.getId()) {
                    case R.id.ll_coin:
                        // The event is posted before the switch to index 2, so subscribers get it
                        // even when the fragment already exists and is only shown again.
                        EventBus.getDefault().post(new EventsForHome3Entiy());
                        setChoiceItem(2);
                        break;
                    case R.id.ll_local:
                        // The local tab has two gates. If the GPS switch is off, a dialog offers
                        // to open the settings and the click stops here. Next, if any location
                        // permission is missing, a request is made on API 23+, and its answer
                        // continues in onRequestPermissionsResult. Below API 23 with a missing
                        // permission, nothing happens.
                        boolean gpsStatus = SystemServiceUtils.getGpsStatus(mContext);
                        if (!gpsStatus){
                            SystemServiceDialog systemServiceDialog = new SystemServiceDialog(MainActivity.this);
                            systemServiceDialog.setIv("位置开关已关闭！需要打开？");
                            systemServiceDialog.setOnClickListener(new SystemServiceDialog.OnClickListener(){
                                @Override
                                public void click() {
                                    SystemServiceUtils.goToOpenGps(mContext);
                                }
                            });
                            systemServiceDialog.show();
                            return;
                        }
                        if (PermissionUtils.getInstance(MainActivity.this).findDeniedPermissions(persissions).size()>0){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(persissions, RequestCode3_1);
                            }
                        }else {
                            setChoiceItem(1);
                        }
                        break;
                    case R.id.ll_home:
                        setChoiceItem(0);
                        break;
                    case R.id.ll_sale:
                        setChoiceItem(3);
                        break;
                    case R.id.ll_mine:
                        setChoiceItem(4);
                        break;
                    case R.id.iv_update:
                        // onSuccess uses iv_close's visibility to encode the update type: visible
                        // means optional (download via dialog), gone means forced (progress bar,
                        // no dismissal).
                        if (iv_close.getVisibility()==View.VISIBLE){
                            noPageApk(apk_url);//弹框升级
                        }else {
                            showExitDialog(apk_url);//强制升级（不准取消，显示加载）
                        }
                        break;
                    case R.id.iv_close:
                        // Dismissing stores the gap between the latest and installed version
                        // codes. For example, current 12 and installed 10 store 2, and onSuccess
                        // hides the banner on later launches while that gap stays 2.
                        fl.setVisibility(View.GONE);
                        iv_close.setVisibility(View.GONE);
                        // current_version is still 0 when no version response has arrived, so
                        // nothing is stored then.
                        if (current_version!=0){
                            SpUtils.put(mContext, "isNormalUpdate", current_version-App.getVersionCode());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is handled. The storage requests made with code 0 by the
        // download methods fall through, so a download starts only when the update icon is tapped
        // again after permission is granted.
        if (requestCode == RequestCode3_1) {
            //自定义工具类
            PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults,
                    mListener3_1, false);
        }
    }

    /**
     * Index map: 0 red packet, 1 local life, 2 group activity, 3 shop, 4 the Home4 fragment.
     * Fragments are added once and afterwards only hidden or shown, so their views and state
     * survive tab switches.
     */
    private void setChoiceItem(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //清除掉所有的选中状态。
        hideFragments(transaction);
        // Reset every tab before setPressedTab highlights the chosen one, so exactly one tab looks
        // selected for indexes 0–4.
        setNormalTab();
        switch (index) {
            case 0:
                if (redPacketFragment == null) {
                    redPacketFragment = RedPacketEleFragment.getInstance();
                    transaction.add(R.id.content_layout, redPacketFragment);
                } else {
                    transaction.show(redPacketFragment);
                }
                break;
            case 2:
                if (wxGroupActiveFragment == null) {
                    wxGroupActiveFragment = WxGroupActiveFragment.getInstance();
                    transaction.add(R.id.content_layout, wxGroupActiveFragment);
                } else {
                    transaction.show(wxGroupActiveFragment);
                }
                break;
            case 1:
                if (localLifeFragment == null) {
                    localLifeFragment = LocalLifeFragment.getInstance();
                    transaction.add(R.id.content_layout, localLifeFragment);
                } else {
                    transaction.show(localLifeFragment);
                }
                break;
            case 3:
                if (homeShopFragment == null) {
                    homeShopFragment = HomeShopFragment.getInstance();
                    transaction.add(R.id.content_layout, homeShopFragment);
                } else {
                    transaction.show(homeShopFragment);
                }
                break;

            case 4:
                if (home4Fragment == null) {
                    home4Fragment = Home4Fragment.getInstance();
                    transaction.add(R.id.content_layout, home4Fragment);
                } else {
                    transaction.show(home4Fragment);
                }
                break;

            default:
                break;
        }
        // commitAllowingStateLoss lets this run from event or permission callbacks that may arrive
        // after the state is saved, where commit would throw; such a change can be lost on
        // restore.
        transaction.commitAllowingStateLoss();
        setPressedTab(index);
    }

    /**
     * Puts all five tabs back to their unselected icon and color; the coin tab uses a different
     * normal color from the other four.
     */
    public void setNormalTab() {
        ivHome.setImageResource(R.drawable.tab_home_normal);
        tvHome.setTextColor(getResources().getColor(R.color.s4c4a4b));
        ivLocal.setImageResource(R.drawable.tab_local_normal);
        tvLocal.setTextColor(getResources().getColor(R.color.s4c4a4b));
        ivCoin.setImageResource(R.drawable.tab_chat_normal);
        tvCoin.setTextColor(getResources().getColor(R.color.s3));
        ivSale.setImageResource(R.drawable.tab_sale_normal);
        tvSale.setTextColor(getResources().getColor(R.color.s4c4a4b));
        ivMine.setImageResource(R.drawable.tab_mine_normal);
        tvMine.setTextColor(getResources().getColor(R.color.s4c4a4b));
    }

    /**
     * Called after setNormalTab; only the tab for the given index is switched to its pressed icon
     * and color.
     */
    public void setPressedTab(int index) {
        switch (index) {
            case 0:
                ivHome.setImageResource(R.drawable.tab_home_pressed);
                tvHome.setTextColor(getResources().getColor(R.color.fd172e));
                break;
            case 1:
                ivLocal.setImageResource(R.drawable.tab_local_pressed);
                tvLocal.setTextColor(getResources().getColor(R.color.fd172e));

                break;
            case 2:
                ivCoin.setImageResource(R.drawable.tab_chat_pressed);
                tvCoin.setTextColor(getResources().getColor(R.color.fd172e));
                break;
            case 3:
                ivSale.setImageResource(R.drawable.tab_sale_pressed);
                tvSale.setTextColor(getResources().getColor(R.color.fd172e));
                break;

            case 4:
                ivMine.setImageResource(R.drawable.tab_mine_pressed);
                tvMine.setTextColor(getResources().getColor(R.color.fd172e));
                break;

            default:
                break;
        }

    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     * <p>
     * transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Every fragment that setChoiceItem can add is hidden here, so whichever one is shown next
        // is the only visible one.
        if (redPacketFragment != null) {
            transaction.hide(redPacketFragment);
        }
        if (homeShopFragment != null) {
            transaction.hide(homeShopFragment);
        }
        if (localLifeFragment != null) {
            transaction.hide(localLifeFragment);
        }
        if (wxGroupActiveFragment != null) {
            transaction.hide(wxGroupActiveFragment);
        }

        if (home4Fragment != null) {
            transaction.hide(home4Fragment);
        }
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        exitAfterTwice();
    }

    /**
     * 连续点击两次返回键退出
     */
    public void exitAfterTwice() {
        // A second press within 2000 ms exits. For example, a press at 10000 shows the hint and
        // stores 10000; one at 11500 (gap 1500) exits; one at 12500 instead (gap 2500) shows the
        // hint again and resets the time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showShortExit(mContext, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // Sends the user to the home screen first, then System.exit(0) ends the whole process,
            // not just this activity.
            startActivity(intent);
            System.exit(0);
        }
    }

    /**
     * 获取最低版本和最新版本，按需显示更新提示
     */
    public void android_getMinimumVersion() {
        Map<String, String> map = new HashMap<>();
        // Constants.platform is the only request parameter; the response carries the minimum
        // version, the current version and the download link.
        map.put("censorshipPlatform", Constants.platform);
        HttpAction.getInstance().android_getMinimumVersion(map)
                .subscribe(new BaseObserver<AndroidGetMinimumVersionBean>() {
                    // Failures leave fl, iv_close and apk_url unchanged, so no banner appears
                    // unless the layout shows one.
                    @Override
                    public void onFail(AndroidGetMinimumVersionBean bean) {

                    }

                    @Override
                    public void onSuccess(AndroidGetMinimumVersionBean bean) {
                        // URL and latest version are stored before the login check, so they are
                        // set even for users who never see the banner.
                        apk_url = bean.getDownloadLink();
                        current_version = bean.getCurrentVersion();
                        boolean is_login = (boolean) SpUtils.get(mContext, "is_login", false);
                        if (is_login){
                            // Forced case: installed below the minimum, e.g. minimum 8 and
                            // installed 7. The banner appears without a close icon, so a tap on
                            // iv_update takes the progress-bar download.
                            if (App.getVersionCode() < bean.getMinimumVersion()) {
                                fl.setVisibility(View.VISIBLE);
                                iv_close.setVisibility(View.GONE);
                            } else if (bean.getMinimumVersion() <= App.getVersionCode() && App.getVersionCode() < bean.getCurrentVersion()) {
                                // Optional case, e.g. minimum 8, installed 10, current 12. The
                                // banner shows when no gap was stored (0) or the stored gap
                                // differs from the current one: stored 2 hides it for current 12,
                                // while a later current 13 gives gap 3 and shows it again.
                                int isNormalUpdate= (int) SpUtils.get(mContext,"isNormalUpdate",0);
                                //未关闭过该版本的更新提示时才显示
                               if (0==isNormalUpdate || (bean.getCurrentVersion()-App.getVersionCode())!=isNormalUpdate){
                                   fl.setVisibility(View.VISIBLE);
                                   iv_close.setVisibility(View.VISIBLE);
                               }

                            }
                        }


                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });
    }
//    弹框升级
    private void noPageApk(final String apkUrl) {
        // If either storage permission is missing, only the request is made; the download itself
        // waits for a later tap on the update icon.
        String[] persissions={"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
        if (PermissionUtils.getInstance(this).findDeniedPermissions(persissions).size()>0){
            ActivityCompat.requestPermissions(MainActivity.this, persissions, 0);
        }else {
            // Banner and close icon are hidden before the download starts. The work then runs on a
            // new thread because Android rejects network I/O on the main thread.
            fl.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            new Thread() {
                public void run() {
                    HttpURLConnection conn = null;
                    InputStream ins = null;
                    FileOutputStream fos = null;
                    try {
                        URL url = new URL(apkUrl);
                        conn = (HttpURLConnection) url.openConnection();//获得一个http连接
                        conn.connect();//连接
                        int length = conn.getContentLength();//获取apk文件的长度
                        ins = conn.getInputStream();//获取到文件的输入流
                        // On devices where SdkVersionUtils.checkedAndroid_Q() is true, the file
                        // goes in the app-specific external documents folder; otherwise it goes in
                        // the external storage root. filePath keeps this choice for installAPK.
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/外卖省多多.apk";
                        }else {
                            filePath = Environment.getExternalStorageDirectory()+"/外卖省多多.apk";
                        }
                        File file = new File(filePath);
                        if (!file.exists()) file.createNewFile();
                        File apk = new File(filePath);
                        // FileOutputStream truncates an existing file, so a leftover APK from an
                        // earlier download is overwritten, not appended to.
                        fos = new FileOutputStream(apk);
                        int count = 0;//保存当前下载的数目
                        byte[] data = new byte[1024];
                        int len;
                        while (true) {
                            len = ins.read(data);
                            count += len;
                            Log.i("noPageApk", "当前" + count+"/"+"总数"+ length);
                            // read returns -1 at the end of the stream, and this is the only exit
                            // from the loop on success; count is used only for the log line.
                            if (len <= 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The Handler is created inside runOnUiThread, so it binds
                                        // to the main looper; after a 500 ms delay the completion
                                        // dialog appears, and its button calls installAPK.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                UnbindPhoneDialog unbindPhoneDialog = new UnbindPhoneDialog(MainActivity.this);
                                                unbindPhoneDialog.setIv("应用已下载完成，请点击安装！");
                                                unbindPhoneDialog.setOnClickListener(new UnbindPhoneDialog.OnClickListener(){
                                                    @Override
                                                    public void click() {
                                                        installAPK();
                                                    }
                                                });
                                                unbindPhoneDialog.show();
                                            }
                                        }, 500);
                                    }
                                });
                                // Closing here does not skip the finally block: it still runs
                                // after the return, so closeQuietly and disconnect run on every
                                // exit path.
                                fos.close();
                                ins.close();
                                return;
                            }
                            fos.write(data, 0, len);
                        }
                    } catch (MalformedURLException e) {
                        ToastUtil.showLong(mContext,"下载失败");
                        e.printStackTrace();
                    } catch (IOException e) {
                        ToastUtil.showLong(mContext,"下载失败");
                        e.printStackTrace();

                    } finally {
                        closeQuietly(fos);
                        closeQuietly(ins);
                        if (conn != null) conn.disconnect();
                    }
                };
            }.start();
        }

    }

    //    强制升级（不准取消，显示加载）
    private void showExitDialog(final String apkUrl) {
        String[] persissions={"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
        if (PermissionUtils.getInstance(this).findDeniedPermissions(persissions).size()>0){
            ActivityCompat.requestPermissions(MainActivity.this, persissions, 0);
        }else {
            // Forced path: the update icon is swapped for the progress bar, and downFail swaps
            // them back if the download fails.
            iv_update.setVisibility(View.GONE);
            pb_progress.setVisibility(View.VISIBLE);
            new Thread() {
                public void run() {
                    HttpURLConnection conn = null;
                    InputStream ins = null;
                    FileOutputStream fos = null;
                    try {
                        URL url = new URL(apkUrl);
                        conn = (HttpURLConnection) url.openConnection();//获得一个http连接
                        conn.connect();//连接
                        int length = conn.getContentLength();//获取apk文件的长度
                        // Progress is counted in bytes, so the maximum is the content length;
                        // getContentLength returns -1 when the server sends no length.
                        pb_progress.setMax(length);
                        ins = conn.getInputStream();//获取到文件的输入流
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/外卖省多多.apk";
                        }else {
                            filePath = Environment.getExternalStorageDirectory()+"/外卖省多多.apk";
                        }
                        File file = new File(filePath);
                        if (!file.exists()) file.createNewFile();
                        File apk = new File(filePath);
                        fos = new FileOutputStream(apk);
                        int count = 0;//保存当前下载的数目
                        byte[] data = new byte[1024];
                        int len;
                        while (true) {
                            len = ins.read(data);
                            count += len;
                            // Posts the running byte total after each read of up to 1024 bytes;
                            // downLoading hands it to the UI thread.
                            downLoading(count);
                            if (len <= 0) {
                                // Hides the banner and starts the install on the UI thread before
                                // the streams are closed here.
                                downSuccess();
                                fos.close();
                                ins.close();
                                return;
                            }
                            fos.write(data, 0, len);
                        }
                    } catch (MalformedURLException e) {
                        // Both URL and I/O failures bring back the update icon, so the user can
                        // tap to retry.
                        downFail();
                        e.printStackTrace();
                    } catch (IOException e) {
                        downFail();
                        e.printStackTrace();
                    } finally {
                        closeQuietly(fos);
                        closeQuietly(ins);
                        if (conn != null) conn.disconnect();
                    }
                };
            }.start();
        }

    }

    /**
     * The download threads call this; the progress bar may only be updated on the main thread,
     * hence runOnUiThread.
     */
    public void downLoading(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pb_progress.setProgress(count);
            }
        });
    }

    /**
     * Ends the forced path: the banner is removed and installAPK reads the filePath set by the
     * thread.
     */
    public void downSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fl.setVisibility(View.GONE);
                installAPK();
            }
        });
    }

    /**
     * Restores the state that existed before showExitDialog hid the icon and showed the progress
     * bar.
     */
    public void downFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iv_update.setVisibility(View.VISIBLE);
                pb_progress.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, "更新失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Null-safe close that logs and swallows IOException, so the finally blocks can close streams
     * that were never opened or are already closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly if the file is missing. A file whose signature does not match the installed
     * app is deleted and reported as a failed update. Otherwise an installer intent is built and
     * started.
     */
    private void installAPK() {
        File apkfile = new File(filePath);
        if (!apkfile.exists()) {
            return;
        }
        if (!hasSameSignature(apkfile)) {
            apkfile.delete();
            Toast.makeText(MainActivity.this, "更新失败", Toast.LENGTH_LONG).show();
            return;
        }
        Intent install=new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", apkfile);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");

            } else {
                install.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            }
            // The intent is started only if some activity resolves it; otherwise, or on any thrown
            // error, the method ends without telling the user.
            List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(install, 0);
            if (list.size() > 0) {
                mContext.startActivity(install);
                return;

            }
        } catch (Throwable e) {
            e.printStackTrace();

        }

    }

    /**
     * Rejects the archive if it cannot be parsed, has no signatures, or has a different package
     * name. Otherwise the installed app's signing certificates and the archive's are compared as
     * sets, so order does not matter and duplicates are ignored; a missing installed package also
     * yields false.
     */
    private boolean hasSameSignature(File apk) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通过反射检查 AppOps 操作 10021 是否被允许
     */
    private boolean isAllowed(){
        boolean isAllowed=false;
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = appOpsManager.getClass().getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            int invoke = (int)method.invoke(appOpsManager,10021, android.os.Process.myUid(),getPackageName());
            isAllowed= invoke==AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e("===","not support");
        }

        return isAllowed;
    }

    /**
     *  跳转到允许安装窗口
     */
    private void startInstallPermissionSettingActivity(){
        // Opens the system screen for allowing installs from unknown sources;
        // FLAG_ACTIVITY_NEW_TASK is added because the start goes through mContext.
        Intent intent= new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


}
