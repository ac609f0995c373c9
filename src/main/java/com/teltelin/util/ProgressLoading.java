/*
 * shownew replaces the held dialog on each call, so dismiss only reaches the latest one.
 */
package com.teltelin.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A progress dialog shown while a web API call runs.
 */
public class ProgressLoading {
    private ProgressDialog dialog;

    public void shownew(Activity activity, String message) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        // Not cancelable, so back or an outside tap can't close it while the call runs.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
