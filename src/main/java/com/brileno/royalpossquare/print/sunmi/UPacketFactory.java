package com.brileno.royalpossquare.print.sunmi;

import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DataPacket;

/**
 * Builds the packets the customer display sends over the dual-screen link.
 */
public class UPacketFactory {

    /**
     * A data packet for the app recPackName on the other screen carrying msg as {"data": msg},
     * the form in which this app reads the data packets it receives (CDSDualActivity).
     */
    public static DataPacket buildShowText(String recPackName, String msg, ISendCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("data", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new DataPacket.Builder(DSData.DataType.DATA)
                .recPackName(recPackName)
                .data(json.toString())
                .addCallback(callback)
                .build();
    }
}
