/*
 * Holds the keypad as rows of KeypadKey values and checks on construction that the grid is
 * non-empty and rectangular and has no repeated key other than EMPTY. The companion builds the two
 * fixed 4×3 grids: the original with clear and delete keys, and the V2 grid with spacers.
 */
package com.squareup.securetouch

/** The rows of keys displayed in the secure keypad. */
data class KeypadGrid(
    val rows: List<List<KeypadKey>>
) {
    /**
     * The rectangle check compares every row to the size of row 0, because columnCount is read
     * from rows[0].
     */
    init {
        check(columnCount > 0) { "KeypadGrid must have columns!" }
        check(rowCount > 0) { "KeypadGrid must have rows!" }
        check(rows.all { it.size == columnCount }) { "Grid must be rectangular!" }
        // There should be no duplicated keys, besides the empty spacer.
        val keys = rows.flatten().filter { it != KeypadKey.EMPTY }
        // Keys are compared as enum constants. A grid holding ONE twice counts ONE → 2 and fails,
        // but ONE beside ONE_V2 passes even though both report SecureKey.One.
        val hasDuplicates = keys.groupingBy { it }.eachCount().any { it.value != 1 }
        check(!hasDuplicates) { "Keys must all be distinct!" }
    }

    /**
     * A getter with no backing field is evaluated when it is called, so the init block above can
     * use it even though it is declared later.
     */
    val columnCount: Int
        get() = rows[0].size

    val rowCount: Int
        get() = rows.size

    /** Returns the key in this grid equal to [keypadKey]; throws if the grid does not contain it. */
    operator fun get(
        keypadKey: KeypadKey
    ): KeypadKey = rows.flatten().first { it == keypadKey }

    companion object {
        /**
         * Builds a new grid on every call, with CLEAR and DELETE on either side of ZERO in the
         * bottom row.
         */
        fun keypadGrid(): KeypadGrid = KeypadGrid(
            rows = listOf(
                listOf(
                    KeypadKey.ONE,
                    KeypadKey.TWO,
                    KeypadKey.THREE,
                ),
                listOf(
                    KeypadKey.FOUR,
                    KeypadKey.FIVE,
                    KeypadKey.SIX,
                ),
                listOf(
                    KeypadKey.SEVEN,
                    KeypadKey.EIGHT,
                    KeypadKey.NINE,
                ),
                listOf(
                    KeypadKey.CLEAR,
                    KeypadKey.ZERO,
                    KeypadKey.DELETE
                ),
            )
        )

        /**
         * The bottom row puts EMPTY on both sides of ZERO_V2. This passes the duplicate check
         * because EMPTY is filtered out before counting.
         */
        fun keypadGridV2(): KeypadGrid = KeypadGrid(
            rows = listOf(
                listOf(
                    KeypadKey.ONE_V2,
                    KeypadKey.TWO_V2,
                    KeypadKey.THREE_V2,
                ),
                listOf(
                    KeypadKey.FOUR_V2,
                    KeypadKey.FIVE_V2,
                    KeypadKey.SIX_V2,
                ),
                listOf(
                    KeypadKey.SEVEN_V2,
                    KeypadKey.EIGHT_V2,
                    KeypadKey.NINE_V2,
                ),
                listOf(
                    KeypadKey.EMPTY,
                    KeypadKey.ZERO_V2,
                    KeypadKey.EMPTY
                ),
            )
        )
    }
}
