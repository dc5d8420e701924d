package com.squareup.cardreader;

/**
 * The server side of the reader's secure session, created through the authenticated service
 * creator (MinesweeperModule.Prod). Nothing in the app calls an endpoint of it yet.
 */
public interface SecureSessionService {
}
