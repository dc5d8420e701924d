/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2.discovery; no registry serves it): receives
 * each device that Discovery finds.
 */
package com.epson.epos2.discovery;

public interface DiscoveryListener {

    void onDiscovery(DeviceInfo deviceInfo);
}
