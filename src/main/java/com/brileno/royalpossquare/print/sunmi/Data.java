/*
 * Command body parsed by Gson: the dataModel that chooses the action, and its payload text.
 */
package com.brileno.royalpossquare.print.sunmi;

public class Data {
    public DataModel dataModel;
    public String data;
}
