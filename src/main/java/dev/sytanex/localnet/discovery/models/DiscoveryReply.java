package dev.sytanex.localnet.discovery.models;

import java.io.Serializable;

/**
 * What the server answers to a discovery datagram: the TCP port it accepts clients on and its
 * name. The client takes the server's address from the datagram itself.
 */
public class DiscoveryReply implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String serverName;
    private final int port;

    public DiscoveryReply(String serverName, int port) {
        this.serverName = serverName;
        this.port = port;
    }

    public String getServerName() {
        return serverName;
    }

    public int getPort() {
        return port;
    }
}
