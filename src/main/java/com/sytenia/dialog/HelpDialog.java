/*
 * Modal dialog that shows a user's avatar and nickname, with a help button and a close button.
 * Call setIv before show: the views are looked up in onCreate, which the framework runs during the
 * first show, and show then loads the avatar through Glide and sets the nickname from the stored
 * fields. The help image forwards to OnClickListener.click, while close dismisses and then calls
 * CopyUtils with the Activity.
 */
package com.sytenia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytenia.R;
import com.sytenia.utils.CopyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpDialog extends Dialog {

    private Activity context;
    private HelpDialog.OnClickListener onClickListener;
    private TextView tv_nickname;
    private CircleImageView civ;
    private String headUrl, nickname;

    public HelpDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_help);
        // Back presses and outside taps are both blocked, so within this class only tv_close
        // dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }


    @Override
    public void show() {
        super.show();
        // Runs after super.show so that onCreate has already looked up civ and tv_nickname.
        refreshView();
    }

    private void refreshView() {
        Glide.with(context).load(headUrl).into(civ);
        tv_nickname.setText(nickname);
    }


    public void setOnClickListener(HelpDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private ImageView iv_go_help;

    private void initView() {
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        civ = (CircleImageView) findViewById(R.id.civ);
        iv_go_help = (ImageView) findViewById(R.id.iv_go_help);
        iv_go_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.click();
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(view -> {
            dismiss();
            CopyUtils.copyContentToClipboardClear("", context);
        });
    }

    public HelpDialog setIv(String headUrl, String nickname) {
        this.headUrl = headUrl;
        this.nickname = nickname;
        return this;
    }

    public interface OnClickListener {
        void click();
    }
}
