/*
 * Screen with six promotion tiles and a reminder switch. initData fetches the customer's activity
 * IDs into six fields, and each tile opens EleOrMtWmActivity with its ID only once that ID has
 * arrived. Two tiles go through toWm, which first checks location permission. Location is resolved
 * as a chain: permission granted, then open_location, then the one-shot AMap client, then reverse
 * geocoding if city or area is missing. The result is stored as JSON under the shared-preferences
 * key "location", which toWm and open_location both read. The switch turns a server-side reminder
 * of type "0" on or off.
 */
package com.sytenia.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.sytenia.R;
import com.sytenia.base.BaseActivity;
import com.sytenia.base.BaseBean;
import com.sytenia.bean.LocationBean;
import com.sytenia.bean.TakeoutActivityGuideBean;
import com.sytenia.dialog.LocationDialog;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.utils.IntentUtils;
import com.sytenia.utils.PermissionUtil;
import com.sytenia.utils.PermissionUtils;
import com.sytenia.utils.SpUtils;
import com.sytenia.utils.ToastUtil;
import com.sytenia.view.WaitUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the geocode listener so that reverse-geocode results come back to onRegeocodeSearched
 * on this activity.
 */
public class SelectedDetailsActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener{
    @BindView(R.id.switch_bell)
    Switch switchBell;//提醒开关
    @BindView(R.id.iv_wm_ele)
    ImageView ivWmEle;//饿了么
    @BindView(R.id.iv_wm_mt)
    ImageView ivWmMt;//美团
    @BindView(R.id.iv_wm_gs)
    ImageView ivWmGs;//果蔬
    @BindView(R.id.iv_wm_yh)
    ImageView ivWmYh;//优惠券
    @BindView(R.id.iv_wm_sc)
    ImageView ivWmSc;//生活超市
    @BindView(R.id.iv_wm_jd)
    ImageView ivWmJd;//酒店

    /**
     * Filled only by takeoutActivity_guide; each stays null until that request succeeds, so
     * tapping the matching tile before then does nothing.
     */
    private String  elemeTakeoutActivityId;//饿了么外卖活动ID
    private String  meituanTakeoutActivityId;//美团外卖活动ID
    private String  elemeFreshActivityId;//饿了么生鲜活动ID
    private String  meituanCouponActivityId;//美团优惠券
    private String  meituanMarketActivityId;//美团闪超
    private String  meituanHotelActivityId;//美团酒店

    /**
     * Written by open_location from the cache, or by the location and reverse-geocode callbacks;
     * cityCody holds the city code.
     */
    private String cityName;//城市名称
    private String cityCody;//城市cody
    private String lat;//经纬度 lat
    private String lng;//经纬度 lng

    /**
     * Created in setLocationSet; it stays null if setup threw, and open_location and onDestroy
     * skip it in that case.
     */
    private AMapLocationClient mClient;

    /**
     * toWm asks for both of these whenever either is not yet granted.
     */
    private String[] persissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,};
    private final int RequestCode3_location = 10003;

    @Override
    public int setLayout() {
        return R.layout.activity_selected_details_layout;
    }

    @Override
    public void initView() {
        setTitle_back("外卖");
        // Sets up the location client before any tap can reach open_location through the
        // permission callback.
        setLocationSet();
    }

    @Override
    public void initData() {
        // The activity IDs and the reminder switch state both come from this single request.
        takeoutActivity_guide();//外卖活动ID
    }

    @OnClick({R.id.iv_wm_ele,R.id.iv_wm_mt,R.id.iv_wm_gs,R.id.iv_wm_yh,R.id.iv_wm_sc,R.id.iv_wm_jd,R.id.switch_bell})
    public void onClick(View view){
        // Filled only by the tiles that start EleOrMtWmActivity directly; toWm builds its own
        // bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.switch_bell://提醒开关
                // isChecked already reflects the new state after the tap, so checked means the
                // user has just turned reminders on.
                if (switchBell.isChecked()){
                    customerReminder_enableByReminderType();//开启提醒
                }else {
                    customerReminder_disableByReminderType();//关闭提醒
                }
                break;
            // The eleme takeout and fresh tiles go through toWm, which gates on location
            // permission; the other four open the screen directly and pass no city name.
            case R.id.iv_wm_ele://饿了么
                if (!TextUtils.isEmpty(elemeTakeoutActivityId)) {
                    toWm(elemeTakeoutActivityId);
                }
                break;
            case R.id.iv_wm_mt://美团
                if (!TextUtils.isEmpty(meituanTakeoutActivityId)){
                bundle.putString("activityId", meituanTakeoutActivityId);
                IntentUtils.toClass(mContext, EleOrMtWmActivity.class, bundle);
                }
                break;
            case R.id.iv_wm_gs://果蔬
                if (!TextUtils.isEmpty(elemeFreshActivityId)) {
                    toWm(elemeFreshActivityId);
                }
                break;
            case R.id.iv_wm_yh://优惠券
                if (!TextUtils.isEmpty(meituanCouponActivityId)){
                bundle.putString("activityId", meituanCouponActivityId);
                IntentUtils.toClass(mContext, EleOrMtWmActivity.class, bundle);
                }
                break;
            case R.id.iv_wm_sc://生活超市
                if (!TextUtils.isEmpty(meituanMarketActivityId)){
                bundle.putString("activityId", meituanMarketActivityId);
                IntentUtils.toClass(mContext, EleOrMtWmActivity.class, bundle);
                }
                break;
            case R.id.iv_wm_jd://酒店
                if (!TextUtils.isEmpty(meituanHotelActivityId)){
                bundle.putString("activityId", meituanHotelActivityId);
                IntentUtils.toClass(mContext, EleOrMtWmActivity.class, bundle);
                }
                break;
        }
    }

    /**权限申请结果返回*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only toWm's request code is handled here; the listener starts positioning when the grant
        // succeeds.
        if (requestCode == RequestCode3_1) {
            PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults, mListener3_1,false);
        }
    }
    /**
     * 接收权限结果, 同意后开始定位 禁止后提示并去设置界面打开权限
     * */
    private final int RequestCode3_1 = 10004;
    /**
     * Only onPermissionsSucceed goes on to locate; the other callbacks just log or send the user
     * to the app settings page.
     */
    private PermissionUtil.OnPermissionsListener mListener3_1 = new PermissionUtil.OnPermissionsListener() {
        @Override
        public void onPermissionsOwned() {
            Log.e("权限", "该权限已拥有");
        }
        @Override
        public void onPermissionsForbidden(String[] forbiddenPermission, int[] forbiddenRequestCode, ArrayList<String> refuseAskPermissions) {
            Log.e("权限", "以下权限被禁止：" + refuseAskPermissions.toString());
            // Confirming this dialog dismisses it and opens the app's settings page so the user
            // can turn location on there.
            new AlertDialog.Builder(mContext)
                    .setTitle("警告")
                    .setMessage("请前往设置中手动打开位置权限！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            PermissionUtils.startAppSettings();
                        }
                    }).create().show();
        }
        @Override
        public void onPermissionsDenied(String[] deniedPermission, int[] deniedRequestCode, ArrayList<String> refuseAskPermissions) {
            Log.e("权限", "以下权限被拒绝授权：" + refuseAskPermissions.toString());
        }
        @Override
        public void onPermissionsSucceed() {
            Log.e("权限", "权限申请成功");
            open_location();
        }
    };

    /**选择外卖平台*/
    public void toWm(String wmActivitId){
        Bundle bundle = new Bundle();
        List<String> deniedPermissions = PermissionUtils.getInstance(this).findDeniedPermissions(persissions);
        if (deniedPermissions.size() > 0) {
            LocationDialog locationDialog = new LocationDialog(this);
            locationDialog.setOnClickListener(new LocationDialog.OnClickListener() {
                @Override
                public void click_cancel() {//取消
                    locationDialog.dismiss();
                }
                @Override
                public void click() {//开启
                    locationDialog.dismiss();
                    // requestPermissions exists only from API 23, so on older versions the dialog
                    // just closes.
                    if(Build.VERSION.SDK_INT>=23){
                        // The result arrives in onRequestPermissionsResult under RequestCode3_1,
                        // and success leads on to open_location.
                        requestPermissions(persissions, RequestCode3_1);
                    }
                }
            });
            locationDialog.show();
        }else {
            // Written by the location callbacks after an earlier successful fix, so it is empty
            // until one has completed.
            String location = (String) SpUtils.get(mContext, "location", "");
            if (!TextUtils.isEmpty(location)){
                Gson gson = new Gson();
                LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                bundle.putString("cityName", locationBean.cityName);
            }
            bundle.putString("activityId", wmActivitId);
            IntentUtils.toClass(mContext, EleOrMtWmActivity.class, bundle);
        }
    }
    /**
     * 外卖活动ID
     * */
    public void takeoutActivity_guide(){
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String,String>map=new HashMap<>();
        map.put("customerId",customerId);
        HttpAction.getInstance().takeoutActivity_guide(map).subscribe(new BaseObserver<TakeoutActivityGuideBean>() {
            @Override
            public void onSuccess(TakeoutActivityGuideBean bean) {
                elemeTakeoutActivityId = bean.getElemeTakeoutActivityId();
                meituanTakeoutActivityId = bean.getMeituanTakeoutActivityId();
                elemeFreshActivityId = bean.getElemeFreshActivityId();
                meituanCouponActivityId = bean.getMeituanCouponActivityId();
                meituanMarketActivityId = bean.getMeituanMarketActivityId();
                meituanHotelActivityId = bean.getMeituanHotelActivityId();
                Integer customerReminderEnabled = bean.getCustomerReminderEnabled();
                if (customerReminderEnabled == 1){
                    switchBell.setChecked(true);
                }else {
                    switchBell.setChecked(false);
                }
            }
            @Override
            public void onFail(TakeoutActivityGuideBean bean) {
                ToastUtil.showLong(mContext,bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }

    /**
     * 开启提醒
     * */
    public void customerReminder_enableByReminderType(){
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String,String>map=new HashMap<>();
        map.put("customerId",customerId);
        map.put("reminderType","0");//提醒类型
        HttpAction.getInstance().customerReminder_enableByReminderType(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext,bean.getMsg());
            }
            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext,bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }
    /**
     * 关闭提醒
     * */
    public void customerReminder_disableByReminderType(){
        String customerId = (String) SpUtils.get(mContext, "consumerId", "");
        Map<String,String>map=new HashMap<>();
        map.put("customerId",customerId);
        map.put("reminderType","0");//提醒类型
        HttpAction.getInstance().customerReminder_disableByReminderType(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showLong(mContext,bean.getMsg());
            }

            @Override
            public void onFail(BaseBean bean) {
                ToastUtil.showLong(mContext,bean.getMsg());
            }

            @Override
            public void onErrorMsg(Throwable e) {

            }
        });
    }


    /**获取定位信息*/
    private GeocodeSearch geocodeSearch = null;
    private int location_num = 0;
    private String aoiName="";//兴趣区域名称
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Reports privacy consent before building the client, whose construction sits in a try because
     * it can throw. Configures one-shot, high-accuracy positioning and wires both the location
     * listener and the geocode listener. If anything throws, the fields set so far stay and the
     * rest remain null.
     */
    public void setLocationSet() {
        //隐私接口
        AMapLocationClient.updatePrivacyShow(SelectedDetailsActivity.this,true,true);
        AMapLocationClient.updatePrivacyAgree(SelectedDetailsActivity.this,true);

        try {
            mClient = new AMapLocationClient(SelectedDetailsActivity.this);//初始化定位
            mLocationOption = new AMapLocationClientOption();//初始化定位参数
            mClient.setLocationOption(mLocationOption);//设置定位参数
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位
            mLocationOption.setOnceLocation(true);//设置是否为单次定位
            mLocationOption.setOnceLocationLatest(true);
            if (null != mClient) {
                mClient.setLocationListener(mLocationListener);
            }
            //逆地理编码，定位结果缺少城市信息时使用
            geocodeSearch = new GeocodeSearch(SelectedDetailsActivity.this);
            geocodeSearch.setOnGeocodeSearchListener(SelectedDetailsActivity.this);

        } catch (Exception e) {

        }

    }

    /**
     * Starts positioning only when no location is cached; otherwise it loads the cached values
     * into the fields. It resets location_num so each fresh attempt gets its own single retry.
     * Stopping before starting restarts any run that is still active.
     */
    public void  open_location(){
        if (null != mClient) {
            String location = (String) SpUtils.get(mContext, "location", "");
            if (TextUtils.isEmpty(location)) {
                location_num = 0;
                mClient.stopLocation();// 停止定位后，本地定位服务并不会被销毁
                mClient.startLocation();
            } else {
                Gson gson = new Gson();
                LocationBean locationBean = gson.fromJson(location, LocationBean.class);
                lat = locationBean.lat;
                lng = locationBean.lng;
                cityCody = locationBean.cityCode;
                cityName = locationBean.cityName;
                aoiName = locationBean.aoiName;
            }
        }
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Stops each delivery explicitly; a retry restarts the client itself.
            mClient.stopLocation();// 停止定位后，本地定位服务并不会被销毁
            Log.e("结束定位时间red", "," + System.currentTimeMillis());
            Log.e("定位", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude() + "," + aMapLocation.getCity());
            lat = "" + aMapLocation.getLatitude();
            lng = "" + aMapLocation.getLongitude();
            //未获取到经纬度时重新定位一次
            if (lat.equals("0.0") && lng.equals("0.0") && location_num < 1) {
                location_num++;
                mClient.startLocation();
            } else {
                cityCody = aMapLocation.getCityCode();
                cityName = aMapLocation.getCity();
                aoiName = aMapLocation.getAoiName();
                // If city code, city or area is missing, a reverse geocode is queried around the
                // fix with a radius of 200, and the cache is written in onRegeocodeSearched
                // instead.
                if (TextUtils.isEmpty(cityCody) || TextUtils.isEmpty(aoiName) || TextUtils.isEmpty(cityName)){
                    LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                }else {
                    // Complete data is cached at once, so later toWm and open_location calls can
                    // use it without positioning again.
                    Gson gson = new Gson();
                    LocationBean locationBean = new LocationBean(cityName, cityCody, aoiName, lat, lng);
                    String json = gson.toJson(locationBean);
                    SpUtils.put(mContext, "location", json);
                }
            }
        }
    };
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            cityCody = regeocodeResult.getRegeocodeAddress().getCityCode();
            cityName = regeocodeResult.getRegeocodeAddress().getCity();
            aoiName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            Log.e("onRegeocodeSearchedlife", cityCody + "," + cityName + "," + aoiName);
            Gson gson = new Gson();
            LocationBean locationBean = new LocationBean(cityName, cityCody, aoiName, lat, lng);
            String json = gson.toJson(locationBean);
            SpUtils.put(mContext, "location", json);
        } else {
            Log.e("onRegeocodeSearchedlife", "失败：" + i);
            WaitUI.cancel();
        }
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mClient) {
            mClient.onDestroy();
        }
    }

}
