/*
 * One static method rounds a number string with BigDecimal and rebuilds it with the given tokens.
 */
package com.teltelin.bahaquotepro;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows a dot-decimal number string in the store's number format.
 */
public class FormatList {

    /**
     * Rounds value to places decimals, puts decimalToken before the decimals and thousandToken
     * between groups of three digits, so ("1234567.891", ",", ".", "2") gives "1.234.567,89".
     */
    public static String numberformat(String value, String decimalToken, String thousandToken, String places) {
        String plain = new BigDecimal(value).setScale(Integer.parseInt(places), RoundingMode.HALF_UP).toPlainString();
        String sign = plain.startsWith("-") ? "-" : "";
        // The sign is cut off first so the minus is not counted as a digit: "-1234.5" with places
        // "0" rounds HALF_UP to "-1235", groups "1235" as "1,235" and gives back "-1,235".
        String[] parts = plain.substring(sign.length()).split("\\.");
        StringBuilder whole = new StringBuilder(parts[0]);
        // Runs right to left so earlier positions stay valid, and i > 0 keeps a separator off the
        // front: "123456" gets one only at 3.
        for (int i = whole.length() - 3; i > 0; i -= 3) {
            whole.insert(i, thousandToken);
        }
        return sign + whole + (parts.length > 1 ? decimalToken + parts[1] : "");
    }
}
