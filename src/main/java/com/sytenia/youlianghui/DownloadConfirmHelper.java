package com.sytenia.youlianghui;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before an ad starts an app download. Only confirming tells the SDK to go on;
 * cancelling just closes the question, so no download starts.
 */
public class DownloadConfirmHelper {

    private DownloadConfirmHelper() {
    }

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity context, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            new AlertDialog.Builder(context)
                    .setTitle("下载提示")
                    .setMessage("是否确认下载该应用？")
                    .setPositiveButton("确认", (dialog, which) -> callBack.onConfirm())
                    .setNegativeButton("取消", null)
                    .show();
        }
    };
}
