package com.sytenia.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sytenia.bean.DrainageFreeActivityOrderStsCredentialsBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 阿里云 OSS 上传。Each upload first asks the server for temporary STS credentials
 * (drainageFreeActivityOrder_stsCredentials), then puts the file into BUCKET_NAME at ENDPOINT and
 * reports the object's URL. ENDPOINT and BUCKET_NAME are public so a setting can point them at
 * another server.
 */
public class OssUtil {

    private static final String TAG = "OssUtil";

    /**
     * e.g. "http://oss-cn-hangzhou.aliyuncs.com"; without a scheme the client uses http.
     */
    public static String ENDPOINT = "YOUR_OSS_ENDPOINT";
    public static String BUCKET_NAME = "YOUR_OSS_BUCKET";
    /**
     * Folder of the uploaded objects inside the bucket.
     */
    public static String OBJECT_DIR = "drainageFreeActivityOrder/";

    private Context context;

    public OssUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 上传一张图片。Progress and the result may be reported on a worker thread. A failure to get
     * credentials is reported as onFailure with a ClientException and no ServiceException.
     *
     * @param path 本地图片路径
     */
    public void uploadImage(final String path, final OSSUploadHelperCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", (String) SpUtils.get(context, "consumerId", ""));
        HttpAction.getInstance().drainageFreeActivityOrder_stsCredentials(map)
                .subscribe(new BaseObserver<DrainageFreeActivityOrderStsCredentialsBean>() {
                    @Override
                    public void onSuccess(DrainageFreeActivityOrderStsCredentialsBean bean) {
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
                        putObject(credentialProvider, path, callback);
                    }

                    @Override
                    public void onFail(DrainageFreeActivityOrderStsCredentialsBean bean) {
                        callback.onFailure(new ClientException(bean.getMsg()), null);
                    }

                    @Override
                    public void onErrorMsg(Throwable e) {
                        callback.onFailure(new ClientException(e), null);
                    }
                });
    }

    private void putObject(OSSCredentialProvider credentialProvider, final String path,
                           final OSSUploadHelperCallback callback) {
        final OSS oss;
        try {
            oss = new OSSClient(context, ENDPOINT, credentialProvider);
        } catch (IllegalArgumentException e) {
            // An endpoint that is not a valid URL (such as the placeholder) is refused here.
            callback.onFailure(new ClientException(e), null);
            return;
        }
        final String objectKey = OBJECT_DIR + UUID.randomUUID().toString().replace("-", "") + getSuffix(path);
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (totalSize > 0) {
                    callback.onProgres((int) (currentSize * 100 / totalSize));
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = oss.presignPublicObjectURL(BUCKET_NAME, objectKey);
                Log.e(TAG, "上传成功：" + url);
                List<String> urlList = new ArrayList<>();
                urlList.add(url);
                Map<String, String> urlMap = new HashMap<>();
                urlMap.put(path, url);
                List<OssAddBean> beanList = new ArrayList<>();
                beanList.add(new OssAddBean(path, url));
                callback.onSuccess(urlList);
                callback.onSuccess(urlMap);
                callback.onSuccessben(beanList);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                Log.e(TAG, "上传失败：" + (clientException != null ? clientException : serviceException));
                callback.onFailure(clientException, serviceException);
            }
        });
    }

    /**
     * ".jpg" style extension of the file name, or "" when it has none.
     */
    private static String getSuffix(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot) : "";
    }

    /**
     * 上传结果回调。The success is reported in three forms: the URL list, a map from local path to
     * URL, and a list of OssAddBean.
     */
    public interface OSSUploadHelperCallback {
        void onSuccess(List<String> photoUrlList);

        void onFailure(ClientException clientExcepion, ServiceException serviceException);

        /**
         * 上传进度，0-100
         */
        void onProgres(int iProgress);

        void onSuccess(Map<String, String> photoNoNameUrlList);

        void onSuccessben(List<OssAddBean> ossAddBeanList);
    }

    /**
     * One uploaded picture: its local path and its URL on OSS.
     */
    public static class OssAddBean {
        private String path;
        private String url;

        public OssAddBean(String path, String url) {
            this.path = path;
            this.url = url;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }
}
