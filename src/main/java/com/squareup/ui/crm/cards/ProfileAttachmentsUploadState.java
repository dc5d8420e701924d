package com.squareup.ui.crm.cards;

import com.jakewharton.rxrelay.BehaviorRelay;
import javax.inject.Inject;
import rx.Observable;

/** The state of the profile attachment upload in progress, for the upload screen to show. */
public class ProfileAttachmentsUploadState {
  public enum UploadState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
  }

  private final BehaviorRelay<UploadState> uploadState =
      BehaviorRelay.create(UploadState.IN_PROGRESS);

  @Inject public ProfileAttachmentsUploadState() {
  }

  public void successfulUpload() {
    uploadState.call(UploadState.SUCCESS);
  }

  public void failedUpload() {
    uploadState.call(UploadState.FAILURE);
  }

  /** The current state first, then each change. */
  public Observable<UploadState> uploadState() {
    return uploadState;
  }
}
