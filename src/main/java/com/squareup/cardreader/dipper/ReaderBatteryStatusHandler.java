/*
 * Registering the handler in a scope subscribes it to the hub's stream of reader infos on
 * entering; each emission is compared with the set of readers that were low last time, and only
 * readers that newly went low raise a toast. Leaving the scope unsubscribes and forgets that set.
 */
package com.squareup.cardreader.dipper;

import android.widget.Toast;

import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.util.ToastFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Warns the seller when a reader's battery runs low, once each time it goes low, for as long as
 * the main activity's scope lives.
 */
public class ReaderBatteryStatusHandler implements Scoped {
  static final String LOW_BATTERY_MESSAGE = "Card reader battery low. Charge it soon.";

  private final CardReaderHub cardReaderHub;
  private final ToastFactory toastFactory;
  /** The readers that were low at the last update. */
  private final Set<CardReader.Id> lowReaders = new HashSet<>();
  private Subscription subscription;

  @Inject public ReaderBatteryStatusHandler(CardReaderHub cardReaderHub,
      ToastFactory toastFactory) {
    this.cardReaderHub = cardReaderHub;
    this.toastFactory = toastFactory;
  }

  public void initialize(MortarScope scope) {
    scope.register(this);
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Each emission carries every reader the hub knows, so the whole low set is rebuilt from it.
    subscription = cardReaderHub.cardReaderInfos().subscribe(this::onCardReaderInfos);
  }

  @Override public void onExitScope() {
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
    // Forgetting the low readers means a reader still low when a new scope starts is warned about
    // again.
    lowReaders.clear();
  }

  void onCardReaderInfos(Collection<CardReaderInfo> cardReaderInfos) {
    Set<CardReader.Id> nowLow = new HashSet<>();
    for (CardReaderInfo info : cardReaderInfos) {
      if (BatteryLevel.isBatteryLow(info)) {
        nowLow.add(info.getCardReaderId());
      }
    }
    // At most one toast per update, however many readers went low together: with the previous set
    // {A}, an update where A and B are low toasts once for B, and a following update with the same
    // two shows nothing.
    for (CardReader.Id id : nowLow) {
      if (!lowReaders.contains(id)) {
        toastFactory.showText(LOW_BATTERY_MESSAGE, Toast.LENGTH_LONG);
        break;
      }
    }
    // Replacing the set, not adding to it, drops readers that recovered, so a reader that charges
    // and later goes low again is warned about again.
    lowReaders.clear();
    lowReaders.addAll(nowLow);
  }
}
