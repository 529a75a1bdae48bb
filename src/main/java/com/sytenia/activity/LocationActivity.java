/*
 * Lets the user pick a place and returns it to the calling screen through setResult, and every
 * returned Intent carries the extras cityName, cityCode, address, lat and lng. initData fills the
 * shared fields lat, lng, cityName, cityCody and aoiName from the incoming Intent, shows the
 * stored history and starts a nearby POI search. Its results, like those of typed keyword
 * searches, arrive in onPoiSearched. Picking a POI rewrites the SharedPreferences history and then
 * returns. The locate button asks for permission, runs a one-shot AMap fix and falls back to
 * reverse geocoding when names are missing.
 */
package com.sytenia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytenia.R;
import com.sytenia.adapter.LocationAdapter;
import com.sytenia.adapter.LocationHistoryAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtil;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.view.WaitUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both AMap search listeners, so keyword, nearby, refresh and retry searches all report to
 * onPoiSearched, and reverse geocoding reports to onRegeocodeSearched.
 */
public class LocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search_city)
    EditText etSearchCity;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.rlv_history)
    RecyclerView rlvHistory;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rl_get_location)
    RelativeLayout rlGetLocation;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.rlv_fj)
    RecyclerView rlvFj;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Shared state written by the incoming Intent, the city chooser, the location fix and reverse
     * geocoding. lat and lng stay decimal strings because each nearby search parses them with
     * Double.valueOf and each result passes them back as string extras.
     */
    private String lat = "0.0", lng = "0.0", cityName, cityCody, aoiName;

    /**
     * Ties the permission request made in onClick to its branch in onRequestPermissionsResult.
     */
    private final int RequestCode3_1 = 10004;
    private String[] persissions = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };


    private LocationAdapter locationAdapter;
    private LocationHistoryAdapter locationAdapter_history;

    /**
     * Hold the latest keyword search, and each edit of the search box replaces them. Nearby
     * searches use local variables instead.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    /**
     * Latest POI list set by onPoiSearched, and the adapter shows it. The POI click handler clears
     * it before finishing.
     */
    private List<PoiItem> poiItems;
    /**
     * Page of the nearby search. It starts at 1 in initData, goes up by one on each refresh tap
     * and is set to 2 by the automatic empty-result retry.
     */
    private int pageNum = 1;

    private GeocodeSearch geocodeSearch = null;
    private AMapLocationClient mClient;
    /**
     * Counts retries of a fix that came back as 0.0,0.0. open_location resets it, so each tap on
     * the locate button allows one retry.
     */
    private int location_num = 0;
    /**
     * Set on the first empty result, so the automatic page-2 retry in onPoiSearched runs at most
     * once per activity instance.
     */
    private boolean isFirst = false;

    @Override
    public int setLayout() {
        return R.layout.activity_loaction;
    }

    @Override
    public void initView() {
        setTitle_back("选择定位地址");
        rlvFj.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        locationAdapter = new LocationAdapter();
        rlvFj.setAdapter(locationAdapter);

        rlvHistory.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        locationAdapter_history = new LocationHistoryAdapter();
        rlvHistory.setAdapter(locationAdapter_history);
        // A history entry returns its stored fields as they are, and this path does not reorder or
        // rewrite the history.
        locationAdapter_history.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocationBean locationBean = (LocationBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("cityName", locationBean.cityName);
                intent.putExtra("cityCode", locationBean.cityCody);
                intent.putExtra("address", locationBean.aoiName);
                intent.putExtra("lat", locationBean.lat + "");
                intent.putExtra("lng", locationBean.lng + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        locationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a POI moves it to the front of a most-recent-first history, saved as a
                // JSON list under location_history. The list is capped at five and deduplicated by
                // comparing stored aoiName with the POI title.
                PoiItem poiItem = (PoiItem) adapter.getData().get(position);
                // 将对象加入一个列表
                String json = (String) SpUtils.get(mContext, "location_history", "");
                if (!TextUtils.isEmpty(json)) {
                    List<LocationBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<LocationBean>>() {
                    }.getType());
                    // At five or more entries the list is first trimmed to five, removing from the
                    // end so indices stay valid. For example, seven entries lose index 6 and then
                    // index 5.
                    if (list.size() >= 5) {
                        for (int i = list.size() - 1; i > 4; i--) {
                            list.remove(i);
                        }
                        // A matching entry is removed and reinserted at index 0, so the size stays
                        // five. break is needed because the list has just shifted under the loop.
                        boolean isHas = false;
                        //存在删除旧的，加入新的
                        for (int i = 0; i < list.size(); i++) {
                            LocationBean locationBean_item = list.get(i);
                            if (locationBean_item.aoiName.equals(poiItem.getTitle())) {
                                isHas = true;
                                list.remove(i);
                                // The stored city code is the activity's current cityCody, not a
                                // value taken from the POI.
                                list.add(0, new LocationBean(poiItem.getCityName(), cityCody, poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude() + "", poiItem.getLatLonPoint().getLongitude() + ""));
                                String result = new Gson().toJson(list);
                                SpUtils.put(mContext, "location_history", result);
                                locationAdapter_history.replaceData(list);
                                break;
                            }
                        }
                        // With no match, dropping the last (oldest) entry before inserting keeps
                        // five entries. For example, A,B,C,D,E plus F gives F,A,B,C,D.
                        if (!isHas) {
                            //不存在，加入新的，删除最后一个
                            list.remove(list.size() - 1);
                            list.add(0, new LocationBean(poiItem.getCityName(), cityCody, poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude() + "", poiItem.getLatLonPoint().getLongitude() + ""));
                            String result = new Gson().toJson(list);
                            SpUtils.put(mContext, "location_history", result);
                            locationAdapter_history.replaceData(list);
                        }

                    } else {
                        // Below five entries a match moves to the front without changing the size,
                        // while a new title grows the list by one. The cap is reached after five
                        // distinct picks.
                        boolean isHas = false;
                        //存在删除旧的，加入新的
                        for (int i = 0; i < list.size(); i++) {
                            LocationBean locationBean_item = list.get(i);
                            if (locationBean_item.aoiName.equals(poiItem.getTitle())) {
                                isHas = true;
                                list.remove(i);
                                list.add(0, new LocationBean(poiItem.getCityName(), cityCody, poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude() + "", poiItem.getLatLonPoint().getLongitude() + ""));
                                String result = new Gson().toJson(list);
                                SpUtils.put(mContext, "location_history", result);
                                locationAdapter_history.replaceData(list);
                                break;
                            }
                        }
                        if (!isHas) {
                            //不存在，加入新的
                            list.add(0, new LocationBean(poiItem.getCityName(), cityCody, poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude() + "", poiItem.getLatLonPoint().getLongitude() + ""));
                            String result = new Gson().toJson(list);
                            SpUtils.put(mContext, "location_history", result);
                            locationAdapter_history.replaceData(list);
                        }
                    }

                } else {
                    // No stored history yet (the default is the empty string), so a one-entry list
                    // is started.
                    List<LocationBean> list = new ArrayList<>();
                    list.add(0, new LocationBean(poiItem.getCityName(), cityCody, poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude() + "", poiItem.getLatLonPoint().getLongitude() + ""));
                    String result = new Gson().toJson(list);
                    SpUtils.put(mContext, "location_history", result);
                    locationAdapter_history.replaceData(list);
                }
                // Clears the box and the results before finishing. The returned cityName is the
                // activity's current city, while the address and coordinates come from the POI.
                etSearchCity.setText("");
                poiItems.clear();
                locationAdapter.replaceData(poiItems);
                Intent intent = new Intent();
                intent.putExtra("cityName", cityName);
                intent.putExtra("cityCode", TextUtils.isEmpty(cityCody) ? "" : cityCody);
                intent.putExtra("address", poiItem.getTitle());
                intent.putExtra("lat", poiItem.getLatLonPoint().getLatitude() + "");
                intent.putExtra("lng", poiItem.getLatLonPoint().getLongitude() + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //输入框文字改变监听
        etSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit starts a fresh keyword search limited to cityName, page 0,
                // 20 per page, and its result replaces the list. Emptying the box only shows the
                // hot section again and leaves the last results listed.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        query = new PoiSearch.Query(s.toString(), "", cityName);
                        query.setPageSize(20);
                        query.setPageNum(0);
                        poiSearch = new PoiSearch(LocationActivity.this, query);
                        poiSearch.setOnPoiSearchListener(LocationActivity.this);
                        poiSearch.searchPOIAsyn();
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }


                    llHot.setVisibility(View.GONE);
                } else {
                    llHot.setVisibility(View.VISIBLE);

                }
            }
        });


        // The location client and geocoder are created here, so the location and reverse geocoding
        // paths rely on initView having run. open_location does nothing while mClient is null.
        setLocationSet();
        try {
            geocodeSearch = new GeocodeSearch(mContext);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

        // The incoming extras fill the shared fields. lat and lng must be numeric strings because
        // the nearby search below parses them.
        cityName = getIntent().getStringExtra("cityName");
        cityCody = getIntent().getStringExtra("cityCode");
        aoiName = getIntent().getStringExtra("address");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        etSearchCity.setHint("在" + cityName + "内搜索");
        tvCity.setText(cityName);
        tvCurrentLocation.setText(aoiName);
        // Shows the history saved under the same key that the POI click handler writes.
        String json = (String) SpUtils.get(mContext, "location_history", "");
        if (!TextUtils.isEmpty(json)) {
            List<LocationBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<LocationBean>>() {
            }.getType());
            locationAdapter_history.replaceData(list);
        }

        try {
            // Nearby search with an empty keyword, limited to cityName, inside a 2000-metre bound
            // around lat/lng, 20 per page from pageNum 1.
            PoiSearch.Query query = new PoiSearch.Query("", "", cityName);
            query.setPageNum(pageNum);
            query.setPageSize(20);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng)), 2000, true));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_city, R.id.iv_refresh, R.id.rl_get_location})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the city chooser with request code 1001, passing the shown city. Its reply
            // lands in onActivityResult.
            case R.id.ll_city:
                Bundle bundle = new Bundle();
                bundle.putString("city", tvCity.getText().toString());
                IntentUtils.toClass(LocationActivity.this, ChooseCityActivity.class, bundle, 1001);
                break;
            // Shows the wait dialog and loads the next page of the same nearby search.
            // onPoiSearched replaces the list rather than appending, so each tap shows a different
            // page.
            case R.id.iv_refresh:
                if (!WaitUI.isShow()) {
                    WaitUI.show(mContext);
                }
                pageNum++;
                try {
                    PoiSearch.Query query = new PoiSearch.Query("", "", cityName);
                    query.setPageNum(pageNum);
                    query.setPageSize(20);
                    PoiSearch poiSearch = new PoiSearch(this, query);
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng)), 2000, true));
                    poiSearch.setOnPoiSearchListener(this);
                    poiSearch.searchPOIAsyn();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_get_location:
                // From API 23 location permission is granted at run time, so the fix starts only
                // after mListener3_1 reports success. Older versions start it directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(persissions, RequestCode3_1);
                } else {
                    open_location();
                }
                break;
        }
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The wait dialog closes before the result is checked, so it also closes on failure. Only
        // code 1000 with a non-null result updates the list.
        WaitUI.cancel();
        if (i != 1000 || poiResult == null) {
            return;
        }
        poiItems = poiResult.getPois();
        locationAdapter.replaceData(poiItems);
        // An empty first result triggers one automatic request for page 2 of the nearby search,
        // and isFirst blocks any later retry. An empty keyword-search result also reaches this
        // check.
        if (poiItems.size() == 0 && !isFirst) {
            isFirst = true;
            if (!WaitUI.isShow()) {
                WaitUI.show(mContext);
            }
            pageNum = 2;
            try {
                PoiSearch.Query query = new PoiSearch.Query("", "", cityName);
                query.setPageNum(pageNum);
                query.setPageSize(20);
                PoiSearch poiSearch = new PoiSearch(this, query);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng)), 2000, true));
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * History record written and read with Gson, whose field names are the JSON keys. Renaming a
     * field stops saved history from mapping back into it.
     */
    public class LocationBean {
        public String cityName;
        public String cityCody;
        public String aoiName;
        public String lat;
        public String lng;

        public LocationBean(String cityName, String cityCody, String aoiName, String lat, String lng) {
            this.cityName = cityName;
            this.cityCody = cityCody;
            this.aoiName = aoiName;
            this.lat = lat;
            this.lng = lng;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A successful reverse geocode fills the shared fields from the formatted address and
        // returns them with the lat/lng of the location fix. Other codes are only logged, and the
        // screen stays open.
        if (i == 1000) {
            cityCody = regeocodeResult.getRegeocodeAddress().getCityCode();
            cityName = regeocodeResult.getRegeocodeAddress().getCity();
            aoiName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            Log.e("onRegeocodeSearchedlife", cityCody + "," + cityName + "," + aoiName);
            tvCurrentLocation.setText(aoiName);

            Intent intent = new Intent();
            intent.putExtra("cityName", cityName);
            intent.putExtra("cityCode", TextUtils.isEmpty(cityCody) ? "" : cityCody);
            intent.putExtra("address", aoiName);
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Log.e("onRegeocodeSearchedlife", "失败：" + i);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        // Releases the location client built in setLocationSet and drops the reference.
        super.onDestroy();
        if (mClient != null) {
            //停止定位
            mClient.stopLocation();
            // 销毁定位
            mClient.onDestroy();
            mClient = null;
        }
    }


    /**
     * 动态权限申请结果回调处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestCode3_1:
                // Passes the outcome to PermissionUtil together with mListener3_1, whose callbacks
                // react to it.
                PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults, mListener3_1, false);
                break;
        }
    }

    /**
     * 动态权限申请结果回调监听
     */
    private PermissionUtil.OnPermissionsListener mListener3_1 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsOwned() {
            // Only logs. Location starts only from onPermissionsSucceed.
            Log.e("权限", "该权限已拥有");
        }

        @Override
        public void onPermissionsForbidden(String[] permissions, int[] grantResults, ArrayList<String> sucPermissions) {
            Log.e("权限", "以下权限被禁止：" + sucPermissions.toString());
            // Shows a dialog whose confirm button dismisses it and opens the app settings through
            // PermissionUtils.
            new AlertDialog.Builder(mContext)
                    .setTitle("警告")
                    .setMessage("请前往设置中手动打开" + sucPermissions.toString() + "权限！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //前往设置打开权限
                            PermissionUtils.startAppSettings();
                        }
                    })
                    .create()
                    .show();


        }

        @Override
        public void onPermissionsDenied(String[] permissions, int[] grantResults, ArrayList<String> sucPermissions) {
            Log.e("权限", "以下权限被拒绝授权：" + sucPermissions.toString());
        }

        @Override
        public void onPermissionsSucceed() {
            Log.e("权限", "权限申请成功");
            open_location();

        }
    };


    /**
     * 定位参数与定位结果监听
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {


        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The one-shot fix is stopped and the wait dialog closed before the fix is inspected.
            // The coordinates are turned into strings, so a fix at the origin compares as "0.0".
            mClient.stopLocation();
            WaitUI.cancel();
            Log.e("定位", amapLocation.getLatitude() + "," + amapLocation.getLongitude() + "," + amapLocation.getCity());
            lat = amapLocation.getLatitude() + "";
            lng = amapLocation.getLongitude() + "";
            // A 0.0,0.0 fix is retried once, with location_num going from 0 to 1. A second such
            // fix falls through and is used as it is.
            if (lat.equals("0.0") && lng.equals("0.0") && location_num < 1) {
                location_num++;
                mClient.startLocation();
            } else {
                cityCody = amapLocation.getCityCode();
                cityName = amapLocation.getCity();
                aoiName = amapLocation.getAoiName();
                // With city code, city and area name all present, the fix is returned at once.
                // Otherwise the point is reverse geocoded within 200 metres and
                // onRegeocodeSearched finishes the flow.
                if (!TextUtils.isEmpty(cityCody) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(aoiName)) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("cityCode", TextUtils.isEmpty(cityCody) ? "" : cityCody);
                    intent.putExtra("address", aoiName);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    LatLonPoint latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);
                }

            }
        }
    };


    /**
     * 开始定位
     */
    public void open_location() {
        // Does nothing if setLocationSet failed to build the client. Resetting location_num allows
        // the single zero-fix retry again for this tap.
        if (mClient != null) {
            WaitUI.show(mContext);
            location_num = 0;
            mClient.startLocation();
        }
    }

    public void setLocationSet() {
        // The privacy consent flags are set before the client below is constructed.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            // Any exception here is swallowed, which can leave mClient null. The option asks for
            // one high-accuracy fix.
            mClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位参数
            mClient.setLocationOption(mLocationOption);
            //设置定位模式为Hight_Accuracy高精度模式.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置成单次定位.
            mLocationOption.setOnceLocation(true);
            //设置定位监听
            if (mClient != null) {
                mClient.setLocationListener(mLocationListener);
            }
        } catch (Exception e) {
        }
    }


    //activity页面跳转回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply is treated as a city choice without checking requestCode. 市 is
        // appended to the returned name, which then sets the hint and limits later searches.
        if (resultCode == RESULT_OK) {
            cityName = data.getStringExtra("cityName") + "市";
            cityCody = data.getStringExtra("cityCode");
            tvCity.setText(cityName);
            etSearchCity.setHint("在" + cityName + "内搜索");
        }
    }

}
