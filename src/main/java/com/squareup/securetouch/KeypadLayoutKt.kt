/*
 * These ConstraintSet helpers place views inside a KeyLayoutBox, whose start, end, top and bottom
 * are used as view IDs to constrain against. One helper stacks a list of views as a vertical
 * chain: the first view hangs from the box top, each later view hangs from the previous view's
 * bottom, and the last view is pinned to the box bottom. The other helper pins a divider to the
 * box sides and bottom only.
 */
@file:JvmName("KeypadLayoutKt")

package com.squareup.securetouch

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP

internal fun ConstraintSet.constrainVerticallyInBox(
    box: KeyLayoutBox,
    viewIds: List<Int>,
) {
    // Every view gets both start and end constraints to the box, so each one is bounded
    // horizontally by it.
    viewIds.forEachIndexed { index, viewId ->
        // Horizontal constraints
        connect(
            /* startID = */ viewId,
            /* startSide = */ START,
            /* endID = */ box.start,
            /* endSide = */ START
        )
        connect(
            /* startID = */ viewId,
            /* startSide = */ END,
            /* endID = */ box.end,
            /* endSide = */ END
        )

        // Vertical constraints
        if (index != 0) {
            // For the list [text, subtext], this constrains the subtext's top to the text's
            // bottom.
            connect(
                /* startID = */ viewId,
                /* startSide = */ TOP,
                /* endID = */ viewIds[index - 1],
                /* endSide = */ BOTTOM
            )
        } else {
            connect(
                /* startID = */ viewId,
                /* startSide = */ TOP,
                /* endID = */ box.top,
                /* endSide = */ TOP
            )
        }
    }

    // With an empty viewIds list the loop does nothing, and last() throws NoSuchElementException
    // here.
    connect(
        /* startID = */ viewIds.last(),
        /* startSide = */ BOTTOM,
        /* endID = */ box.bottom,
        /* endSide = */ BOTTOM
    )
}

/**
 * The divider gets no top constraint, so vertically it sits against the box bottom.
 */
internal fun ConstraintSet.constrainUnderscoreToBox(
    box: KeyLayoutBox,
    divider: View
) {
    connect(
        /* startID = */ divider.id,
        /* startSide = */ START,
        /* endID = */ box.start,
        /* endSide = */ START
    )
    connect(
        /* startID = */ divider.id,
        /* startSide = */ END,
        /* endID = */ box.end,
        /* endSide = */ END
    )

    // Only the bottom edge is connected, which anchors the divider to the bottom of the box.
    connect(
        /* startID = */ divider.id,
        /* startSide = */  BOTTOM,
        /* endID = */ box.bottom,
        /* endSide = */ BOTTOM
    )
}
