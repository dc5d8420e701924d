package com.squareup.ui.main;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.container.ContainerTreeKey;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.protos.client.bills.CardData;
import com.squareup.util.MortarScopes;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Enables swipe passthrough on card readers as necessary.
 * When the onscreen ContainerTreeKey is in scope of {@link SwipePassthrough}, or the app is in
 * offline mode, enable swipe passthrough on all readers.  Otherwise, disable swipe passthrough.
 */
public class EmvSwipePassthroughEnabler implements Scoped {
  private final OfflineModeMonitor offlineModeMonitor;
  private final BadBus badBus;
  private final CardReaderHub cardReaderHub;

  /**
   * Starts false, so until a screen is reported through refreshSwipePassthrough(ContainerTreeKey),
   * only offline mode turns passthrough on.
   */
  private boolean onScreenWithPassthrough;

  @Inject
  public EmvSwipePassthroughEnabler(final OfflineModeMonitor offlineModeMonitor,
      final BadBus badBus, CardReaderHub cardReaderHub) {
    this.offlineModeMonitor = offlineModeMonitor;
    this.badBus = badBus;
    this.cardReaderHub = cardReaderHub;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Offline mode changes re-apply passthrough to every reader using the last screen state. The
    // subscription is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope,
        badBus.events(OfflineModeMonitor.OfflineModeChangeEvent.class)
            .subscribe(event -> refreshSwipePassthrough()));
  }

  /**
   * Enables swipe passthrough on all R6s except the one provided.
   */
  public void enableSwipePassthroughOnOtherReaders(CardReader.Id cardReaderId) {
    // This only ever turns passthrough on. The given reader and non-R6 readers are left unchanged.
    for (CardReader cr : cardReaderHub.getCardReaders()) {
      if (cr.getCardReaderInfo().getReaderType() == CardData.ReaderType.R6
          && !cr.getId().equals(cardReaderId)) {
        cr.enableSwipePassthrough(true);
      }
    }
  }

  void refreshSwipePassthrough(ContainerTreeKey onScreenKey) {
    // The screen state is stored before refreshing, so later offline mode events reuse it.
    onScreenWithPassthrough = onScreenKey.isInScopeOf(SwipePassthrough.class);
    refreshSwipePassthrough();
  }

  public void refreshSwipePassthrough() {
    for (CardReader cr : cardReaderHub.getCardReaders()) {
      // Every connected reader gets the same value, whatever its type. Readers that connect later
      // are not touched until the next refresh.
      cr.enableSwipePassthrough(offlineModeMonitor.isInOfflineMode() || onScreenWithPassthrough);
    }
  }

  @Override public void onExitScope() {
  }

  public interface SwipePassthrough {
  }
}
