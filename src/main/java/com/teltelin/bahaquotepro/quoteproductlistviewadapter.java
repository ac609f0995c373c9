/*
 * Binds each quote_product_model to a row inflated from qoute_product_row, caching six text views
 * in a holder kept as the row's tag for recycled rows. It follows the same steps as the
 * purchase-order adapter: localized "Service"/"Time" labels, a swapped decimal separator for price
 * and quantity, and the currency before the formatted total. The difference is that the tax pair
 * is replaced here by an "(Optional)" marker driven by the item's flag. Every view is written on
 * each call, so a recycled row never keeps the previous product's text.
 */
package com.teltelin.bahaquotepro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

public class quoteproductlistviewadapter extends ArrayAdapter<quote_product_model> {
    Context context;
    NumberFormat format=NumberFormat.getInstance();
    MyApp app;
    public quoteproductlistviewadapter(Context context, int resourceId, List<quote_product_model> items) {
        super(context, resourceId, items);
        this.context = context;
        // Fetched once per adapter; only used for the currency prefix of each row's total.
        app=MyApp.getInstance();
    }
    /*private view holder class*/
    private class ViewHolder {
        TextView txtproductcode,txtproductoptional,txtproductprice,txtproductname,txtproductgrandtotal,txtproductqty;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        quote_product_model rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated without a parent. The holder is built only here and reused through the tag
            // whenever the list hands this view back.
            convertView = mInflater.inflate(R.layout.qoute_product_row, null);
            holder = new ViewHolder();

            holder.txtproductcode = (TextView) convertView.findViewById(R.id.tvQuoteproductcodeNo);
            holder.txtproductname = (TextView) convertView.findViewById(R.id.tvQuoteproductName);
            holder.txtproductprice = (TextView) convertView.findViewById(R.id.tvQuoteproductprice);
            holder.txtproductqty = (TextView) convertView.findViewById(R.id.tvproduuctquantity);
            holder.txtproductoptional = (TextView) convertView.findViewById(R.id.tvproduuctoptional);
            holder.txtproductgrandtotal = (TextView) convertView.findViewById(R.id.tvQuoteproductTotal);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // The raw code is shown unless it is exactly "Service" or "Time"; a null code throws at
        // the equals check.
        holder.txtproductcode.setText(rowItem.getProductcode());
        if (rowItem.getProductcode().equals("Service")){
            holder.txtproductcode.setText(context.getResources().getString(R.string.Service));
        }else if (rowItem.getProductcode().equals("Time")) {
            holder.txtproductcode.setText(context.getResources().getString(R.string.Time));
        }
        holder.txtproductname.setText(rowItem.getProductname());
        // Every "." becomes the item's separator, e.g. quantity "2.5" with format "," shows "2,5".
        holder.txtproductprice.setText(rowItem.getProductprice().replace(".", rowItem.getProductformat()));
        holder.txtproductqty.setText(rowItem.getProductqty().replace(".", rowItem.getProductformat()));
        // Only the exact string "1" writes the marker. Any other value clears the view, so a
        // recycled row drops the marker, and a null flag throws.
        if (rowItem.getProductisoptional().equals("1")) {
            holder.txtproductoptional.setText("(Optional)");

        } else {
            holder.txtproductoptional.setText("");
        }

        // Currency, a space, then the grand total formatted with the item's separator, productthou
        // and productplace values.
        holder.txtproductgrandtotal.setText(app.getCurrency() + " " + FormatList.numberformat(rowItem.getProductgrandtotal(), rowItem.getProductformat(), rowItem.getProductthou(), rowItem.getProductplace()));
        return convertView;
    }


}
