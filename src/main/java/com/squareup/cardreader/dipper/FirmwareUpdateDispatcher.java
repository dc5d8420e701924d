package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.FirmwareUpdater;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Inject;

/**
 * Passes the firmware updater's events on to the app's {@link FirmwareUpdateListener}s, as parts
 * of the whole update, and remembers which readers are rebooting after an asset that needed a
 * reboot: such a reader counts as rebooting until it attaches to the hub again.
 *
 * <p>No firmware server is reachable in this build, so a manifest sent to the server is answered
 * at once as a failed check.
 */
public class FirmwareUpdateDispatcher implements FirmwareUpdater.Listener {
  private final List<FirmwareUpdateListener> listeners = new CopyOnWriteArrayList<>();
  /** The assets of each reader's running update, by reader address. */
  private final Map<String, List<FirmwareUpdater.AssetDescriptor>> updates = new HashMap<>();
  /** Addresses of readers rebooting from an asset they just applied. */
  private final Set<String> rebooting = new HashSet<>();

  @Inject public FirmwareUpdateDispatcher(CardReaderHub cardReaderHub) {
    cardReaderHub.addCardReaderAttachListener(new CardReaderHub.CardReaderAttachListener() {
      @Override public void onCardReaderAdded(CardReader cardReader) {
        rebooting.remove(cardReader.getCardReaderInfo().getAddress());
      }

      @Override public void onCardReaderRemoved(CardReader cardReader) {
      }
    });
  }

  public void addFirmwareUpdateListener(FirmwareUpdateListener listener) {
    listeners.add(listener);
  }

  public void removeFirmwareUpdateListener(FirmwareUpdateListener listener) {
    listeners.remove(listener);
  }

  public boolean hasRecentRebootAssetCompleted(CardReaderInfo cardReaderInfo) {
    return rebooting.contains(cardReaderInfo.getAddress());
  }

  @Override public void sendFirmwareManifestToServer(CardReader cardReader, byte[] manifest,
      AssetUpdateRequest.CommsProtocolVersion protocolVersion) {
    CardReaderInfo info = cardReader.getCardReaderInfo();
    for (FirmwareUpdateListener listener : listeners) listener.onSendFirmwareManifestToServer(info);
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareManifestServerResponseFailure(info);
    }
  }

  @Override public void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo,
      List<FirmwareUpdater.AssetDescriptor> descriptors) {
    updates.put(cardReaderInfo.getAddress(), descriptors);
    rebooting.remove(cardReaderInfo.getAddress());
    boolean blocking = isBlocking(descriptors);
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareUpdateStarted(cardReaderInfo, blocking);
    }
  }

  @Override public void onFirmwareUpdateAssetSuccess(CardReaderInfo readerInfo,
      FirmwareUpdater.AssetDescriptor assetDescriptor) {
    if (assetDescriptor.reboot != null && assetDescriptor.reboot != Asset.Reboot.NO) {
      rebooting.add(readerInfo.getAddress());
    }
  }

  /** The part is the asset's place in the update, counted from 1. */
  @Override public void onFirmwareUpdateProgress(CardReaderInfo readerInfo,
      FirmwareUpdater.AssetDescriptor assetDescriptor, int percentComplete) {
    List<FirmwareUpdater.AssetDescriptor> descriptors = updates.get(readerInfo.getAddress());
    int totalParts = descriptors == null ? 1 : descriptors.size();
    int currPart = descriptors == null ? 1 : descriptors.indexOf(assetDescriptor) + 1;
    // An asset that needs a reboot reboots the reader once applied.
    boolean isRebooting = assetDescriptor.reboot != null && assetDescriptor.reboot != Asset.Reboot.NO;
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareUpdateProgress(readerInfo,
          descriptors == null ? assetDescriptor.blocking : isBlocking(descriptors), totalParts,
          currPart, isRebooting);
    }
  }

  @Override public void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo) {
    boolean blocking = isBlocking(updates.remove(cardReaderInfo.getAddress()));
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareUpdateComplete(cardReaderInfo, blocking);
    }
  }

  @Override public void onFirmwareUpdateError(CardReaderInfo cardReaderInfo,
      CrsFirmwareUpdateResult result) {
    boolean blocking = isBlocking(updates.remove(cardReaderInfo.getAddress()));
    for (FirmwareUpdateListener listener : listeners) {
      listener.onFirmwareUpdateError(cardReaderInfo, blocking, result);
    }
  }

  private static boolean isBlocking(List<FirmwareUpdater.AssetDescriptor> descriptors) {
    if (descriptors == null) return false;
    for (FirmwareUpdater.AssetDescriptor descriptor : descriptors) {
      if (descriptor.blocking) return true;
    }
    return false;
  }
}
