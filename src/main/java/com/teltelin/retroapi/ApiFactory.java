/*
 * Reads the server address from preferences and builds a fresh Retrofit for each service interface
 * it is asked for.
 */
package com.teltelin.retroapi;

import android.content.Context;
import android.preference.PreferenceManager;

import retrofit2.Retrofit;

/**
 * Builds Retrofit services over the store's web API.
 */
public class ApiFactory {
    /**
     * The default SharedPreferences key that points the app at another server, such as a local
     * stand-in.
     */
    public static final String BASE_URL_KEY = "api_base_url";
    public static final String DEFAULT_BASE_URL = "http://account.invoiceapp.example/webapi/";

    public static String baseUrl(Context context) {
        // Read on every call, so a changed preference applies to the next service built; Retrofit
        // rejects a base URL that doesn't end in "/".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_URL_KEY, DEFAULT_BASE_URL);
    }

    public static <T> T createService(Context context, Class<T> serviceClass) {
        // No converter is added, so service methods are limited to Retrofit's built-in types such
        // as ResponseBody.
        return new Retrofit.Builder().baseUrl(baseUrl(context)).build().create(serviceClass);
    }
}
