/*
 * Wires the Minesweeper callbacks to MinesweeperHelper and, in Prod, creates the authenticated
 * Retrofit services used by that helper and the secure session.
 */
package com.squareup.minesweeper;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.ServiceCreator;
import com.squareup.cardreader.SecureSessionService;
import com.squareup.ms.Minesweeper;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class MinesweeperModule {
  /**
   * Both Minesweeper interfaces are bound to MinesweeperHelper, which implements each of them.
   */
  @Binds abstract Minesweeper.DataListener provideDataListener(MinesweeperHelper
                                                                   minesweeperHelper);

  @Binds abstract Minesweeper.MinesweeperLogger provideMinesweeperLogger(MinesweeperHelper
                                                                      minesweeperHelper);

  @dagger.Module
  public static class Prod {
    /**
     * Both services are built from the ServiceCreator qualified as RetrofitAuthenticated.
     */
    @Provides static SecureSessionService provideSecureSessionService(
        @RetrofitAuthenticated ServiceCreator serviceCreator) {
      return serviceCreator.create(SecureSessionService.class);
    }

    @Provides static MinesweeperService provideMinesweeperService(
        @RetrofitAuthenticated ServiceCreator serviceCreator) {
      return serviceCreator.create(MinesweeperService.class);
    }
  }
}
