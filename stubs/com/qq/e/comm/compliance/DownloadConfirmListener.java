/*
 * Stand-in for the GDT ad SDK (Tencent's ad network service), which cannot be had here: the
 * app's hook for confirming an ad's app download; no ad is served, so it is never called.
 */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity context, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
