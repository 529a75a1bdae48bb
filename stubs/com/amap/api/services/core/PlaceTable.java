/*
 * Part of the stand-in for the AMap (Gaode) location and search SDKs. The real SDKs ask AMap's
 * servers (with a valid key) for addresses and places, which cannot be had here, so the stand-in
 * answers from this small table of real Chinese city districts instead. Own code and data; not a
 * class of the real SDK.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A fixed table of city districts (district government seats, approximate coordinates) that the
 * stand-in location client, reverse geocoder and POI search answer from.
 */
public class PlaceTable {

    /**
     * One district: where it lies and the codes AMap reports for it (citycode is the city's
     * telephone area code, adcode the administrative division code).
     */
    public static class Place {
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final double latitude;
        public final double longitude;

        Place(String province, String city, String cityCode, String district, String adCode,
              double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * City and district, e.g. "杭州市西湖区". Used as the AOI name and the POI title.
         */
        public String getName() {
            return city + district;
        }

        /**
         * Province, city and district; a municipality is named once, e.g. "北京市朝阳区".
         */
        public String getFormatAddress() {
            return province.equals(city) ? city + district : province + city + district;
        }

        public LatLonPoint getPoint() {
            return new LatLonPoint(latitude, longitude);
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        add("北京市", "北京市", "010", "东城区", "110101", 39.9285, 116.4160);
        add("北京市", "北京市", "010", "西城区", "110102", 39.9123, 116.3660);
        add("北京市", "北京市", "010", "朝阳区", "110105", 39.9215, 116.4434);
        add("北京市", "北京市", "010", "海淀区", "110108", 39.9593, 116.2983);
        add("上海市", "上海市", "021", "黄浦区", "310101", 31.2316, 121.4846);
        add("上海市", "上海市", "021", "徐汇区", "310104", 31.1884, 121.4365);
        add("上海市", "上海市", "021", "浦东新区", "310115", 31.2210, 121.5447);
        add("天津市", "天津市", "022", "和平区", "120101", 39.1172, 117.2150);
        add("重庆市", "重庆市", "023", "渝中区", "500103", 29.5528, 106.5687);
        add("广东省", "广州市", "020", "越秀区", "440104", 23.1290, 113.2668);
        add("广东省", "广州市", "020", "天河区", "440106", 23.1246, 113.3612);
        add("广东省", "深圳市", "0755", "福田区", "440304", 22.5410, 114.0550);
        add("广东省", "深圳市", "0755", "南山区", "440305", 22.5333, 113.9304);
        add("浙江省", "杭州市", "0571", "上城区", "330102", 30.2425, 120.1695);
        add("浙江省", "杭州市", "0571", "西湖区", "330106", 30.2595, 120.1304);
        add("江苏省", "南京市", "025", "玄武区", "320102", 32.0485, 118.7978);
        add("江苏省", "苏州市", "0512", "姑苏区", "320508", 31.3116, 120.6173);
        add("湖北省", "武汉市", "027", "江汉区", "420103", 30.6010, 114.2708);
        add("四川省", "成都市", "028", "锦江区", "510104", 30.6566, 104.0831);
        add("陕西省", "西安市", "029", "雁塔区", "610113", 34.2134, 108.9489);
        add("湖南省", "长沙市", "0731", "芙蓉区", "430102", 28.1854, 113.0327);
        add("河南省", "郑州市", "0371", "金水区", "410105", 34.8003, 113.6608);
        add("山东省", "济南市", "0531", "历下区", "370102", 36.6664, 117.0768);
        add("山东省", "青岛市", "0532", "市南区", "370202", 36.0671, 120.4121);
        add("辽宁省", "沈阳市", "024", "和平区", "210102", 41.7892, 123.4205);
        add("辽宁省", "大连市", "0411", "中山区", "210202", 38.9184, 121.6448);
        add("黑龙江省", "哈尔滨市", "0451", "南岗区", "230103", 45.7601, 126.6686);
        add("吉林省", "长春市", "0431", "朝阳区", "220104", 43.8336, 125.2883);
        add("福建省", "福州市", "0591", "鼓楼区", "350102", 26.0822, 119.2962);
        add("福建省", "厦门市", "0592", "思明区", "350203", 24.4454, 118.0823);
        add("安徽省", "合肥市", "0551", "蜀山区", "340104", 31.8512, 117.2602);
        add("云南省", "昆明市", "0871", "五华区", "530102", 25.0430, 102.7072);
        add("广西壮族自治区", "南宁市", "0771", "青秀区", "450103", 22.8163, 108.3459);
        add("海南省", "海口市", "0898", "龙华区", "460106", 20.0310, 110.3284);
        add("河北省", "石家庄市", "0311", "长安区", "130102", 38.0366, 114.5395);
        add("山西省", "太原市", "0351", "小店区", "140105", 37.7357, 112.5650);
        add("江西省", "南昌市", "0791", "东湖区", "360102", 28.6845, 115.8990);
        add("贵州省", "贵阳市", "0851", "南明区", "520102", 26.5681, 106.7147);
        add("甘肃省", "兰州市", "0931", "城关区", "620102", 36.0567, 103.8253);
        add("新疆维吾尔自治区", "乌鲁木齐市", "0991", "天山区", "650102", 43.7946, 87.6310);
        add("内蒙古自治区", "呼和浩特市", "0471", "新城区", "150102", 40.8583, 111.6657);
        add("西藏自治区", "拉萨市", "0891", "城关区", "540102", 29.6541, 91.1409);
    }

    private static void add(String province, String city, String cityCode, String district,
                            String adCode, double latitude, double longitude) {
        PLACES.add(new Place(province, city, cityCode, district, adCode, latitude, longitude));
    }

    private PlaceTable() {
    }

    /**
     * Whether the point lies in the rough bounding box of China. The table only answers for such
     * points; elsewhere there is no address to give.
     */
    public static boolean isInChina(double latitude, double longitude) {
        return latitude >= 3.8 && latitude <= 53.6 && longitude >= 73.4 && longitude <= 135.1;
    }

    /**
     * The table's place nearest to the point, or null when the point lies outside China.
     */
    public static Place nearest(double latitude, double longitude) {
        if (!isInChina(latitude, longitude)) {
            return null;
        }
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = distance(latitude, longitude, place.latitude, place.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /**
     * The first place of the named city. The name may be given with or without its "市", or as
     * the citycode or adcode. Returns null for an empty or unknown name.
     */
    public static Place findCity(String city) {
        if (city == null || city.trim().isEmpty()) {
            return null;
        }
        String name = city.trim();
        for (Place place : PLACES) {
            if (place.city.equals(name) || place.cityCode.equals(name) || place.adCode.equals(name)
                    || place.city.equals(name + "市")) {
                return place;
            }
        }
        return null;
    }

    /**
     * Places whose name or address contains the keyword (an empty keyword matches all), nearest
     * to the reference point first; without a reference point, in table order. A radius above
     * zero drops the places farther than that many metres from the reference point.
     */
    public static List<Place> search(String keyword, final LatLonPoint reference, int radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (keyword == null || keyword.isEmpty() || place.getFormatAddress().contains(keyword)) {
                if (reference == null || radius <= 0 || distance(reference.getLatitude(),
                        reference.getLongitude(), place.latitude, place.longitude) <= radius) {
                    found.add(place);
                }
            }
        }
        if (reference != null) {
            Collections.sort(found, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(
                            distance(reference.getLatitude(), reference.getLongitude(), a.latitude, a.longitude),
                            distance(reference.getLatitude(), reference.getLongitude(), b.latitude, b.longitude));
                }
            });
        }
        return found;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
