/*
 * Prompt dialog built on one layout with title, message, checkbox and yes/no buttons. The
 * constructor makes yes dismiss by default; bindButton shows a button and replaces that handler,
 * and Builder edits the same dialog instance before build returns it. UpdateDialog extends it.
 */
package com.selvezo.tipsmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallezo.R;

/** 提示框：无标题时隐藏标题，取消按钮要有监听才显示 */
public class MyDialog extends Dialog {
    public interface OnClickListener { void onClick(Dialog dialog, View view, Object extra); }

    protected final TextView mTitle, mMessage;
    protected final CheckBox mCheckBox;
    protected final Button mYes, mNo;

    public MyDialog(Context context) {
        super(context);
        // Must come before setContentView; the window feature cannot be requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my);
        mTitle = findViewById(R.id.dialog_title);
        mMessage = findViewById(R.id.dialog_message);
        mCheckBox = findViewById(R.id.dialog_check);
        mYes = findViewById(R.id.dialog_yes);
        mNo = findViewById(R.id.dialog_no);
        // Default when no positive listener is bound; bindButton replaces it, so a bound listener
        // has to dismiss the dialog itself.
        mYes.setOnClickListener(v -> dismiss());
    }

    protected void setTitleText(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the button visible and passes the dialog, the clicked view and a null extra to
     * listener.
     */
    protected void bindButton(Button button, OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> listener.onClick(this, v, null));
    }

    public static class Builder {
        private final MyDialog mDialog;

        public Builder(Context context) { mDialog = new MyDialog(context); }
        /**
         * Goes through setTitleText, so the title view becomes visible only once a title is set.
         */
        public Builder setTitle(String title) { mDialog.setTitleText(title); return this; }
        public Builder setMessage(String message) { mDialog.mMessage.setText(message); return this; }
        public Builder setButtonYesText(String text) { mDialog.mYes.setText(text); return this; }
        public Builder setButtonNOText(String text) { mDialog.mNo.setText(text); return this; }
        public Builder setPositiveButton(OnClickListener listener) { mDialog.bindButton(mDialog.mYes, listener); return this; }
        public Builder setNegativeButton(OnClickListener listener) { mDialog.bindButton(mDialog.mNo, listener); return this; }
        public Dialog build() { return mDialog; }
    }
}
