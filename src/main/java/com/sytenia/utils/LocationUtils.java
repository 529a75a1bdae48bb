/*
 * Reports whether location is turned on, reading the system location mode on API 19 and later and
 * the list of allowed location providers on older versions.
 */
package com.sytenia.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class LocationUtils {
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // If the setting is missing, the exception is printed and locationMode stays 0,
                // which equals LOCATION_MODE_OFF, so the method returns false.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings
                        .Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings
                    .Secure.LOCATION_PROVIDERS_ALLOWED);
            // This setting is a comma-separated list of providers; null or empty means no provider
            // is allowed.
            return !TextUtils.isEmpty(locationProviders);
        }

    }
}
