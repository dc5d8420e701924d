/*
 * Publishes the device's screen size info as a stream that re-reads it from the provider on each
 * possible configuration change.
 */
package com.squareup.util

import android.app.Application
import com.squareup.util.rx2.getValueOrProvideDefault
import com.squareup.util.rx2.startWithLazy
import io.reactivex.Observable
import javax.inject.Inject

public class RealDevice(
  private val context: Application,
  configurationChangeMonitor: AndroidConfigurationChangeMonitor,
  private val screenInfoProvider: () -> DeviceScreenSizeInfo,
) : Device {
  @Inject constructor(
    context: Application,
    configurationChangeMonitor: AndroidConfigurationChangeMonitor,
  ) : this(context, configurationChangeMonitor, context::deviceScreenSizeInfo)

  /**
   * The current size is emitted first, then repeats are dropped. replay(1).refCount() shares one
   * upstream subscription and replays the latest size to late subscribers. The upstream
   * subscription ends when the last subscriber leaves.
   */
  override val screenSize: Observable<DeviceScreenSizeInfo> =
    configurationChangeMonitor
      .onConfigurationMaybeChanged
      .map { screenInfoProvider() }
      .startWithLazy { screenInfoProvider() }
      .distinctUntilChanged()
      .replay(1)
      .refCount()

  override val currentScreenSize: DeviceScreenSizeInfo
    get() = screenSize.getValueOrProvideDefault(screenInfoProvider)
}
