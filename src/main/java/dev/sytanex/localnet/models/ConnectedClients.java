package dev.sytanex.localnet.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The ids of the clients connected when a session starts.
 */
public class ConnectedClients {

    private final List<Long> clientIds;

    public ConnectedClients(Collection<Long> clientIds) {
        this.clientIds = Collections.unmodifiableList(new ArrayList<>(clientIds));
    }

    public List<Long> getClientIds() {
        return clientIds;
    }
}
