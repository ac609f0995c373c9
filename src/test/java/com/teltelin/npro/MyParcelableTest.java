/*
 * Round-trips a fully filled MyParcelable through an Android Parcel. It checks that every
 * constructor argument, the values set afterwards, the product list entry and the nested
 * Customer_edit all come back. A string written after the object must still read back as "next",
 * which shows that createFromParcel consumes exactly what writeToParcel wrote.
 */
package com.teltelin.npro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;

import com.teltelin.bahaquotepro.Customer_edit;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyParcelableTest {

    @Test
    public void survivesAParcel() {
        // Every argument is a different value, so two fields swapped in the parcel order fail an
        // assertion. The getters do not follow constructor order; for example, the fifth argument
        // comes back from getGranttotal.
        MyParcelable quote = new MyParcelable(5, "Quote", "Ann Lee", "ann@example.com", "120.50", "1 High St", "Leeds",
                "17", "Q-0017", "10", "2", "20.50", "100", "8.25", Arrays.asList("Paper"), Arrays.asList("2"), Arrays.asList("3.50"));
        quote.setCdate("2026-12-16");
        quote.setPvalue1("p1");
        quote.setPvalue2("p2");
        MyParcelable.ProductsList product = new MyParcelable.ProductsList();
        product.setProname("Paper");
        quote.getProductsLists().add(product);
        // An empty Customer_edit is enough, because the only check on it is that a non-null one
        // comes back.
        quote.setmInfo(new Customer_edit());
        Parcel parcel = Parcel.obtain();
        quote.writeToParcel(parcel, 0);
        // This marker shows where the object's data ends in the parcel.
        parcel.writeString("next");
        // Writing leaves the position at the end, and createFromParcel reads from the current
        // position, so the parcel must be rewound first.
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
        assertEquals(Arrays.asList("Paper"), copy.getProname());
        assertEquals(Arrays.asList("2"), copy.getQty());
        assertEquals(Arrays.asList("3.50"), copy.getPropirce());
        assertEquals("2026-12-16", copy.getCdate());
        assertEquals("p1", copy.getPvalue1());
        assertEquals("p2", copy.getPvalue2());
        assertEquals("Paper", copy.getProductsLists().get(0).getProname());
        assertNotNull(copy.getmInfo());
        // This fails if createFromParcel read more or fewer values than writeToParcel wrote.
        assertEquals("next", parcel.readString());
    }
}
