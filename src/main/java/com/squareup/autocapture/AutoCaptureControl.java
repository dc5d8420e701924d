package com.squareup.autocapture;

import com.squareup.badbus.BadBus;
import com.squareup.payment.RequiresAuthorization;
import com.squareup.util.Main;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;

/**
 * Captures (or voids) an authorized payment that the buyer walked away from: once the quick
 * timer runs out with no buyer action, it posts {@link PerformAutoCapture} on the bus. Each buyer
 * action restarts the timer; only the latest payment's timer runs.
 */
public class AutoCaptureControl {
  /** How long an authorized payment waits for the buyer before it is captured. */
  static final long QUICK_TIMEOUT_SECONDS = 120;

  private final BadBus bus;
  private final Scheduler mainScheduler;
  private Disposable quickTimer;

  @Inject public AutoCaptureControl(BadBus bus, @Main Scheduler mainScheduler) {
    this.bus = bus;
    this.mainScheduler = mainScheduler;
  }

  /** Starts the quick timer for {@code payment} again, dropping any timer that ran before. */
  public void restartQuickTimer(RequiresAuthorization payment) {
    stop();
    quickTimer = mainScheduler.scheduleDirect(() -> {
      quickTimer = null;
      bus.post(new PerformAutoCapture());
    }, QUICK_TIMEOUT_SECONDS, TimeUnit.SECONDS);
  }

  /** Stops the timer: the payment was captured, voided or finished by the buyer. */
  public void stop() {
    if (quickTimer != null) {
      quickTimer.dispose();
      quickTimer = null;
    }
  }
}
