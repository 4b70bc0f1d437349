/*
 * Formats a price as euros with a comma decimal: 3.5 gives "€ 3,50".
 */
package nl.eldevio.tom.utils;

import java.util.Locale;

public class StringUtils {

    public static String getFormattedPrice(double price) {
        return String.format(Locale.GERMANY, "€ %.2f", price);
    }

}
