package com.squareup.cardreader.dagger;

import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.RemoteCardReaderModule;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cardreader.loader.LibraryLoaderModule;
import com.squareup.ms.MsFactoryModule;

import dagger.Binds;
import dagger.Module;

/**
 * Bundles the global card reader modules.
 */
@Module(
    includes = {
        GlobalBleModule.class,
        GlobalCardReaderModule.class,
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
}
