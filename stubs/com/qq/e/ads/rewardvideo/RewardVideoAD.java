/*
 * Stand-in for the GDT ad SDK (Tencent's ad network service), which cannot be had here: every
 * load answers "no ad" (onError, code 5004) on the main thread; nothing is ever loaded, so
 * showAD does nothing and the getters return 0, false or empty values.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    /**
     * The code and message of a request that found no ad to fill it.
     */
    private static final int NO_AD_CODE = 5004;
    private static final String NO_AD_MSG = "没有广告";

    private final RewardVideoADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /**
     * Answers "no ad" through the listener, asynchronously on the main thread.
     */
    public void loadAD() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new AdError(NO_AD_CODE, NO_AD_MSG));
                }
            }
        });
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public void showAD() {
    }

    public boolean hasShown() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public int getRewardAdType() {
        return 0;
    }

    public String getECPMLevel() {
        return null;
    }

    public int getECPM() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void setBidECPM(int price) {
    }

    /**
     * Bidding result reports; with no ad there is nothing to report to.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
