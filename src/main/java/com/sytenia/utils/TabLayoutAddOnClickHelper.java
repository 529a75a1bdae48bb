/*
 * Attaches one touch listener to every tab's view in a TabLayout. Each view is tagged with its
 * index so the shared listener can tell tabs apart through getTag. The view is read by reflection
 * from the Tab's private mView field, and tabs whose view cannot be read are skipped.
 */
package com.sytenia.utils;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutAddOnClickHelper {
    /**
     * Only tabs present at call time get the listener; tabs added later need another call.
     */
    public static void AddOnClick(TabLayout tabLayout, View.OnTouchListener listener) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View mView = getTabView(tabLayout, i);

            if (mView != null) {
                mView.setTag(i);
                mView.setOnTouchListener(listener);
            }
        }
    }


    private static View getTabView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) {
            return null;
        }
        Class<TabLayout.Tab> tabClass = TabLayout.Tab.class;
        Field mView = null;
        try {
            // If this field does not exist in the Material library in use, null is returned and
            // that tab is left without a listener.
            mView = tabClass.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
        mView.setAccessible(true);
        View view = null;
        try {
            view = (View) mView.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }
}
