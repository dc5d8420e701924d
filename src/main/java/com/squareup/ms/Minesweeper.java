package com.squareup.ms;

import com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError;

/**
 * The device-integrity module that card readers' secure sessions rest on. It talks to the server
 * through its DataListener (frames out, frames back through passDataToMinesweeper) and reports
 * the status of its app functions to the registered listeners.
 */
public interface Minesweeper {

  /** A frame from the server, for the module. */
  void passDataToMinesweeper(byte[] bytes);

  void addStatusListener(AppFunctionStatusListenerBridge listener);

  void removeStatusListener(AppFunctionStatusListenerBridge listener);

  /** Carries the module's frames to the server. */
  interface DataListener {
    void passDataToServer(byte[] bytes, Minesweeper minesweeper);
  }

  interface MinesweeperLogger {
    void logMinesweeperEvent(String logMessage);

    void onMinesweeperFailureToInitialize(AndroidMinesweeperError.ErrorType errorType,
        Throwable throwable);
  }

  /**
   * The module where there is none to run (devices whose readers keep their own secure session):
   * frames are dropped and no status is ever reported.
   */
  class FakeMs implements Minesweeper {
    @Override public void passDataToMinesweeper(byte[] bytes) {
    }

    @Override public void addStatusListener(AppFunctionStatusListenerBridge listener) {
    }

    @Override public void removeStatusListener(AppFunctionStatusListenerBridge listener) {
    }
  }
}
