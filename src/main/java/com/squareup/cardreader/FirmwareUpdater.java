/*
 * Drives a card reader firmware update one asset at a time and mirrors its progress into the
 * shared CardReaderInfo. A server response becomes a list of AssetDescriptors that parallels the
 * asset list, and assetIndex walks both lists together. continueUpdates hands the current asset to
 * the dispatch. The InternalListener handles the dispatch's firmware callbacks: it advances the
 * index on success, retries or reports on error, and forwards progress and manifests to the
 * listener held by CardReaderListeners. The assetDataBeingSent flag keeps a second asset from
 * being sent while one is outstanding, and nothing can be sent until processFirmwareResponse has
 * stored a non-empty asset list.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;
import com.squareup.squarewave.util.Handlers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import shadow.timber.log.Timber;

/**
 * Responsible for coordinating firmware updates. The class holds the list of
 * updates and job of managing the state of sending firmware data to the reader.
 * This class also keeps {@link CardReaderInfo} up to date as it progresses on
 * updates.
 */
public class FirmwareUpdater {

  private final CardReaderListeners cardReaderListeners;
  /**
   * The dispatch and the reader are fetched through their providers on each use, when an update is
   * paused or sent or a manifest is forwarded.
   */
  private final Provider<CardReaderDispatch> cardReaderDispatch;
  private final Provider<CardReader> cardReader;
  private final CardReaderInfo cardReaderInfo;
  private final Handlers mainThread;

  /**
   * Describes one server Asset and sits at the same index as that asset in assets; retryCount is
   * its only mutable field and is raised only by the error path.
   */
  public static class AssetDescriptor {
    public final boolean blocking;
    public final Asset.Reboot reboot;
    public final long size;
    public int retryCount;

    public AssetDescriptor(boolean blocking, Asset.Reboot reboot, long size) {
      this.blocking = blocking;
      this.reboot = reboot;
      this.size = size;

      this.retryCount = 0;
    }

    @Override public String toString() {
      final StringBuilder sb = new StringBuilder("AssetDescriptor{");
      sb.append("blocking=").append(blocking);
      sb.append(", reboot=").append(reboot);
      sb.append(", size=").append(size);
      sb.append(", retryCount=").append(retryCount);
      sb.append('}');
      return sb.toString();
    }
  }

  public interface Listener {
    void sendFirmwareManifestToServer(CardReader cardReader, byte[] manifest,
        AssetUpdateRequest.CommsProtocolVersion protocolVersion);

    /**
     * Called when the firmware update process starts, which is after a
     * response from the server with updates is received.
     */
    void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo,
        List<AssetDescriptor> descriptors);

    /**
     * Indicates an individual asset update is successful.
     */
    void onFirmwareUpdateAssetSuccess(final CardReaderInfo readerInfo,
        AssetDescriptor assetDescriptor);

    /**
     * Updates on firmware progress of individual assets in the
     * update. Monitoring progress gives indication of how long an
     * asset should take.
     */
    void onFirmwareUpdateProgress(CardReaderInfo readerInfo,
        AssetDescriptor assetDescriptor, int percentComplete);

    /**
     * When updates are complete, this is called.
     */
    void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo);

    /**
     * When an error occurs on any of the firmware updates.
     */
    void onFirmwareUpdateError(CardReaderInfo cardReaderInfo, CrsFirmwareUpdateResult result);
  }

  /**
   * Created once in the constructor and returned by getInternalListener, so every callback it
   * receives changes this updater's state.
   */
  private final InternalListener internalListener;
  /**
   * True from the moment an asset is handed to the dispatch until success, error, pause or reset
   * clears it; while it is set, processFirmwareResponse and continueUpdates return without doing
   * anything.
   */
  private boolean assetDataBeingSent;
  /**
   * assets and descriptors are replaced together and share indexing; assetIndex points at the
   * asset being sent and equals descriptors.size() once every asset has succeeded.
   */
  private List<Asset> assets;
  private List<AssetDescriptor> descriptors;
  private int assetIndex;
  /**
   * NONE until a response is processed, and NONE again after the last asset succeeds;
   * continueUpdates throws if assets are pending while it is NONE.
   */
  private UpdateType updateType;

  /**
   * Wait, in milliseconds, before sending the next asset or a retry when the reader supports
   * firmware update from a squid image.
   */
  private static final int SQUID_FWUP_REBOOT_WAIT_TIME_MSEC = 5000;
  /**
   * Caps total sends of one failing asset at three: the first two failures raise retryCount to 1
   * and 2 and reschedule, and the third raises it to 3 and reports the error.
   */
  private static final int SQUID_FWUP_RETRIES = 3;

  public FirmwareUpdater(
      CardReaderListeners cardReaderListeners,
      Provider<CardReaderDispatch> cardReaderDispatch,
      Provider<CardReader> cardReader,
      CardReaderInfo cardReaderInfo,
      Handlers mainThread) {
    this.cardReaderListeners = cardReaderListeners;
    this.cardReaderDispatch = cardReaderDispatch;
    this.cardReader = cardReader;
    this.cardReaderInfo = cardReaderInfo;
    this.mainThread = mainThread;
    this.internalListener = new InternalListener();
    this.assetDataBeingSent = false;
    this.updateType = UpdateType.NONE;
  }

  /**
   * Clears only the sending flag; assets, index and update type are kept, so a later resumeUpdates
   * sends the current asset again.
   */
  public void reset() {
    assetDataBeingSent = false;
  }

  /**
   * Process the firmware update response from the server, setup for
   * updating firmware.
   */
  public void processFirmwareResponse(final AssetUpdateResponse updateResponse) {
    // Cleared before the guards, so an ignored or empty response still marks the reader as not
    // needing an update.
    cardReaderInfo.setReaderRequiresFirmwareUpdate(false);

    // Update LCR firmware.
    if (assetDataBeingSent) {
      Timber.d("#startUpdates called while asset update is already in progress.");
      return;
    }

    // A null response or an empty asset list leaves any earlier assets, descriptors and update
    // type untouched.
    if (updateResponse == null || updateResponse.assets.isEmpty()) {
      Timber.d("No firmware updates to perform");
      return;
    }

    updateType = UpdateType.LCR;
    assets = updateResponse.assets;
    descriptors = buildAssetDescriptors(assets);

    startApplyingUpdates();
  }

  private void startApplyingUpdates() {
    // Starts from the first asset of the new list; retry counts begin at zero because the
    // descriptors were just built.
    assetIndex = 0;
    cardReaderInfo.setServerRequiresFirmwareUpdate(hasBlockingUpdates(descriptors));

    Timber.d("Firmware updates to perform: %s", descriptors);
    // The listener gets the full descriptor list before the first asset is sent.
    externalListener().onFirmwareUpdateStarted(cardReaderInfo, descriptors);
    continueUpdates();
  }

  public void pauseUpdates() {
    // The flag is cleared without advancing assetIndex, so resumeUpdates sends the same asset
    // again.
    assetDataBeingSent = false;
    cardReaderDispatch.get().pauseFirmwareUpdate();
  }

  public void resumeUpdates() {
    continueUpdates();
  }

  /**
   * Counts the assets from assetIndex to the end; for example, three descriptors with assetIndex 1
   * gives 2. Before any response it returns 0.
   */
  int updatesPending() {
    return descriptors == null
        ? 0
        : descriptors.size() - assetIndex;
  }

  AssetDescriptor getCurrentAssetDescriptor() {
    // Returns null before any response and after the last asset, when assetIndex equals the list
    // size.
    if (descriptors != null && assetIndex >= 0 && assetIndex < descriptors.size()) {
      return descriptors.get(assetIndex);
    }
    return null;
  }

  private void continueUpdates() {
    // Update LCR firmware.
    if (assetDataBeingSent) {
      Timber.d("#continueUpdates called while asset update is already in progress.");
      return;
    }

    // Nothing is sent when there has been no response yet or every asset is done, and the flag
    // stays false.
    if (updatesPending() == 0) {
      return;
    }

    // The success and error callbacks drop their reports while this flag is false, so it must be
    // set before the asset goes out.
    cardReaderInfo.setFirmwareUpdateInProgress(true);
    // Recomputed over the whole descriptor list, including assets already applied.
    cardReaderInfo.setServerRequiresFirmwareUpdate(hasBlockingUpdates(descriptors));
    // Set before the dispatch call, so any further call returns at the guard until a callback
    // clears it.
    assetDataBeingSent = true;

    switch (updateType) {
      case LCR:
        Asset lcrAsset = assets.get(assetIndex);
        cardReaderDispatch.get().updateFirmware(lcrAsset);
        break;
      default:
        throw new IllegalStateException("Attempt to apply asset when "
            + "update type is `None`.");
    }
  }

  //
  // Helper methods
  //

  public static List<AssetDescriptor> buildAssetDescriptors(List<Asset> assets) {
    // Output order matches input, and each size is the length of that asset's encrypted data.
    List<AssetDescriptor> descriptors = new ArrayList<AssetDescriptor>(assets.size());
    for (Asset asset : assets) {
      descriptors.add(new AssetDescriptor(
          asset.is_blocking,
          asset.requires_reboot,
          asset.encrypted_data.size()));
    }
    return descriptors;
  }

  /**
   * Returns true at the first blocking descriptor; an empty list gives false.
   */
  static boolean hasBlockingUpdates(List<AssetDescriptor> assets) {
    for (int i = 0; i < assets.size(); i++) {
      if (assets.get(i).blocking) {
        return true;
      }
    }
    return false;
  }

  //
  // Internal Listener for firmware update events.
  //
  class InternalListener implements CardReaderDispatch.FirmwareUpdateListener {
    @Override public void onFirmwareUpdateSuccess() {
      // Cleared before the guard, so even an unexpected report lets a later continueUpdates send
      // again.
      assetDataBeingSent = false;
      if (!cardReaderInfo.isFirmwareUpdateInProgress()) {
        Timber.d("Cannot receive onFirmwareUpdateSuccess. "
            + "No update is in progress.");
        return;
      }

      // The listener receives the descriptor of the asset that just finished, before the index
      // moves past it.
      externalListener().onFirmwareUpdateAssetSuccess(cardReaderInfo, descriptors.get(assetIndex));
      assetIndex++;
      Timber.d("Firmware update successful, remaining: %d", updatesPending());

      // With two assets, the first success leaves 1 pending and sends the next asset, and the
      // second leaves 0 and completes the run.
      if (updatesPending() == 0) {
        cardReaderInfo.setFirmwareUpdatesComplete();
        externalListener().onFirmwareUpdateComplete(cardReaderInfo);
        updateType = UpdateType.NONE;
      } else if (cardReaderInfo.supportsFirmwareUpdateFromSquidImage()) {
        // The next asset is posted to the main-thread handler after the wait instead of being sent
        // at once.
        mainThread.executeDelayed(FirmwareUpdater.this::continueUpdates,
            SQUID_FWUP_REBOOT_WAIT_TIME_MSEC);
      } else {
        continueUpdates();
      }
    }

    @Override public void onFirmwareUpdateError(CrsFirmwareUpdateResult result) {
      assetDataBeingSent = false;
      if (!cardReaderInfo.isFirmwareUpdateInProgress()) {
        Timber.d("Cannot receive onFirmwareUpdateError. "
            + "No update is in progress.");
        return;
      }

      Timber.d("Firmware update failed: %s", result);
      // The in-progress flag is cleared before a retry is chosen; continueUpdates sets it again
      // when the retry is sent.
      cardReaderInfo.setFirmwareUpdateInProgress(false);

      if (cardReaderInfo.supportsFirmwareUpdateFromSquidImage()) {
        // Retries are counted per asset and only for squid-image readers; other readers report
        // their first error directly.
        descriptors.get(assetIndex).retryCount += 1;
        if (descriptors.get(assetIndex).retryCount < SQUID_FWUP_RETRIES) {
          Timber.d("Scheduling firmware update retry number %d",
              descriptors.get(assetIndex).retryCount);
          mainThread.executeDelayed(FirmwareUpdater.this::continueUpdates,
              SQUID_FWUP_REBOOT_WAIT_TIME_MSEC);
          return;
        }
      }

      // Reached when retries are used up or do not apply; assetIndex is not advanced, so a later
      // resumeUpdates sends the same asset again.
      externalListener().onFirmwareUpdateError(cardReaderInfo, result);
    }

    @Override public void onVersionInfo(FirmwareAssetVersionInfo[] versionInfos) {
      // Ignored.
    }

    @Override public void onTmsCountryCode(String countryCode){
      // Ignored.
    }

    /**
     * Runs outside the asset loop: it only records whether the reader needs an update and passes
     * the manifest, the reader and the protocol version to the listener.
     */
    @Override public void onManifestReceived(final byte[] manifest, boolean updateRequired,
        AssetUpdateRequest.CommsProtocolVersion protocolVersion) {
      // Update the card reader info about whether the firmware requires an
      // update.
      cardReaderInfo.setReaderRequiresFirmwareUpdate(updateRequired);

      // Forward the manifest to the registered listener.
      externalListener().sendFirmwareManifestToServer(cardReader.get(), manifest, protocolVersion);
    }

    @Override public void onFirmwareUpdateProgress(int percentage) {
      // Prints the position 1-based and the update number 0-based; assetIndex 1 of three gives
      // "2/3" and "update #1".
      Timber.d("Firmware update %d/%d - %d%% of %s update #%d complete.",
          assetIndex + 1, descriptors.size(),
          percentage, descriptors.get(assetIndex).blocking ? "blocking" : "non-blocking",
          assetIndex);
      externalListener().onFirmwareUpdateProgress(cardReaderInfo, descriptors.get(assetIndex), percentage);
    }
  }

  public enum UpdateType {
    NONE, LCR
  }

  UpdateType getUpdateType() {
    return updateType;
  }

  InternalListener getInternalListener() {
    return internalListener;
  }

  /**
   * The listener is looked up on every call, so a listener replaced in CardReaderListeners
   * receives the very next event.
   */
  private Listener externalListener() {
    return cardReaderListeners.getFirmwareUpdateListener();
  }
}
