package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;

/**
 * Hears a reader's firmware update from the app's side: the manifest check with the server, then
 * the update itself. {@code blocking} tells whether the reader can't take payments until the
 * update is done.
 */
public interface FirmwareUpdateListener {
  void onSendFirmwareManifestToServer(CardReaderInfo cardReaderInfo);

  void onFirmwareManifestServerResponseSuccess(CardReaderInfo cardReaderInfo);

  void onFirmwareManifestServerResponseFailure(CardReaderInfo cardReaderInfo);

  void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo, boolean blocking);

  /** Part {@code currPart} of {@code totalParts} is being applied; the reader may be rebooting. */
  void onFirmwareUpdateProgress(CardReaderInfo cardReaderInfo, boolean blocking, int totalParts,
      int currPart, boolean isRebooting);

  void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo, boolean blocking);

  void onFirmwareUpdateAborted(CardReaderInfo cardReaderInfo, boolean blocking);

  void onFirmwareUpdateError(CardReaderInfo cardReaderInfo, boolean fwupBlocks,
      CrsFirmwareUpdateResult updateResult);

  void onReaderFailedToConnectAfterRebootingFwup(CardReaderInfo cardReaderInfo);
}
