/*
 * Update prompt built on MyDialog: both buttons are bound in the constructor and report to an
 * UpdateClickListener, while the later button also stores the skip choice when the update is
 * optional.
 */
package com.selvezo.us_appupdate;

import android.content.Context;
import android.view.View;

import com.selvezo.basemodule.SelvezoConstants;
import com.selvezo.c_utils.file.SelvezoSPUtils;
import com.selvezo.tipsmodule.dialog.MyDialog;
import com.vallezo.R;

/** 版本更新框：强制更新时不可取消，也没有“不再提示” */
public class UpdateDialog extends MyDialog {
    public interface UpdateClickListener {
        void onUpdateLater();

        void onUpdateNow();
    }

    /**
     * False until setForceUpdate is called, so the checkbox stays visible by default.
     */
    private boolean mForceUpdate;
    private String mVersion;
    private UpdateClickListener mListener;

    public UpdateDialog(Context context) {
        super(context);
        mCheckBox.setVisibility(View.VISIBLE);
        mNo.setText(R.string.base_update_later);
        mYes.setText(R.string.base_update_now);
        bindButton(mNo, (dialog, view, extra) -> {
            // Skipped when forced, so a ticked box never silences a forced update; stores the flag
            // together with the version it applies to.
            if (!mForceUpdate && mCheckBox.isChecked()) {
                SelvezoSPUtils.put(SelvezoConstants.SPKey.UPDATE_NO_TIPS, true);
                SelvezoSPUtils.put(SelvezoConstants.SPKey.UPDATE_NO_TIPS_VERSION, mVersion);
            }
            // mListener must be set before a button is pressed; neither handler dismisses the
            // dialog.
            mListener.onUpdateLater();
        });
        bindButton(mYes, (dialog, view, extra) -> mListener.onUpdateNow());
    }

    public void setContent(String content) { mMessage.setText(content); }

    public void setVersion(String version) {
        mVersion = version;
        setTitleText(getContext().getString(R.string.base_update_version, version));
    }

    public void setForceUpdate(boolean forceUpdate) {
        mForceUpdate = forceUpdate;
        // Forced updates also block dismissal by back press and outside touch.
        setCancelable(!forceUpdate);
        mCheckBox.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }

    public boolean isForceUpdate() { return mForceUpdate; }
    public void setListener(UpdateClickListener listener) { mListener = listener; }
}
