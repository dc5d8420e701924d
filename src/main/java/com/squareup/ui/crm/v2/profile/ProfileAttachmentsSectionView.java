/*
 * Builds a vertical section in code, holding a header with an upload button, a container of rows
 * and a hidden "view all" button; an injected presenter decides what it shows. The view registers
 * with the presenter only while attached to a window. setContact passes the contact on, and the
 * presenter fills the section through clearRows, addRow, showViewAll and setVisible. Upload and
 * view-all clicks reach callers as observables, and hideUpload removes the header's upload button.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.RxViews;
import com.squareup.util.Views;
import javax.inject.Inject;
import kotlin.Unit;
import rx.Observable;

/**
 * Profile section listing the customer's files (filled by {@link
 * ProfileAttachmentsSectionPresenter}), with uploading a file and the link to all of them.
 */
public class ProfileAttachmentsSectionView extends LinearLayout {
  /** Provided by the screen component of the profile this section sits in. */
  public interface Component {
    void inject(ProfileAttachmentsSectionView view);
  }

  @Inject ProfileAttachmentsSectionPresenter presenter;

  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final Button viewAll;
  private final Observable<Unit> onViewAllClicked;

  public ProfileAttachmentsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs before anything else, so presenter is set before the attach callbacks use it.
    // The context must reach a Component for this lookup to work.
    Components.component(context, Component.class).inject(this);
    setOrientation(VERTICAL);
    sectionHeader = new ProfileSectionHeader(context);
    sectionHeader.setTitle(getResources().getString(R.string.crm_profile_attachments_header));
    sectionHeader.setActionButton(getResources().getString(R.string.crm_profile_attachments_upload),
        ProfileSectionHeader.ActionButtonState.ENABLED);
    rows = new LinearLayout(context);
    rows.setOrientation(VERTICAL);
    viewAll = new Button(context);
    viewAll.setText(R.string.crm_view_all);
    // Stays hidden until the presenter calls showViewAll.
    viewAll.setVisibility(GONE);
    addView(sectionHeader);
    addView(rows);
    addView(viewAll);
    onViewAllClicked = RxViews.debouncedOnClicked(viewAll);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the detach finishes, so it stops updating a view
    // that is leaving the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setContact(Contact contact) {
    presenter.setContact(contact);
  }

  public void hideUpload() {
    sectionHeader.setActionButton(null, ProfileSectionHeader.ActionButtonState.GONE);
  }

  /**
   * Hiding viewAll here means a refill starts with the button hidden, and it shows again only if
   * the presenter calls showViewAll.
   */
  void clearRows() {
    rows.removeAllViews();
    viewAll.setVisibility(GONE);
  }

  SmartLineRow addRow() {
    // The inflated row is added to rows and returned, so the presenter can fill it in.
    SmartLineRow row = Views.inflate(R.layout.crm_v2_profile_smartlinerow, rows);
    rows.addView(row);
    return row;
  }

  void showViewAll() {
    viewAll.setVisibility(VISIBLE);
  }

  void setVisible(boolean visible) {
    Views.setVisibleOrGone(this, visible);
  }

  public Observable<Unit> getOnUploadFilesClicked() {
    return sectionHeader.onActionClicked();
  }

  public Observable<Unit> getOnViewAllClicked() {
    return onViewAllClicked;
  }
}
