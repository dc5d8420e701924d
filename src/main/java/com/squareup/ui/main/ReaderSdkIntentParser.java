package com.squareup.ui.main;

import android.content.Intent;
import androidx.annotation.Nullable;
import javax.inject.Inject;

/**
 * The reader SDK's main activity is started only for the flows its API asks for, and those start
 * themselves: the SDK has no home screens and no deep links (its main activity component provides
 * no deep link handlers), so no intent names a screen. Every intent therefore leads to the
 * container's default history, and none asks to go back.
 */
public final class ReaderSdkIntentParser implements IntentParser {
  @Inject ReaderSdkIntentParser() {
  }

  @Override public boolean isGoBackIntent(Intent intent) {
    return false;
  }

  /** Null: the container falls back to its default start history. */
  @Override @Nullable public HistoryFactory parseIntent(Intent intent) {
    return null;
  }
}
