/*
 * Supplies argument suggestions for a sender; by default it returns an empty list.
 */
package io.vellanix.neptunex.command;

import java.util.Collections;
import java.util.List;

public interface CommandSuggester {

    default List<String> suggest(CommandSender sender, String[] args) {
        return Collections.emptyList();
    }

}
