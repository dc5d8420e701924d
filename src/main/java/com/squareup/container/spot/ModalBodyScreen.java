package com.squareup.container.spot;

/**
 * Marks a body screen that takes the whole screen as a modal: while one shows, the applets drawer
 * stays locked.
 */
public interface ModalBodyScreen {
}
