/*
 * Converts strings into values of a requested type, using parsers for primitives and a public
 * single-String constructor for other classes.
 */
package io.vellanix.neptunex.utils;

public class TypeUtils {

    @SuppressWarnings("all")
    public static Object stringToNullableTarget(String string, Class<?> t) throws Exception {
        // Only null is kept as null; an empty string is still passed to the constructor.
        return string == null ? null : t.getConstructor(String.class).newInstance(string);
    }

    @SuppressWarnings("all")
    public static Object stringToTarget(String string, Class<?> t) throws Exception {
        // Null and empty are treated alike: primitives become 0 or false, Number types are built
        // from "0", and any other type gets "".
        boolean nullOrEmpty = string == null || string.isEmpty();
        if (double.class.equals(t)) {
            return nullOrEmpty ? (double) 0 : Double.parseDouble(string);
        } else if (long.class.equals(t)) {
            return nullOrEmpty ? (long) 0 : Long.parseLong(string);
        } else if (int.class.equals(t)) {
            return nullOrEmpty ? 0 : Integer.parseInt(string);
        } else if (float.class.equals(t)) {
            return nullOrEmpty ? (float) 0 : Float.parseFloat(string);
        } else if (short.class.equals(t)) {
            return nullOrEmpty ? (short) 0 : Short.parseShort(string);
        } else if (boolean.class.equals(t)) {
            // parseBoolean is true only for "true" in any letter case; every other string gives
            // false.
            return nullOrEmpty ? false : Boolean.parseBoolean(string);
        } else if (Number.class.isAssignableFrom(t)) {
            return t.getConstructor(String.class).newInstance(nullOrEmpty ? "0" : string);
        } else {
            // For a non-Number type, an empty input returns the String "" rather than an instance
            // of t, so callers should not assume the result's type.
            return nullOrEmpty ? "" : t.getConstructor(String.class).newInstance(string);
        }
    }

}
