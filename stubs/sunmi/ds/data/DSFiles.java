/*
 * Stand-in for the Sunmi dual-screen library (sunmi.ds; no registry serves it): a set of files
 * received together, with the set's description in filesDescribe.msg.
 */
package sunmi.ds.data;

import java.util.ArrayList;

public class DSFiles {

    public DSFile filesDescribe = new DSFile();
    public ArrayList<DSFile> files = new ArrayList<>();
}
