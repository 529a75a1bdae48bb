/*
 * Stand-in for the GDT ad SDK (Tencent's ad network service), which cannot be had here: the
 * answer to a download confirmation; no ad is served, so the stand-in never asks for one.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
