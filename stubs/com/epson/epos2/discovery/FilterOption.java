/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2.discovery; no registry serves it): what a
 * Discovery.start search looks for. The stand-in applies the device type and port type; the other
 * settings are kept for the caller's sake.
 */
package com.epson.epos2.discovery;

public class FilterOption {

    private int portType = Discovery.PORTTYPE_ALL;
    private String broadcast = "255.255.255.255";
    private int deviceModel = Discovery.MODEL_ALL;
    private int epsonFilter = Discovery.FILTER_NAME;
    private int deviceType = Discovery.TYPE_ALL;

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getEpsonFilter() {
        return epsonFilter;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
