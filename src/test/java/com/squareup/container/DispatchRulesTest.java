package com.squareup.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import shadow.flow.TraversalCallback;

/** The rules the container's dispatch pipeline rests on: how a step's result routes the callback,
 * and that a traversal completes once, only after every layer is done. */
public class DispatchRulesTest {
  @Test public void stepResultsGoOnWrapOrStop() {
    TraversalCallback original = () -> { };
    TraversalCallback wrapper = () -> { };

    assertSame(original, DispatchStep.Result.go().redirectOrContinue(original));
    assertSame(wrapper,
        DispatchStep.Result.wrap("after view transition", wrapper).redirectOrContinue(original));
    assertNull(DispatchStep.Result.stop("Abort for configuration change")
        .redirectOrContinue(original));
  }

  @Test public void traversalCompletesOnceAfterEveryLayerAndRelease() {
    AtomicInteger completed = new AtomicInteger();
    TraversalCallbackSet callbacks = new TraversalCallbackSet(completed::incrementAndGet);
    TraversalCallback content = callbacks.add();
    TraversalCallback card = callbacks.add();

    content.onTraversalCompleted();
    card.onTraversalCompleted();
    assertEquals("not before release", 0, completed.get());

    callbacks.release();
    assertEquals(1, completed.get());

    // With no layer at all, release alone completes the traversal.
    AtomicInteger empty = new AtomicInteger();
    TraversalCallbackSet none = new TraversalCallbackSet(empty::incrementAndGet);
    none.release();
    assertEquals(1, empty.get());
  }
}
