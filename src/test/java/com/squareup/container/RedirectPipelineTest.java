package com.squareup.container;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.flow.History;
import shadow.mortar.MortarScope;

/**
 * The container's redirect pipeline as ContainerPresenter wires it into its flow: each traversal
 * is redirected before dispatch, and the redirected history is what the flow holds after it.
 */
public class RedirectPipelineTest {
  static class Key extends ContainerTreeKey {
    private final String name;

    Key(String name) {
      this.name = name;
    }

    @Override public String toString() {
      return name;
    }
  }

  static class Card extends Key {
    Card(String name) {
      super(name);
    }
  }

  static class Bootstrap extends Key implements BootstrapTreeKey {
    Bootstrap(String name) {
      super(name);
    }

    @Override public boolean getHasRegistered() {
      return true;
    }

    @Override public Direction getDirectionOverride() {
      return null;
    }

    @Override public void register(MortarScope scope) {
    }
  }

  @Test public void bootstrapKeysLeaveAndHigherLayersDropUnderTheTop() {
    List<RedirectStep> pipeline = new RedirectPipelineFactory(
        key -> key instanceof Card ? 1 : 0, false,
        master -> { throw new AssertionError(master); },
        AdditionalContainerLayerSetup.None.INSTANCE).buildPipeline();
    Key home = new Key("home");
    Key boot = new Bootstrap("boot");
    List<Direction> dispatched = new ArrayList<>();
    Flow flow = new Flow(History.emptyBuilder().push(home).push(boot).build(),
        traversal -> RedirectPipelineFactoryKt.process(pipeline, traversal));
    flow.setDispatcher((traversal, callback) -> {
      dispatched.add(traversal.direction);
      callback.onTraversalCompleted();
    });

    // The registered bootstrap key under the new top is taken out; the direction stays.
    Key first = new Key("first");
    flow.set(first);
    assertEquals(asList(home, first), historyOf(flow));
    assertSame(Direction.FORWARD, dispatched.get(dispatched.size() - 1));

    // A card under a content screen is dropped: no screen shows above the top one's layer.
    Key next = new Key("next");
    flow.setHistory(History.emptyBuilder().push(home).push(new Card("card")).push(next).build(),
        Direction.FORWARD);
    assertEquals(asList(home, next), historyOf(flow));
  }

  private static List<Object> historyOf(Flow flow) {
    List<Object> keys = new ArrayList<>();
    for (Object key : flow.getHistory().framesFromBottom()) keys.add(key);
    return keys;
  }
}
