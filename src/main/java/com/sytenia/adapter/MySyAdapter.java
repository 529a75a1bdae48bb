/*
 * Shows a single income card built from a CommissionRecordCustomerIncomeBean: available cash,
 * total income, settled amount and unsettled amount, each formatted with PriceUtils. setData only
 * swaps the bean, so the caller must notify for the card to redraw. The withdraw view opens
 * YeTxActivity and passes the available cash amount under the key "ye".
 */
package com.sytenia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sytenia.R;
import com.sytenia.activity.YeTxActivity;
import com.sytenia.bean.CommissionRecordCustomerIncomeBean;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PriceUtils;

public class MySyAdapter extends DelegateAdapter.Adapter<MySyAdapter.MainViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private int count = 0;
    private CommissionRecordCustomerIncomeBean commissionRecordCustomerIncomeBean;

    public MySyAdapter(Context context, LayoutHelper layoutHelper, int count, CommissionRecordCustomerIncomeBean commissionRecordCustomerIncomeBean) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.commissionRecordCustomerIncomeBean = commissionRecordCustomerIncomeBean;
    }

    /**
     * No notify call here, so the card keeps its old figures until the caller triggers a rebind.
     */
    public void setData(CommissionRecordCustomerIncomeBean commissionRecordCustomerIncomeBean) {
        this.commissionRecordCustomerIncomeBean = commissionRecordCustomerIncomeBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mysy_top_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // With a null bean nothing is set, so the views keep their inflated text, or the text from
        // a previous bind if the holder is reused.
        if(commissionRecordCustomerIncomeBean!=null){
            CommissionRecordCustomerIncomeBean.DataDTO data= commissionRecordCustomerIncomeBean.getData();

            holder.tv_zhye.setText(PriceUtils.formatPrice(data.getAvailableCashAmount()));
            holder.tv_ljsy.setText(PriceUtils.formatPrice(data.getTotalIncome()));

            holder.tv_ydz.setText(PriceUtils.formatPrice(data.getSettledAmount()));
            holder.tv_rzz.setText(PriceUtils.formatPrice(data.getUnsettledAmount()));
            // The listener captures data from this bind, so the amount sent matches the figures on
            // screen, not a bean set later without a rebind.
            holder.tv_tx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();//向下个界面传递参数Bundle
                    // The raw double is passed, not the formatted text, so the next screen gets
                    // the unrounded amount.
                    bundle.putDouble("ye", data.getAvailableCashAmount());

                    IntentUtils.toClass(context, YeTxActivity.class, bundle);

                }
            });
        }



    }

    @Override
    public int getItemCount() {
        // Returns the constructor's count, so the card is repeated count times.
        return count;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_zhye;
        public TextView tv_tx;
        public TextView tv_ljsy;
        public TextView tv_ydz;
        public TextView tv_rzz;

        public MainViewHolder(View view) {
            super(view);
            tv_zhye = (TextView) view.findViewById(R.id.tv_zhye);
            tv_tx = (TextView) view.findViewById(R.id.tv_tx);
            tv_ljsy = (TextView) view.findViewById(R.id.tv_ljsy);
            tv_ydz = (TextView) view.findViewById(R.id.tv_ydz);
            tv_rzz = (TextView) view.findViewById(R.id.tv_rzz);


        }

    }
}
