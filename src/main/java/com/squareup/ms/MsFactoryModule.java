package com.squareup.ms;

import dagger.Provides;

/**
 * The integrity module for the card readers: the one MsFactory started, or null before it did
 * (callers check for null).
 */
@dagger.Module
public abstract class MsFactoryModule {
  @Provides static Minesweeper provideMinesweeper(MsFactory msFactory) {
    return msFactory.getMinesweeper();
  }
}
