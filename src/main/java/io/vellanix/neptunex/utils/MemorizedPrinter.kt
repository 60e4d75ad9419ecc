/*
 * Sends messages to a supplied consumer, each colorized by ChatColorUtils and preceded by as many
 * spaces as the current offset. Every method returns this, so calls chain. sub and parent raise
 * and lower the indentation. startPrint and stopPrint each emit an empty line, and stopPrint also
 * resets the offset to zero.
 */
package io.vellanix.neptunex.utils

import java.util.function.Consumer

class MemorizedPrinter(private val printer: Consumer<String>) {

    /**
     * Count of leading spaces. It can go negative when parent is called more often than sub, and
     * then lines get no indentation.
     */
    private var offset = 0

    fun print(message: String): MemorizedPrinter {
        // Only the message is colorized; the indentation is prepended afterwards.
        printer.accept(space() + ChatColorUtils.colorization(message))
        return this
    }

    fun startPrint(): MemorizedPrinter {
        printer.accept("")
        return this
    }

    /**
     * With offset 0, sub(2) makes later lines start with two spaces.
     */
    fun sub(x: Int): MemorizedPrinter {
        offset += x
        return this
    }

    fun parent(x: Int): MemorizedPrinter {
        offset -= x
        return this
    }

    fun sub(): MemorizedPrinter {
        offset += 1
        return this
    }

    fun parent(): MemorizedPrinter {
        offset -= 1
        return this
    }

    fun restore(): MemorizedPrinter {
        offset = 0
        return this
    }

    fun stopPrint(): MemorizedPrinter {
        // Resets the indentation so the next block starts unindented.
        restore()
        printer.accept("")
        return this
    }

    /**
     * Appends one space per step of 1..offset, so offset 3 gives three spaces and an offset of
     * zero or below gives an empty string.
     */
    private fun space(): String {
        var space = ""
        for (i in 1..offset) {
            space += " "
        }
        return space
    }

}
