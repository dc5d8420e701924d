/*
 * Binds the profile attachments list screen to its scope runner when the view attaches. It sets up
 * the action bar and shows an upload button only when the runner reports the upload feature as
 * enabled. It then feeds loader results into a RecyclerView adapter and mirrors the runner's busy
 * flag onto the root view and a spinner. Both subscriptions end when the view detaches.
 */
package com.squareup.ui.crm.cards;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import com.squareup.util.RxViews;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

import shadow.com.squareup.coordinators.Coordinator;

public class ProfileAttachmentsCoordinator extends Coordinator {
  private final ProfileAttachmentsScopeRunner scopeRunner;

  @Inject
  public ProfileAttachmentsCoordinator(ProfileAttachmentsScopeRunner scopeRunner) {
    this.scopeRunner = scopeRunner;
  }

  @Override public void attach(View view) {
    super.attach(view);
    final Resources res = view.getResources();
    MarinActionBar actionBar = ActionBarView.findIn(view);

    actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
        res.getString(R.string.crm_profile_attachments_header));
    // The up button delegates straight to the runner, which closes the screen.
    actionBar.showUpButton(scopeRunner::closeProfileAttachmentsScreen);

    // When the upload feature is off, the primary button is never configured here.
    if (scopeRunner.isUploadFeatureEnabled()) {
      actionBar.setPrimaryButtonEnabled(true);
      actionBar.setPrimaryButtonText(res.getString(R.string.upload));
      actionBar.showPrimaryButton(scopeRunner::showUploadBottomSheet);
    }

    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.crm_profile_attachments_list);
    ProgressBar loadingSpinner =
        (ProgressBar) view.findViewById(R.id.crm_profile_attachments_progress_bar);
    ProfileAttachmentsRecyclerViewAdapter adapter =
        new ProfileAttachmentsRecyclerViewAdapter(scopeRunner);
    recyclerView.setAdapter(adapter);

    // getLoaderResults is an RxJava 2 stream, so it is bound with Rx2Views. isBusy below is RxJava
    // 1 and uses RxViews.
    Rx2Views.disposeOnDetach(
        view,
        () ->
            scopeRunner
                .getLoaderResults()
                .subscribe(
                    results -> {
                      // Only the first element of the results' items is passed to the adapter.
                      // notifyDataSetChanged then redraws the whole list, because no change range
                      // is tracked.
                      adapter.setAttachments(results.getItems().get(0));
                      adapter.notifyDataSetChanged();
                    }));

    RxViews.unsubscribeOnDetach(
        view,
        () ->
            scopeRunner
                .isBusy()
                .distinctUntilChanged()
                .subscribe(
                    isBusy -> {
                      // distinctUntilChanged skips repeated busy values. While busy, the root view
                      // is disabled and the spinner shown; otherwise the spinner is removed from
                      // layout with GONE.
                      view.setEnabled(!isBusy);
                      loadingSpinner.setVisibility(isBusy ? View.VISIBLE : View.GONE);
                    }));
  }
}
