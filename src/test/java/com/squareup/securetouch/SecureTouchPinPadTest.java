/*
 * Checks the pin pad state values that the secure touch screens read, and how the feature replays
 * reader events. The keypad tests follow one value through immutable copies: increment, decrement,
 * clear and the switch to a hiding keypad. The feature test subscribes at different moments to see
 * what a late subscriber is replayed.
 */
package com.squareup.securetouch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The pin pad rules the secure touch flow rests on: the dot count and the reader's flow state. */
public class SecureTouchPinPadTest {
  /**
   * An empty key layout is enough, since these checks never look up a key position.
   */
  private final KeypadLayout layout = new KeypadLayout(Collections.emptyMap());

  @Test public void dotsCountKeyPressesNeverGoBelowZeroAndClearStartsOver() {
    // Starts with no dots and in the retry state, so the test can see clear go back to the first
    // try.
    UsingKeypad keypad = new UsingKeypad("Visa", "1234", layout, 0, PinRetry.INSTANCE);

    // Each call returns a new keypad. The original is left at zero, which the decrement from
    // keypad below depends on.
    UsingKeypad two = keypad.increment().increment();
    assertEquals(2, two.getDotsShowing());
    assertEquals(1, two.decrement().getDotsShowing());
    // Decrementing from zero stays at zero rather than going to -1.
    assertEquals(0, keypad.decrement().getDotsShowing());

    UsingKeypad cleared = two.clear();
    assertEquals(0, cleared.getDotsShowing());
    assertSame(PinFirstTry.INSTANCE, cleared.getPinEntryState());

    // The hiding keypad keeps the card brand and the unmasked digits, plus the result it was
    // given.
    HidingKeypad hiding = two.toHidingKeypad(Cancelled.INSTANCE);
    assertEquals("Visa", hiding.getCardBrand());
    assertEquals("1234", hiding.getCardUnmaskedDigits());
    assertSame(Cancelled.INSTANCE, hiding.getResult());
  }

  @Test public void newSubscribersSeeOnlyTheLastFlowStartOrFinish() {
    RealSecureTouchFeature feature = new RealSecureTouchFeature();
    // Before any event, a new subscriber is replayed FlowFinished.
    assertEquals(Collections.singletonList(SecureTouchFlowFinished.INSTANCE), firstEvents(feature));

    feature.onSecureTouchFeatureEvent(SecureTouchFlowStarted.INSTANCE);
    // A digit press does not replace the remembered FlowStarted, as the next assertion shows.
    feature.onSecureTouchFeatureEvent(KeypadDigitPressed.INSTANCE);
    assertEquals(Collections.singletonList(SecureTouchFlowStarted.INSTANCE), firstEvents(feature));

    // This subscriber first gets the replayed FlowStarted, then each later event in order.
    List<SecureTouchFeatureEvent> live = new ArrayList<>();
    feature.eventsFromReader().subscribe(live::add);
    feature.onSecureTouchFeatureEvent(SecureTouchUserDone.INSTANCE);
    feature.onSecureTouchFeatureEvent(SecureTouchFlowFinished.INSTANCE);
    assertEquals(java.util.Arrays.asList(SecureTouchFlowStarted.INSTANCE,
        SecureTouchUserDone.INSTANCE, SecureTouchFlowFinished.INSTANCE), live);
    assertEquals(Collections.singletonList(SecureTouchFlowFinished.INSTANCE), firstEvents(feature));
  }

  /**
   * Unsubscribes at once, so the list holds only what the subscription delivered while
   * subscribing, which is the replayed event.
   */
  private static List<SecureTouchFeatureEvent> firstEvents(RealSecureTouchFeature feature) {
    List<SecureTouchFeatureEvent> events = new ArrayList<>();
    feature.eventsFromReader().subscribe(events::add).unsubscribe();
    return events;
  }
}
