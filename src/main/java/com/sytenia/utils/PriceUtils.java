/*
 * Formats numbers as display strings: prices with fixed or trimmed decimals, rounded coin amounts,
 * sales counts in units of 万, and distances in m or km. All DecimalFormat patterns print at least
 * one integer digit and no grouping separators.
 */
package com.sytenia.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class PriceUtils {
    /**
     * 保留2位小数
     */
    public static String formatPrice(double price) {
        // Uses DecimalFormat's default HALF_EVEN rounding and always prints two decimals; for
        // example, 3 gives "3.00".
        DecimalFormat df = new DecimalFormat("#####0.00");
        return df.format(price);
    }

    /**
     * 保留2位小数 如果后两位都为0的话不显示小数点
     */
    public static String formatPrice00(double price) {
        // Checks the fractional part of the value. Example: 12.0 has none, so the result is
        // "12". 12.5 gives "12.50".
        double shuzi = price - Math.floor(price);
        if (shuzi > 0) {
            DecimalFormat df = new DecimalFormat("#####0.00");
            return df.format(price);
        } else {
            return formatPrice0(price);
        }
    }

    /**
     * 不显示小数位
     */
    public static String formatPrice0(double price) {
        DecimalFormat df = new DecimalFormat("#####0");
        return df.format(price);
    }

    /**
     * 保留1位小数 如果后一位都为0的话不显示小数点
     */
    public static String formatPrice1(double price) {
        // Example: 12.04 has a fractional part, so one decimal is used and the result is "12.0",
        // not "12".
        double shuzi = price - Math.floor(price);
        if (shuzi > 0) {
            DecimalFormat df = new DecimalFormat("#####0.0");
            return df.format(price);
        } else {
            return formatPrice0(price);
        }

    }

    /**
     * 四舍五入保留两位小数
     *
     * @param score
     */
    public static String formatCoins(double score) {
        // new BigDecimal(double) keeps the exact binary value. Whole values such as 5.0 get scale
        // 0 and give "5"; 2.5 has scale 1 and gives "2.50"; 0.1 expands to many digits and rounds
        // HALF_UP to "0.10".
        BigDecimal scoreBig = new BigDecimal(score);
        if (scoreBig.scale() != 0) {
            scoreBig = scoreBig.setScale(2, RoundingMode.HALF_UP);//保留两位小数，四舍五入
        } else {
            scoreBig = scoreBig.setScale(0);//整数不保留小数
        }

        return scoreBig.toString();
    }

    /**
     * 显示小数1占位格式
     */
    public static String formatPriceInt(double price) {
        String score;
        // Example: 3.00000000000001 counts as whole and gives "3"; 3.25 gives "3.2", because
        // HALF_EVEN rounds to the even digit.
        if (isIntegerForDouble(price)) {
            DecimalFormat df = new DecimalFormat("#####0");
            score = df.format(price);
        } else {
            DecimalFormat df = new DecimalFormat("#####0.0");
            score = df.format(price);
        }
        return score;
    }

    /**
     * 判断数值是否为整数
     */
    public static boolean isIntegerForDouble(double price) {
        double eps = 1.0e-10;  /* 精度范围 */
        // Only the distance above the floor is tested, so a value just below a whole number, such
        // as 2.9999999999, is not treated as whole.
        return price - Math.floor(price) < eps;
    }

    /**
     * 销量格式转化
     */
    public static String setSales(String price) {
        if (isInteger(price)) {
            double sales = Double.parseDouble(price);
            // Example: "12345" becomes 1.2345, which formatPrice00 turns into "1.23", so the
            // result is "1.23万+".
            if (sales >= 10000) {
                price = formatPrice00(sales / 10000.0) + "万+";
            } else {
                // Counts below 10000 that end in two zeros get a plus sign, e.g. "300" becomes
                // "300+", while "301" is returned unchanged.
                if (price.matches(".*00")) {
                    price = price + "+";
                }
            }
        } else {
            // A non-numeric value that ends in 万, such as "5万", becomes "5万+"; any other text is
            // returned as given.
            if (price.length() > 1) {
                if (price.substring(price.length() - 1).equals("万")) {
                    price = price + "+";
                }
            }
        }
        return price;
    }

    /**
     * m与km转化
     */
    public static String setKm(int meter) {
        String price;
        // The test is strictly greater, so 1000 gives "1000m", while 1500 gives "1.50km".
        if (meter > 1000) {
            price = formatPrice(meter / 1000.0) + "km";
        } else {
            price = meter + "m";
        }
        return price;
    }

    public static boolean isInteger(String str) {
        if (null == str || "".equals(str)) {
            return false;
        }
        // Accepts an optional sign followed by at least one digit. Null and "" return false
        // above.
        Pattern pattern = Pattern.compile("^[-+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }
}
