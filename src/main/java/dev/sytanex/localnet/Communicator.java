/*
 * Declares sending a payload by long id, as broadcast, or as UI event.
 */
package dev.sytanex.localnet;

import dev.sytanex.localnet.models.Payload;

interface Communicator {

    void sendMessage(long id, Payload<?> payload);

    void sendBroadcastMessage(Payload<?> payload);

    void sendUiEvent(Payload<?> payload);

}
