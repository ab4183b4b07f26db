/*
 * Every show alias leads to showLoadingDialog and every hide alias leads to dismissLoadingDialog,
 * so a screen shares one lazily created dialog whose message is replaced on each show.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import com.telnolio.glycuresisserviceclient.R;

/**
 * The screens' base: one loading dialog, shown and hidden under the names the screens call.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Stays null until the first show, then is reused for the activity's life.
     */
    private ProgressDialog loadingDialog;

    public void showLoadingDialog(String message) {
        // Skipped while finishing, so no dialog is attached to a window that is being torn down.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Outside touches don't cancel it; the back key is left at the default.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.loading));
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void beforeRequest() {
        showLoadingDialog();
    }

    public void addEmptyView() {
        showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        // Does nothing before the first show or when already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void stopLoading() {
        dismissLoadingDialog();
    }

    public void afterRequest() {
        dismissLoadingDialog();
    }

    public void finishLoading() {
        dismissLoadingDialog();
    }

    public void onLoadFinished() {
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its activity.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
