/*
 * Lets the user attach one proof picture and an optional note to an order and submit them.
 * initData reads the order id, a cover picture, a title and a sample picture address from the
 * intent. Tapping the picture slot asks for storage permission on Android M and above, or opens
 * the gallery directly below that. The picked picture is turned into a file path, compressed with
 * Luban and uploaded through OssUtil, and the returned address is kept in imgUrl and shown.
 * Submitting needs a non-empty imgUrl, is confirmed through UploadImgDialog, and on success opens
 * UploadImgSubmitActivity, posts a TakeOutActivityOrderEntiy event and finishes.
 */
package com.sytenia.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.dialog.UploadImgDialog;
import com.sytenia.event.TakeOutActivityOrderEntiy;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.CacheUtils;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.OSSCallback;
import com.sytenia.utils.OssUtil;
import com.sytenia.utils.PermissionUtil;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
  上传凭证
 */
public class UploadImgActivity extends BaseActivity {

    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.iv_upload_submit)
    ImageView ivUploadSubmit;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Created in initView because it needs mContext, so it exists before any picture can be
     * picked.
     */
    private OssUtil ossUtil;
    /**
     * Address from the last successful upload. Null or empty means there is nothing to submit, and
     * the delete button empties it.
     */
    private String imgUrl;
    /**
     * Taken from the intent and sent with the submit request.
     */
    private String orderId;
    /**
     * Address of the sample picture. The see link shows it only when it is non-empty.
     */
    private String sampleGraph;


    @Override
    public void initView() {
        setTitle_back("上传凭证");
        ossUtil = new OssUtil(mContext);

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        String img = getIntent().getStringExtra("img");
        String action_name = getIntent().getStringExtra("title");
        sampleGraph = getIntent().getStringExtra("sampleGraph");

        // The same default drawable is used while loading and when loading fails.
        Glide.with(mContext).load(img).placeholder(R.drawable.ic_default_z).error(R.drawable.ic_default_z).into(riv);
        tvShopName.setText(action_name);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_upload_img_layout;
    }

    @OnClick({R.id.iv_del, R.id.iv_img, R.id.iv_upload_submit, R.id.tv_see, R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Resets the slot to the upload placeholder and empties imgUrl, so submit refuses
                // until a new upload succeeds.
                ivDel.setVisibility(View.GONE);
                ivImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_img));
                imgUrl = "";
                break;
            case R.id.iv_img:
                // Below Android M the gallery opens at once. Otherwise it opens from mListener3_1
                // once onRequestPermissionsResult reports success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(persissions, RequestCode3_1);
                } else openAlbum();
                break;
            case R.id.iv_upload_submit:
                // imgUrl is checked here and again when the dialog is confirmed, just before the
                // request is sent.
                if (!TextUtils.isEmpty(imgUrl)){
                    UploadImgDialog uploadImgDialog = new UploadImgDialog(this);
                    uploadImgDialog.setOnClickListener(new UploadImgDialog.OnClickListener() {
                        @Override
                        public void click() {
                            if (!TextUtils.isEmpty(imgUrl))drainageFreeActivityOrder_upload(imgUrl);
                            else ToastUtil.showLong(mContext,"未找到图片地址，请重新上传图片"); }
                    });
                    uploadImgDialog.show();}
                else ToastUtil.showLong(mContext,"未找到图片，请重新上传图片");

                break;
            case R.id.tv_see:
                // The sample is shown in the iv view, and a tap on that view hides it again.
                if (!TextUtils.isEmpty(sampleGraph)) {
                    Glide.with(mContext).load(sampleGraph).into(iv);
                    iv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv:
                iv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, and only request code 2 from openAlbum is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    handleImage(data);
                    break;
            }
        }
    }


    //---------------------------------权限---------------------------------------
    private String[] persissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    //-----读写权限---------------
    private final int RequestCode3_1 = 10004;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for code 10004 are forwarded. PermissionUtil decides which listener
        // callback runs.
        if (requestCode == RequestCode3_1) {
            PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults, mListener3_1, false);
        }
    }

    /**
     * Only the success callback opens the gallery. The others log, and the forbidden case also
     * offers a way to the app settings.
     */
    private PermissionUtil.OnPermissionsListener mListener3_1 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsSucceed() {
            Log.e("权限", "权限申请成功");
            openAlbum();
        }

        @Override
        public void onPermissionsOwned() {
            Log.e("权限", "该权限已拥有");
        }

        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults, ArrayList<String> deniedPermissions) {
            Log.e("权限", "以下权限被拒绝授权：" + deniedPermissions.toString());
        }

        @Override
        public void onPermissionsForbidden(String[] permissions, int[] grantResults, ArrayList<String> forbidPermissions) {
            // Lists the permissions PermissionUtil reports as forbidden, and its button closes the
            // dialog and calls PermissionUtils.startAppSettings.
            Log.e("权限", "以下权限被禁止：" + forbidPermissions.toString());
            AlertDialog dialog;
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setTitle("警告")
                    .setMessage("请前往设置中手动打开" + forbidPermissions.toString() + "权限！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionUtils.startAppSettings();
                        }
                    });
            dialog = builder.create();
            dialog.show();
        }
    };
    //---------------------------------权限---------------------------------------


    //---------------------------------图片处理相关行为----------------------------------
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Picks the way to a file path from the URI's source: media documents, download documents with
     * a numeric id, plain content URIs, or file URIs whose path is used as it is. Any case that
     * finds no path goes through the cache copy below. The resulting path is then compressed and
     * uploaded.
     */
    private void handleImage(Intent data) {
        Uri url = data.getData();
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(this, url)) {
            String docid = DocumentsContract.getDocumentId(url);
            if ("com.android.providers.media.documents".equals(url.getAuthority())) {
                // A media document id has the form type:number. For example "image:42" gives id
                // "42" and the selection "_id=42" on external images.
                String id = docid.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(url.getAuthority()) && TextUtils.isDigitsOnly(docid)) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docid));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(url.getScheme())) {
            imagePath = getImagePath(url, null);
        } else if ("file".equalsIgnoreCase(url.getScheme())) {
            imagePath = url.getPath();
        }
        // A picture with no file path (another document provider, a download id that is not a
        // number, no DATA column) is copied into the cache dir and compressed from there.
        if (imagePath == null) {
            File copy = new File(getCacheDir(), "picked_" + System.currentTimeMillis());
            imagePath = CacheUtils.copyToCache(mContext, url, copy) ? copy.getAbsolutePath() : null;
        }
        // Compression runs after launch() and reports back through the listener. Only a compressed
        // file goes on to the upload, and a compression error just prints its stack trace.
        Luban.with(this).load(imagePath).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadImageToOss(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }
        }).launch();
    }
    //---------------------------------图片处理相关行为----------------------------------


    //---oss---
    private void uploadImageToOss(String img) {
        // Both callbacks switch to the UI thread with runOnUiThread before touching views or
        // imgUrl.
        ossUtil.uploadImage(img, new OSSCallback() {
            @Override
            public void onSuccess(final List<String> allPath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("", "2" + allPath.get(0));
                        // The first returned path becomes the address that submit will send, and
                        // the delete icon appears so it can be cleared.
                        imgUrl = allPath.get(0);
                        Glide.with(mContext).load(imgUrl).placeholder(R.drawable.ic_default_z).error(R.drawable.ic_default_z).into(ivImg);
                        ivDel.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure imgUrl keeps its previous value, so an earlier successful
                        // upload can still be submitted.
                        ToastUtil.showLong(mContext,"上传失败");

                    }
                });
            }
        });
    }


    /**
     * Returns the DATA column of the first matching row. Returns null when the query gives no
     * cursor, no rows or no DATA column.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // getColumnIndex gives -1 when the DATA column is absent, and moveToFirst is false
            // when there are no rows.
            if (column >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(column);
            }
            // The cursor is closed whether or not a path was read.
            cursor.close();
        }
        return path;
    }

    /**
     * Sends the uploaded picture address, the order id and the note from etNote to the server.
     */
    public void drainageFreeActivityOrder_upload(String url){
        Map<String,String> map=new HashMap<>();
        map.put("url",url);
        map.put("orderId",orderId);
        String s = etNote.getText().toString();
        // An empty note is left out of the form rather than sent as an empty remark.
        if(!TextUtils.isEmpty(s)){
            map.put("remark",s);
        }

        HttpAction.getInstance().drainageFreeActivityOrder_upload(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Opens the success screen and posts the event for any subscribers, then finish
                // removes this screen from the back stack.
                IntentUtils.toClass(mContext, UploadImgSubmitActivity.class);
                TakeOutActivityOrderEntiy event = new TakeOutActivityOrderEntiy();
                EventBus.getDefault().post(event);

                finish();

            }

            @Override
            public void onFail(BaseBean data) {
                // A server-side failure shows the server's message, while a transport error is
                // silently ignored.
                ToastUtil.showLong(mContext,data.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

}
