/*
 * Small replacement of the RecyclerView adapter library (com.chad.library, 2.x), which the
 * Maven registry does not serve. Written from the app's calls; only what the app uses.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter. The returned type picks the layout registered with
 * addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
