/*
 * Callbacks reporting a chip position being selected or deselected.
 */
package com.brileno.royalpossquare.ui.chips;

public interface ChipListener {
    void chipDeselected(int position);

    void chipSelected(int position);
}
