/*
 * Small string helpers: comparing a value against several candidates, and formatting a number with
 * a fixed count of decimal places.
 */
package io.vellanix.neptunex.utils;

import java.text.DecimalFormat;

public class StringUtils {

    public static boolean equalsAny(String msg, String ...args) {
        for (String text : args) {
            // msg must not be null; null entries in args simply fail to match.
            if (msg.equals(text)) return true;
        }
        return false;
    }

    public static boolean equalsAnyIgnoreCase(String msg, String ...args) {
        for (String text : args) {
            if (msg.equalsIgnoreCase(text)) return true;
        }
        return false;
    }

    public static String decimalFormat(double num, int decimal) {
        // The pattern is "#." followed by one zero per decimal; for example,
        // decimalFormat(3.14159, 2) uses "#.00" and gives "3.14".
        StringBuilder builder = new StringBuilder("#.");
        while (decimal > 0) {
            builder.append("0");
            decimal--;
        }
        DecimalFormat df = new DecimalFormat(builder.toString());
        return df.format(num);
    }

}
