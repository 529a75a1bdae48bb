/*
 * Builds WeChat share requests and sends them through the app's shared IWXAPI instance. Web-page,
 * video-tagged page, image and text shares each fill a WXMediaMessage, wrap it in a
 * SendMessageToWX.Req with a transaction string from buildTransaction, and pick the chat or
 * Moments scene from a boolean. All but shareToWechatMoments build and send on a new thread.
 * Thumbnails come either from bitmap2Bytes, which shrinks and recompresses toward a size limit in
 * KB, or from Util.bmpToByteArray after scaling to THUMB_SIZE. Any exception on a worker thread is
 * printed, and that share is dropped.
 */
package com.sytenia.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.sytenia.App;
import com.sytenia.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class ShareUtils {
    /**
     * Both sides of the thumbnail are forced to this pixel size, so non-square images are
     * stretched.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Runs on the caller's thread and always targets Moments. The thumbnail is the app logo
     * compressed toward 30 KB.
     */
    public static void shareToWechatMoments(Activity activity, String shareType, String url, String title, String desc) {
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = url;
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(
                localWXWebpageObject);
        localWXMediaMessage.title = title;
        localWXMediaMessage.description = desc;
        Bitmap bmp = BitmapFactory.decodeResource(activity .getResources(), R.mipmap.logo);
        localWXMediaMessage.thumbData = bitmap2Bytes(bmp,30);
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = buildTransaction("video");
        localReq.message = localWXMediaMessage;
        localReq.scene = SendMessageToWX.Req.WXSceneTimeline;
        localReq.openId = "";
        App.getIWXAPI().sendReq(localReq);
    }

    //吊端分享网页
    public static void wXSceneWeb(String url, String title, final boolean type, String image){

        // type true sends to a chat session, false to Moments.
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = url;
        final WXMediaMessage localWXMediaMessage = new WXMediaMessage(
                localWXWebpageObject);
        localWXMediaMessage.title = title;
        // The image URL is read on a new thread because Android forbids network access on the main
        // thread. If the stream cannot be decoded, decodeStream gives null, bitmap2Bytes then
        // throws, and nothing is shared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(image).openStream();/*从网上读取图片，需要网络权限*/
                    Bitmap bmp  = BitmapFactory.decodeStream(in);/*将流文件转换成bitmap*/
                    in.close();
                    localWXMediaMessage.thumbData = bitmap2Bytes(bmp,30);/*将bitmap图片转换成字节数组*/

                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = localWXMediaMessage;
                    req.scene = type ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                    // 调用api接口发送数据到微信
                    App.getIWXAPI().sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    //吊端分享网页
    public static void wXSceneVideo(String url, String title, final boolean type, String image){

        // Identical to wXSceneWeb except for the "video" transaction prefix. The shared object is
        // still a web page.
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = url;
        final WXMediaMessage localWXMediaMessage = new WXMediaMessage(
                localWXWebpageObject);
        localWXMediaMessage.title = title;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(image).openStream();/*从网上读取图片，需要网络权限*/
                    Bitmap bmp  = BitmapFactory.decodeStream(in);/*将流文件转换成bitmap*/
                    in.close();
                    localWXMediaMessage.thumbData = bitmap2Bytes(bmp,30);/*将bitmap图片转换成字节数组*/

                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("video");
                    req.message = localWXMediaMessage;
                    req.scene = type ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                    // 调用api接口发送数据到微信
                    App.getIWXAPI().sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    //吊端分享  （网络图片）
    public static void wXSceneImg(final boolean type, String image){

        // The downloaded image is sent as a full image object plus a THUMB_SIZE square thumbnail.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(image).openStream();/*从网上读取图片，需要网络权限*/
                    Bitmap bmp  = BitmapFactory.decodeStream(in);/*将流文件转换成bitmap*/
                    in.close();
                    WXImageObject imageObject = new WXImageObject(bmp);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;

                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    // The downloaded full-size bitmap is recycled here unless it is the thumbnail
                    // itself, so it must not be used after this line.
                    if (thumbBmp != bmp) bmp.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true); // 设置缩略图

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = type ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    App.getIWXAPI().sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    //吊端分享
    public static void wXSceneBit(final boolean type, final Bitmap bmp){
        // The caller's bitmap is read on the worker thread and is not recycled here. The caller
        // keeps ownership and must leave it valid until the send has run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXImageObject imageObject = new WXImageObject(bmp);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;

                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true); // 设置缩略图

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = type ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    App.getIWXAPI().sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * The text fills both the text object and the description. A thread is used here even though
     * nothing is downloaded.
     */
    public static void wXSceneText(final boolean type, final String text){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = text;

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = text;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("text");
                    req.message = msg;
                    req.scene = type ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    App.getIWXAPI().sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
    /**
     * 读取文件为 Byte[]
     */
    public static byte[] inputStreamToByte(String fileUrl) {
        // Reads one byte per read() call until -1 marks the end. try-with-resources closes the
        // file, and any failure, such as a missing path, returns null.
        try (FileInputStream inputStream = new FileInputStream(fileUrl)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int data = inputStream.read();
            while (data != -1) {
                outputStream.write(data);
                data = inputStream.read();
            }
            byte[] byteArray = outputStream.toByteArray();
            outputStream.close();
            return byteArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap,int maxSize) {
        // Each side is cut to a quarter by integer division, so 800×600 becomes 200×150, one
        // sixteenth of the pixels. A side under 4 px becomes 0, which bitmap creation rejects with
        // an exception.
        Bitmap shareBitmap = Bitmap.createScaledBitmap(bitmap,
                bitmap.getWidth() / 4, bitmap.getHeight() / 4, false);//缩小为原图的四分之一
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so 50 has no effect on this first
        // encoding.
        shareBitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);//先按PNG格式输出
        Log.e("图片大小：",baos.toByteArray().length+"");
        // Sizes are compared in whole KB. With maxSize 30, 31,743 bytes gives 30 and passes, while
        // 31,744 gives 31 and triggers JPEG re-encoding.
        if (baos.toByteArray().length/1024 > maxSize) {  //判断图片是否大于maxSize(kb)
            int options = 100;//设置压缩质量
            // JPEG quality steps through 100, 90 and so on down to 20. The loop stops once the
            // result fits or options reaches 10, so 10 itself is never tried and at most nine
            // encodings run. If quality 20 is still too large, that output is returned anyway.
            while (baos.toByteArray().length/1024 > maxSize && !(options == 10)) {  //循环判断压缩后图片是否大于maxSize(kb),大于继续压缩
                baos.reset();//重置baos即清空baos
                shareBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//按options%的质量压缩为JPEG，把压缩后的数据存放到baos中
                options -= 10;//每次都减少10
            }
        }
        Log.e("图片大小：",baos.toByteArray().length+"");
        return baos.toByteArray();
    }
    /**
     * A null type yields only the millisecond count; otherwise the type comes first, as in "img"
     * followed by the millis. Two requests of the same type in the same millisecond get equal
     * strings.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }
}
