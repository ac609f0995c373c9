/*
 * Holds one quote line as nine strings: code, name, price, quantity, grand total, optional flag,
 * and three formatting values the list adapter uses. All nine are set together by the constructor
 * and exposed through plain getters and setters, with no checks or conversion. Numbers stay as
 * text, so parsing and formatting are left to callers.
 */
package com.teltelin.bahaquotepro;

public class quote_product_model {
    private String  productcode;
    private String productname;
    private String productprice;
    private String productqty;
    private String productgrandtotal;
    /**
     * The quote list adapter shows its "(Optional)" marker only when this is exactly "1".
     */
    private String productisoptional;
    /**
     * Replaces every "." in price and quantity when the adapter displays them, and is also passed
     * to FormatList for the total.
     */
    private String productformat;
    /**
     * Passed, together with productplace, to FormatList.numberformat when the grand total is
     * shown.
     */
    private String productthou;
    private String productplace;




    /**
     * All nine parameters are Strings, so swapping two arguments still compiles and shows up only
     * as wrong text in the list. Nulls are stored as given, but the adapter calls methods on code,
     * price, quantity and the optional flag.
     */
    public quote_product_model(String productcode, String productname,String productprice, String productqty,
                               String productgrandtotal,  String productisoptional,String productformat, String productthou, String productplace) {

        this.productcode = productcode;
        this.productname = productname;
        this.productprice = productprice;
        this.productqty = productqty;
        this.productgrandtotal = productgrandtotal;
        this.productisoptional = productisoptional;
        this.productformat = productformat;
        this.productthou = productthou;
        this.productplace = productplace;

    }

    public String getProductthou() {
        return productthou;
    }

    public void setProductthou(String productthou) {
        this.productthou = productthou;
    }

    public String getProductplace() {
        return productplace;
    }

    public void setProductplace(String productplace) {
        this.productplace = productplace;
    }

    public String getProductformat() {
        return productformat;
    }

    public void setProductformat(String productformat) {
        this.productformat = productformat;
    }

    public String getProductisoptional() {
        return productisoptional;
    }

    public void setProductisoptional(String productisoptional) {
        this.productisoptional = productisoptional;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductprice() {
        return productprice;
    }

    public void setProductprice(String productprice) {
        this.productprice = productprice;
    }

    public String getProductqty() {
        return productqty;
    }

    public void setProductqty(String productqty) {
        this.productqty = productqty;
    }

    public String getProductgrandtotal() {
        return productgrandtotal;
    }

    public void setProductgrandtotal(String productgrandtotal) {
        this.productgrandtotal = productgrandtotal;
    }




    @Override
    public String toString() {
        // Joins only the first six fields, one per line; the three formatting values are left out.
        // Null fields appear as "null".
        return  productcode + "\n" + productname +"\n" + productprice + "\n" + productqty + "\n" + productgrandtotal + "\n" + productisoptional;
    }


}
