/*
 * Callback carrying a clicked item's position, a type string and its data.
 */
package com.sytenia.listener;

public interface OnItemClickListener {
    void getPosition(int position, String runtype,Object mData);
}
