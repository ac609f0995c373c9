package com.teltelin.npro;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyParcelableTest {

    @Test
    public void survivesAParcel() {
        MyParcelable quote = new MyParcelable(5, "Quote", "Ann Lee", "ann@example.com", "120.50", "1 High St", "Leeds",
                "17", "Q-0017", "10", "2", "20.50", "100", "8.25", new ArrayList<String>(), new ArrayList<String>(),
                new ArrayList<String>());
        Parcel parcel = Parcel.obtain();
        quote.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MyParcelable copy = MyParcelable.CREATOR.createFromParcel(parcel);

        assertEquals(5, copy.getmData());
        assertEquals("Quote", copy.getmName());
        assertEquals("Ann Lee", copy.getCname());
        assertEquals("ann@example.com", copy.getCmail());
        assertEquals("1 High St", copy.getCadd());
        assertEquals("Leeds", copy.getCadd2());
        assertEquals("17", copy.getQuoteid());
        assertEquals("Q-0017", copy.getQuoteno());
        assertEquals("120.50", copy.getGranttotal());
        assertEquals("10", copy.getCshiptotal());
        assertEquals("2", copy.getCtotdiscount());
        assertEquals("20.50", copy.getPaybalance());
        assertEquals("100", copy.getPayrecived());
        assertEquals("8.25", copy.getcTax());
    }
}
