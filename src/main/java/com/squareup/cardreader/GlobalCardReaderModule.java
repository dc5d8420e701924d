package com.squareup.cardreader;

import android.os.Build;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.settings.server.Features;
import com.squareup.squarewave.util.Handlers;
import com.squareup.wavpool.swipe.AndroidHandlers;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import shadow.timber.log.Timber;

/**
 * Dagger module that contains all the card reader dependencies that must live above the card reader
 * graph, ie in the root graph.
 * Declare dependencies in this module only if you need them outside the card reader graph.
 */
@Module public class GlobalCardReaderModule {
  @Provides Handlers provideHandlers() {
    return new AndroidHandlers();
  }

  @Provides @SingleIn(AppScope.class) RealCardReaderListeners provideRealCardReaderListeners() {
    return new RealCardReaderListeners();
  }

  @Provides @SingleIn(AppScope.class) CardReaderPauseAndResumer cardReaderPauseAndResumer() {
    return new CardReaderPauseAndResumer();
  }

  /**
   * Read once at injection time. The Boolean is a snapshot and does not follow later pause or
   * resume.
   */
  @CardReaderPauseAndResumer.Running @Provides Boolean provideRunning(
      CardReaderPauseAndResumer pauseAndResumer) {
    return pauseAndResumer.isRunning();
  }

  /**
   * Returns the single-threaded executor used to schedule access to the LCR native interface.
   */
  @Provides @SingleIn(AppScope.class) static ExecutorService provideLCRExecutor() {
    return Executors.newSingleThreadExecutor(new ThreadFactory() {
      @Override public Thread newThread(final Runnable runnable) {
        return new Thread(runnable, "Sq-lcr_runner") {
          @Override public void run() {
            try {
              // Checked so that the same code runs on a plain JVM. Any failure is only logged, and
              // the task still runs at normal priority.
              Class.forName("android.os.Process");
              android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            } catch (Throwable t) {
              Timber.d("Couldn't find android.os.Process, hope this is running in a test!");
            }
            super.run();
          }
        };
      }
    });
  }

  @Provides CardReaderListeners provideCardReaderListeners(final RealCardReaderListeners listeners) {
    return listeners;
  }

  /**
   * Provides the card reader hub and the real card reader factory.
   */
  @Module public static class ProdWithoutCardReaderFactory {
    @Provides @SingleIn(AppScope.class) CardReaderHub provideCardReaderHub() {
      return new CardReaderHub();
    }

    @Provides @SingleIn(AppScope.class)
    RealCardReaderFactory provideRealCardReaderFactory(CardReaderHub cardReaderHub,
        Features features) {
      return new RealCardReaderFactory(cardReaderHub, features);
    }
  }

  /**
   * Prod adds the interface binding on top of ProdWithoutCardReaderFactory. A graph can include
   * the latter alone and bind CardReaderFactory itself.
   */
  @Module(includes = { ProdWithoutCardReaderFactory.class })
  public static class Prod {
    @Provides CardReaderFactory provideCardReaderFactory(RealCardReaderFactory factory) {
      return factory;
    }
  }

  /**
   * Returns the binary (None, Squid or POS) to use on this device.
   */
  @Provides NativeBinaries provideNativeBinaries() {
    // The hodor product check wins over the manufacturer check. Locale.US keeps lowercasing
    // independent of the device locale. The manufacturer match is exact and case-sensitive.
    boolean isDipper = Build.PRODUCT.toLowerCase(Locale.US).startsWith("hodor");
    boolean isSquid = Build.MANUFACTURER.equals("Square");
    return isDipper ? NativeBinaries.NONE : (isSquid ? NativeBinaries.SQUID : NativeBinaries.POS);
  }
}
