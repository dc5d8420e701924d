/*
 * Launches a ScreenWorkflowAdapter on a single-thread coroutine scope and collects its renderings,
 * each with a snapshot, and its outputs into blocking queues. The test thread polls those queues
 * with timeouts. The legacy workflow is the small Counter reactor: the adapter's first lambda
 * starts it at zero, and the second restarts it from a snapshot whose bytes are the count as text.
 * Events are sent through the running workflow carried by a rendering. A second launch from a
 * saved snapshot checks that the count carries over and that an output reaches only the instance
 * that finished.
 */
package shadow.com.squareup.workflow.legacyintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.Flowable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.reactive.flow.FlowAsPublisherKt;
import org.junit.After;
import org.junit.Test;
import shadow.com.squareup.workflow.LaunchWorkflow;
import shadow.com.squareup.workflow.RenderingAndSnapshot;
import shadow.com.squareup.workflow.ScreenState;
import shadow.com.squareup.workflow.Snapshot;
import shadow.com.squareup.workflow.legacy.EnterState;
import shadow.com.squareup.workflow.legacy.FinishWith;
import shadow.com.squareup.workflow.legacy.Reaction;
import shadow.com.squareup.workflow.legacy.WorkflowInput;
import shadow.com.squareup.workflow.legacyintegration.LegacyWorkflowAdapter.LegacyRendering;
import shadow.com.squareup.workflow.rx1.EventChannel;
import shadow.com.squareup.workflow.rx1.Reactor;
import shadow.com.squareup.workflow.rx1.Rx1Workflows;

/**
 * Runs the tree's ScreenWorkflowAdapter, which hosts a legacy screen workflow as a V2 workflow:
 * it renders the legacy screen, passes an event on, takes the new state, snapshots it, restores
 * from that snapshot, and emits the legacy result as its output.
 */
public class ScreenWorkflowAdapterTest {
  /**
   * One thread runs all workflow work for a test; stop() cancels the scope and then shuts the
   * executor down.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(executor));

  @After public void stop() {
    // Cancelling the scope ends the launched workflows before the executor they run on is stopped.
    CoroutineScopeKt.cancel(scope, null);
    executor.shutdownNow();
  }

  @Test public void rendersTakesAnEventChangesStateAndEmitsItsOutput() throws Exception {
    BlockingQueue<RenderingAndSnapshot<LegacyRendering>> renderings = new LinkedBlockingQueue<>();
    BlockingQueue<String> outputs = new LinkedBlockingQueue<>();
    // A null snapshot makes the adapter use its first lambda and start the count at zero.
    launch(null, renderings, outputs);

    // Before the legacy workflow's first state the screen is empty and restoring is allowed.
    LegacyRendering first = renderings.poll(5, TimeUnit.SECONDS).getRendering();
    // Whether the empty rendering is seen depends on timing, so it is checked only when it
    // arrives.
    if (first.getScreen() == null) {
      assertTrue(first.getAllowRestoration());
      first = await(renderings, r -> r.getScreen() != null).getRendering();
    }
    assertEquals(0, first.getScreen());
    // Once the legacy workflow has a state, restoration is no longer allowed.
    assertFalse(first.getAllowRestoration());

    // "add" moves Counter from 0 to 1 through EnterState, which produces no output.
    input(first).sendEvent("add");
    // Keeps the rendering and the snapshot taken at count 1 for the relaunch below.
    RenderingAndSnapshot<LegacyRendering> counted = await(renderings, r -> r.getScreen().equals(1));
    assertTrue(outputs.isEmpty());

    // The saved snapshot starts the legacy workflow again from its count.
    BlockingQueue<RenderingAndSnapshot<LegacyRendering>> restored = new LinkedBlockingQueue<>();
    BlockingQueue<String> restoredOutputs = new LinkedBlockingQueue<>();
    // The snapshot's bytes "1" go through the second lambda, parseInt gives 1, and Counter
    // restarts at that count.
    launch(counted.getSnapshot(), restored, restoredOutputs);
    LegacyRendering again = await(restored, r -> r.getScreen() != null).getRendering();
    assertEquals(1, again.getScreen());

    // "done" goes to the first instance, so its FinishWith text "counted 1" appears on the first
    // output flow. The restored instance got no event and emits nothing within 100 ms.
    input(counted.getRendering()).sendEvent("done");
    assertEquals("counted 1", outputs.poll(5, TimeUnit.SECONDS));
    assertNull(restoredOutputs.poll(100, TimeUnit.MILLISECONDS));
  }

  @SuppressWarnings("unchecked")
  private void launch(Snapshot snapshot, BlockingQueue<RenderingAndSnapshot<LegacyRendering>> renderings,
      BlockingQueue<String> outputs) {
    // The first lambda ignores its input and starts at zero; the second reads the snapshot bytes
    // as UTF-8 digits, the form counted() writes.
    ScreenWorkflowAdapter<String, String, Integer> adapter = new ScreenWorkflowAdapter<>(
        input -> Rx1Workflows.startWorkflow(new Counter(), counted(0)),
        saved -> Rx1Workflows.startWorkflow(new Counter(),
            counted(Integer.parseInt(saved.bytes().utf8()))));
    // Input is a flow of one value. The callback gets the renderings-and-snapshots flow and the
    // output flow, turned into RxJava Flowables so a plain subscribe can add to the queues.
    LaunchWorkflow.launchWorkflowIn(scope, adapter, FlowKt.flowOf("input"), snapshot,
        (workflowScope, renderingsAndSnapshots, outputFlow) -> {
          Flowable.fromPublisher(FlowAsPublisherKt.from(renderingsAndSnapshots))
              .subscribe(r -> renderings.add((RenderingAndSnapshot<LegacyRendering>) r));
          Flowable.fromPublisher(FlowAsPublisherKt.from(outputFlow)).subscribe(outputs::add);
          return Unit.INSTANCE;
        });
  }

  @SuppressWarnings("unchecked")
  private static WorkflowInput<String> input(LegacyRendering rendering) {
    // The running workflow in a legacy rendering is what takes events, seen here as a
    // WorkflowInput of strings.
    return (WorkflowInput<String>) rendering.getRunningWorkflow();
  }

  /**
   * Skips renderings that don't match and fails after 5 seconds with none, so a stalled workflow
   * fails the test instead of blocking it.
   */
  private static RenderingAndSnapshot<LegacyRendering> await(
      BlockingQueue<RenderingAndSnapshot<LegacyRendering>> renderings,
      Predicate<LegacyRendering> test) throws InterruptedException {
    while (true) {
      RenderingAndSnapshot<LegacyRendering> next = renderings.poll(5, TimeUnit.SECONDS);
      if (next == null) throw new AssertionError("no matching rendering");
      if (test.test(next.getRendering())) return next;
    }
  }

  /**
   * The snapshot stores the count as decimal text, e.g. 3 as "3", which launch parses back.
   */
  private static ScreenState<Integer> counted(int count) {
    return new ScreenState<>(count, Snapshot.of(String.valueOf(count)));
  }

  /** A legacy screen that counts "add" events and finishes on "done". */
  private static final class Counter implements Reactor<ScreenState<Integer>, String, String> {
    @Override public rx.Single<? extends Reaction<ScreenState<Integer>, String>> onReact(
        ScreenState<Integer> state, EventChannel<String> events) {
      // Each reaction waits for one event: "add" enters count plus one, "done" finishes with
      // "counted " and the count.
      return events.<Reaction<ScreenState<Integer>, String>>select(cases -> {
        cases.addEventCase(event -> {
          if (event.equals("add")) {
            // The event case returns a Function0 that builds the reaction, so each branch casts
            // its lambda to that type.
            return (Function0<Reaction<ScreenState<Integer>, String>>)
                () -> new EnterState<>(counted(state.screen + 1));
          }
          if (event.equals("done")) {
            return (Function0<Reaction<ScreenState<Integer>, String>>)
                () -> new FinishWith<>("counted " + state.screen);
          }
          return null;
        });
        return Unit.INSTANCE;
      });
    }
  }
}
