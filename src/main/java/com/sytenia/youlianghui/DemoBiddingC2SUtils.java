package com.sytenia.youlianghui;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * Client-side bidding report for a reward video ad. setReportBiddingWinLoss picks what the next
 * report says (1 win, 2 loss, anything else no report); reportBiddingWinLoss sends it for one ad.
 */
public class DemoBiddingC2SUtils {

    private static final int REPORT_BIDDING_WIN = 1;
    private static final int REPORT_BIDDING_LOSS = 2;
    /**
     * Loss reason sent with a loss report: another bid paid more.
     */
    private static final int LOSS_REASON_LOW_PRICE = 1;

    private static int reportBiddingWinLoss = -1;

    private DemoBiddingC2SUtils() {
    }

    public static void setReportBiddingWinLoss(int reportBiddingWinLoss) {
        DemoBiddingC2SUtils.reportBiddingWinLoss = reportBiddingWinLoss;
    }

    /**
     * Reports the chosen result at the ad's own eCPM; no other bidder's price is known here, so a
     * loss carries an empty bidder id.
     */
    public static void reportBiddingWinLoss(RewardVideoAD ad) {
        if (ad == null) {
            return;
        }
        if (reportBiddingWinLoss == REPORT_BIDDING_WIN) {
            ad.sendWinNotification(ad.getECPM());
        } else if (reportBiddingWinLoss == REPORT_BIDDING_LOSS) {
            ad.sendLossNotification(ad.getECPM(), LOSS_REASON_LOW_PRICE, "");
        }
    }
}
