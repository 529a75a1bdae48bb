/*
 * Starts in food mode and fills the persona grid from the server with the first entry preselected.
 * As the user taps, one grid entry stays selected, and 确定 sends the food/shop mode with the
 * selected persona name. The list belongs to this activity and is handed to ChooseAdapter once;
 * the request and tap handlers change it in place and call notifyDataSetChanged. isFood is written
 * by setFoodOrShop and read when saving.
 */
package com.sytenia.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytenia.R;
import com.sytenia.adapter.ChooseAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.CustomerBehaviorInitCustomerPersonaBean;
import com.sytenia.dialog.ChooseDialog;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user switch between food and shop and pick one persona from the grid (the choices
 * from customerBehavior_initCustomerPersona); 确定 saves both, 跳过 closes.
 */
public class ChooseActivity extends BaseActivity {


    @BindView(R.id.riv_food)
    RoundedImageView rivFood;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.ll_food)
    LinearLayout llFood;
    @BindView(R.id.riv_shop)
    RoundedImageView rivShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private ChooseAdapter chooseAdapter;
    // The adapter's item type (ChooseDialog.ChooseBean), which it is handed.
    private List<ChooseDialog.ChooseBean> list=new ArrayList<>();
    /**
     * Current mode, true for food. It is written only by setFoodOrShop and read by
     * customerBehavior_updateCustomerPersona.
     */
    private boolean isFood;

    @Override
    public int setLayout() {
        return R.layout.activity_choose_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Food is the default mode until the user taps the shop tile.
        setFoodOrShop(true);
        // The adapter gets the list before the request runs, so onSuccess can refill that same
        // list and notify.
        chooseAdapter = new ChooseAdapter(mContext, list);
        gv.setAdapter(chooseAdapter);
        customerBehavior_initCustomerPersona();
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: clear all entries, then mark the tapped one.
                for (int i=0;i<list.size();i++){
                    list.get(i).setSel(false);
                }
                list.get(position).setSel(true);
                chooseAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_jump, R.id.ll_food, R.id.ll_shop, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_food:
                setFoodOrShop(true);
                break;
            case R.id.ll_shop:
                setFoodOrShop(false);
                break;
            case R.id.tv_jump:
                finish();
                break;
            case R.id.tv_ok:
                customerBehavior_updateCustomerPersona();
                break;
        }
    }




    /**
     * Swaps the pressed and normal drawables and the two text colors between the food and shop
     * tiles.
     */
    private void setFoodOrShop(boolean isFood) {
        this.isFood = isFood;
        if (isFood) {
            rivFood.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_choose_food_pressed));
            tvFood.setTextColor(mContext.getResources().getColor(R.color.ffac1f));
            rivShop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_choose_shop_normal));
            tvShop.setTextColor(mContext.getResources().getColor(R.color.s50fc3e3e));
        } else {
            rivFood.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_choose_food_normal));
            tvFood.setTextColor(mContext.getResources().getColor(R.color.s50ffac1f));
            rivShop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_choose_shop_pressed));
            tvShop.setTextColor(mContext.getResources().getColor(R.color.fc3e3e));
        }
    }

    public class ChooseBean{
        private CustomerBehaviorInitCustomerPersonaBean.CustomerPersona customerPersona;
        private boolean sel;

        public ChooseBean(CustomerBehaviorInitCustomerPersonaBean.CustomerPersona customerPersona, boolean sel) {
            this.customerPersona = customerPersona;
            this.sel = sel;
        }

        public CustomerBehaviorInitCustomerPersonaBean.CustomerPersona getCustomerPersona() {
            return customerPersona;
        }

        public void setCustomerPersona(CustomerBehaviorInitCustomerPersonaBean.CustomerPersona customerPersona) {
            this.customerPersona = customerPersona;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }

    public void customerBehavior_initCustomerPersona() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        HttpAction.getInstance().customerBehavior_initCustomerPersona(stringStringHashMap)
                .subscribe(new BaseObserver<CustomerBehaviorInitCustomerPersonaBean>() {
                    @Override
                    public void onErrorMsg(Throwable e) {

                    }

                    @Override
                    public void onFail(CustomerBehaviorInitCustomerPersonaBean t) {

                    }

                    @Override
                    public void onSuccess(CustomerBehaviorInitCustomerPersonaBean t) {
                        List<CustomerBehaviorInitCustomerPersonaBean.CustomerPersona> customerPersona = t.getCustomerPersona();
                        // Replaces any earlier entries. Index 0 starts selected, so saving without
                        // a tap still sends a persona.
                        list.clear();
                        for (int i=0;i<customerPersona.size();i++){
                            list.add(new ChooseDialog.ChooseBean(customerPersona.get(i),i==0));
                        }
                        chooseAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Saves the chosen style (1 美食, 2 购物) and the selected persona, then closes.
     */
    public void customerBehavior_updateCustomerPersona() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", (String) SpUtils.get(mContext, "consumerId", ""));
        map.put("type", isFood ? "1" : "2");
        // Sends the name of the selected entry. With none selected (e.g. an empty list) the key is
        // left out, and with several selected the last one wins.
        for (ChooseDialog.ChooseBean bean : list) {
            if (bean.isSel()) map.put("customerPersona", bean.getCustomerPersona().getName());
        }
        HttpAction.getInstance().customerBehavior_updateCustomerPersona(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
                // The page closes only on success; a failure leaves it open after the toast.
                finish();
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext, bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {
            }
        });
    }

}
