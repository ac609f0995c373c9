/*
 * Robolectric tests of the schema path through DataBaseHelper for a fresh file, a version-3 file
 * and a version-1 file, each opened through DataBaseHandler and then reopened directly to inspect
 * the result. The tests build their files with CREATE TABLE, so each one needs to start with no
 * database file present.
 */
package com.teltelin.bahaquote_database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first column of the first row, which for these count(*) queries is the count.
     */
    private static int count(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    @Test
    public void aFreshFileGetsTheWholeSchema() {
        new DataBaseHandler(app).open();
        // Flags 0 is OPEN_READWRITE; opening the file directly reads its version and tables apart
        // from the helper.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(DataBaseHandler.DATABASE_NAME).getPath(), null, 0);

        assertEquals(DataBaseHandler.DATABASE_VERSION, db.getVersion());
        // Leaves out sqlite_sequence, which SQLite makes for AUTOINCREMENT tables, and
        // android_metadata, which Android adds, so only the app's own 33 tables count.
        assertEquals(33, count(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('sqlite_sequence', 'android_metadata')"));
        assertEquals(1, count(db, "SELECT count(*) FROM pragma_table_info('salesquotes') WHERE name = 'AdjustmentAmount'"));
    }

    @Test
    public void aVersion3FileGainsTheColumnsOfVersion4() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DataBaseHandler.DATABASE_NAME), null);
        // A minimal version-3 file with only the two tables the 3-to-4 step is tested on, few
        // columns and one row.
        old.execSQL("CREATE TABLE salesquotesimg(QuoteImgID INTEGER PRIMARY KEY AUTOINCREMENT, Images BLOB, QuoteID TEXT)");
        old.execSQL("CREATE TABLE salesquotes(QuoteID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteNo TEXT)");
        old.execSQL("INSERT INTO salesquotes(QuoteNo) VALUES ('Q-1')");
        // Version 3 makes the helper run onUpgrade from 3 instead of onCreate.
        old.setVersion(3);
        old.close();

        new DataBaseHandler(app).open();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(DataBaseHandler.DATABASE_NAME).getPath(), null, 0);

        assertEquals(4, db.getVersion());
        // salesquotesimg ends with 14 columns, from the 3 created here.
        assertEquals(14, count(db, "SELECT count(*) FROM pragma_table_info('salesquotesimg')"));
        // The row inserted before the upgrade reads Adjustment '' and AdjustmentAmount 0
        // afterwards.
        assertEquals(1, count(db, "SELECT count(*) FROM salesquotes WHERE Adjustment = '' AND AdjustmentAmount = 0"));
    }

    @Test
    public void aVersion1FileUpgradedTo3Then4GainsEachVersionsColumnsOnce() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DataBaseHandler.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE customer(CustId INTEGER PRIMARY KEY AUTOINCREMENT, StoreID TEXT)");
        old.execSQL("CREATE TABLE TaxMaster(TaxId INTEGER PRIMARY KEY AUTOINCREMENT, TaxName TEXT)");
        old.execSQL("CREATE TABLE salesorderpayments(OrderPaymentID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteID TEXT)");
        old.execSQL("CREATE TABLE salesquotesimg(QuoteImgID INTEGER PRIMARY KEY AUTOINCREMENT, Images BLOB, QuoteID TEXT)");
        old.execSQL("CREATE TABLE salesquotes(QuoteID INTEGER PRIMARY KEY AUTOINCREMENT, QuoteNo TEXT)");
        old.setVersion(1);
        old.close();

        // A helper built for version 3 upgrades the version-1 file only that far, so the version-2
        // and version-3 columns appear and Adjustment does not yet.
        SQLiteDatabase v3 = new DataBaseHelper(app, DataBaseHandler.DATABASE_NAME, null, 3).getWritableDatabase();
        assertEquals(1, count(v3, "SELECT count(*) FROM pragma_table_info('customer') WHERE name = 'CustType'"));
        assertEquals(1, count(v3, "SELECT count(*) FROM pragma_table_info('salesorderpayments') WHERE name = 'CreditQuoteID'"));
        assertEquals(0, count(v3, "SELECT count(*) FROM pragma_table_info('salesquotes') WHERE name = 'Adjustment'"));
        // Closed so that the handler's own helper finds version 3 on disk and runs only the last
        // step.
        v3.close();

        new DataBaseHandler(app).open();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(DataBaseHandler.DATABASE_NAME).getPath(), null, 0);
        assertEquals(4, db.getVersion());
        assertEquals(1, count(db, "SELECT count(*) FROM pragma_table_info('salesquotes') WHERE name = 'Adjustment'"));
    }
}
