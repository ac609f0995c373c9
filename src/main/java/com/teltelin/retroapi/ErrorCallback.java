/*
 * Wraps Retrofit's Callback so that callers implement only success and error. HTTP answers outside
 * 2xx and transport failures both end in fail, which moves the report to the main thread.
 */
package com.teltelin.retroapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits Retrofit's answers into a success and an error with a message.
 */
public class ErrorCallback {

    /**
     * A 2xx answer goes to success. A non-2xx answer or a failed call goes to error on the main
     * thread, after a Toast with the message when showError is set.
     */
    public abstract static class MyCallback<T> implements Callback<T> {
        private final Context context;
        private final boolean showError;

        public MyCallback(Context context, boolean showError) {
            this.context = context;
            this.showError = showError;
        }

        public abstract void success(Response<T> response);

        public abstract void error(String message);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Only the HTTP code decides the branch; a 2xx answer whose JSON Status reports an
            // error still reaches success.
            if (response.isSuccessful()) {
                success(response);
            } else {
                // The message is the code, a space, then the HTTP reason phrase.
                fail(response.code() + " " + response.message());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            fail(t.getMessage());
        }

        private void fail(final String message) {
            // success runs on whatever thread Retrofit calls back on, but error is always posted,
            // so it runs only after the current callback returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (showError) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                    error(message);
                }
            });
        }
    }
}
