/*
 * Stand-in for the Sunmi dual-screen library (sunmi.ds; no registry serves it): one file received
 * from the other screen (path on this device); msg carries a file set's description text.
 */
package sunmi.ds.data;

public class DSFile {

    public String path;
    public String msg;

    public DSFile() {
    }

    public DSFile(String path, String msg) {
        this.path = path;
        this.msg = msg;
    }
}
