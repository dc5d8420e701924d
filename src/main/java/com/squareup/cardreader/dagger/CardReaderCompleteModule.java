package com.squareup.cardreader.dagger;

import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.NativeLoggingEnabled;
import com.squareup.cardreader.RemoteCardReaderModule;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.cardreader.loader.LibraryLoaderModule;
import com.squareup.cardreader.loader.NoOpLibraryLoader;
import com.squareup.ms.MsFactoryModule;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Bundles the global card reader modules.
 */
@Module(
    includes = {
        GlobalBleModule.class,
        GlobalCardReaderModule.class,
        GlobalCardReaderModule.Prod.class,
        GlobalHeadsetModule.class,
        LibraryLoaderModule.class,
        MsFactoryModule.class,
        RemoteCardReaderModule.class
    }
)
public abstract class CardReaderCompleteModule {
  // Exposes the unqualified boolean binding under the IsReaderSdkAppForDipper qualifier. Some
  // other module in the graph must supply that unqualified boolean.
  @Binds @IsReaderSdkAppForDipper abstract boolean isReaderSdkApp(boolean readerSdkApp);

  /** The native reader library does not log. */
  @Provides @NativeLoggingEnabled static Boolean provideNativeLoggingEnabled() {
    return false;
  }

  /**
   * Loads nothing: the reader's native library is stood in for by Java classes compiled into the
   * build, so there is no library to load (the loaders of LibraryLoaderModule.Prod call
   * System.loadLibrary).
   */
  @Provides static LibraryLoader provideLibraryLoader() {
    return new NoOpLibraryLoader();
  }
}
