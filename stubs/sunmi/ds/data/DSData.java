/*
 * Stand-in for the Sunmi dual-screen library (sunmi.ds; no registry serves it): one message between
 * the screens. data is the payload text (JSON in this app); fileId names a file set kept by
 * FilesManager.
 */
package sunmi.ds.data;

public class DSData {

    public enum DataType {
        DATA,
        CMD
    }

    public long taskId;
    public String sender;
    public DataType dataType;
    public String data;
    public long fileId;

    public DSData() {
    }

    public DSData(DataType dataType, String data, long fileId) {
        this.dataType = dataType;
        this.data = data;
        this.fileId = fileId;
    }
}
