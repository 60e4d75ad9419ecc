/*
 * A Context subclass for commands that adds nothing to the inherited string-keyed attribute store.
 */
package io.vellanix.neptunex.command

import io.vellanix.neptunex.context.Context

class CommandContext : Context()
