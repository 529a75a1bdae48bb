/*
 * Shows a two-level category picker in a popup: a RecyclerView of level-1 categories and a
 * GridView of level-2 categories, fetched from the server for whichever level-1 entry is selected.
 * Selection is kept as a selector flag on each bean, so every click clears the flags, sets one and
 * calls notifyDataSetChanged. The constructor flags the starting level-1 entry and requests its
 * level-2 list. Each response rebuilds list_content with a leading catch-all entry and flags index
 * position_content. The confirm button, or reset once its reload returns, scans both lists for
 * flagged entries and passes their positions, codes and the level-1 name to
 * OnPopMenuItemClickListener.
 */
package com.sytenia.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenia.R;
import com.sytenia.adapter.RestaurantClassifyAdapter;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;
import com.sytenia.bean.MeituanDealSearchMeituanDealListLevel2CategoryInitBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestaurantPopupWindow extends PopupWindow {
    private RecyclerView rlv_restaurant_classify;
    private GridView mgv_restaurant_content;
    /**
     * Index into list_content to flag after each level-2 load; it counts the leading catch-all
     * entry, so 0 is that entry and 1 is the first server category.
     */
    private int position_content = 0;
    /**
     * Holds the same bean objects as the constructor's listData, because addAll copies references,
     * so selector flags set through listData are seen when this list is scanned.
     */
    private List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> list_classity = new ArrayList<>();
    /**
     * Shared by reference with the current LocallifePopGvAdapter, so clearing and refilling it in
     * onSuccess changes what the grid reads.
     */
    private List<MeituanDealSearchMeituanDealListLevel2CategoryInitBean.Level2Catetories> list_content = new ArrayList<>();
    /**
     * Recreated on every successful level-2 load and set as the grid's adapter.
     */
    private LocallifePopGvAdapter locallifePopGvAdapter;
    /**
     * Both reporting paths call this without a null check, so it must be set before the user
     * confirms or resets.
     */
    private OnPopMenuItemClickListener onPopMenuItemClickListener;

    /**
     * Positions index the level-1 list and list_content, which includes the catch-all at 0; ids
     * are the beans' codes, empty when nothing is flagged; name is the level-1 category name.
     */
    public interface OnPopMenuItemClickListener {
        void onPopMenuClick(int firstSelectPosition, int secondSelectPosition, String firstSelectId, String secondSelectId, String name);//二级列表选中回调
    }

    public void setOnPopMenuItemClickListener(OnPopMenuItemClickListener onPopMenuItemClickListener) {
        this.onPopMenuItemClickListener = onPopMenuItemClickListener;
    }

    private RestaurantClassifyAdapter restaurantClassifyAdapter;
    private String cityCode;

    /**
     * listData must be non-empty and position_classity a valid index into it; position_content is
     * the level-2 index restored on the first load, e.g. 2 selects the second server category
     * after the catch-all entry.
     */
    public RestaurantPopupWindow(Context context, List<MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories> listData, String cityCode, int position_classity, int position_content) {
        super(context);
        list_classity.clear();
        list_classity.addAll(listData);
        this.cityCode = cityCode;
        this.position_content = position_content;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Transparent background; with outside-touchable and focusable set, a tap outside or the
        // back key closes the popup.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        // Inflated with a null parent, so the popup's own width and height set above decide its
        // size.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_restaurant_layout, null, false);
        rlv_restaurant_classify = view.findViewById(R.id.rlv_restaurant_classify);
        mgv_restaurant_content = view.findViewById(R.id.mgv_restaurant_content);
        view.findViewById(R.id.ll_1).setVisibility(View.VISIBLE);

        rlv_restaurant_classify.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        restaurantClassifyAdapter = new RestaurantClassifyAdapter();
        rlv_restaurant_classify.setAdapter(restaurantClassifyAdapter);
        // Fills the level-1 list before any entry is flagged; the starting flag is set at the end
        // of the constructor.
        restaurantClassifyAdapter.replaceData(list_classity);

        restaurantClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing listData's flags also clears this bean's siblings, because the adapter
                // was filled with the same bean objects.
                MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories level1Categories = (MeituanDealSearchMeituanDealListCategoryInitBean.Level1Categories) adapter.getData().get(position);
                for (int j = 0; j < listData.size(); j++) {
                    listData.get(j).setSelector(false);
                }
                level1Categories.setSelector(true);
                restaurantClassifyAdapter.notifyDataSetChanged();
                RestaurantPopupWindow.this.position_content = 0; //发生位置变化就重置位置，防止二级菜单位置越界
                // Loads the level-2 list for the newly chosen category without reporting, since
                // config is false; the grid keeps the old list until the response arrives.
                meituanDealSearch_meituanDealListCategoryInit(context, cityCode, level1Categories.getCode(), false);
            }
        });

        mgv_restaurant_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the flags change here; position_content is left as it is, so the choice is
                // read back by the confirm scan, not by a reload.
                for (int i = 0; i < list_content.size(); i++) {
                    list_content.get(i).setSelector(false);
                }
                list_content.get(position).setSelector(true);
                locallifePopGvAdapter.notifyDataSetChanged();

            }
        });
        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset flags the first level-1 entry, clears every level-2 flag and reloads with
                // config=true, so the callback fires from onSuccess once the new list arrives
                // rather than immediately.
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setSelector(false);
                }
                for (int i = 0; i < list_content.size(); i++) {
                    list_content.get(i).setSelector(false);
                }
                listData.get(0).setSelector(true);
                restaurantClassifyAdapter.notifyDataSetChanged();
                RestaurantPopupWindow.this.position_content = 0;
                meituanDealSearch_meituanDealListCategoryInit(context, cityCode, listData.get(0).getCode(), true);
            }
        });
        view.findViewById(R.id.tv_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then scans for flagged entries; if several are flagged the last
                // one wins, and if none is, the id stays empty and the position 0.
                dismiss();
                String firstSelectId = "";
                String firstSelectName = "";
                int firstSelectPosition = 0;
                for (int i = 0; i < list_classity.size(); i++) {
                    if (list_classity.get(i).isSelector()) {
                        firstSelectId = list_classity.get(i).getCode();
                        firstSelectName = list_classity.get(i).getCategoryName();
                        firstSelectPosition = i;
                    }
                }
                String secondSelectId = "";
                int secondSelectPosition = 0;
                // Positions here count the catch-all entry, so picking the first server category
                // reports 1, and the catch-all reports 0 with an empty code.
                for (int i = 0; i < list_content.size(); i++) {
                    if (list_content.get(i).isSelector()) {
                        secondSelectId = list_content.get(i).getCode();
                        secondSelectPosition = i;
                    }
                }
                onPopMenuItemClickListener.onPopMenuClick(firstSelectPosition, secondSelectPosition, firstSelectId, secondSelectId, firstSelectName);
            }
        });
        setContentView(view);
        // Applies the starting level-1 selection after the listeners exist, then loads its level-2
        // list; position_content from the arguments is still in place, so that first load flags
        // it.
        for (int j = 0; j < listData.size(); j++) {
            listData.get(j).setSelector(false);
        }
        listData.get(position_classity).setSelector(true);
        restaurantClassifyAdapter.notifyDataSetChanged();
        meituanDealSearch_meituanDealListCategoryInit(context, cityCode, listData.get(position_classity).getCode(), false);

    }

    /**
     * Requests the level-2 categories for one city and level-1 code, then rebuilds list_content
     * and the grid adapter; config true also dismisses and reports the selection once the list is
     * rebuilt.
     */
    public void meituanDealSearch_meituanDealListCategoryInit(Context context, String cityCode, String level1CategoryCode, boolean config) {
        Map<String, String> map = new HashMap<>();
        map.put("cityCode", cityCode);
        map.put("level1CategoryCode", level1CategoryCode);
        HttpAction.getInstance().meituanDealSearch_meituanDealListLevel2CategoryInit(map)
                .subscribe(new BaseObserver<MeituanDealSearchMeituanDealListLevel2CategoryInitBean>() {

                    @Override
                    public void onSuccess(MeituanDealSearchMeituanDealListLevel2CategoryInitBean bean) {
                        // The list is rebuilt from scratch, so earlier level-2 flags are lost and
                        // the catch-all entry with an empty code sits at index 0; a response of
                        // [A, B] gives [catch-all, A, B].
                        list_content.clear();
                        MeituanDealSearchMeituanDealListLevel2CategoryInitBean.Level2Catetories level2Catetories = new MeituanDealSearchMeituanDealListLevel2CategoryInitBean.Level2Catetories();
                        level2Catetories.setCode("");
                        level2Catetories.setCategoryName("全部");
                        level2Catetories.setSelector(false);
                        list_content.add(level2Catetories);
                        list_content.addAll(bean.getLevel2Catetories());
                        // A new adapter is made on each response, bound to the same list_content
                        // object.
                        mgv_restaurant_content.setAdapter(locallifePopGvAdapter = new LocallifePopGvAdapter(context, list_content));
                        // Flagging the entry at position_content is posted to the grid's message
                        // queue rather than done inline; position_content must be below
                        // list_content's size, e.g. at most 2 for [catch-all, A, B].
                        mgv_restaurant_content.post(new Runnable() {
                            @Override
                            public void run() {
                                list_content.get(position_content).setSelector(true);
                                locallifePopGvAdapter.notifyDataSetChanged();
                            }
                        });
                        // Same scan as the confirm button, run against the lists just rebuilt
                        // above.
                        if (config) {
                            dismiss();
                            String firstSelectId = "";
                            String firstSelectName = "";
                            int firstSelectPosition = 0;
                            for (int i = 0; i < list_classity.size(); i++) {
                                if (list_classity.get(i).isSelector()) {
                                    firstSelectId = list_classity.get(i).getCode();
                                    firstSelectName = list_classity.get(i).getCategoryName();
                                    firstSelectPosition = i;
                                }
                            }
                            String secondSelectId = "";
                            int secondSelectPosition = 0;
                            for (int i = 0; i < list_content.size(); i++) {
                                if (list_content.get(i).isSelector()) {
                                    secondSelectId = list_content.get(i).getCode();
                                    secondSelectPosition = i;
                                }
                            }
                            onPopMenuItemClickListener.onPopMenuClick(firstSelectPosition, secondSelectPosition, firstSelectId, secondSelectId, firstSelectName);
                        }
                    }

                    // The failure handlers do nothing, so the grid keeps whatever list it showed
                    // before.
                    @Override
                    public void onFail(MeituanDealSearchMeituanDealListLevel2CategoryInitBean errData) {

                    }

                    @Override
                    public void onErrorMsg(Throwable e) {

                    }
                });

    }


    /**
     * Grid adapter for level-2 categories; it reads the list it was given on every call, so
     * changes to that list appear after notifyDataSetChanged.
     */
    public class LocallifePopGvAdapter extends BaseAdapter {
        private Context mContext;
        private List<MeituanDealSearchMeituanDealListLevel2CategoryInitBean.Level2Catetories> level2CatetoriesList;

        public LocallifePopGvAdapter(Context mContext, List<MeituanDealSearchMeituanDealListLevel2CategoryInitBean.Level2Catetories> level2CatetoriesList) {
            this.mContext = mContext;
            this.level2CatetoriesList = level2CatetoriesList;
        }

        @Override
        public int getCount() {
            return level2CatetoriesList.size();
        }

        @Override
        public Object getItem(int position) {
            return level2CatetoriesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a cell only when the grid offers no recycled view; recycled cells reuse the
            // TextView cached in the ViewHolder tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_restaurant_classity_content_layout, parent, false);
                holder.tv_classity_content = convertView.findViewById(R.id.tv_classity_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches set a color on every bind because a recycled cell may still carry the
            // other state's color.
            if (level2CatetoriesList.get(position).isSelector()) {
                holder.tv_classity_content.setTextColor(mContext.getResources().getColor(R.color.fa990c));
            } else {
                holder.tv_classity_content.setTextColor(mContext.getResources().getColor(R.color.s3));
            }
            holder.tv_classity_content.setText(level2CatetoriesList.get(position).getCategoryName());
            return convertView;
        }

        public class ViewHolder {
            TextView tv_classity_content;
        }
    }
}
