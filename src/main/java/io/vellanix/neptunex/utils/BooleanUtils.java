/*
 * Folds a varargs list of booleans into a single result.
 */
package io.vellanix.neptunex.utils;

public class BooleanUtils {

    public static boolean any(boolean ...args) {
        for (boolean b : args) {
            if (b) return true;
        }
        return false;
    }

    public static boolean all(boolean... args) {
        // With no arguments, all returns false rather than true, the same as any does on empty
        // input.
        if (args.length == 0) return false;
        for (boolean b : args) {
            if (!b) return false;
        }
        return true;
    }

}
