/*
 * Wraps one DataBaseHelper for the app's database file and keeps the SQLiteDatabase it hands back.
 * A caller builds the handler, calls open() once, then reads the settings rows or rewrites a
 * store's invoice template through that one connection.
 */
package com.teltelin.bahaquote_database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the local database through DataBaseHelper and holds the queries the screens run on it.
 */
public class DataBaseHandler {
    public static final String DATABASE_NAME = "bahaquote.db";
    /**
     * DataBaseHelper.onUpgrade handles versions up to 4; a higher one needs a case of its own
     * there.
     */
    public static final int DATABASE_VERSION = 4;

    private final DataBaseHelper dbHelper;
    /**
     * Stays null until open() runs, so checkTable and UpdateTemplatebyid throw
     * NullPointerException on a handler that was never opened.
     */
    private SQLiteDatabase db;

    public DataBaseHandler(Context context) {
        dbHelper = new DataBaseHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates or upgrades the file on first use. Callers keep the handler it returns.
     */
    public DataBaseHandler open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * The settings rows, already on the first one when there is any.
     */
    public Cursor checkTable() {
        // The caller owns the returned cursor and must close it, as MyApp.getCurrency does.
        Cursor cursor = db.rawQuery("SELECT * FROM settings", null);
        cursor.moveToFirst();
        return cursor;
    }

    public void UpdateTemplatebyid(String storeId, String templateId) {
        ContentValues values = new ContentValues();
        values.put("InvoiceTemplete", templateId);
        // Every row whose StoreID equals storeId gets the new value; when no row matches, nothing
        // changes and no error is raised.
        db.update("settings", values, "StoreID = ?", new String[]{storeId});
    }
}
