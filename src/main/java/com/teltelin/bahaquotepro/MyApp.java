/*
 * Keeps a static reference to the running Application, opens one DataBaseHandler on the first
 * currency lookup and reuses it afterwards.
 */
package com.teltelin.bahaquotepro;

import android.app.Application;
import android.database.Cursor;

import com.teltelin.bahaquote_database.DataBaseHandler;

/**
 * The app's Application class, named in the manifest. It gives the adapters the store's currency.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private DataBaseHandler dataBaseHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until the framework has run this onCreate.
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * The CurName of the settings row, or "" when there is no row.
     */
    public String getCurrency() {
        if (dataBaseHandler == null) {
            dataBaseHandler = new DataBaseHandler(this).open();
        }
        Cursor cursor = dataBaseHandler.checkTable();
        try {
            // The count check matters because checkTable leaves the cursor on no row when the
            // table is empty; finally closes the cursor on both paths.
            return cursor.getCount() != 0 ? cursor.getString(cursor.getColumnIndex("CurName")) : "";
        } finally {
            cursor.close();
        }
    }
}
