package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t;
import com.squareup.cardreader.lcr.TimerNativeInterface;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * The reader library's timers: an expiry reaches the library on the LCR executor, while a timer
 * stopped, restarted or cancelled by a reader reset (CardReaderFeature.resetCardreader) never
 * fires into it.
 */
public class TimerApiTest {
  private final List<Long> expired = new CopyOnWriteArrayList<>();
  private final ExecutorService lcrExecutor = Executors.newSingleThreadExecutor();
  private final TimerApi timerApi = new TimerApi(lcrExecutor, new TimerNativeInterface() {
    @Override public SWIGTYPE_p_crs_timer_api_t timer_initialize(Object api) {
      return new SWIGTYPE_p_crs_timer_api_t(1);
    }

    @Override public void timer_expired(long timerId) {
      expired.add(timerId);
    }
  });

  @After public void tearDown() {
    lcrExecutor.shutdownNow();
  }

  @Test public void onlyTimersStillRunningExpire() throws Exception {
    timerApi.initialize();
    timerApi.startTimer(1, 50);
    timerApi.startTimer(2, 50);
    timerApi.startTimer(3, 10_000);
    timerApi.stopTimer(2);
    // Restarting timer 3 with a short delay replaces the long one.
    timerApi.startTimer(3, 60);
    waitForLcrExecutor(300);
    assertEquals(asList(1L, 3L), expired);

    timerApi.startTimer(4, 50);
    timerApi.cancelTimers();
    waitForLcrExecutor(300);
    assertEquals(asList(1L, 3L), expired);
  }

  private void waitForLcrExecutor(long millis) throws Exception {
    Thread.sleep(millis);
    lcrExecutor.submit(() -> { }).get(1, TimeUnit.SECONDS);
  }
}
