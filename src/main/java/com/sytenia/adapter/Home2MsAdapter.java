/*
 * Shows one cell with a horizontal list of deals and a countdown to their end time, or hides its
 * content when there are no deals. isRefresh gates the binding: the cell is built only while the
 * flag is false, and each build sets it. Rebinds therefore leave the views alone until update()
 * supplies new data and clears the flag. Each build replaces the nested adapter and restarts the
 * countdown, and it sends every tap on a deal or on the more row to MoreClickListener.
 */
package com.sytenia.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.bean.SecondKillBean;
import com.sytenia.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class Home2MsAdapter extends DelegateAdapter.Adapter<Home2MsAdapter.MainViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    private int count = 0;
    private SecondKillBean secondKillBean;
    /**
     * False means the next bind rebuilds the cell. Passing true to the constructor means nothing
     * is built until update() is called.
     */
    private boolean isRefresh;
    private HomeMSAdapter homeMSAdapter;
    private MoreClickListener moreClickListener;
    private CountDownTimer countDownTimer;

    public Home2MsAdapter(Activity context, LayoutHelper layoutHelper, int count, boolean isRefresh, SecondKillBean secondKillBean) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.isRefresh = isRefresh;
        this.secondKillBean = secondKillBean;
    }

    /**
     * Only stores the data and clears the flag; the caller still has to make the cell rebind
     * before the new data shows.
     */
    public void update(SecondKillBean secondKillBean) {
        this.isRefresh = false;
        this.secondKillBean = secondKillBean;
    }

    public void setMoreClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment1_ms_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        if (!isRefresh) {
            isRefresh = true;
            // The countdown of the data shown before stops, so only one timer writes the views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // A null bean or an empty deals list hides ll, and the countdown views keep whatever
            // text they had.
            if (null != secondKillBean && secondKillBean.getDeals().size() > 0) {
                holder.ll.setVisibility(View.VISIBLE);
                List<SecondKillBean.Deals> deals = secondKillBean.getDeals();
                holder.rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // A new nested adapter is made on each build, so the old deals are dropped, not
                // merged.
                homeMSAdapter = new HomeMSAdapter();
                holder.rlv.setAdapter(homeMSAdapter);
                homeMSAdapter.replaceData(deals);
                homeMSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Every deal tap goes to the same callback as the more row; the tapped
                        // position is not used.
                        moreClickListener.click();
                    }
                });
                //秒杀倒计时
                long currentTime = new Date().getTime();
                // The difference below is used as the timer length in milliseconds, so endTime
                // must be in the same unit as Date.getTime(). An end time at or before now skips
                // the timer and shows 00 in all three fields.
                long endTime = DateUtils.getTime(secondKillBean.getDealsEndTime());
                Log.e("现在时间", "" + currentTime + "/" + DateUtils.getTime(secondKillBean.getDealsEndTime()));

                long time = endTime - currentTime;
                if (time > 0) {
                    // Ticks once every 1000 ms, and stops once the activity is destroyed.
                    countDownTimer = new CountDownTimer(time, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (context.isDestroyed()) {
                                cancel();
                                return;
                            }
                            // Whole days are dropped, since su is the seconds left within the
                            // current day (mss modulo 86400). Example: 90061 s gives su 3661 and
                            // shows 01:01:01, so hours stay between 0 and 23.
                            long mss = millisUntilFinished / 1000;
                            long su = (mss - (mss / 86400 * 60 * 60 * 24));
                            long hours = (su / 3600);
                            long minutes = (su - hours * 3600) / 60;
                            long seconds = su - hours * 60 * 60 - minutes * 60;

                            // Values below 10 get a leading zero so each field always has two
                            // digits.
                            holder.tv_ms_hour.setText((hours >= 10 ? "" : "0") + hours + "");
                            holder.tv_ms_minus.setText((minutes >= 10 ? "" : "0") + minutes + "");
                            holder.tv_ms_secod.setText((seconds >= 10 ? "" : "0") + seconds + "");

                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                } else {
                    holder.tv_ms_hour.setText("00");
                    holder.tv_ms_minus.setText("00");
                    holder.tv_ms_secod.setText("00");
                }
            } else {
                holder.ll.setVisibility(View.GONE);
            }

            // Set only inside the gated block, so the listener comes from the most recent build.
            holder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreClickListener.click();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // There is always exactly one cell, whatever count was passed in.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll;
        public TextView tv_ms_hour, tv_ms_minus, tv_ms_secod;
        public LinearLayout ll_more;
        public RecyclerView rlv;


        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            tv_ms_hour = itemView.findViewById(R.id.tv_ms_hour);
            tv_ms_minus = itemView.findViewById(R.id.tv_ms_minus);
            tv_ms_secod = itemView.findViewById(R.id.tv_ms_second);
            ll_more = itemView.findViewById(R.id.ll_more);
            rlv = itemView.findViewById(R.id.rlv);
        }
    }

    public interface MoreClickListener {
        void click();
    }

}
