/*
 * Binds each Po_product_model in the list to a row inflated from po_product_row, and keeps the
 * row's seven text views in a holder stored as the row's tag. When a row is recycled, the holder
 * is read back from the tag instead of looking the views up again. Each getView call writes all
 * seven views from the item. The codes "Service" and "Time" are replaced by localized labels, and
 * price and quantity use the item's decimal separator. The tax pair is filled or cleared, and the
 * total is prefixed with the app's currency, so no value from an earlier product survives
 * recycling.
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

public class poproductlistadapter extends ArrayAdapter<Po_product_model> {
    Context context;
    NumberFormat format=NumberFormat.getInstance();
    MyApp app;
    public poproductlistadapter(Context context, int resourceId, List<Po_product_model> items) {
        super(context, resourceId, items);
        this.context = context;
        // The shared app object is fetched once here and asked for the currency on every row.
        app=MyApp.getInstance();
    }
    /*private view holder class*/
    private class ViewHolder {
        TextView txtproductcode,txtproducttax,txtproductprice,txtproductname,txtproductgrandtotal,txtproductqty,txtproducttaxname;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Po_product_model rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated with no parent. Only new rows create a holder; the tag carries it to later
            // calls that receive this view as convertView.
            convertView = mInflater.inflate(R.layout.po_product_row, null);
            holder = new ViewHolder();

            holder.txtproductcode = (TextView) convertView.findViewById(R.id.tvQuoteproductcodeNo);
            holder.txtproductname = (TextView) convertView.findViewById(R.id.tvQuoteproductName);
            holder.txtproductprice = (TextView) convertView.findViewById(R.id.tvQuoteproductprice);
            holder.txtproductqty = (TextView) convertView.findViewById(R.id.tvproduuctquantity);
            holder.txtproducttaxname = (TextView) convertView.findViewById(R.id.tvproduucttaxname);
            holder.txtproducttax = (TextView) convertView.findViewById(R.id.tvproduucttax);
            holder.txtproductgrandtotal = (TextView) convertView.findViewById(R.id.tvQuoteproductTotal);
            convertView.setTag(holder);

        }else{

            holder = (ViewHolder) convertView.getTag();
        }
        // The raw code is written first and replaced only for the two literal codes "Service" and
        // "Time", matched case-sensitively. A null code throws at the equals check.
        holder.txtproductcode.setText(rowItem.getProductcode());
            if (rowItem.getProductcode().equals("Service")){
                holder.txtproductcode.setText(context.getResources().getString(R.string.Service));
            }else if (rowItem.getProductcode().equals("Time")) {
                holder.txtproductcode.setText(context.getResources().getString(R.string.Time));
            }

        holder.txtproductname.setText(rowItem.getProductname());
        // String.replace swaps every "." for the item's separator, so price "12.50" with format
        // "," shows "12,50". Price and quantity are otherwise shown as stored, with no grouping or
        // rounding.
        holder.txtproductprice.setText(rowItem.getProductprice().replace(".", rowItem.getProductformat()));
        holder.txtproductqty.setText(rowItem.getProductqty().replace(".", rowItem.getProductformat()));
        // Tax is written only when it is not "0", "0.00" or empty. Otherwise both tax views are
        // cleared, so a recycled row drops the tax of the product it showed before.
        if (!rowItem.getProducttax().equals("0") && !rowItem.getProducttax().equals("0.00") && !rowItem.getProducttax().equals("")) {
            holder.txtproducttaxname.setText(context.getResources().getString(R.string.Dis));
            // Tax goes through FormatEdit with separator and places only, while the total below
            // uses FormatList, which also takes the productthou value.
            holder.txtproducttax.setText(FormatEdit.numberformat(rowItem.getProducttax(), rowItem.getProductformat(), rowItem.getProductplace()));
        } else {
            holder.txtproducttaxname.setText("");
            holder.txtproducttax.setText("");
        }
        // Currency, a space, then the formatted grand total, built from the item's separator,
        // productthou and productplace values.
        holder.txtproductgrandtotal.setText(app.getCurrency() + " " + FormatList.numberformat(rowItem.getProductgrandtotal(), rowItem.getProductformat(), rowItem.getProductthou(), rowItem.getProductplace()));
        return convertView;
    }


}
