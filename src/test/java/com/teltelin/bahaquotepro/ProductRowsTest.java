/*
 * Renders quote and purchase-order rows through their list adapters and checks the text each field
 * shows, including rows reused as convertView, then checks FormatList and FormatEdit directly.
 */
package com.teltelin.bahaquotepro;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltelin.TestStore;
import com.teltelin.retroapi.ApiFactory;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductRowsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ListView list;

    @Before
    public void setUp() {
        // The default address is enough because no request is made; login's settings row supplies
        // the "$" put before totals.
        TestStore.login(ApiFactory.DEFAULT_BASE_URL);
        // The ListView only serves as the parent passed to getView.
        list = new ListView(app);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsQuoteRows() {
        // The two rows differ in code and in the sixth argument, "1" against "0", and only the
        // first shows "(Optional)".
        list.setAdapter(new quoteproductlistviewadapter(app, R.layout.qoute_product_row, Arrays.asList(
                new quote_product_model("Service", "Design", "12.5", "2", "1234.5", "1", ",", ".", "2"),
                new quote_product_model("P-7", "Paper", "3", "1.5", "4.5", "0", ",", ".", "2"))));
        View service = list.getAdapter().getView(0, null, list);
        View product = list.getAdapter().getView(1, null, list);

        assertEquals(app.getString(R.string.Service), text(service, R.id.tvQuoteproductcodeNo));
        assertEquals("Design", text(service, R.id.tvQuoteproductName));
        // Price and quantity keep their own decimals with only the token swapped, "12.5" becoming
        // "12,5", while the total is rounded to 2 places and grouped, "1234.5" becoming
        // "1.234,50".
        assertEquals("12,5", text(service, R.id.tvQuoteproductprice));
        assertEquals("2", text(service, R.id.tvproduuctquantity));
        assertEquals("(Optional)", text(service, R.id.tvproduuctoptional));
        assertEquals("$ 1.234,50", text(service, R.id.tvQuoteproductTotal));
        assertEquals("P-7", text(product, R.id.tvQuoteproductcodeNo));
        assertEquals("1,5", text(product, R.id.tvproduuctquantity));
        assertEquals("", text(product, R.id.tvproduuctoptional));
        // Passing the first row's view as convertView checks that a reused row drops its
        // "(Optional)".
        assertEquals("", text(list.getAdapter().getView(1, service, list), R.id.tvproduuctoptional));
    }

    @Test
    public void showsPurchaseOrderRows() {
        list.setAdapter(new poproductlistadapter(app, R.layout.po_product_row, Arrays.asList(
                new Po_product_model("Time", "Fitting", "40", "2.5", "5.5", "1234567.891", ",", ".", "2"),
                new Po_product_model("P-7", "Paper", "3", "1", "0.00", "3", ",", ".", "2"))));
        View time = list.getAdapter().getView(0, null, list);
        View product = list.getAdapter().getView(1, null, list);

        assertEquals(app.getString(R.string.Time), text(time, R.id.tvQuoteproductcodeNo));
        assertEquals("2,5", text(time, R.id.tvproduuctquantity));
        // The nonzero tax "5.5" shows the R.string.Dis label and "5,50"; the "0.00" row leaves
        // both empty.
        assertEquals(app.getString(R.string.Dis), text(time, R.id.tvproduucttaxname));
        assertEquals("5,50", text(time, R.id.tvproduucttax));
        assertEquals("$ 1.234.567,89", text(time, R.id.tvQuoteproductTotal));
        assertEquals("", text(product, R.id.tvproduucttaxname));
        assertEquals("", text(product, R.id.tvproduucttax));
        // The Time row's view is reused for the zero-tax row, so its label and value must be
        // cleared.
        View recycled = list.getAdapter().getView(1, time, list);
        assertEquals("", text(recycled, R.id.tvproduucttaxname));
        assertEquals("", text(recycled, R.id.tvproduucttax));
    }

    @Test
    public void formatsNumbersInTheStoresFormat() {
        // HALF_UP rounds -1234.5 away from zero to -1235 before grouping.
        assertEquals("-1,235", FormatList.numberformat("-1234.5", ".", ",", "0"));
        // Rounding 999.999 to 1000.00 adds a digit and with it a group.
        assertEquals("1 000.00", FormatList.numberformat("999.999", ".", " ", "2"));
        assertEquals("1234,50", FormatEdit.numberformat("1234.5", ",", "2"));
    }
}
