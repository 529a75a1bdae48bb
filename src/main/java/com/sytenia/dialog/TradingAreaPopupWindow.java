/*
 * Shows a full-width popup for choosing a trading area from a vertical list and one of its regions
 * from a grid, then reports the choice. Selection lives in the selector flags of the area and
 * region beans; the grid always shows the shared frontstageMeituanfenxiaoRegions list, which is
 * refilled from the chosen area's regions whenever the area changes. The constructor restores the
 * selection given by areaPosition and regionPosition, tapping an area selects its first region,
 * and reset selects the first area and its first region and reports them at once. Confirm reports
 * the flagged area and region to the listener set through setOnPopMenuItemClickListener.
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
import com.sytenia.adapter.TradingAreaAdapter;
import com.sytenia.bean.MeituanDealSearchMeituanDealListCategoryInitBean;

import java.util.ArrayList;
import java.util.List;

public class TradingAreaPopupWindow extends PopupWindow {
    private OnPopMenuItemClickListener onPopMenuItemClickListener;
    private TradingAreaAdapter tradingAreaAdapter;
    private GridView mgv_restaurant_content;
    private RecyclerView rlv_restaurant_classify;
    private LocallifePopGvAdapter locallifePopGvAdapter;
    /**
     * One list object kept for the life of the popup: each LocallifePopGvAdapter is given this
     * same reference, so clear and addAll on it change what the grid shows. It holds the area's
     * region bean references, not copies.
     */
    private List<MeituanDealSearchMeituanDealListCategoryInitBean.FrontstageMeituanfenxiaoRegions> frontstageMeituanfenxiaoRegions = new ArrayList<>();

    public TradingAreaPopupWindow(Context context, List<MeituanDealSearchMeituanDealListCategoryInitBean.Areas> areas, int areaPosition, int regionPosition) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true); //设置点击外部消失
        setFocusable(true);//设置获取焦点，从而使setOutsideTouchable起作用
        setBackgroundDrawable(new ColorDrawable(0));

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_restaurant_layout, null, false);

        rlv_restaurant_classify = (RecyclerView) popView.findViewById(R.id.rlv_restaurant_classify);
        mgv_restaurant_content = (GridView) popView.findViewById(R.id.mgv_restaurant_content);
        popView.findViewById(R.id.ll_2).setVisibility(View.VISIBLE);

        rlv_restaurant_classify.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tradingAreaAdapter = new TradingAreaAdapter();
        rlv_restaurant_classify.setAdapter(tradingAreaAdapter);
        tradingAreaAdapter.replaceData(areas);
        tradingAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeituanDealSearchMeituanDealListCategoryInitBean.Areas item = (MeituanDealSearchMeituanDealListCategoryInitBean.Areas) adapter.getData().get(position);
                // Copies the region references of the tapped area. The beans are the same objects,
                // so their flags from earlier visits are cleared here.
                frontstageMeituanfenxiaoRegions.clear();
                frontstageMeituanfenxiaoRegions.addAll(item.getFrontstageMeituanfenxiaoRegions());
                for (int i = 0; i < frontstageMeituanfenxiaoRegions.size(); i++) {
                    frontstageMeituanfenxiaoRegions.get(i).setSelector(false);
                }

                // Only the tapped area stays flagged, so one area is highlighted in the list.
                for (int i = 0; i < areas.size(); i++) {
                    areas.get(i).setSelector(false);
                }
                item.setSelector(true);
                tradingAreaAdapter.notifyDataSetChanged();

                // A new adapter is built on the refilled list and the field is reassigned, so the
                // grid click listener and the posted task refresh this new adapter.
                mgv_restaurant_content.setAdapter(locallifePopGvAdapter = new LocallifePopGvAdapter(context, frontstageMeituanfenxiaoRegions));
                // Flagging the first region is queued on the grid's message queue and runs after
                // this click handling returns; the tapped area must have at least one region,
                // because get(0) is called on the list.
                mgv_restaurant_content.post(new Runnable() {
                    @Override
                    public void run() {
                        frontstageMeituanfenxiaoRegions.get(0).setSelector(true);
                        locallifePopGvAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        mgv_restaurant_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears all region flags before flagging the tapped one, so the grid has one
                // highlighted cell; position indexes the shared list the adapter shows.
                for (int i = 0; i < frontstageMeituanfenxiaoRegions.size(); i++) {
                    frontstageMeituanfenxiaoRegions.get(i).setSelector(false);
                }
                frontstageMeituanfenxiaoRegions.get(position).setSelector(true);
                locallifePopGvAdapter.notifyDataSetChanged();
            }
        });
        popView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset returns to the defaults: the first area flagged, its regions loaded
                // unflagged, then its first region flagged in the posted task below. areas and the
                // first area's regions must both be non-empty.
                for (int i = 0; i < areas.size(); i++) {
                    areas.get(i).setSelector(false);
                }
                for (int i = 0; i < frontstageMeituanfenxiaoRegions.size(); i++) {
                    frontstageMeituanfenxiaoRegions.get(i).setSelector(false);
                }
                areas.get(0).setSelector(true);
                tradingAreaAdapter.notifyDataSetChanged();

                frontstageMeituanfenxiaoRegions.clear();
                frontstageMeituanfenxiaoRegions.addAll(areas.get(0).getFrontstageMeituanfenxiaoRegions());
                for (int i = 0; i < frontstageMeituanfenxiaoRegions.size(); i++) {
                    frontstageMeituanfenxiaoRegions.get(i).setSelector(false);
                }

                mgv_restaurant_content.setAdapter(locallifePopGvAdapter = new LocallifePopGvAdapter(context, frontstageMeituanfenxiaoRegions));
                mgv_restaurant_content.post(new Runnable() {
                    @Override
                    public void run() {
                        frontstageMeituanfenxiaoRegions.get(0).setSelector(true);
                        locallifePopGvAdapter.notifyDataSetChanged();

                        // After the defaults are flagged the popup closes and reports them at
                        // once, so reset also confirms. Example: with area 0 and region 0 flagged,
                        // the listener receives positions 0 and 0 with the codes of those two
                        // beans.
                        dismiss();
                        String areaCode = "";
                        String regionCode = "";
                        String regionName = "";
                        int areaPosition = 0;
                        int regionPosition = 0;
                        for (int i = 0; i < areas.size(); i++) {
                            if (areas.get(i).isSelector()) {
                                areaCode = areas.get(i).getCode();
                                areaPosition = i;
                            }
                        }

                        for (int i = 0; i < frontstageMeituanfenxiaoRegions.size(); i++) {
                            if (frontstageMeituanfenxiaoRegions.get(i).isSelector()) {
                                regionCode = frontstageMeituanfenxiaoRegions.get(i).getCode();
                                regionName = frontstageMeituanfenxiaoRegions.get(i).getName();
                                regionPosition = i;
                            }
                        }
                        onPopMenuItemClickListener.onPopMenuClick(areaPosition, regionPosition, areaCode, regionCode, regionName);
                    }
                });
            }
        });
        popView.findViewById(R.id.tv_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // If nothing is flagged, the listener receives empty codes and name with both
                // positions 0; when several are flagged, each loop keeps the last flagged index.
                String areaCode = "";
                String regionCode = "";
                String regionName = "";
                int areaPosition = 0;
                int regionPosition = 0;
                for (int i = 0; i < areas.size(); i++) {
                    if (areas.get(i).isSelector()) {
                        areaCode = areas.get(i).getCode();
                        areaPosition = i;
                    }
                }

                for (int i = 0; i < frontstageMeituanfenxiaoRegions.size(); i++) {
                    if (frontstageMeituanfenxiaoRegions.get(i).isSelector()) {
                        regionCode = frontstageMeituanfenxiaoRegions.get(i).getCode();
                        regionName = frontstageMeituanfenxiaoRegions.get(i).getName();
                        regionPosition = i;
                    }
                }
                onPopMenuItemClickListener.onPopMenuClick(areaPosition, regionPosition, areaCode, regionCode, regionName);
            }
        });

        setContentView(popView);

        // The initial selection is applied after every listener is wired: areaPosition picks the
        // flagged area and its regions fill the shared list, so areaPosition must be a valid index
        // into areas.
        for (int i = 0; i < areas.size(); i++) {
            areas.get(i).setSelector(false);

        }
        for (int i = 0; i < frontstageMeituanfenxiaoRegions.size(); i++) {
            frontstageMeituanfenxiaoRegions.get(i).setSelector(false);
        }
        areas.get(areaPosition).setSelector(true);
        tradingAreaAdapter.notifyDataSetChanged();

        frontstageMeituanfenxiaoRegions.clear();
        frontstageMeituanfenxiaoRegions.addAll(areas.get(areaPosition).getFrontstageMeituanfenxiaoRegions());
        for (int i = 0; i < frontstageMeituanfenxiaoRegions.size(); i++) {
            frontstageMeituanfenxiaoRegions.get(i).setSelector(false);
        }

        mgv_restaurant_content.setAdapter(locallifePopGvAdapter = new LocallifePopGvAdapter(context, frontstageMeituanfenxiaoRegions));
        // regionPosition is read inside the posted task, so it must be a valid index into that
        // area's regions when the task runs. Example: areaPosition 2 and regionPosition 1 flag the
        // third area and the second region of that area.
        mgv_restaurant_content.post(new Runnable() {
            @Override
            public void run() {
                frontstageMeituanfenxiaoRegions.get(regionPosition).setSelector(true);
                locallifePopGvAdapter.notifyDataSetChanged();
            }
        });
    }

    public interface OnPopMenuItemClickListener {
        /**
         * areaPosition and regionPosition are indexes into areas and into the chosen area's region
         * list, the same meaning as the constructor parameters of those names.
         */
        void onPopMenuClick(int areaPosition, int regionPosition, String areaCode, String regionCode, String regionName);
    }

    public void setOnPopMenuItemClickListener(OnPopMenuItemClickListener onPopMenuItemClickListener) {
        this.onPopMenuItemClickListener = onPopMenuItemClickListener;
    }

    /**
     * Renders the shared region list as text cells; the flagged region gets one text colour and
     * the others another, set on every call because convert views are recycled.
     */
    public class LocallifePopGvAdapter extends BaseAdapter {
        private List<MeituanDealSearchMeituanDealListCategoryInitBean.FrontstageMeituanfenxiaoRegions> frontstageMeituanfenxiaoRegions;
        private Context mContext;

        public LocallifePopGvAdapter(Context mContext, List<MeituanDealSearchMeituanDealListCategoryInitBean.FrontstageMeituanfenxiaoRegions> frontstageMeituanfenxiaoRegions) {
            this.mContext = mContext;
            this.frontstageMeituanfenxiaoRegions = frontstageMeituanfenxiaoRegions;
        }

        @Override
        public int getCount() {
            return frontstageMeituanfenxiaoRegions.size();
        }

        @Override
        public Object getItem(int position) {
            return frontstageMeituanfenxiaoRegions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_restaurant_classity_content_layout, parent, false);
                holder.tv_classity_content = convertView.findViewById(R.id.tv_classity_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (frontstageMeituanfenxiaoRegions.get(position).isSelector()) {
                holder.tv_classity_content.setTextColor(mContext.getResources().getColor(R.color.fa990c));
            } else {
                holder.tv_classity_content.setTextColor(mContext.getResources().getColor(R.color.s3));
            }
            holder.tv_classity_content.setText(frontstageMeituanfenxiaoRegions.get(position).getName());
            return convertView;
        }

        public class ViewHolder {
            TextView tv_classity_content;
        }
    }
}
