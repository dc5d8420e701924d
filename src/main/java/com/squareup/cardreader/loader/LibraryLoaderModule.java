/*
 * Dagger bindings for native-library loading: the outer module builds the crash reporter from the
 * application and a reporter, and the Prod submodule picks one LibraryLoader implementation from
 * the configured NativeBinaries value, so callers never choose a loader themselves.
 */
package com.squareup.cardreader.loader;

import android.app.Application;

import com.squareup.cardreader.NativeBinaries;
import com.squareup.crashnado.Crashnado;
import com.squareup.crashnado.CrashnadoReporter;
import com.squareup.crashnado.RealCrashnado;

import dagger.Module;
import dagger.Provides;

@Module
public class LibraryLoaderModule {
  @Provides static Crashnado provideCrashnado(Application application, CrashnadoReporter crashnadoReporter) {
    return new RealCrashnado(application, crashnadoReporter);
  }

  @Module
  public static class Prod {
    @Provides public static LibraryLoader provideLibraryLoader(Application application,
        Crashnado crashnado, LibraryLoader.NativeLibraryLogger logger, NativeBinaries nativeBinaries) {
      // NONE skips native code entirely; an enum constant with no case here fails at injection
      // time with IllegalStateException.
      switch (nativeBinaries) {
        case NONE:
          return new NoOpLibraryLoader();
        case SQUID:
          return new SquidLibraryLoader(crashnado);
        case POS:
          return new RelinkerLibraryLoader(application, crashnado, logger);
        default:
          throw new IllegalStateException("Unknown native binary type: " + nativeBinaries);
      }
    }
  }
}
