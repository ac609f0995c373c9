/*
 * An immutable holder for one purchase-order line: the constructor stores nine strings and the
 * getters only return them, with no parsing, checking or rounding. Nothing rejects null, and a
 * getter returns it unchanged.
 */
package com.teltelin.bahaquotepro;

/**
 * One purchase-order line. Every value, including price, quantity, tax and total, is held as a
 * string, and formatting happens only when a row is displayed.
 */
public class Po_product_model {
    private String productcode;
    private String productname;
    private String productprice;
    private String productqty;
    private String producttax;
    private String productgrandtotal;
    /**
     * The decimal token, thousands token and decimal places of the row's number format.
     */
    private String productformat;
    private String productthou;
    private String productplace;

    /**
     * All nine parameters are Strings, so a swapped pair still compiles; the order is code, name,
     * price, quantity, tax, total, then the three format values. The purchase-order test passes
     * ("Time", "Fitting", "40", "2.5", "5.5", "1234567.891", ",", ".", "2") and expects the total
     * shown as "$ 1.234.567,89".
     */
    public Po_product_model(String productcode, String productname, String productprice, String productqty,
                            String producttax, String productgrandtotal, String productformat, String productthou, String productplace) {

        this.productcode = productcode;
        this.productname = productname;
        this.productprice = productprice;
        this.productqty = productqty;
        this.producttax = producttax;
        this.productgrandtotal = productgrandtotal;
        this.productformat = productformat;
        this.productthou = productthou;
        this.productplace = productplace;
    }

    public String getProductcode() {
        return productcode;
    }

    public String getProductname() {
        return productname;
    }

    public String getProductprice() {
        return productprice;
    }

    public String getProductqty() {
        return productqty;
    }

    public String getProducttax() {
        return producttax;
    }

    public String getProductgrandtotal() {
        return productgrandtotal;
    }

    public String getProductformat() {
        return productformat;
    }

    public String getProductthou() {
        return productthou;
    }

    public String getProductplace() {
        return productplace;
    }
}
