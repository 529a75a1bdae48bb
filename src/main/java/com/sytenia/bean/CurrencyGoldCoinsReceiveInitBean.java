package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 金币页初始化 (currency_goldCoinsReceive_init)
 */
public class CurrencyGoldCoinsReceiveInitBean extends BaseBean {

    private double energyNumber;
    private double goldCoinsNumber;
    private String energyCreateTime;
    private List<GoldCoinsHeapsBean> goldCoinsHeaps;
    private List<DailySignInEnergyGiftActivitiesBean> dailySignInEnergyGiftActivities;
    private BingdingTelEnergyGiftActivityBean bingdingTelEnergyGiftActivity;
    private WatchingAdEnergyGiftActivityBean watchingAdEnergyGiftActivity;
    private WatchingWxMiniprogramAdEnergyGiftActivityBean watchingWxMiniprogramAdEnergyGiftActivity;
    private BrowseMallsEnergyGiftActivityBean browseMallsEnergyGiftActivity;
    private DailyTasksGoldCoinsGiftActivityBean dailyTasksGoldCoinsGiftActivity;
    private InvitingSlavesGoldsCoinsGiftActivityBean invitingSlavesGoldsCoinsGiftActivity;
    private List<ReceiveAtFixTimeGoldCoinsGiftActivitiesBean> receiveAtFixTimeGoldCoinsGiftActivities;
    private StartThirtyDaysLogingoldCoinsGiftActivityBean startThirtyDaysLogingoldCoinsGiftActivity;

    public double getEnergyNumber() {
        return energyNumber;
    }

    public double getGoldCoinsNumber() {
        return goldCoinsNumber;
    }

    public String getEnergyCreateTime() {
        return energyCreateTime;
    }

    public List<GoldCoinsHeapsBean> getGoldCoinsHeaps() {
        return goldCoinsHeaps;
    }

    public List<DailySignInEnergyGiftActivitiesBean> getDailySignInEnergyGiftActivities() {
        return dailySignInEnergyGiftActivities;
    }

    public BingdingTelEnergyGiftActivityBean getBingdingTelEnergyGiftActivity() {
        return bingdingTelEnergyGiftActivity;
    }

    public WatchingAdEnergyGiftActivityBean getWatchingAdEnergyGiftActivity() {
        return watchingAdEnergyGiftActivity;
    }

    public WatchingWxMiniprogramAdEnergyGiftActivityBean getWatchingWxMiniprogramAdEnergyGiftActivity() {
        return watchingWxMiniprogramAdEnergyGiftActivity;
    }

    public BrowseMallsEnergyGiftActivityBean getBrowseMallsEnergyGiftActivity() {
        return browseMallsEnergyGiftActivity;
    }

    public DailyTasksGoldCoinsGiftActivityBean getDailyTasksGoldCoinsGiftActivity() {
        return dailyTasksGoldCoinsGiftActivity;
    }

    public InvitingSlavesGoldsCoinsGiftActivityBean getInvitingSlavesGoldsCoinsGiftActivity() {
        return invitingSlavesGoldsCoinsGiftActivity;
    }

    public List<ReceiveAtFixTimeGoldCoinsGiftActivitiesBean> getReceiveAtFixTimeGoldCoinsGiftActivities() {
        return receiveAtFixTimeGoldCoinsGiftActivities;
    }

    public StartThirtyDaysLogingoldCoinsGiftActivityBean getStartThirtyDaysLogingoldCoinsGiftActivity() {
        return startThirtyDaysLogingoldCoinsGiftActivity;
    }

    public static class GoldCoinsHeapsBean implements Serializable {

        private String id;
        private double amount;

        public String getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }
    }

    public static class DailySignInEnergyGiftActivitiesBean implements Serializable {

        private int amount;
        private int threshold;
        private int signInStatus;
        private boolean currentSign;

        public int getAmount() {
            return amount;
        }

        public int getThreshold() {
            return threshold;
        }

        public int getSignInStatus() {
            return signInStatus;
        }

        public boolean isCurrentSign() {
            return currentSign;
        }
    }

    public static class BingdingTelEnergyGiftActivityBean implements Serializable {

        private int customerHasBindingTel;

        public int getCustomerHasBindingTel() {
            return customerHasBindingTel;
        }
    }

    public static class WatchingAdEnergyGiftActivityBean implements Serializable {

        private double amount;
        private int threshold;
        private int watchingAdTimes;
        private String adOpeningTime;
        private String addTime;

        public double getAmount() {
            return amount;
        }

        public int getThreshold() {
            return threshold;
        }

        public int getWatchingAdTimes() {
            return watchingAdTimes;
        }

        public String getAdOpeningTime() {
            return adOpeningTime;
        }

        public String getAddTime() {
            return addTime;
        }
    }

    public static class WatchingWxMiniprogramAdEnergyGiftActivityBean implements Serializable {

        private double amount;
        private int threshold;
        private int watchingAdTimes;
        private String addTime;
        private String wxMiniprogramOriginalId;
        private String wxMiniprogramPath;

        public double getAmount() {
            return amount;
        }

        public int getThreshold() {
            return threshold;
        }

        public int getWatchingAdTimes() {
            return watchingAdTimes;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getWxMiniprogramOriginalId() {
            return wxMiniprogramOriginalId;
        }

        public String getWxMiniprogramPath() {
            return wxMiniprogramPath;
        }
    }

    public static class BrowseMallsEnergyGiftActivityBean implements Serializable {

        private double amount;
        private int threshold;
        private int browseMallTimes;
        private int watchingAdTimes;

        public double getAmount() {
            return amount;
        }

        public int getThreshold() {
            return threshold;
        }

        public int getBrowseMallTimes() {
            return browseMallTimes;
        }

        public int getWatchingAdTimes() {
            return watchingAdTimes;
        }
    }

    public static class DailyTasksGoldCoinsGiftActivityBean implements Serializable {

        private double amount;
        private int dailyTasksFinishedCount;
        private int receiveStatus;

        public double getAmount() {
            return amount;
        }

        public int getDailyTasksFinishedCount() {
            return dailyTasksFinishedCount;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }
    }

    public static class InvitingSlavesGoldsCoinsGiftActivityBean implements Serializable {

        private double amount;

        public double getAmount() {
            return amount;
        }
    }

    public static class ReceiveAtFixTimeGoldCoinsGiftActivitiesBean implements Serializable {

        private int amount;
        private String startTime;
        private String endTime;
        private int receiveStatus;

        public int getAmount() {
            return amount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }
    }

    public static class StartThirtyDaysLogingoldCoinsGiftActivityBean implements Serializable {

        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
