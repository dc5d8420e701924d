/*
 * Plain data holder with public fields for one file-list entry; it has no behavior of its own.
 */
package com.brileno.royalpossquare.imageprint;

public class FileObject {
    public String ext;
    public String path;
    public String name;
    public String gpath;
    public boolean isDirectory;
    public int imagen;
}
