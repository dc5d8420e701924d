/*
 * Checks that events logged to an EventstreamV2 reach its batch processor and that the processor's
 * answer decides what stays queued. The processor records each batch's size in a blocking queue
 * and returns results from a fixed sequence: retry, then failure, then success. The test logs one
 * event at a time and waits up to five seconds for each batch. The sizes 1, 2 and 1 show that the
 * retried event goes again with the next one, and that the refused pair is gone.
 */
package com.squareup.eventstream;

import com.squareup.eventstream.v2.AppEvent;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.protos.sawmill.EventstreamV2Event;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import shadow.com.squareup.tape.batcher.Batcher.Processor;

import static org.junit.Assert.assertEquals;

/** The event stream's queue: a batch to retry stays queued, a sent or refused one leaves. */
public class EventstreamBatchingTest {
  /**
   * An app event named tap, the only kind this test logs.
   */
  static class Tapped extends AppEvent {
    Tapped() {
      super("tap");
    }
  }

  @Test public void retriedBatchGoesAgainWithTheNextEventAndRefusedOneIsDropped() throws Exception {
    BlockingQueue<Integer> batchSizes = new LinkedBlockingQueue<>();
    Deque<Processor.Result> results = new ArrayDeque<>(Arrays.asList(
        Processor.Result.RETRY, Processor.Result.FAILURE, Processor.Result.SUCCESS));
    Processor<EventstreamV2Event> processor = new Processor<EventstreamV2Event>() {
      @Override public Result process(List<EventstreamV2Event> items) {
        batchSizes.add(items.size());
        return results.poll();
      }

      @Override public void report(Throwable e) {
      }
    };
    EventstreamV2 stream = new EventstreamV2.Builder("pos", null, processor).build();

    stream.log(new Tapped());
    assertEquals(1, (int) batchSizes.poll(5, TimeUnit.SECONDS)); // retry: kept
    stream.log(new Tapped());
    assertEquals(2, (int) batchSizes.poll(5, TimeUnit.SECONDS)); // refused: dropped
    stream.log(new Tapped());
    assertEquals(1, (int) batchSizes.poll(5, TimeUnit.SECONDS));
  }
}
