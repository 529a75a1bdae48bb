/*
 * Abstract banner adapter whose pages are each a new ImageView that fills the parent in both
 * dimensions and is wrapped in a BannerImageHolder. The class is left abstract, so subclasses
 * supply the rest of the binding for items of type T.
 */
package com.sytenia.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class BannerImageAdapterF<T> extends BannerAdapter<T, BannerImageHolder> {
    public BannerImageAdapterF(List<T> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to both edges without keeping its aspect ratio, so the banner
        // area is always fully covered rather than letterboxed.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(imageView);
    }
}
