/*
 * Shows a searchable, letter-indexed list of cities read from the bundled cities.json asset. A
 * list header holds the current city supplied by the caller and a grid of hot cities fetched from
 * the server. citys holds every city once, sorted. list is the subset on screen: the adapter is
 * built on it and the list click handler indexes it, so the two must stay in step. Picking a city
 * from the list or the grid finishes with RESULT_OK and the extras cityName and cityCode.
 */
package com.sytenia.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sytenia.R;
import com.sytenia.adapter.HotCityAdapter;
import com.sytenia.adapter.SortAdapter;
import com.sytenia.base.BaseActivity;
import com.sytenia.bean.CityBean;
import com.sytenia.bean.HotCityBean;
import com.sytenia.http.BaseObserver;
import com.sytenia.http.HttpAction;
import com.sytenia.view.SideBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    EditText etSearchCity;
    LinearLayout llSearch;
    TextView tvCity;
    GridView gv;
    /**
     * Cities currently shown, refilled on every search change. List clicks index it as the row
     * minus one for the header.
     */
    private List<CityBean.DataBean.CitiesBean> list = new ArrayList<>();
    /**
     * Every city from the asset, sorted once in initData and never filtered. Each search starts
     * from it.
     */
    private List<CityBean.DataBean.CitiesBean> citys = new ArrayList<>();
    /**
     * Hot cities from the last successful request. It stays null until then, and the grid has no
     * adapter during that time.
     */
    private List<HotCityBean.CitiesBean> citiesBeanList;

    @Override
    public void initView() {
        setTitle_back("选择城市");

        String city = getIntent().getStringExtra("city");
        etSearchCity = (EditText) findViewById(R.id.et_search_city);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        // The header is inflated with ll only for layout parameters (attachToRoot is false) and
        // then added to the list, which moves every city row down one position.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.include_choose_city_layout, ll, false);
        tvCity = inflate.findViewById(R.id.tv_city);
        gv = inflate.findViewById(R.id.gv);

        listView.addHeaderView(inflate);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击的是列表头部，不是城市条目
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent();
                // position - 1 maps the row back to list: with one header, row 1 is list.get(0).
                intent.putExtra("cityName", list.get(position - 1).getName());
                intent.putExtra("cityCode", list.get(position - 1).getId());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The grid has no header, so its position indexes citiesBeanList directly.
                intent.putExtra("cityName", citiesBeanList.get(position).getName());
                intent.putExtra("cityCode", citiesBeanList.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

//        将滚动栏中的字母开始滚动到与它相等的城市
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Jumps to the first city whose first letter matches, ignoring case. If nothing
                // matches, the scroll position stays as it is. Row positions count the header
                // first, so city i is row i + 1.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        listView.setSelection(i + listView.getHeaderViewsCount());
                        break;
                    }
                }
            }
        });
        etSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the shown list from citys on every change. Matching is a case-sensitive
                // substring test on the name, so one typed character keeps every city whose name
                // contains it anywhere.
                List<CityBean.DataBean.CitiesBean> newCities = new ArrayList<>();
                if (!TextUtils.isEmpty(editable)) {
                    // The side bar is hidden while a filter is active. Emptying the box shows it
                    // again and restores the full sorted list.
                    sideBar.setVisibility(View.GONE);
                    for (int i = 0; i < citys.size(); i++) {
                        CityBean.DataBean.CitiesBean country = citys.get(i);
                        if (country.getName().contains(editable)) {
                            newCities.add(country);
                        }
                    }
                    list.clear();
                    list.addAll(newCities);
                    SortAdapter adapter = new SortAdapter(mContext, list);
                    listView.setAdapter(adapter);
                } else {
                    sideBar.setVisibility(View.VISIBLE);
                    list.clear();
                    list.addAll(citys);
                    SortAdapter adapter = new SortAdapter(mContext, list);
                    listView.setAdapter(adapter);
                }
            }
        });

        // Shows the city the caller passed under the extra city.
        tvCity.setText(city);
    }

    @Override
    public void initData() {
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("cities.json");
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            String resultJson = new String(buffer);
            Log.d("aa", resultJson);

            CityBean cityBean = new Gson().fromJson(resultJson, CityBean.class);
            // The JSON groups cities, and this loop flattens every group's cities into citys.
            for (int i = 0; i < cityBean.getData().size(); i++) {
                List<CityBean.DataBean.CitiesBean> cities = cityBean.getData().get(i).getCities();
                for (int j = 0; j < cities.size(); j++) {
                    citys.add(cities.get(j));
                }
            }
            // Collections.sort uses the natural ordering CitiesBean defines through Comparable.
            Collections.sort(citys);
            list.clear();
            list.addAll(citys);
            SortAdapter adapter = new SortAdapter(mContext, list);
            listView.setAdapter(adapter);

        } catch (IOException e) {
            e.printStackTrace();
        }

        locate_hotCities();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_choose_city_layout;
    }

    /*    #定位城市热门城市列表
     * locate_hotCities */
    public void locate_hotCities() {
        HashMap<String, String> map = new HashMap<>();
        HttpAction.getInstance().locate_hotCities(map).subscribe(new BaseObserver<HotCityBean>() {
            @Override
            public void onErrorMsg(Throwable e) {

            }

            @Override
            public void onSuccess(HotCityBean o) {
                // Stored before the adapter is set, so grid clicks index the same data the grid
                // shows.
                citiesBeanList = o.getData();
                gv.setAdapter(new HotCityAdapter(mContext, o.getData()));
            }

            @Override
            public void onFail(HotCityBean o) {

            }
        });
    }
}
