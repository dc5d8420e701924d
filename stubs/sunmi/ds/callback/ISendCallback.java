/*
 * Stand-in for the Sunmi dual-screen library (sunmi.ds; no registry serves it): told how a
 * DataPacket sent with DSKernel.sendData went.
 */
package sunmi.ds.callback;

public interface ISendCallback {

    void onSendSuccess(long taskId);

    void onSendFail(int errorId, String errorInfo);

    void onSendProcess(long totalLength, long sentLength);
}
