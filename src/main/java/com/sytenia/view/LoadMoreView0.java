package com.sytenia.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sytenia.R;

/**
 * The list footer used by the goods lists: "loading", "failed, tap to retry" and "no more" states
 * from R.layout.view_load_more.
 */
public class LoadMoreView0 extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
