/*
 * Binds the @DeviceInformation string to UserAgentBuilder's real-device constant.
 */
package com.squareup.http;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class RealDeviceInformationModule {

  @Provides @DeviceInformation
  static String provideDeviceInformation() {
    return UserAgentBuilder.REAL_DEVICE_INFORMATION;
  }
}
