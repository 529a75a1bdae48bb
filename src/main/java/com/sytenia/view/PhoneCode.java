package com.sytenia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A 4-digit code entry: four boxes showing the digits typed into a hidden EditText. The views are
 * built in code. A tap anywhere on it focuses the EditText and opens the keyboard.
 */
public class PhoneCode extends LinearLayout {

    private static final int CODE_LENGTH = 4;

    public interface OnInputListener {
        /**
         * All four digits are in.
         */
        void onSucess(String code);

        /**
         * The code changed and has fewer than four digits.
         */
        void onInput();
    }

    private OnInputListener onInputListener;
    private final TextView[] textViews = new TextView[CODE_LENGTH];
    private EditText editText;

    public PhoneCode(Context context) {
        super(context);
        init(context);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int boxSize = (int) (48 * density);
        int margin = (int) (8 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv.setTextColor(Color.parseColor("#333333"));
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setCornerRadius(4 * density);
            box.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            tv.setBackground(box);
            LayoutParams lp = new LayoutParams(0, boxSize, 1);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(tv, lp);
            textViews[i] = tv;
        }
        // The EditText must stay VISIBLE to take focus and input, so it is kept 1 px wide and
        // fully transparent instead of hidden.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(1, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (onInputListener == null) {
                    return;
                }
                if (code.length() == CODE_LENGTH) {
                    onInputListener.onSucess(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInput();
            }
        });
        for (TextView tv : textViews) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSoftInput();
                }
            });
        }
        // Typing goes to the code from the start; the keyboard itself opens on the first tap.
        editText.requestFocus();
    }

    private void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * The digits typed so far, from none up to four.
     */
    public String getPhoneCode() {
        return editText.getText().toString();
    }
}
