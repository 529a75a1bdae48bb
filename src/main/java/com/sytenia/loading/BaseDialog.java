/*
 * Base DialogFragment that inflates a subclass-supplied layout into a transparent, title-less
 * dialog window and then hands the view to initView. Touch-outside cancellation can be set before
 * or after the dialog exists.
 */
package com.sytenia.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

abstract public class BaseDialog extends DialogFragment {

    protected abstract int getlayoutId();

    protected abstract void initView(View view);

    private boolean onTouchOutside = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Fails fast with NullPointerException if there is no dialog or window to style.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(onTouchOutside);
        View view = inflater.inflate(getlayoutId(), container);
        initView(view);
        return view;
    }

    /**
     * Stores the flag for onCreateView and applies it at once if the dialog already exists;
     * returns this for chaining.
     */
    public BaseDialog setOnTouchOutside(boolean on) {
        this.onTouchOutside = on;
        if (getDialog() != null){
            getDialog().setCanceledOnTouchOutside(on);
        }
        return this;
    }


}
