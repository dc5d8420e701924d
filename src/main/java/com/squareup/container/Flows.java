package com.squareup.container;

import java.util.List;
import kotlin.jvm.functions.Function1;
import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.flow.History;

/** The history moves the runners make on their flow. */
public final class Flows {
  private Flows() {
  }

  /**
   * Goes back from the top screen when it is a {@code screenType}. Anything else on top means the
   * screen is already gone, and nothing happens.
   */
  public static void goBackFrom(Flow flow, Class<?> screenType) {
    History history = flow.getHistory();
    if (!screenType.isInstance(history.top())) return;
    History.Builder builder = history.buildUpon();
    builder.pop();
    flow.setHistory(builder.build(), Direction.BACKWARD);
  }

  /** Closes a card: goes back from it when it is on top. */
  public static void closeCard(Flow flow, Class<?> cardType) {
    goBackFrom(flow, cardType);
  }

  /** Goes back past every top screen that is, or is in the scope of, one of {@code screenTypes}. */
  public static void goBackPast(Flow flow, Class<?>... screenTypes) {
    History.Builder builder = Histories.popWhile(flow.getHistory().buildUpon(), screenTypes);
    flow.setHistory(builder.build(), Direction.BACKWARD);
  }

  /** Goes back while {@code predicate} holds for the top screen. */
  public static void goBackWhile(Flow flow, Function1<Object, Boolean> predicate) {
    History.Builder builder = flow.getHistory().buildUpon();
    while (!builder.isEmpty() && predicate.invoke(builder.peek())) {
      builder.pop();
    }
    flow.setHistory(builder.build(), Direction.BACKWARD);
  }

  /** Pops past {@code screenTypes} and pushes {@code screen}, moving forward. */
  public static void goBackPastAndAdd(Flow flow, Object screen, Class<?>... screenTypes) {
    goBackPastAndAdd(flow, Direction.FORWARD, screen, screenTypes);
  }

  /** Pops past {@code screenTypes} and pushes {@code screen}, moving in {@code direction}. */
  public static void goBackPastAndAdd(Flow flow, Direction direction, Object screen,
      Class<?>... screenTypes) {
    History.Builder builder = Histories.popWhile(flow.getHistory().buildUpon(), screenTypes);
    builder.push(screen);
    flow.setHistory(builder.build(), direction);
  }

  /** Replaces the top screen, which must be a {@code fromType}, with {@code to}, moving forward. */
  public static void goFromTo(Flow flow, Class<?> fromType, Object to) {
    History.Builder builder = flow.getHistory().buildUpon();
    if (!builder.isEmpty() && fromType.isInstance(builder.peek())) {
      builder.pop();
    }
    builder.push(to);
    flow.setHistory(builder.build(), Direction.FORWARD);
  }

  /** Replaces the top screen with {@code screen}. */
  public static void replaceTop(Flow flow, Object screen, Direction direction) {
    History.Builder builder = flow.getHistory().buildUpon();
    if (!builder.isEmpty()) builder.pop();
    builder.push(screen);
    flow.setHistory(builder.build(), direction);
  }

  /** Pushes a dialog screen over the current history. */
  public static void goToDialogScreen(Flow flow, Object screen, Direction direction) {
    History.Builder builder = flow.getHistory().buildUpon();
    builder.push(screen);
    flow.setHistory(builder.build(), direction);
  }

  /** Pushes each screen of {@code stack}, bottom first, moving forward. */
  public static void pushStack(Flow flow, List<?> stack) {
    History.Builder builder = flow.getHistory().buildUpon();
    for (Object screen : stack) {
      builder.push(screen);
    }
    flow.setHistory(builder.build(), Direction.FORWARD);
  }

  /** Runs each edit over the history, in order, and sets the result. */
  @SafeVarargs
  public static void editHistory(Flow flow, Direction direction,
      Function1<? super History.Builder, ? extends History.Builder>... edits) {
    History.Builder builder = flow.getHistory().buildUpon();
    for (Function1<? super History.Builder, ? extends History.Builder> edit : edits) {
      builder = edit.invoke(builder);
    }
    flow.setHistory(builder.build(), direction);
  }
}
