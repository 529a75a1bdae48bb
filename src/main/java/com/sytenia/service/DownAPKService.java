/*
 * Started service that downloads an APK from the intent's apk_url extra, shows progress in a
 * notification, then opens the package installer on the saved file. onStartCommand passes the URL
 * to DownFile. DownFile builds the notification builder on the calling thread, then streams the
 * download on a new thread that keeps updating that builder under one notification ID. The file
 * path is set on that thread and used later in the same run to build the install intent. The
 * service stops itself only after a successful download.
 */
package com.sytenia.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.sytenia.R;
import com.sytenia.utils.SdkVersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class DownAPKService extends Service{

    /**
     * Set by the download thread once storage is chosen; every run uses the same file name, so a
     * new download replaces the last one.
     */
    private String filePath;

    /**
     * One ID for every notify call, so progress, completion and failure all update the same
     * notification.
     */
    private final int NotificationID = 65536;
    private NotificationCompat.Builder  builder;
    private NotificationManager mNotificationManager = null;
    private String APK_dir = "";

    public DownAPKService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * Each start command creates a new builder and a new download thread, so overlapping commands
     * share the builder field and the same file.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        System.out.println("onStartCommand");
        // A sticky restart can deliver a null intent; in that case nothing is downloaded.
        if (intent != null) {
            String url = intent.getStringExtra("apk_url");
            Logger.i("DownAPKService:url=" + url);
            DownFile(url);               //开启下载线程
        }
        return super.onStartCommand(intent, flags, startId);

    }

    private void DownFile(final String apkUrl) {
    // 1.获得管理者
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        // Notification channels exist only from Android O; the two branches build the same
        // notification, and the O branch also binds it to the low-importance channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01", "我是渠道名字", NotificationManager.IMPORTANCE_LOW);
            Log.i("DownAPKService",channel.toString());
            mNotificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setSmallIcon(R.mipmap.logo);
            builder.setTicker("正在下载新版本");
            builder.setContentTitle(getApplicationName());
            builder.setContentText("正在下载,请稍后...");
            builder.setNumber(0);
            builder.setChannelId("my_channel_01");
            builder.setAutoCancel(true);
        } else {
             builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setSmallIcon(R.mipmap.logo);
            builder.setTicker("正在下载新版本");
            builder.setContentTitle(getApplicationName());
            builder.setContentText("正在下载,请稍后...");
            builder.setNumber(0);
            builder.setAutoCancel(true);
        }
        // Shows the notification at once, before any bytes arrive.
        mNotificationManager.notify(NotificationID, builder.build());

        //3.开启子线程下载
        new Thread(new Runnable(){
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                HttpURLConnection conn = null;
                try {

                    URL url = new URL(apkUrl);
                    conn = (HttpURLConnection)url.openConnection();
                    // Connect and read each time out after 60 seconds, which surfaces as an
                    // IOException and the failure notification.
                    conn.setConnectTimeout(60000);
                    conn.setReadTimeout(60000);
                    conn.connect();
                    //获取文件总大小
                    int totalSize = conn.getContentLength();
                    is = conn.getInputStream();      //获取下载apk文件流
                    //下载过程
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        // From Android Q the file goes to the app-specific documents directory;
                        // older versions write to the root of shared external storage.
                        filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/wmsdd.apk";
                    } else {
                        filePath = Environment.getExternalStorageDirectory() + "/wmsdd.apk";//下载到SD卡中文件名为"/wmsdd.apk"
                    }
                    File file = new File(filePath);
                       // FileOutputStream truncates an existing file, so bytes left from an
                       // earlier download are discarded.
                       if(!file.exists()){
                        file.createNewFile();
                    }
                    //保存下载文件
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int total = 0;                               //接受更新的大小总和
                    while(true){
                        // read returns -1 at end of stream; Math.max keeps that from lowering the
                        // total, and progress is posted once more before the loop exits.
                        int len = is.read(buffer);               //每次下载的大小
                        total += Math.max(len, 0);               //累计更新的大小
                        builder.setProgress(totalSize, total, false);
                        builder.setContentInfo(getPercent(total, totalSize));
                        // Posts an update for every chunk read, each up to 1024 bytes.
                        mNotificationManager.notify(NotificationID, builder.build());
                        Log.i("DownAPKService","current："+total+"，total："+totalSize);     //实时更新进度日志
                        if(len <= 0){
                            break;
                        }
                        fos.write(buffer, 0, len);               //往SD写入数据(这里是每次读多少就写多少进去了,这样可以避免n次1024每一次都是写入的1024)
                    }

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    System.out.println(filePath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority is the package name plus .provider, so it must match a
                        // FileProvider declared in the manifest, or getUriForFile throws.
                        Uri contentUri = FileProvider.getUriForFile(DownAPKService.this, getPackageName() + ".provider", new File(filePath));
                        //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        //Android 7.0以下
                        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                    }
                    Thread.sleep(500);
                    // Tapping the finished notification launches the same install intent.
                    PendingIntent mIntent = PendingIntent.getActivity(DownAPKService.this, 0, intent, 0);               //获取这个PendingIntent对象
                    builder.setContentTitle("下载完成,请点击安装");
                    builder.setContentText("下载完成,请点击安装");
                    builder.setContentIntent(mIntent);
                    mNotificationManager.notify(NotificationID, builder.build());
                    // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);//开始安装
                    // stopSelf only requests the stop; this thread still goes on to close the
                    // streams here and again in finally.
                    stopSelf();// 停掉服务自身
                    fos.close();// 关闭IO流
                    is.close();
                } catch (MalformedURLException e) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    builder.setContentTitle("下载失败");
                    builder.setContentText("下载失败");
                    mNotificationManager.notify(NotificationID, builder.build());
                    e.printStackTrace();
                } catch (IOException e) {
                    builder.setContentTitle("下载失败");
                    builder.setContentText("下载失败");
                    mNotificationManager.notify(NotificationID, builder.build());
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if(fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if(is != null) is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs on every path and releases the connection.
                    if(conn != null) conn.disconnect();
                }
            }
        }).start();

    }
    /**计算下载百分比*/
    private String getPercent(int current,int total) {
    //例如:total=100,current=50 返回50.00%
        DecimalFormat df = new DecimalFormat("0.00%");
        // Converting to double avoids integer division; e.g. current 512 and total 2048 give 0.25,
        // formatted as 25.00%.
        double current1 = current*1.0;
        double total2 = total*1.0;
        double temp = current1/total2;
        return df.format(temp);
    }
    // 返回应用程序在清单文件中的标签描述
    private String getApplicationName() {
        // Resolves the label through PackageManager for use as the notification title.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }
}
