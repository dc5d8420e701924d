/*
 * Dagger factory for the named device-name String. get pulls the LocalSetting from its provider
 * and passes it to the module's static provideDeviceName, so every call re-reads the stored name
 * instead of caching it. create and the static helper let component code build the factory or call
 * the provider without a module instance.
 */
package com.squareup.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDeviceNameFactory implements Factory<String> {
    private final Provider<LocalSetting<String>> deviceNameProvider;

    public DeviceSettingsModule_ProvideDeviceNameFactory(
            Provider<LocalSetting<String>> deviceNameProvider) {

        this.deviceNameProvider = deviceNameProvider;
    }

    @Override
    public String get() {
        return provideDeviceName(deviceNameProvider.get());
    }

    public static DeviceSettingsModule_ProvideDeviceNameFactory create(
            Provider<LocalSetting<String>> deviceNameProvider) {
        return new DeviceSettingsModule_ProvideDeviceNameFactory(deviceNameProvider);
    }

    public static String provideDeviceName(LocalSetting<String> deviceNameSetting) {
        return DeviceSettingsModule.provideDeviceName(deviceNameSetting);
    }
}
