/*
 * Holds the settings of one kitchen printer as plain fields with getters and setters and no logic.
 * A record has separate fields for a network, a Bluetooth and a USB connection. Nothing here
 * requires any particular one of them to be filled in, and the unused ones stay null. All values
 * are text except adv, a primitive boolean that defaults to false.
 */
package com.brileno.royalpossquare.model;

/**
 * A kitchen printer set up on this device (local printer store): how to reach it (IP and port,
 * Bluetooth address or USB ids), which category it prints, its name, title and logo. adv is stored
 * as advance_printer "yes"/"no".
 */
public class KitchenPrinterPojo {
    /**
     * Primitive, so it is false, never null, until setAdv(true) is called.
     */
    private boolean adv;
    private String blueToothDeviceAdress;
    /**
     * categoryid and categorynm are set separately, so nothing here keeps the name matching the
     * id.
     */
    private String categoryid;
    private String categorynm;
    private String deviceIP;
    /**
     * Port kept as text. A caller must parse it before use, for example Integer.parseInt("9100")
     * gives 9100. parseInt throws NumberFormatException on null or non-digit text.
     */
    private String devicePort;
    private String deviceType;
    private String id;
    private String link_code;
    private String logoProcesed;
    private String picturePath;
    private String printer_name;
    private String printer_title;
    /**
     * The three USB ids are text. Comparing them numerically with a connected device's ids needs
     * parsing first, and "0A" and "10" are not equal as strings even when meant as the same number
     * in different bases.
     */
    private String usbDeviceID;
    private String usbProductID;
    private String usbVendorID;

    public boolean isAdv() {
        return adv;
    }

    public void setAdv(boolean adv) {
        this.adv = adv;
    }

    public String getBlueToothDeviceAdress() {
        return blueToothDeviceAdress;
    }

    public void setBlueToothDeviceAdress(String blueToothDeviceAdress) {
        this.blueToothDeviceAdress = blueToothDeviceAdress;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategorynm() {
        return categorynm;
    }

    public void setCategorynm(String categorynm) {
        this.categorynm = categorynm;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink_code() {
        return link_code;
    }

    public void setLink_code(String link_code) {
        this.link_code = link_code;
    }

    public String getLogoProcesed() {
        return logoProcesed;
    }

    public void setLogoProcesed(String logoProcesed) {
        this.logoProcesed = logoProcesed;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public void setPrinter_name(String printer_name) {
        this.printer_name = printer_name;
    }

    public String getPrinter_title() {
        return printer_title;
    }

    public void setPrinter_title(String printer_title) {
        this.printer_title = printer_title;
    }

    public String getUsbDeviceID() {
        return usbDeviceID;
    }

    public void setUsbDeviceID(String usbDeviceID) {
        this.usbDeviceID = usbDeviceID;
    }

    public String getUsbProductID() {
        return usbProductID;
    }

    public void setUsbProductID(String usbProductID) {
        this.usbProductID = usbProductID;
    }

    public String getUsbVendorID() {
        return usbVendorID;
    }

    public void setUsbVendorID(String usbVendorID) {
        this.usbVendorID = usbVendorID;
    }
}
