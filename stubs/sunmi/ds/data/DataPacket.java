/*
 * Stand-in for the Sunmi dual-screen library (sunmi.ds; no registry serves it): a message to send
 * to the other screen with DSKernel.sendData, made with DataPacket.Builder.
 */
package sunmi.ds.data;

import sunmi.ds.callback.ISendCallback;

public class DataPacket {

    private final DSData.DataType type;
    private final String recPackName;
    private final String data;
    private final boolean report;
    private final ISendCallback callback;

    private DataPacket(Builder b) {
        type = b.type;
        recPackName = b.recPackName;
        data = b.data;
        report = b.report;
        callback = b.callback;
    }

    public DSData.DataType getType() {
        return type;
    }

    /** Package name of the app on the other screen that is to receive the packet. */
    public String getRecPackName() {
        return recPackName;
    }

    public String getData() {
        return data;
    }

    public boolean isReport() {
        return report;
    }

    public ISendCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private final DSData.DataType type;
        private String recPackName;
        private String data;
        private boolean report;
        private ISendCallback callback;

        public Builder(DSData.DataType type) {
            this.type = type;
        }

        public Builder recPackName(String recPackName) {
            this.recPackName = recPackName;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder isReport(boolean report) {
            this.report = report;
            return this;
        }

        public Builder addCallback(ISendCallback callback) {
            this.callback = callback;
            return this;
        }

        public DataPacket build() {
            return new DataPacket(this);
        }
    }
}
