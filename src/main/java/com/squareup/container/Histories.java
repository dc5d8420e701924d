package com.squareup.container;

import shadow.flow.History;

/** Edits of {@link History.Builder}s that the runners share. */
public final class Histories {
  private Histories() {
  }

  /** Pops the top screen if it is a {@code screenType}; other tops are left in place. */
  public static History.Builder popLastScreen(History.Builder builder, Class<?> screenType) {
    if (!builder.isEmpty() && screenType.isInstance(builder.peek())) {
      builder.pop();
    }
    return builder;
  }

  /** Pops screens off the top while they are instances of any of {@code screenTypes}. */
  public static History.Builder popWhile(History.Builder builder, Class<?>... screenTypes) {
    while (!builder.isEmpty() && isAny(builder.peek(), screenTypes)) {
      builder.pop();
    }
    return builder;
  }

  /**
   * True when {@code screen} is an instance of one of {@code types}, or, for a
   * {@link ContainerTreeKey}, is in the scope of one of them.
   */
  static boolean isAny(Object screen, Class<?>... types) {
    for (Class<?> type : types) {
      if (type.isInstance(screen)) return true;
      if (screen instanceof ContainerTreeKey && ((ContainerTreeKey) screen).isInScopeOf(type)) {
        return true;
      }
    }
    return false;
  }
}
