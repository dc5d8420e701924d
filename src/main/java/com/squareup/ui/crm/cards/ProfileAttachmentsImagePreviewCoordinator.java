/*
 * Sets up the image preview screen for a profile attachment. The action bar title follows the
 * runner's filename stream, the up button leaves the preview, and the primary button opens the
 * options sheet. A progress bar tracks the runner's busy flag, and after that the runner is asked
 * to load the image.
 */
package com.squareup.ui.crm.cards;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.util.RxViews;

import javax.inject.Inject;

import shadow.com.squareup.coordinators.Coordinator;

public class ProfileAttachmentsImagePreviewCoordinator extends Coordinator {

  private final ProfileAttachmentsScopeRunner scopeRunner;

  @Inject
  public ProfileAttachmentsImagePreviewCoordinator(ProfileAttachmentsScopeRunner scopeRunner) {
    this.scopeRunner = scopeRunner;
  }

  @Override public void attach(View view) {
    super.attach(view);
    final Resources res = view.getResources();
    MarinActionBar actionBar = ActionBarView.findIn(view);
    // Every filename the runner emits replaces the title, keeping the back-arrow glyph. The
    // subscription ends when the view detaches.
    RxViews.unsubscribeOnDetach(
        view,
        () ->
            scopeRunner
                .getFilename()
                .subscribe(
                    filename ->
                        actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, filename)));

    actionBar.showUpButton(
        () -> {
          // The coordinator detaches itself from the view before the runner closes the preview
          // screen.
          detach(view);
          scopeRunner.closePreviewScreen();
        });

    actionBar.setPrimaryButtonEnabled(true);
    actionBar.setPrimaryButtonText(res.getString(R.string.crm_profile_attachments_options));
    actionBar.showPrimaryButton(scopeRunner::showOverflowBottomSheet);

    ProgressBar progressBar =
        view.findViewById(R.id.crm_profile_attachments_image_preview_progress_bar);
    RxViews.unsubscribeOnDetach(
        view,
        () ->
            scopeRunner
                .isBusy()
                .subscribe(
                    isBusy ->
                        progressBar.setVisibility(isBusy ? View.VISIBLE : View.GONE)));
    // Runs after the busy subscription is in place. The runner receives the progress bar along
    // with the ImageView it fills.
    ImageView image = view.findViewById(R.id.crm_profile_attachments_image_preview_image);
    scopeRunner.loadImage(image, progressBar);
  }
}
