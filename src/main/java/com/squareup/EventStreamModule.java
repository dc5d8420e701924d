/*
 * Dagger module that wires the analytics event pipelines. Two Batcher processors each turn a batch
 * of v1 Event or v2 EventstreamV2Event objects into a single log request, send it through
 * EventStreamService and block for the response. getResult then maps that response to success,
 * retry or failure. The EventStream and EventstreamV2 providers configure their builders with
 * version, build type, git SHA, Gson, installation id and user agent. They route internal log
 * messages to Timber and, for queue messages, to OhSnapLogger, then attach common properties that
 * describe the device. The nested Prod module creates the service from the
 * @RetrofitUnauthenticated ServiceCreator.
 */
package com.squareup;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.squareup.api.RetrofitUnauthenticated;
import com.squareup.api.ServiceCreator;
import com.squareup.eventstream.BaseEventstream;
import com.squareup.eventstream.EventStreamLog;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.log.OhSnapLogger;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.common.messages.Empty;
import com.squareup.protos.eventstream.v1.Event;
import com.squareup.protos.sawmill.EventstreamV2Event;
import com.squareup.protos.sawmill.LogEventStreamRequest;
import com.squareup.protos.sawmill.LogEventStreamV2Request;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.sdk.reader.Client;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.logging.EventStreamService;
import com.squareup.util.Device;
import com.squareup.util.InstallationId;
import com.squareup.util.ProductVersionName;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;

import shadow.com.facebook.device.yearclass.YearClass;
import shadow.com.google.gson.Gson;
import shadow.com.squareup.tape.batcher.Batcher;
import shadow.timber.log.Timber;

@dagger.Module
public abstract class EventStreamModule {

  @dagger.Module
  public static class Prod {
    @Provides
    static EventStreamService provideEventStreamService(@RetrofitUnauthenticated ServiceCreator ews) {
      return ews.create(EventStreamService.class);
    }
  }

  @Provides
  static Batcher.Processor<Event> provideRetrofitEventProcessor(EventStreamService es1Register1) {
    // Each provision wraps the given service in a new processor.
    return new Es1RegisterProcessor(es1Register1);
  }

  @Provides
  static Batcher.Processor<EventstreamV2Event> provideRetrofitEventV2Processor(EventStreamService es2Register2) {
    return new Es2RegisterProcessor(es2Register2);
  }

  static class Es1RegisterProcessor implements Batcher.Processor<Event> {
    private final EventStreamService service;

    Es1RegisterProcessor(EventStreamService service) {
      this.service = service;
    }

    /**
     * Sends the whole batch in one request and blocks the calling thread until the response
     * arrives. The Result returned to the Batcher comes from getResult.
     */
    @Override public Batcher.Processor.Result process(List<Event> events) {
      LogEventStreamRequest request = new LogEventStreamRequest.Builder()
          .events(events)
          .build();
      return getResult(service.logEvents(request).blocking());
    }
    /**
     * Errors the Batcher reports back are logged as remote warnings and not rethrown.
     */
    @Override public void report(Throwable e) {
      RemoteLog.w(e, "A problem occurred processing EventStream events.");
    }
  }

  private static class Es2RegisterProcessor implements Batcher.Processor<EventstreamV2Event> {
    private final EventStreamService service;

    Es2RegisterProcessor(EventStreamService service) {
      this.service = service;
    }

    /**
     * Same flow as the v1 processor, using the v2 request type; both share getResult.
     */
    @Override public Batcher.Processor.Result process(List<EventstreamV2Event> events) {
      LogEventStreamV2Request request = new LogEventStreamV2Request.Builder()
          .events(events)
          .build();
      return getResult(service.logEvents(request).blocking());
    }
    @Override public void report(Throwable e) {
      RemoteLog.w(e, "A problem occurred processing EventStream events.");
    }
  }

  @Provides static EventStream provideEventStream(
      Application application,
      Batcher.Processor<Event> processor,
      @Named("userAgent") String userAgent,
      @ProductVersionName String buildVersion,
      Gson gson,
      @InstallationId String installationId,
      WindowManager windowManager,
      Device device,
      OhSnapLogger ohSnapLogger,
      Resources res,
      boolean isAppRelease,
      @ProductVersionName String versionName,
      int versionCode) {
    // Log hook for the stream. Every message goes to Timber at debug level. A message whose format
    // string contains "queue" is also formatted and recorded as an OhSnap QUEUE event. The null
    // check keeps contains from throwing.
    EventStreamLog eventStreamLog = (err, formatArgs) -> {
      Timber.d(err, formatArgs);
      if (err != null && err.contains("queue")) {
        ohSnapLogger.log(OhSnapLogger.EventType.QUEUE, String.format(err, formatArgs));
      }
    };
    EventStream.Builder builder = new EventStream.Builder(application, processor);

    // Version code and name are set only for app releases; other builds leave the builder's own
    // values.
    if (isAppRelease) {
      builder.versionCode(versionCode)
          .versionName(versionName);
    }

    // The build type is derived by getBuildType from the package name and product version.
    EventStream eventStream = builder
        .analyticsName(res.getString(R.string.eventstream_product_name))
        .buildType(getBuildType(application.getPackageName(), buildVersion, isAppRelease))
        .gitSha(application.getString(R.string.git_sha))
        .gson(gson)
        .installationId(installationId)
        .userAgent(userAgent)
        .log(eventStreamLog)
        .build();

    // Display metrics are read once, when the stream is provided. Later rotation or display
    // changes are not reflected in these common properties.
    Display display = windowManager.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);

    EventStream.CurrentState state = eventStream.currentState();
    state.setCommonProperty("density_dpi", Integer.toString(metrics.densityDpi));
    // diagonal_bucket is the screen diagonal rounded to whole inches, as computed in
    // diagonalBucket.
    state.setCommonProperty("diagonal_bucket", Integer.toString(diagonalBucket(metrics)));
    state.setCommonProperty("is_tablet", Boolean.toString(device.isTablet()));
    state.setCommonProperty("build_device", Build.DEVICE);
    state.setCommonProperty("build_product", Build.PRODUCT);
    state.setCommonProperty("cpu_abi", Build.CPU_ABI);
    state.setCommonProperty("cpu_abi2", Build.CPU_ABI2);
    state.setCommonProperty("build_incremental_version", Build.VERSION.INCREMENTAL);

    // SECURITY_PATCH exists only from API 23 (M). Older devices omit this property instead of
    // touching a field they lack.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      state.setCommonProperty("build_security_patch", Build.VERSION.SECURITY_PATCH);
    }
    state.setCommonProperty("year_class", Integer.toString(YearClass.get(application)));
    if (isAppRelease) {
      // The client id is attached only for app releases, matching the version info set earlier.
      state.setCommonProperty("sq_app_id", Client.CLIENT_ID);
    }

    return eventStream;
  }

  @Provides static EventstreamV2 provideEventStreamV2(
      Application application,
      Batcher.Processor<EventstreamV2Event> processor,
      @Named("userAgent") String userAgent,
      @ProductVersionName String buildVersion,
      Gson gson,
      @InstallationId String installationId,
      Device device,
      OhSnapLogger ohSnapLogger,
      Resources res,
      boolean isAppRelease,
      @ProductVersionName String versionName,
      int versionCode) {
    // Same log hook as the v1 stream's.
    EventStreamLog eventStreamLog = (err, formatArgs) -> {
      Timber.d(err, formatArgs);
      if (err != null && err.contains("queue")) {
        ohSnapLogger.log(OhSnapLogger.EventType.QUEUE, String.format(err, formatArgs));
      }
    };

    // The v2 builder takes the product name in its constructor instead of through an analyticsName
    // call.
    String productName = res.getString(R.string.eventstream_product_name);
    EventstreamV2.Builder builder = new EventstreamV2.Builder(productName, application, processor);

    if (isAppRelease) {
      builder.versionCode(versionCode)
          .versionName(versionName);
    }

    EventstreamV2 eventStream = builder
        .buildType(getBuildType(application.getPackageName(), buildVersion, isAppRelease))
        .gitSha(application.getString(R.string.git_sha))
        .gson(gson)
        .installationId(installationId)
        .userAgent(userAgent)
        .log(eventStreamLog)
        .build();

    // The v2 stream gets a smaller set of common properties, with android_ prefixed names and no
    // display metrics.
    EventstreamV2.AppState state = eventStream.appState();
    state.setCommonProperty("android_device_is_tablet", Boolean.toString(device.isTablet()));
    state.setCommonProperty("android_device_year_class", Integer.toString(YearClass.get(application)));
    if (isAppRelease) {
      state.setCommonProperty("sq_app_id", Client.CLIENT_ID);
    }

    return eventStream;
  }

  /**
   * Release builds always report RELEASE. Otherwise only the com.squareup package is examined: a
   * version containing "b" is BETA and any other version is RELEASE, while every other package is
   * DEVELOPMENT. For example, a non-release build of com.squareup with version "5.2b1" yields
   * BETA.
   */
  private static BaseEventstream.BuildType getBuildType(String packageName, String buildVersion, boolean isAppRelease) {
    if (isAppRelease) {
      return BaseEventstream.BuildType.RELEASE;
    }
    if (packageName.equals("com.squareup")) {
      return buildVersion.contains("b") ? BaseEventstream.BuildType.BETA : BaseEventstream.BuildType.RELEASE;
    }
    return BaseEventstream.BuildType.DEVELOPMENT;
  }

  private static int diagonalBucket(DisplayMetrics metrics) {
    // Pixel diagonal by Pythagoras. For 1080 x 1920 the sum of squares is 4852800, giving about
    // 2202.9 pixels. At 480 dpi that is about 4.59 inches, which rounds to bucket 5.
    double diagonal = Math.sqrt(
        (metrics.widthPixels * metrics.widthPixels) + (metrics.heightPixels * metrics.heightPixels));
    return (int) Math.round(diagonal / metrics.densityDpi);
  }

  /**
   * Okay maps to SUCCESS. An error maps to RETRY when it is marked retryable or is a
   * SessionExpired error, and to FAILURE otherwise. The cast presumes every non-Okay response is
   * an Error.
   */
  private static Batcher.Processor.Result getResult(ReceivedResponse<Empty> response) {
    if (response instanceof ReceivedResponse.Okay) return Batcher.Processor.Result.SUCCESS;
    ReceivedResponse.Error error = (ReceivedResponse.Error) response;
    if (error.getRetryable() || error instanceof ReceivedResponse.Error.SessionExpired) {
      return Batcher.Processor.Result.RETRY;
    }
    return Batcher.Processor.Result.FAILURE;
  }
}
