/*
 * Shows a customer profile's file attachments as a short list of rows, but only when the
 * profile-attachments feature flag is on. A contact passed to setContact goes into a behavior
 * relay. While the scope is alive, each contact's token is handed to the attachment loader, and
 * while the view is attached the loader's results, paired with the latest contact, rebuild the
 * rows. The list is capped by device type, and a view-all control is requested when it is cut. Row
 * and overflow clicks go to the coordinator runner with the contact current at click time.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crm.RolodexAttachmentLoader;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.time.DateTime;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.util.Device;
import com.squareup.util.MortarScopes;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

public class ProfileAttachmentsSectionPresenter
    extends ViewPresenter<ProfileAttachmentsSectionView> {

  /**
   * Row caps by device. A tablet shows up to five attachments and any other device up to three;
   * longer lists are cut to the cap.
   */
  private static final int MAX_ATTACHMENTS_MOBILE = 3;
  private static final int MAX_ATTACHMENTS_TABLET = 5;

  private final Features features;
  private final RolodexAttachmentLoader attachmentLoader;
  private final ViewCustomerCoordinator.Runner runner;
  private final Res res;
  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final Locale locale;
  private final Device device;
  private final Analytics analytics;


  private final Observable<AbstractLoader.LoaderState.Results<String, Attachment>> resultsForContact;
  /**
   * Holds the latest contact and replays it to new subscribers, so a contact set before
   * onEnterScope still reaches the loader. Click handlers read its current value.
   */
  private final BehaviorRelay<Contact> contacts = BehaviorRelay.create();

  @Inject
  ProfileAttachmentsSectionPresenter(
      Features features,
      RolodexAttachmentLoader attachmentLoader,
      ViewCustomerCoordinator.Runner runner,
      Res res,
      DateFormat dateFormatter,
      DateFormat timeFormatter,
      Locale locale,
      Device device,
      Analytics analytics) {
    this.features = features;
    this.runner = runner;
    this.attachmentLoader = attachmentLoader;
    this.res = res;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.locale = locale;
    this.device = device;
    this.analytics = analytics;


    // combineLatest emits nothing until both the loader and the contact relay have emitted once.
    // After that it re-emits the loader's latest results whenever either source emits, and the
    // contact value itself is dropped.
    this.resultsForContact = Observable.combineLatest(this.attachmentLoader.results(), contacts,
        (results, contact) -> results);
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The token subscription exists only when the flag is enabled. It is disposed when the scope
    // exits, so no token is pushed to the loader after that.
    if (features.isEnabled(Features.Feature.CRM_USE_PROFILE_ATTACHMENTS)) {
      MortarScopes.disposeOnExit(scope,
          contacts.subscribe(contact -> attachmentLoader.setContactToken(contact.contact_token)));
    }
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    if (features.isEnabled(Features.Feature.CRM_USE_PROFILE_ATTACHMENTS)) {
      final ProfileAttachmentsSectionView view = getView();
      // The subscription lives only while the view is attached. Each emission rebuilds the rows
      // from scratch.
      Rx2Views.disposeOnDetach(view, () -> resultsForContact
          .subscribe(results -> {
            if (results.hasItems()) {
              // Only the first element of the loader's items is used. For example, with seven
              // attachments on a phone, subList(0, 3) shows the first three and showViewAll is
              // called. With exactly three, all three show and view-all is not requested.
              List<Attachment> attachments = results.getItems().get(0);
              int attachmentMaxCount =
                  device.isTablet() ? MAX_ATTACHMENTS_TABLET : MAX_ATTACHMENTS_MOBILE;
              if (attachments.size() <= attachmentMaxCount) {
                onAttachments(view, attachments);
              } else {
                onAttachments(view, attachments.subList(0, attachmentMaxCount));
                view.showViewAll();
              }
            } else {
              // A result with no items still goes through onAttachments, so the rows are cleared
              // and the section is made visible, even though it is empty.
              onAttachments(view, Collections.emptyList());
            }
          })
      );
    }
  }

  /**
   * Upload is gated by its own flag, separate from the flag that gates the list itself.
   */
  public boolean isUploadEnabled() {
    return features.isEnabled(Features.Feature.CRM_USE_PROFILE_ATTACHMENTS_UPLOAD);
  }

  void setContact(Contact contact) {
    contacts.accept(contact);
  }

  /**
   * Clears old rows before adding new ones, so repeated emissions never duplicate rows. The
   * section is set visible even for an empty list.
   */
  private void onAttachments(ProfileAttachmentsSectionView view, List<Attachment> attachments) {
    view.clearRows();

    for (Attachment attachment : attachments) {
      bindRow(view.addRow(), attachment);
    }

    view.setVisible(true);
  }

  /**
   * The title is the file name and the subtitle is the formatted update time. The start glyph and
   * the row click depend on file type: images open a preview, and PDFs get the document glyph.
   * Other types get neither a start glyph nor a row click handler from this method.
   */
  private void bindRow(SmartLineRow row, final Attachment attachment) {
    row.setTitleText(attachment.file_name);

    row.setSubtitleText(getFormattedDateTime(attachment.updated_at));
    row.setSubtitleVisible(true);
    if (attachment.file_type == Attachment.FileType.IMAGE) {
      row.getStartGlyphView()
          .setImageDrawable(ResourcesCompat.getDrawable(row.getResources(), R.drawable.crm_file_image, null));
      row.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          // The contact is read when the row is clicked, not when it is bound, so a contact set
          // later is the one passed.
          runner.showImagePreviewScreen(contacts.getValue(), attachment);
        }
      });
    } else if (attachment.file_type == Attachment.FileType.PDF) {
      row.getStartGlyphView()
          .setImageDrawable(
              ResourcesCompat.getDrawable(row.getResources(), R.drawable.crm_file_document, null));
      row.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {

        }
      });
    }
    row.setGlyphVisibility(View.VISIBLE);
    row.getEndGlyph().setImageDrawable(ResourcesCompat.getDrawable(row.getResources(), R.drawable.crm_action_overflow, null));
    // The overflow glyph and its handler are set on every row, whatever the file type. The click
    // logs an analytics action before opening the bottom sheet.
    row.getEndGlyph().setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        analytics.logAction(RegisterActionName.CRM_V2_VIEW_PROFILE_EDIT_FILE);
        runner.showOverflowBottomSheet(contacts.getValue(), attachment);
      }
    });
  }

  /**
   * Formats the timestamp using the injected date format, time format and locale.
   */
  private String getFormattedDateTime(final DateTime datetime) {
    return DateTimeFormatHelper.formatDateTimeForProfileAttachments(
        res,
        dateFormatter,
        timeFormatter,
        locale,
        datetime
    );
  }
}
