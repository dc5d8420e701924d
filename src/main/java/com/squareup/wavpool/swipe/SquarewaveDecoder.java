package com.squareup.wavpool.swipe;

import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.SampleFeeder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gum.EventData;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.util.Handlers;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;
import shadow.com.squareup.Card;

/**
 * Decodes swipes of an audio (headset jack) reader. As the recording's {@link AudioFilter} it
 * hands every buffer on to the {@link SampleFeeder} (the audio backend listens in it for a
 * reader's carrier) and keeps the last {@link #WINDOW_SECONDS} seconds. When the backend reports a
 * signal found ({@link EventDataForwarder.OnCarrierDetectedListener}) and a reader is plugged in,
 * the kept window goes to the {@link SignalDecoder} on the decoder's executor; the swipe, read or
 * failed, is posted to the {@link SwipeBus} on the main thread.
 */
public class SquarewaveDecoder implements AudioFilter, EventDataForwarder.OnCarrierDetectedListener {
  static final int WINDOW_SECONDS = 2;

  private final Crashnado crashnado;
  private final BadEventSink bus;
  private final SwipeBus swipeBus;
  private final Handlers handlers;
  private final SampleFeeder sampleFeeder;
  private final SignalDecoder signalDecoder;
  private final ExecutorService signalDecoderExecutor;
  private final SampleProcessor sampleProcessor;
  private final SwipeEventLogger logger;
  private final CardReaderInfo info;
  private final Provider<HeadsetConnectionState> headset;

  /** The kept samples, a ring: {@code written} counts all samples ever kept. */
  private short[] window = new short[0];
  private long written;

  public SquarewaveDecoder(Crashnado crashnado, BadEventSink bus, SwipeBus swipeBus,
      Handlers handlers, SampleFeeder sampleFeeder, SignalDecoder signalDecoder,
      ExecutorService signalDecoderExecutor, SampleProcessor sampleProcessor,
      EventDataForwarder eventDataForwarder, SwipeEventLogger logger, CardReaderInfo info,
      Provider<HeadsetConnectionState> headset) {
    this.crashnado = crashnado;
    this.bus = bus;
    this.swipeBus = swipeBus;
    this.handlers = handlers;
    this.sampleFeeder = sampleFeeder;
    this.signalDecoder = signalDecoder;
    this.signalDecoderExecutor = signalDecoderExecutor;
    this.sampleProcessor = sampleProcessor;
    this.logger = logger;
    this.info = info;
    this.headset = headset;
    eventDataForwarder.setOnCarrierDetectedListener(this);
  }

  @Override public synchronized void start(int sampleRate) {
    window = new short[sampleRate * WINDOW_SECONDS];
    written = 0;
  }

  /** {@code length} is in bytes: 16-bit little-endian samples. */
  @Override public void process(ByteBuffer samples, int length) {
    int sampleCount = length / 2;
    sampleFeeder.feed(samples, sampleCount);
    ByteBuffer view = samples.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    view.position(0);
    synchronized (this) {
      if (window.length == 0) return;
      for (int i = 0; i < sampleCount; i++) {
        window[(int) (written++ % window.length)] = view.getShort(i * 2);
      }
    }
  }

  @Override public synchronized void finish() {
    written = 0;
  }

  @Override public void onCarrierDetected(EventData eventData) {
    if (!headset.get().isReaderConnected()) return;
    final short[] signal = snapshot();
    if (signal.length == 0) return;
    signalDecoderExecutor.execute(() -> {
      crashnado.prepareStack();
      SignalDecoder.Result result = signalDecoder.decode(signal, signal.length);
      Card card = result.track2 != null ? cardFromTracks(result.track1, result.track2) : null;
      handlers.post(() -> {
        if (card != null) {
          swipeBus.post(new SwipeEvents.SuccessfulSwipe(info, card, result.track1 != null,
              result.track2 != null));
        } else {
          swipeBus.post(SwipeEvents.FailedSwipe.fromCardReaderInfo(info));
        }
      });
    });
  }

  /** The kept samples, oldest first. */
  private synchronized short[] snapshot() {
    int kept = (int) Math.min(written, window.length);
    short[] copy = new short[kept];
    long first = written - kept;
    for (int i = 0; i < kept; i++) {
      copy[i] = window[(int) ((first + i) % window.length)];
    }
    return copy;
  }

  /**
   * Track 2 is "PAN=YYMM..." (number, then expiry year and month); track 1, when read,
   * "B PAN ^SURNAME/FIRST^YYMM...". Null when track 2 holds no card number.
   */
  static Card cardFromTracks(String track1, String track2) {
    int separator = track2.indexOf('=');
    if (separator <= 0) return null;
    String pan = track2.substring(0, separator);
    Card.Builder builder = new Card.Builder()
        .pan(pan)
        .brand(brandOf(pan))
        .trackData(track2);
    if (track2.length() >= separator + 5) {
      builder.expirationYear(track2.substring(separator + 1, separator + 3))
          .expirationMonth(track2.substring(separator + 3, separator + 5));
    }
    if (track1 != null) {
      int nameStart = track1.indexOf('^');
      int nameEnd = nameStart < 0 ? -1 : track1.indexOf('^', nameStart + 1);
      if (nameEnd > nameStart + 1) builder.name(track1.substring(nameStart + 1, nameEnd).trim());
    }
    return builder.build();
  }

  /** The card network by the number's leading digits (issuer identification number). */
  static Card.Brand brandOf(String pan) {
    if (pan.startsWith("4")) return Card.Brand.VISA;
    if (pan.startsWith("34") || pan.startsWith("37")) return Card.Brand.AMERICAN_EXPRESS;
    if (pan.startsWith("36") || pan.startsWith("38") || pan.matches("30[0-5].*")) {
      return Card.Brand.DISCOVER_DINERS;
    }
    if (pan.startsWith("6011") || pan.startsWith("65") || pan.matches("64[4-9].*")) {
      return Card.Brand.DISCOVER;
    }
    if (pan.startsWith("35")) return Card.Brand.JCB;
    if (pan.startsWith("62")) return Card.Brand.UNION_PAY;
    if (pan.matches("5[1-5].*")) return Card.Brand.MASTER_CARD;
    if (pan.matches("\\d{4}.*")) {
      int prefix = Integer.parseInt(pan.substring(0, 4));
      if (prefix >= 2221 && prefix <= 2720) return Card.Brand.MASTER_CARD;
    }
    return Card.Brand.UNKNOWN;
  }
}
