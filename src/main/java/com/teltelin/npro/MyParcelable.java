/*
 * Carries one quote's data between Android components as a Parcelable: customer name, email and
 * two address lines, grand total, shipping, discount, tax, payment received and balance, three
 * string lists of product names, quantities and prices, a list of ProductsList rows and a
 * Customer_edit object. writeToParcel flattens every field into a Parcel, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Every value except the
 * int mData is kept as a string, and no sums or formatting happen here.
 */
package com.teltelin.npro;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltelin.bahaquotepro.Customer_edit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyParcelable implements Parcelable
{
    private int mData;
    private String mName;
    List<String> proname = new ArrayList<>();
    List<String> qty = new ArrayList<>();
    List<String> propirce = new ArrayList<>();
    private String granttotal;
    private String quoteid;
    private String quoteno;
    private String cdate;
    private String cmail;
    private String cname;
    private String cadd;
    private String cadd2;
    /**
     * Shipping, discount, tax, the two pvalue fields and the payment strings start as empty
     * strings; cdate and the name and address fields start null until set.
     */
    private String cshiptotal = "";
    private String ctotdiscount = "";
    private String cTax = "";
    private String pvalue1 = "";
    private String pvalue2 = "";
    private String paybalance = "";
    private String payrecived = "";

    private Customer_edit mInfo;

    /**
     * Only filled through setProductsLists or a Parcel; the public constructor leaves it empty.
     */
    private ArrayList<ProductsList> productsLists = new ArrayList<>();

    /**
     * Takes its strings by position, with cname before cmail and cTax after the payment strings;
     * since all are String, a swapped argument still compiles. The raw List parameters are stored
     * as given rather than copied, so later changes by the caller show here. cdate, pvalue1,
     * pvalue2, mInfo and productsLists are not set here and need their setters.
     */
    public MyParcelable(int mData, String mName, String cname, String cmail, String granttotal, String cadd, String cadd2,String quoteid,String quoteno,String cshiptotal,String ctotdiscount,String paybalance,String payrecived,String cTax,List proname, List qty , List propirce){

        this.mData = mData;
        this.mName = mName;
        this.cadd = cadd;
        this.cadd2 = cadd2;
        this.cname = cname;
        this.cmail = cmail;
        this.granttotal = granttotal;
        this.quoteid = quoteid;
        this.quoteno = quoteno;
        this.cshiptotal=cshiptotal;
        this.ctotdiscount=ctotdiscount;
        this.paybalance=paybalance;
        this.payrecived=payrecived;
        this.cTax=cTax;
        this.proname = proname;
        this.qty = qty;
        this.propirce = propirce;

    }

    public int describeContents()
    {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Fields are read in the order writeToParcel writes them; adding a field means adding it at
     * the same place in both.
     */
    private MyParcelable(Parcel in)
    {
        this.mData = in.readInt();
        this.mName = in.readString();
        // read in the same order as writeToParcel writes
        this.productsLists = in.readArrayList(null);

        this.granttotal = in.readString();
        this.cmail = in.readString();
        this.cname = in.readString();
        this.cadd = in.readString();
        this.cadd2 = in.readString();
        this.quoteid = in.readString();
        this.quoteno = in.readString();
        this.cshiptotal=in.readString();
        this.ctotdiscount=in.readString();

        this.paybalance=in.readString();
        this.payrecived=in.readString();
        this.cTax=in.readString();
        // createStringArrayList pairs with writeStringList; a list written as null reads back as
        // null.
        this.proname = in.createStringArrayList();
        this.qty = in.createStringArrayList();
        this.propirce = in.createStringArrayList();
        this.cdate = in.readString();
        this.pvalue1 = in.readString();
        this.pvalue2 = in.readString();

        // Passes Customer_edit's class loader so the Parcel can find that class when rebuilding
        // mInfo; a null mInfo comes back null.
        this.mInfo = in.readParcelable(Customer_edit.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.mData);
        dest.writeString(this.mName);
        // writeList writes each ProductsList through Java serialization, since that class is
        // Serializable rather than Parcelable.
        dest.writeList(productsLists);
        dest.writeString(this.granttotal);
        dest.writeString(this.cmail);
        dest.writeString(this.cname);

        dest.writeString(this.cadd);
        dest.writeString(this.cadd2);
        dest.writeString(this.quoteid);
        dest.writeString(this.quoteno);
        dest.writeString(this.cshiptotal);
        dest.writeString(this.ctotdiscount);
        dest.writeString(this.paybalance);
        dest.writeString(this.payrecived);
        dest.writeString(this.cTax);
        dest.writeStringList(this.proname);
        dest.writeStringList(this.qty);
        dest.writeStringList(this.propirce);
        dest.writeString(this.cdate);
        dest.writeString(this.pvalue1);
        dest.writeString(this.pvalue2);

        // Written last, so the Parcel constructor must read it last.
        dest.writeParcelable(this.mInfo, flags);

    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild MyParcelable
     * objects, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<MyParcelable> CREATOR = new Parcelable.Creator<MyParcelable>()
    {
        public MyParcelable createFromParcel(Parcel in)
        {
            return new MyParcelable(in);
        }
        public MyParcelable[] newArray(int size)
        {
            // Returns an array of nulls of the given size, as the Creator contract expects.
            return new MyParcelable[size];
        }
    };

    public int getmData() {
        return mData;
    }

    public void setmData(int mData) {
        this.mData = mData;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<String> getProname() {
        return proname;
    }

    public void setProname(List<String> proname) {
        this.proname = proname;
    }

    public List<String> getQty() {
        return qty;
    }

    public void setQty(List<String> qty) {
        this.qty = qty;
    }

    public List<String> getPropirce() {
        return propirce;
    }

    public void setPropirce(List<String> propirce) {
        this.propirce = propirce;
    }

    public String getGranttotal() {
        return granttotal;
    }

    public void setGranttotal(String granttotal) {
        this.granttotal = granttotal;
    }

    public String getQuoteid() {
        return quoteid;
    }

    public void setQuoteid(String quoteid) {
        this.quoteid = quoteid;
    }

    public String getQuoteno() {
        return quoteno;
    }

    public void setQuoteno(String quoteno) {
        this.quoteno = quoteno;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getCmail() {
        return cmail;
    }

    public void setCmail(String cmail) {
        this.cmail = cmail;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCadd() {
        return cadd;
    }

    public void setCadd(String cadd) {
        this.cadd = cadd;
    }

    public String getCadd2() {
        return cadd2;
    }

    public void setCadd2(String cadd2) {
        this.cadd2 = cadd2;
    }

    public String getCshiptotal() {
        return cshiptotal;
    }

    public void setCshiptotal(String cshiptotal) {
        this.cshiptotal = cshiptotal;
    }

    public String getCtotdiscount() {
        return ctotdiscount;
    }

    public void setCtotdiscount(String ctotdiscount) {
        this.ctotdiscount = ctotdiscount;
    }

    public String getcTax() {
        return cTax;
    }

    public void setcTax(String cTax) {
        this.cTax = cTax;
    }

    public String getPvalue1() {
        return pvalue1;
    }

    public void setPvalue1(String pvalue1) {
        this.pvalue1 = pvalue1;
    }

    public String getPvalue2() {
        return pvalue2;
    }

    public void setPvalue2(String pvalue2) {
        this.pvalue2 = pvalue2;
    }

    public String getPaybalance() {
        return paybalance;
    }

    public void setPaybalance(String paybalance) {
        this.paybalance = paybalance;
    }

    public String getPayrecived() {
        return payrecived;
    }

    public void setPayrecived(String payrecived) {
        this.payrecived = payrecived;
    }

    public Customer_edit getmInfo() {
        return mInfo;
    }

    public void setmInfo(Customer_edit mInfo) {
        this.mInfo = mInfo;
    }

    /**
     * Returns the stored list itself; it is empty unless set or read from a Parcel.
     */
    public ArrayList<ProductsList> getProductsLists() {
        return productsLists;
    }

    public void setProductsLists(ArrayList<ProductsList> productsLists) {
        this.productsLists = productsLists;
    }

    /**
     * A static nested class, Serializable so that writeToParcel can write the list of them.
     */
    public static class ProductsList implements Serializable {

        /**
         * One product line kept as text: name, price and quantity, all null until set.
         */
        private String proname;
        private String proprice;
        private String proqty;

        public String getProname() {
            return proname;
        }

        public void setProname(String proname) {
            this.proname = proname;
        }

        public String getProprice() {
            return proprice;
        }

        public void setProprice(String proprice) {
            this.proprice = proprice;
        }

        public String getProqty() {
            return proqty;
        }

        public void setProqty(String proqty) {
            this.proqty = proqty;
        }
    }

}
