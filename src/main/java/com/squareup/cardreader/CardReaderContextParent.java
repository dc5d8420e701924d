/*
 * Lists the dependencies that a parent component must supply to build a CardReaderContext. They
 * cover the application, native binaries, the reader factory, listener registries and the swipe
 * failure filter, plus crash reporting and what the LCR side needs: touch reporting, its executor,
 * a native logging flag, handlers and a ticket.
 */
package com.squareup.cardreader;

import android.app.Application;

import com.squareup.cardreader.dagger.IsReaderSdkAppForDipper;
import com.squareup.crashnado.Crashnado;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.securetouch.TouchReporting;
import com.squareup.squarewave.util.Handlers;

import java.util.concurrent.ExecutorService;

/** Public deps needed by {@link CardReaderContext} */
public interface CardReaderContextParent {
    Application application();

    NativeBinaries provideNativeBinaries();

    CardReaderFactory cardReaderFactory();

    RealCardReaderListeners realCardReaderListeners();

    CardReaderListeners cardReaderListeners();

    MagSwipeFailureFilter magSwipeFailureFilter();

    /**
     * The qualifier annotation marks which boolean binding this is.
     */
    @IsReaderSdkAppForDipper
    boolean isReaderSdk();

    Crashnado crashnado();

    // Public deps needed for LCR
    TouchReporting touchReporting();

    ExecutorService lcrExecutor();

    /**
     * Qualified so this boolean is not confused with isReaderSdk.
     */
    @NativeLoggingEnabled
    boolean nativeLoggingEnabled();

    Handlers handlers();

    MinesweeperTicket minesweeperTicket();
}
