/*
 * Shows the progress and the result of a profile attachment upload. On attach it finds the status
 * views, subscribes to the runner's upload state, and only then starts the upload. Each state the
 * runner emits then changes which views are visible. The private setters rely on the view fields
 * assigned in attach, so they must not run before it.
 */
package com.squareup.ui.crm.cards;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.util.RxViews;

import javax.inject.Inject;

import shadow.com.squareup.coordinators.Coordinator;

public class ProfileAttachmentsUploadCoordinator extends Coordinator {
  /**
   * Typed as the Runner interface, though the constructor receives ProfileAttachmentsScopeRunner.
   */
  private final ProfileAttachmentsScreen.Runner scopeRunner;
  private MarinGlyphMessage successview;
  private MarinGlyphMessage failView;
  private ProgressBar inProgressView;
  private TextView uploadText;

  @Inject
  public ProfileAttachmentsUploadCoordinator(ProfileAttachmentsScopeRunner scopeRunner) {
    this.scopeRunner = scopeRunner;
  }

  @Override public void attach(View view) {
    super.attach(view);

    MarinActionBar actionBar = ActionBarView.findIn(view);
    // A null title leaves only the back arrow in the action bar.
    actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, null);
    actionBar.showUpButton(scopeRunner::closeUploadScreen);

    successview = view.findViewById(R.id.success_glyph_message);
    failView = view.findViewById(R.id.failed_glyph_message);
    inProgressView = view.findViewById(R.id.crm_profile_attachments_upload_progress_bar);
    uploadText = view.findViewById(R.id.crm_profile_attachments_upload_title);
    uploadText.setText(R.string.crm_profile_attachments_upload_in_progress);

    // map applies the view updates as side effects and passes each state through unchanged. The
    // empty subscribe only keeps the stream running until the view detaches.
    RxViews.unsubscribeOnDetach(
        view,
        () ->
            scopeRunner
                .getUploadState()
                .map(
                    uploadStatus -> {
                      // SUCCESS and FAILURE each show their result view. Every other state falls
                      // through to the in-progress view.
                      switch (uploadStatus) {
                        case SUCCESS:
                          setSuccess();
                          return uploadStatus;
                        case FAILURE:
                          setFailure();
                          return uploadStatus;
                        default:
                          setInProgress();
                          return uploadStatus;
                      }
                    })
                .subscribe());

    // Called after the subscription above, so the states emitted while the upload runs reach the
    // view.
    scopeRunner.uploadFile(view.getContext());
  }

  private void setSuccess() {
    // The runner supplies the title text for SUCCESS and is given the view that will show it.
    successview.setTitle(
        scopeRunner.getUploadStatusText(
            successview, ProfileAttachmentsUploadState.UploadState.SUCCESS));
    successview.setVisibility(View.VISIBLE);
    failView.setVisibility(View.GONE);
    inProgressView.setVisibility(View.GONE);
    uploadText.setVisibility(View.GONE);
  }

  private void setFailure() {
    // Same as setSuccess, but with the FAILURE text, and the failure view is the only status view
    // left visible.
    failView.setTitle(
        scopeRunner.getUploadStatusText(
            failView, ProfileAttachmentsUploadState.UploadState.FAILURE));
    failView.setVisibility(View.VISIBLE);
    successview.setVisibility(View.GONE);
    inProgressView.setVisibility(View.GONE);
    uploadText.setVisibility(View.GONE);
  }

  /**
   * Shows only the spinner among the status views and leaves uploadText's visibility as it is.
   */
  private void setInProgress() {
    inProgressView.setVisibility(View.VISIBLE);
    failView.setVisibility(View.GONE);
    successview.setVisibility(View.GONE);
  }
}
