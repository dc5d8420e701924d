/*
 * Stand-in for the Sunmi dual-screen library (sunmi.ds; no registry serves it): the store of file
 * sets received from the other screen, looked up by the fileId a command names. A run or test that
 * plays the other screen puts a set in with putFiles before delivering the command; an unknown id
 * gives an empty set.
 */
package sunmi.ds;

import java.util.HashMap;
import java.util.Map;

import sunmi.ds.data.DSFiles;

public class FilesManager {

    private static final FilesManager INSTANCE = new FilesManager();

    private final Map<Long, DSFiles> files = new HashMap<>();

    private FilesManager() {
    }

    public static FilesManager getInstance() {
        return INSTANCE;
    }

    public synchronized DSFiles getFiles(long fileId) {
        DSFiles f = files.get(fileId);
        return f != null ? f : new DSFiles();
    }

    public synchronized void putFiles(long fileId, DSFiles set) {
        files.put(fileId, set);
    }
}
