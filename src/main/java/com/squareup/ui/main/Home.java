package com.squareup.ui.main;

import androidx.annotation.Nullable;
import java.util.List;
import shadow.flow.History;

/** The home screens: the bottom of every history, which back never leaves. */
public interface Home {
  /** The home screens, bottom first, for a history that currently is {@code currentHistory}. */
  List<Object> getHomeScreens(@Nullable History currentHistory);
}
