package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 城市列表 (assets/cities.json, read by ChooseCityActivity)
 */
public class CityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<CitiesBean> cities;

        public List<CitiesBean> getCities() {
            return cities;
        }

        /**
         * Sorted by firstLetter; "#" (a name that does not start with a letter or a common
         * Chinese character) goes last.
         */
        public static class CitiesBean implements Serializable, Comparable<CitiesBean> {

            private String id;
            private String name;
            private String firstLetter;

            /**
             * Built from the name alone, so firstLetter is worked out from the name here.
             */
            public CitiesBean(String name) {
                this.name = name;
                this.firstLetter = firstLetterOf(name);
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getFirstLetter() {
                return firstLetter;
            }

            @Override
            public int compareTo(CitiesBean o) {
                String a = firstLetter == null ? "#" : firstLetter;
                String b = o.firstLetter == null ? "#" : o.firstLetter;
                if (a.equals(b)) {
                    return 0;
                }
                if ("#".equals(a)) {
                    return 1;
                }
                if ("#".equals(b)) {
                    return -1;
                }
                return a.compareTo(b);
            }

            /**
             * First GB2312 code of each initial (A..Z, no I/U/V), then the end of level-1 hanzi.
             * Level-1 hanzi are ordered by pinyin in GB2312, so the range gives the initial.
             */
            private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2,
                    0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA,
                    0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
            private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

            private static String firstLetterOf(String name) {
                if (name == null || name.length() == 0) {
                    return "#";
                }
                char c = name.charAt(0);
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    return String.valueOf(Character.toUpperCase(c));
                }
                try {
                    byte[] b = String.valueOf(c).getBytes("GB2312");
                    if (b.length == 2) {
                        int code = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
                        for (int i = 0; i < GB_LETTERS.length(); i++) {
                            if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                                return String.valueOf(GB_LETTERS.charAt(i));
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    // no GB2312 on this platform: falls through to "#"
                }
                return "#";
            }
        }
    }
}
