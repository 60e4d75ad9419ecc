/*
 * Replaces every '&' in a message with '§', and turns null into an empty string.
 */
package io.vellanix.neptunex.utils;

public class ChatColorUtils {

    public static String colorization(String msg) {
        if (msg == null) return "";
        return msg.replaceAll("&","§");
    }

}
