/*
 * Calls FormatList with an empty thousands token, so each group insert adds nothing and only the
 * rounding and the decimal token apply.
 */
package com.teltelin.bahaquotepro;

/**
 * Shows a dot-decimal number string with the store's decimal token and places, without thousands
 * grouping: ("1234.5", ",", "2") gives "1234,50".
 */
public class FormatEdit {

    public static String numberformat(String value, String decimalToken, String places) {
        return FormatList.numberformat(value, decimalToken, "", places);
    }
}
