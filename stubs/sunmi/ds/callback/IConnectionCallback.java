/*
 * Stand-in for the Sunmi dual-screen library (sunmi.ds, Sunmi's DS SDK jar; no registry serves it):
 * told when DSKernel connects to (or loses) the dual-screen service.
 */
package sunmi.ds.callback;

public interface IConnectionCallback {

    enum ConnState {
        AIDL_CONN,
        VICE_SERVICE_CONN,
        VICE_APP_CONN
    }

    void onDisConnect();

    void onConnected(ConnState state);
}
