/*
 * Builds and drives the customer profile screen: an action bar with an overflow drop-down,
 * optional exposed action buttons, a stack of profile sections and, in one path, a footer with
 * message and add/remove buttons. On attach it binds views first, then subscribes each section to
 * the Runner's contact stream and loading-state streams, and routes every click back to a Runner
 * navigation or action method. Every Rx subscription is tied to the view's detach, so no
 * subscription outlives the attached view. A single buttonsEnabled stream, derived from the
 * loading state, read-only mode and loyalty-transfer mode, gates the drop-down rows, the exposed
 * actions and the footer. The Runner's path type decides which actions and sections appear.
 */
package com.squareup.ui.crm.v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.crm.CustomerManagementSettings;
import com.squareup.crm.RolodexProtoHelper;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoButtonType;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.RewardTier;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.LoyaltySettings;
import com.squareup.ui.DropDownContainer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState;
import com.squareup.ui.crm.flow.CrmScopeType;
import com.squareup.ui.crm.flow.CrmScopeTypeKt;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView;
import com.squareup.ui.crm.v2.profile.AppointmentsSectionView;
import com.squareup.ui.crm.v2.profile.BuyerSummaryDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileSectionRunner;
import com.squareup.ui.crm.v2.profile.CardOnFileSectionView;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView;
import com.squareup.ui.crm.v2.profile.InvoicesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.InvoicesSectionRunner;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView;
import com.squareup.ui.crm.v2.profile.NotesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.NotesSectionView;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView;
import com.squareup.ui.crm.v2.profile.RewardsSectionView;
import com.squareup.ui.crm.v2.profile.SimpleSectionView;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.RxTuples;
import com.squareup.util.ShortTimes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.threeten.bp.Instant;

import rx.Observable;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.retrofit.RetrofitError;

import static com.squareup.analytics.RegisterActionName.*;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD;
import static com.squareup.ui.crm.flow.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET;
import static com.squareup.util.RxViews.debouncedOnClicked;
import static com.squareup.util.RxViews.unsubscribeOnDetach;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setVisibleOrGone;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static shadow.com.squareup.workflow.ui.HandlesBack.Helper.setBackHandler;

public class ViewCustomerCoordinator extends Coordinator {

  /**
   * Tag for the one error-bar message this screen posts; it is removed again with the same tag
   * once loading succeeds.
   */
  private static final String ERROR_TAG_LOAD_FAILED = "Load";

  /**
   * Actions that can be promoted out of the overflow menu, either into the action bar's secondary
   * button or into the drop-down's exposed rows. getExposedActions picks them and
   * getExposedActionAction maps each one to a Runner call.
   */
  public enum ExposedAction {
    NewSale(R.string.new_sale_with_customer, R.string.new_sale_with_customer_shortened,
        CRM_V2_VIEW_PROFILE_MENU_NEW_SALE),
    NewAppointment(R.string.book_new_appointment_with_customer,
        R.string.book_new_appointment_with_customer_shortened,
        CRM_V2_VIEW_PROFILE_MENU_ADD_APPOINTMENT),
    AddToSale(R.string.crm_add_customer_title, R.string.crm_add_to_sale,
        CRM_V2_VIEW_PROFILE_MENU_ADD_TO_SALE),
    RemoveFromSale(R.string.crm_remove_customer_from_sale,
        R.string.crm_remove_customer_from_sale_shortened, CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_SALE),
    RemoveFromInvoice(R.string.crm_remove_customer_from_invoice,
        R.string.crm_remove_customer_from_invoice_shortened,
        CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_INVOICE),
    RemoveFromEstimate(R.string.crm_remove_customer_from_estimate,
        R.string.crm_remove_customer_from_estimate_shortened,
        CRM_V2_VIEW_PROFILE_MENU_REMOVE_FROM_ESTIMATE),
    TransferLoyalty(R.string.crm_loyalty_transfer_account,
        R.string.crm_loyalty_transfer_account_short, CRM_V2_VIEW_PROFILE_TRANSFER_LOYALTY);

    /**
     * String resource used when the action is shown as a drop-down row, where there is room for
     * the full text.
     */
    public int longTitle;
    /**
     * String resource used for the action bar's secondary button on larger screens, where space is
     * tighter.
     */
    public int shortTitle;
    /**
     * Logged through Analytics each time the action is clicked, before the action itself runs.
     */
    public RegisterActionName registerActionName;

    ExposedAction(int longTitle, int shortTitle,
        RegisterActionName registerActionName) {
      this.longTitle = longTitle;
      this.shortTitle = shortTitle;
      this.registerActionName = registerActionName;
    }
  }

  /**
   * Package-private rather than private; it supplies every stream and navigation call the screen
   * uses.
   */
  final Runner runner;
  private final Device device;
  private final CustomerManagementSettings customerManagementSettings;
  private final Res res;
  private final Features features;
  private final Clock clock;
  private final LoyaltySettings loyaltySettings;
  private final Analytics analytics;
  private final ErrorsBarPresenter errorBarPresenter;
  private final PersonalInformationViewDataRenderer personalInformationViewDataRenderer;
  private final CardOnFileViewDataRenderer cardOnFileViewDataRenderer;
  private final NotesSectionDataRenderer notesSectionDataRenderer;
  private final ViewCustomerConfiguration viewCustomerConfiguration;
  private final BuyerSummaryDataRenderer buyerSummaryDataRenderer;
  private final InvoicesSectionDataRenderer invoicesSectionDataRenderer;
  private final FrequentItemsSectionDataRenderer frequentItemsSectionDataRenderer;

  /**
   * View references below are filled by bindViews, or only partly by hideProfile, during attach.
   * They are valid only between attach and detach.
   */
  private View progressBar;
  private View contentContainer;
  private ViewGroup profileContainer;
  private MarinActionBar actionBar;
  private SimpleSectionView personalInfoSection;
  private CardOnFileSectionView cardOnFileSection;
  private NotesSectionView notesSection;
  private AppointmentsSectionView upcomingAppointmentsSection;
  private AppointmentsSectionView pastAppointmentsSection;
  private ProfileAttachmentsSectionView profileAttachmentsSection;
  private SimpleSectionView invoicesSection;
  private LoyaltySectionView loyaltySection;
  private RewardsSectionView rewardsSection;
  private SimpleSectionView buyerSummarySection;
  private ActivityListSectionView activityListSection;
  private SimpleSectionView additionalInfoSection;
  private FrequentItemsSectionView frequentItemsSection;
  /**
   * Container for the overflow menu; the action bar's custom overflow view toggles it, and every
   * drop-down click closes it before acting.
   */
  private DropDownContainer dropDownContainer;
  /**
   * Shown only for the retail home applet path; every other path hides it in attachFooterButton.
   */
  private View footerButtonContainer;
  private NohoButton messageFooterButton;
  private NohoButton addToSaleFooterButton;

  /**
   * Everything the coordinator needs from its scope: flags, Rx streams and navigation calls. It
   * extends the card-on-file and invoices section runners, so calls such as
   * showSaveCardToCustomerScreenV2 and getInvoiceMetrics come through this same object.
   */
  public interface Runner extends CardOnFileSectionRunner, InvoicesSectionRunner {
    /**
     * When true, the only exposed action is TransferLoyalty, the up button uses the X glyph, and
     * the buttons stay disabled while the contact already has a loyalty token.
     */
    boolean isForTransferringLoyalty();

    void transferLoyaltyAccount();

    boolean isViewCustomerReadOnly();

    /**
     * Read with the contact's token on each footer update to choose between the add and remove
     * button states.
     */
    boolean isCustomerAddedToSale(String contactToken);

    void addThisCustomerToSale();

    void removeThisCustomer();

    void newSaleWithCustomerFromApplet();

    boolean canStartNewSaleWithCustomerFromApplet();

    /**
     * Each emission replaces the action bar's up-button text through updateActionBar.
     */
    Observable<String> title();

    void goBackFromViewCustomer();

    void showUpdateCustomerV2();

    void showCreateNoteScreen();

    void showUpdateLoyaltyPhoneScreen();

    void showConversationScreen(String conversationToken);

    void showSendMessageScreen();

    void showMergeContacts();

    void showDeleteSingleCustomerScreen();

    void showCreateAppointment();

    void showAppointmentDetail(String appointmentId, Instant occurrenceStart);

    void showAllUpcomingAppointmentsScreen();

    void showAllPastAppointmentsScreen();

    HoldsCoupons getHoldsCoupons();

    void showLoyaltySectionDropDown();

    void showManageCouponsAndRewardsScreen();

    void seeAllRewardTiersClicked();

    void rewardTierClicked(RewardTier rewardTier);

    void addCouponClicked(Coupon coupon);

    void removeCouponClicked(Coupon coupon);

    void showAllNotesScreen();

    void showViewNoteScreen(Note note);

    void showBillHistoryScreen(String billTitle, String paymentToken);

    void showCustomerActivityScreen();

    void showAllFrequentItemsScreen();

    /**
     * Drives the spinner, the content visibility and the error bar, and is also the source of
     * buttonsEnabled.
     */
    Observable<ContactLoadingState> contactLoadingState();

    Observable<ContactLoadingState> loyaltyLoadingState();

    Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus();

    /**
     * Shared by every section; each section subscribes separately, so every emission is pushed to
     * all of them.
     */
    Observable<Contact> contactForViewCustomerScreen();

    void showOverflowBottomSheet(Contact contact, Attachment attachment);

    void showImagePreviewScreen(Contact contact, Attachment attachment);

    void showUploadFileBottomSheet();

    void showProfileAttachmentsScreen();

    /**
     * Decides the exposed actions, the back and up button style, the merge and delete rows and the
     * footer.
     */
    CrmScopeType getPathType();

    boolean showProfileAttachmentsSection();

    boolean showProfileAttachmentsUpload();
  }

  /**
   * Dagger injects every collaborator; fields are only stored here, and the view-bound state is
   * set up later in attach.
   */
  @Inject public ViewCustomerCoordinator(Runner runner, Device device,
      CustomerManagementSettings customerManagementSettings, Res res, Features features,
      Clock clock, LoyaltySettings loyaltySettings, Analytics analytics,
      ErrorsBarPresenter errorBarPresenter,
      PersonalInformationViewDataRenderer personalInformationViewDataRenderer,
      CardOnFileViewDataRenderer cardOnFileViewDataRenderer,
      NotesSectionDataRenderer notesSectionDataRenderer,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesSectionDataRenderer invoicesSectionDataRenderer,
      BuyerSummaryDataRenderer buyerSummaryDataRenderer,
      FrequentItemsSectionDataRenderer frequentItemsSectionDataRenderer) {
    this.runner = runner;
    this.device = device;
    this.customerManagementSettings = customerManagementSettings;
    this.res = res;
    this.features = features;
    this.clock = clock;
    this.loyaltySettings = loyaltySettings;
    this.analytics = analytics;
    this.errorBarPresenter = errorBarPresenter;
    this.personalInformationViewDataRenderer = personalInformationViewDataRenderer;
    this.cardOnFileViewDataRenderer = cardOnFileViewDataRenderer;
    this.notesSectionDataRenderer = notesSectionDataRenderer;
    this.viewCustomerConfiguration = viewCustomerConfiguration;
    this.buyerSummaryDataRenderer = buyerSummaryDataRenderer;
    this.invoicesSectionDataRenderer = invoicesSectionDataRenderer;
    this.frequentItemsSectionDataRenderer = frequentItemsSectionDataRenderer;

    // Caps the error bar at one message, so the load-failure error never stacks with other errors
    // on this screen.
    this.errorBarPresenter.setMaxMessages(1);
  }

  @Override public void attach(final View view) {
    // With the profile feature off, only the container is hidden and back navigation wired; none
    // of the sections, subscriptions or menu actions below are set up.
    if (features.isEnabled(Features.Feature.CRM_DISABLE_BUYER_PROFILE)) {
      hideProfile(view);
      return;
    }
    // Must run before everything else in attach, because the later steps use the view fields it
    // fills and bindExposedActions may undo its overflow view.
    bindViews(view);

    setBackHandler(view, runner::goBackFromViewCustomer);
    // Shows the up button with no text at once; the title subscription below fills in the name
    // when the Runner emits it.
    updateActionBar(null);
    // Maps each loading state to the spinner and content visibility. For example, ERROR hides both
    // and posts the error message, while a later VALID removes that message and shows the content.
    unsubscribeOnDetach(view, () -> runner.contactLoadingState().subscribe(state -> {
      switch (state) {
        case VALID:
          errorBarPresenter.removeError(ERROR_TAG_LOAD_FAILED);
          setVisibleOrGone(progressBar, false);
          setVisibleOrGone(contentContainer, true);
          break;
        case ERROR:
          errorBarPresenter.addError(ERROR_TAG_LOAD_FAILED,
              res.getString(R.string.crm_contact_loading_error));
          setVisibleOrGone(progressBar, false);
          setVisibleOrGone(contentContainer, false);
          break;
        case LOADING:
        // UNINITIALIZED is treated like LOADING, so the spinner shows before any load has started.
        case UNINITIALIZED:
          setVisibleOrGone(progressBar, true);
          setVisibleOrGone(contentContainer, false);
          break;
      }
    }));

    Observable<Contact> contact = runner.contactForViewCustomerScreen();
    // True only when the contact loaded and the screen is editable, e.g. VALID with read-only
    // false gives true, and LOADING gives false. distinctUntilChanged stops repeated states from
    // re-setting every button.
    Observable<Boolean> buttonsEnabled = runner.contactLoadingState()
        .map(state -> state == ContactLoadingState.VALID)
        .map(valid -> valid && !runner.isViewCustomerReadOnly())
        .distinctUntilChanged();
    if (runner.isForTransferringLoyalty()) {
      // In loyalty-transfer mode the buttons also need a contact without a loyalty token: VALID
      // plus an empty token gives true, a non-empty token gives false. withLatestFrom drops values
      // until a contact has arrived, so startWith(false) keeps buttons disabled in the meantime.
      buttonsEnabled = buttonsEnabled.withLatestFrom(contact, RxTuples.toPair())
          .map(pair -> pair.getFirst()
              && RolodexProtoHelper.getLoyaltyTokenForContact(pair.getSecond()).isEmpty())
          .startWith(false)
          .distinctUntilChanged();
    }
    // Subscribed after the initial updateActionBar(null), so the name replaces the empty title
    // once it arrives.
    unsubscribeOnDetach(view, () -> runner.title().subscribe(this::updateActionBar));

    // Called after bindViews because on read-only screens it removes the custom overflow view that
    // bindViews installed.
    bindExposedActions(view, buttonsEnabled);
    // Each menu row is shown or hidden once here by its flag; when shown, its enabled state
    // follows buttonsEnabled and its click logs the given action name.
    bindDropDownAction(view,
        findById(view, R.id.crm_profile_action_edit),
        /* shouldShow */true,
        buttonsEnabled,
        runner::showUpdateCustomerV2,
        CRM_V2_VIEW_PROFILE_MENU_EDIT);
    bindDropDownAction(view,
        findById(view, R.id.crm_profile_action_add_card_on_file),
        customerManagementSettings.isCardOnFileEnabled(),
        buttonsEnabled,
        runner::showSaveCardToCustomerScreenV2,
        CRM_V2_VIEW_PROFILE_MENU_ADD_CARD);
    bindDropDownAction(view,
        findById(view, R.id.crm_profile_action_add_note),
        features.isEnabled(Features.Feature.CRM_NOTES),
        buttonsEnabled,
        runner::showCreateNoteScreen,
        CRM_V2_VIEW_PROFILE_MENU_ADD_NOTE);
    bindDropDownAction(view,
        findById(view, R.id.crm_profile_action_upload_file),
        runner.showProfileAttachmentsUpload(),
        buttonsEnabled,
        runner::showUploadFileBottomSheet,
        CRM_V2_VIEW_PROFILE_MENU_UPLOAD_FILE);
    // Needs both the general enable flag and a contact that accepts direct messages. combineLatest
    // waits for both streams, so startWith(false) keeps the row disabled until then.
    bindDropDownAction(view,
        findById(view, R.id.crm_profile_action_send_message),
        features.isEnabled(Features.Feature.CRM_MESSAGING),
        Observable.combineLatest(buttonsEnabled, contact,
            (isEnabled, theContact) -> isEnabled && canMessageContact(theContact))
            .startWith(false),
        runner::showSendMessageScreen,
        CRM_V2_VIEW_PROFILE_MENU_SEND_MESSAGE);
    // Merge is offered only when the feature is on and the screen is one of the two applet paths;
    // delete below uses the same path check without a feature flag.
    bindDropDownAction(view,
        findById(view, R.id.crm_profile_action_merge_customer),
        features.isEnabled(Features.Feature.CRM_MERGE_CONTACTS)
            && (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET
                || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET),
        buttonsEnabled,
        runner::showMergeContacts,
        CRM_V2_VIEW_PROFILE_MENU_MERGE_PROFILE);
    bindDropDownAction(view,
        findById(view, R.id.crm_profile_action_delete_customer),
        runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET
            || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET,
        buttonsEnabled,
        runner::showDeleteSingleCustomerScreen,
        CRM_V2_VIEW_PROFILE_MENU_DELETE_CUSTOMER);

    // Each section's attach method either subscribes it to the contact stream and its clicks or
    // hides it, depending on feature flags and Runner settings.
    attachPersonalInformationSection(view, contact);
    attachCardOnFile(view, contact);
    attachNoteSection(view, contact);
    attachAppointmentsSections(view, contact);
    attachProfileAttachmentsSection(view, contact);
    attachInvoicesSection(view, contact);
    attachLoyaltySection(view, contact);
    attachRewardsSection(view, contact);
    attachBuyerSummary(view, contact);
    attachActivityList(view, contact);
    attachAdditionalInfo(view, contact);
    attachFrequentItemsSection(view, contact);
    // startWith(false) lets the footer's combineLatest render disabled buttons as soon as a
    // contact arrives, before the loading state has produced a value.
    attachFooterButton(view, contact, buttonsEnabled.startWith(false));
  }

  /**
   * The renderer returns a stream per contact; switchMap drops the stream for an older contact
   * once a newer one arrives, so stale data is never shown.
   */
  private void attachPersonalInformationSection(View view, Observable<Contact> contact) {
    // The editable flag is read again for each contact, so read-only mode controls the edit
    // affordance inside the section.
    unsubscribeOnDetach(view, () -> contact
        .switchMap(theContact -> personalInformationViewDataRenderer
            .toViewData(theContact, !runner.isViewCustomerReadOnly()))
        .subscribe(personalInfoSection::setViewData));
    // The edit button logs its own analytics action and then opens the same update screen as the
    // Edit menu row.
    unsubscribeOnDetach(view, () -> personalInfoSection.onEditButtonClicked()
        .subscribe(unit -> {
          analytics.logAction(CRM_V2_VIEW_PROFILE_EDIT_PERSONAL);
          runner.showUpdateCustomerV2();
        }));
  }

  /**
   * Everything in this section depends on the card-on-file setting, which is read only once at
   * attach.
   */
  private void attachCardOnFile(View view, Observable<Contact> contact) {
    if (customerManagementSettings.isCardOnFileEnabled()) {
      unsubscribeOnDetach(view, () -> contact
          .map(theContact -> cardOnFileViewDataRenderer
              .viewData(theContact, !runner.isViewCustomerReadOnly()))
          .subscribe(cardOnFileSection::setViewData));
      unsubscribeOnDetach(view, () -> cardOnFileSection.addCardClicked()
          .subscribe(unit -> {
            analytics.logAction(CRM_V2_VIEW_PROFILE_ADD_CARD);
            runner.showSaveCardToCustomerScreenV2();
          }));
      // The unlink click carries the instrument summary, which is passed on so the confirmation
      // dialog can name the card.
      unsubscribeOnDetach(view, () -> cardOnFileSection.unlinkInstrumentClicked()
          .subscribe(instrumentSummary -> {
            analytics.logAction(CRM_V2_VIEW_PROFILE_REMOVE_CARD);
            runner.showConfirmUnlinkInstrumentDialog(instrumentSummary);
          }));
      // Explicitly made visible in the enabled case so its visibility always reflects the setting.
      cardOnFileSection.setVisibility(View.VISIBLE);
    } else {
      cardOnFileSection.setVisibility(View.GONE);
    }
  }

  /**
   * With notes disabled, the section is hidden and none of its click streams are subscribed.
   */
  private void attachNoteSection(View view, Observable<Contact> contact) {
    if (features.isEnabled(Features.Feature.CRM_NOTES)) {
      // generateViewData is a plain mapping, so each contact emission re-renders the whole notes
      // list.
      unsubscribeOnDetach(view, () -> contact.map(notesSectionDataRenderer::generateViewData)
          .subscribe(notesSection::setViewData));
      unsubscribeOnDetach(view, () -> notesSection.onNoteClicked()
          .subscribe(note -> {
            analytics.logAction(CRM_V2_VIEW_PROFILE_EDIT_NOTE);
            runner.showViewNoteScreen(note);
          }));
      unsubscribeOnDetach(view, () -> notesSection.onAllNotesClicked()
          .subscribe(unit -> runner.showAllNotesScreen()));
      unsubscribeOnDetach(view, () -> notesSection.onAddNoteClicked()
          .subscribe(unit -> {
            analytics.logAction(CRM_V2_VIEW_PROFILE_ADD_NOTE);
            runner.showCreateNoteScreen();
          }));
    } else {
      notesSection.setVisibility(View.GONE);
    }
  }

  /**
   * Both appointment sections are filled from one summary keyed by the contact token; switchMap
   * drops the request for an earlier contact when a new token arrives.
   */
  private void attachAppointmentsSections(View view, Observable<Contact> contact) {
    unsubscribeOnDetach(view, () -> contact
        .map(contactToGet -> contactToGet.contact_token)
        .switchMap(viewCustomerConfiguration.getCrmAppointmentsDataRenderer()
            ::getAppointmentSummaryData)
        .subscribe(crmAppointmentsViewModel -> {
          upcomingAppointmentsSection
              .setViewData(crmAppointmentsViewModel.upcomingAppointments);
          pastAppointmentsSection
              .setViewData(crmAppointmentsViewModel.pastAppointments);
        }));
    // The upcoming section's header action starts a new appointment; the past section's header has
    // no handler here.
    unsubscribeOnDetach(view, () -> upcomingAppointmentsSection
        .getSectionHeaderActionClicked()
        .subscribe(unit -> runner.showCreateAppointment()));
    // Clicks from both lists share one handler, which opens the detail for that appointment id and
    // occurrence start.
    unsubscribeOnDetach(view, () -> Observable
        .merge(upcomingAppointmentsSection.getAppointmentClicked(),
            pastAppointmentsSection.getAppointmentClicked())
        .subscribe(clicked -> runner.showAppointmentDetail(clicked.appointmentId,
            clicked.occurrenceStart)));
    unsubscribeOnDetach(view, () -> upcomingAppointmentsSection.getOnViewAllClicked()
        .subscribe(unit -> runner.showAllUpcomingAppointmentsScreen()));
    unsubscribeOnDetach(view, () -> pastAppointmentsSection.getOnViewAllClicked()
        .subscribe(unit -> runner.showAllPastAppointmentsScreen()));
  }

  /**
   * Frequent items show only with their feature on; the view-all click logs an analytics action
   * before navigating.
   */
  private void attachFrequentItemsSection(View view, Observable<Contact> contact) {
    if (features.isEnabled(Features.Feature.CRM_FREQUENT_ITEMS)) {
      unsubscribeOnDetach(view, () -> contact.map(frequentItemsSectionDataRenderer::generateViewData)
          .subscribe(frequentItemsSection::setViewData));
      unsubscribeOnDetach(view, () -> frequentItemsSection.onViewAllClicked()
          .subscribe(unit -> {
            analytics.logAction(CRM_V2_VIEW_PROFILE_VIEW_ALL_FREQUENT_ITEMS);
            runner.showAllFrequentItemsScreen();
          }));
    } else {
      frequentItemsSection.setVisibility(View.GONE);
    }
  }

  /**
   * When the Runner hides this section, no contact or click streams are subscribed for it.
   */
  private void attachProfileAttachmentsSection(View view, Observable<Contact> contact) {
    if (runner.showProfileAttachmentsSection()) {
      unsubscribeOnDetach(view, () -> contact.subscribe(theContact -> {
        profileAttachmentsSection.setContact(theContact);
        // Upload is hidden again on every contact emission, so the rule holds whatever state
        // setContact leaves the section in.
        if (!runner.showProfileAttachmentsUpload()) {
          profileAttachmentsSection.hideUpload();
        }
      }));
      unsubscribeOnDetach(view, () -> profileAttachmentsSection.getOnUploadFilesClicked()
          .subscribe(unit -> {
            analytics.logAction(CRM_V2_VIEW_PROFILE_ADD_FILES);
            runner.showUploadFileBottomSheet();
          }));
      unsubscribeOnDetach(view, () -> profileAttachmentsSection.getOnViewAllClicked()
          .subscribe(unit -> {
            analytics.logAction(CRM_V2_VIEW_PROFILE_VIEW_ALL_FILES);
            runner.showProfileAttachmentsScreen();
          }));
    } else {
      profileAttachmentsSection.setVisibility(View.GONE);
    }
  }

  /**
   * The linking flag is read once and used both for rendering and to decide whether a loader token
   * is pushed to the Runner.
   */
  private void attachInvoicesSection(View view, Observable<Contact> contact) {
    boolean useLinkedCustomers = features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING);

    // calculate data from invoices
    unsubscribeOnDetach(view,
        () -> contact.switchMap(runner::getInvoiceMetrics)
            .map(response -> invoicesSectionDataRenderer.generateViewData(response,
                useLinkedCustomers))
            .subscribe(invoicesSection::setViewData,
                throwable -> {
                  // Network failures from the metrics call end the stream quietly with no data
                  // shown; any other error is rethrown as OnErrorNotImplementedException, which
                  // reaches the Rx error handling as an unhandled error.
                  if (!(throwable instanceof RetrofitError)) {
                    throw new OnErrorNotImplementedException(throwable);
                  }
                }));
    // listen for section button event
    unsubscribeOnDetach(view,
        () -> invoicesSection.getCtaButtonClicked()
            .subscribe(unit -> runner.showCustomerInvoiceScreen()));
    // only load invoice data for linked customers
    if (useLinkedCustomers) {
      // Only with linking on does each contact's token go to the Runner's invoice loader.
      unsubscribeOnDetach(view, () -> contact.map(contactToUse -> contactToUse.contact_token)
          .subscribe(runner::setInvoiceLoaderToken));
    }
  }

  /**
   * Hides the loyalty section when the feature flag is off, the merchant has no loyalty program,
   * or the screen is on an invoice path; otherwise the section keeps its default visibility, and
   * no contact or click streams are bound here.
   */
  private void attachLoyaltySection(View view, Observable<Contact> contact) {
    if (!features.isEnabled(Features.Feature.CRM_MANAGE_LOYALTY_IN_DIRECTORY)
        || !loyaltySettings.hasLoyaltyProgram()
        || CrmScopeTypeKt.isInvoicePath(runner.getPathType())) {
      loyaltySection.setVisibility(View.GONE);
    }
  }

  /**
   * Every contact emission is passed straight to the rewards section; its manage click opens the
   * coupons and rewards screen.
   */
  private void attachRewardsSection(View view, Observable<Contact> contact) {
    unsubscribeOnDetach(view, () -> contact.subscribe(rewardsSection::setContact));
    unsubscribeOnDetach(view, () -> rewardsSection.manageClicked().subscribe(unit -> {
      runner.showManageCouponsAndRewardsScreen();
    }));
  }

  /**
   * Buyer summary has no flag check and is always bound.
   */
  private void attachBuyerSummary(View view, Observable<Contact> contact) {
    unsubscribeOnDetach(view,
        () -> contact.map(buyerSummaryDataRenderer::generateViewData)
            .subscribe(buyerSummarySection::setViewData));
  }

  /**
   * Messaging clicks are wired only when messaging is also enabled, so with messaging off a
   * conversation click does nothing.
   */
  private void attachActivityList(View view, Observable<Contact> contact) {
    if (features.isEnabled(Features.Feature.CUSTOMERS_ACTIVITY_LIST)) {
      unsubscribeOnDetach(view, () -> contact.subscribe(activityListSection::setContact));
      if (features.isEnabled(Features.Feature.CRM_MESSAGING)) {
        // These click streams go through the rx2 helper disposeOnDetach rather than
        // unsubscribeOnDetach, so they are released as RxJava 2 disposables on detach.
        disposeOnDetach(view,
            () -> activityListSection.onConversationClicked()
                .subscribe(runner::showConversationScreen));
      }
      disposeOnDetach(view,
          () -> activityListSection.onPaymentClicked()
              .subscribe(pair -> runner.showBillHistoryScreen(pair.title, pair.token)));
      disposeOnDetach(view, () -> activityListSection.onViewAllClicked()
          .subscribe(unit -> {
            analytics.logAction(CRM_V2_VIEW_PROFILE_VIEW_ALL_ACTIVITY);
            runner.showCustomerActivityScreen();
          }));
    } else {
      activityListSection.setVisibility(View.GONE);
    }
  }

  /**
   * Rows are rebuilt from scratch on each contact emission, so a changed contact never leaves old
   * rows behind.
   */
  private void attachAdditionalInfo(View view, Observable<Contact> contact) {
    unsubscribeOnDetach(view, () -> contact.subscribe(theContact -> {
      List<ProfileLineRow.ViewData> rows = new ArrayList<>();
      // The Created row appears only when a creation time exists, e.g. a contact with no
      // created_at_ms shows just the source row. The elapsed time is measured from the injected
      // clock and capped at days.
      if (theContact.created_at_ms != null) {
        String sinceTimeString =
            ShortTimes.shortTimeSince(res, clock.getCurrentTimeMillis(), theContact.created_at_ms,
                /* includeAgo */ true, ShortTimes.MaxUnit.DAY, /* useCommaDelimiter */ true);
        rows.add(new ProfileLineRow.ViewData(res.getString(R.string.crm_created), sinceTimeString,
            ProfileLineRow.ViewData.Type.TEXT));
      }
      // A missing creation source still produces a row, using the unknown label.
      String creationSource = theContact.creation_source != null ? theContact.creation_source
          : res.getString(R.string.crm_creation_source_unknown);
      rows.add(new ProfileLineRow.ViewData(res.getString(R.string.crm_creation_source_title),
          creationSource, ProfileLineRow.ViewData.Type.TEXT));
      // The section has a title, no header action and only the rows built above; the null
      // arguments leave its other parts unset.
      additionalInfoSection.setViewData(
          new SimpleSectionView.ViewData(res.getString(R.string.crm_additional_info_title),
              null, ProfileSectionHeader.ActionButtonState.GONE, rows, null));
    }));
  }

  /**
   * The footer shows only on the retail home applet path; on every other path it is hidden and
   * nothing is subscribed.
   */
  private void attachFooterButton(View view, Observable<Contact> contact,
      Observable<Boolean> buttonsEnabled) {
    // combineLatest re-runs the block on every contact or enabled change, so the container
    // visibility, labels, styles and click listeners are all reapplied each time.
    if (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
      unsubscribeOnDetach(view, () -> Observable.combineLatest(contact, buttonsEnabled,
          RxTuples.toPair())
          .subscribe(RxTuples.expandPair((theContact, isEnabled) -> {
            footerButtonContainer.setVisibility(View.VISIBLE);
            setVisibleOrGone(messageFooterButton, features.isEnabled(Features.Feature.CRM_MESSAGING));
            // Disabled unless buttons are enabled and the contact accepts direct messages,
            // matching the Send Message row's rule.
            messageFooterButton.setEnabled(isEnabled && canMessageContact(theContact));
            // Edge painting is reset on every update because the neighbouring button switches
            // between styles.
            messageFooterButton.configureEdges(painter -> {
              painter.setEdges(2);
              return Unit.INSTANCE;
            });
            messageFooterButton.setOnClickListener(v -> runner.showSendMessageScreen());
            // Asks the Runner on each update whether this contact is on the sale, so the button
            // tracks the latest state each time a value arrives.
            boolean isCustomerAdded = runner.isCustomerAddedToSale(theContact.contact_token);
            // When on the sale, the button is a tertiary "remove" with edges 2; otherwise it is a
            // primary "add" with edges 0.
            if (isCustomerAdded) {
              addToSaleFooterButton.setText(R.string.crm_remove_customer_from_sale);
              addToSaleFooterButton.apply(NohoButtonType.TERTIARY);
              addToSaleFooterButton.configureEdges(painter -> {
                painter.setEdges(2);
                return Unit.INSTANCE;
              });
              addToSaleFooterButton.setOnClickListener(v -> runner.removeThisCustomer());
            } else {
              addToSaleFooterButton.setText(R.string.crm_add_customer_title);
              addToSaleFooterButton.apply(NohoButtonType.PRIMARY);
              addToSaleFooterButton.configureEdges(painter -> {
                painter.setEdges(0);
                return Unit.INSTANCE;
              });
              addToSaleFooterButton.setOnClickListener(v -> runner.addThisCustomerToSale());
            }
          }))
      );
    } else {
      // Hidden explicitly so the footer never shows on paths without it.
      footerButtonContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Both null checks come before reading the Boolean, so a missing subscription block or missing
   * flag gives false instead of a NullPointerException from unboxing.
   */
  private boolean canMessageContact(Contact contact) {
    return contact.email_subscriptions != null
        && contact.email_subscriptions.can_receive_direct_messaging != null
        && contact.email_subscriptions.can_receive_direct_messaging;
  }

  /**
   * Only delegates to the base Coordinator; the subscriptions end through the detach helpers
   * registered in attach.
   */
  @Override public void detach(View view) {
    super.detach(view);
  }

  /**
   * Looks up every section and control, then installs the overflow image as the action bar's
   * custom view so tapping it toggles the drop-down.
   */
  private void bindViews(View view) {
    actionBar = ActionBarView.findIn(view);
    progressBar = findById(view, R.id.crm_progress_bar);
    contentContainer = findById(view, R.id.crm_content_container);
    personalInfoSection = findById(view, R.id.crm_personal_information_section);
    cardOnFileSection = findById(view, R.id.crm_section_card_on_file);
    notesSection = findById(view, R.id.crm_section_notes);
    upcomingAppointmentsSection = findById(view, R.id.crm_upcoming_appointments_section);
    pastAppointmentsSection = findById(view, R.id.crm_past_appointments_section);
    profileAttachmentsSection = findById(view, R.id.crm_section_files);
    invoicesSection = findById(view, R.id.crm_invoices_summary_section);
    loyaltySection = findById(view, R.id.crm_section_loyalty);
    rewardsSection = findById(view, R.id.crm_section_rewards);
    buyerSummarySection = findById(view, R.id.crm_buyer_summary_section);
    activityListSection = findById(view, R.id.crm_activity_list_section);
    additionalInfoSection = findById(view, R.id.crm_additional_info_section);
    frequentItemsSection = findById(view, R.id.crm_section_frequent_items);

    dropDownContainer = findById(view, R.id.crm_drop_down_container);

    footerButtonContainer = findById(view, R.id.crm_profile_footer_button_container);
    messageFooterButton = findById(view, R.id.crm_profile_footer_message_button);
    addToSaleFooterButton = findById(view, R.id.crm_profile_footer_add_or_remove_button);

    // The image view is created once and the same instance is returned each time the action bar
    // asks for its custom view.
    ImageView customView = new ImageView(view.getContext(), null);
    customView.setImageResource(R.drawable.crm_action_overflow);
    customView.setScaleType(ImageView.ScaleType.CENTER);

    MarinActionBar.Config.Builder builder = actionBar.getConfig().buildUpon()
        .setCustomView(viewContext -> customView, res.getString(R.string.open_menu))
        .showCustomView(dropDownContainer::toggleDropDown);
    // The retail home applet path alone gets the bottom-border background.
    if (runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
      builder.setBackground(
          R.drawable.marin_white_border_bottom_light_gray_1px);
    }
    actionBar.setConfig(builder.build());
  }

  /**
   * Reduced setup for the disabled-profile case: only the container, back handling and action bar
   * are touched, so every other view field stays null.
   */
  private void hideProfile(View view) {
    profileContainer = findById(view, R.id.crm_profile_container);
    profileContainer.setVisibility(View.GONE);
    setBackHandler(view, runner::goBackFromViewCustomer);
    actionBar = ActionBarView.findIn(view);
    updateActionBar(null);
  }

  /**
   * Shows the standard drop down menu action.
   */
  private void bindDropDownAction(View view, View clickable, boolean shouldShow,
      Observable<Boolean> enabled,
      Action0 action, RegisterActionName registerActionName) {
    // Visibility is fixed once from shouldShow; when false, no enabled or click subscriptions are
    // made for the row.
    setVisibleOrGone(clickable, shouldShow);
    if (shouldShow) {
      // distinctUntilChanged here also guards callers that pass streams not already de-duplicated,
      // such as the send-message stream.
      unsubscribeOnDetach(view, () -> enabled.distinctUntilChanged().subscribe(clickable::setEnabled));
      // Clicks are debounced, then the drop-down is closed before logging and running the action,
      // so the menu is not left open over the next screen.
      unsubscribeOnDetach(view, () -> debouncedOnClicked(clickable).subscribe(unit -> {
        dropDownContainer.closeDropDown();
        analytics.logAction(registerActionName);
        action.call();
      }));
    }
  }

  /**
   * A null contactName leaves the up button without text; it is used before the title stream has
   * emitted.
   */
  private void updateActionBar(String contactName) {
    // With a back button, the glyph is X for modal-style paths and a back arrow otherwise; both go
    // back through the Runner.
    if (hasBackButton()) {
      if (usesXGlyphUpButton()) {
        actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, contactName);
      } else {
        actionBar.setUpButtonTextBackArrow(contactName);
      }
      actionBar.setUpButtonEnabled(true);
      actionBar.showUpButton(runner::goBackFromViewCustomer);
    } else {
      // Without a back button the title is still shown, just with no glyph and no click handler.
      actionBar.setUpButtonGlyphAndText(null, contactName);
      actionBar.hideUpButton();
    }
  }

  /**
   * Places the chosen exposed actions: on larger screens the first goes to the action bar's
   * secondary button and the second to a drop-down row; on smaller screens both go to drop-down
   * rows.
   */
  private void bindExposedActions(View view, Observable<Boolean> buttonsEnabled) {
    TextView exposedActionOne = findById(view, R.id.crm_profile_action_exposed_action);
    TextView exposedActionTwo = findById(view, R.id.crm_profile_action_new_sale);

    // Read-only screens get no overflow and no exposed actions at all.
    if (!showsOverflow()) {
      // The custom overflow view is always set in bindViews, so it is removed here.
      actionBar.setConfig(actionBar.getConfig().buildUpon()
          .hideCustomView()
          .build());

      actionBar.hideSecondaryButton();

      exposedActionOne.setVisibility(View.GONE);
      exposedActionTwo.setVisibility(View.GONE);

      return;
    }

    // Null and empty both mean nothing to expose, and are handled alike below.
    List<ExposedAction> exposedActions = getExposedActions();

    // Clears both the secondary button and the drop-down rows so no action is left from the layout
    // defaults.
    if (exposedActions == null || exposedActions.isEmpty()) {
      actionBar.hideSecondaryButton();
      exposedActionOne.setVisibility(View.GONE);
      exposedActionTwo.setVisibility(View.GONE);
    } else {
      // Example for the applet path with both actions enabled: on a tablet, NewAppointment becomes
      // the secondary button with its short title and NewSale the second drop-down row with its
      // long title.
      if (enoughRoomForExposedAction()) {
        ExposedAction firstAction = exposedActions.get(0);
        // The short title is used here because the action bar has less space than a drop-down row.
        actionBar.setSecondaryButtonTextNoGlyph(res.getString(firstAction.shortTitle));
        actionBar.showSecondaryButton(() -> {
          analytics.logAction(firstAction.registerActionName);
          getExposedActionAction(firstAction).call();
        });
        // The secondary button follows the same enabled rule as the menu rows.
        unsubscribeOnDetach(view,
            () -> buttonsEnabled.distinctUntilChanged().subscribe(actionBar::setSecondaryButtonEnabled));

        // With one action, it already lives in the action bar, so both drop-down rows are hidden.
        if (exposedActions.size() == 1) { // The first exposed action we just configured.
          exposedActionOne.setVisibility(View.GONE);
          exposedActionTwo.setVisibility(View.GONE);
        } else if (exposedActions.size() >= 2) { // Configure the second exposed action.
          // The first row stays hidden because the first action is in the action bar; only the
          // second row shows.
          ExposedAction secondAction = exposedActions.get(1);

          exposedActionOne.setVisibility(View.GONE);
          exposedActionTwo.setVisibility(View.VISIBLE);
          exposedActionTwo.setText(secondAction.longTitle);

          bindDropDownAction(view,
              exposedActionTwo,
              /* shouldShow */true,
              buttonsEnabled,
              getExposedActionAction(secondAction),
              secondAction.registerActionName);
        }
      } else {
        // On a phone or small portrait screen nothing goes in the action bar; for the same applet
        // example, NewAppointment takes row one and NewSale row two.
        actionBar.hideSecondaryButton();

        // Only the first two actions are placed; getExposedActions never returns more than two.
        if (exposedActions.size() >= 1) { // Configure the first exposed action.
          ExposedAction firstAction = exposedActions.get(0);
          exposedActionOne.setText(firstAction.longTitle);

          bindDropDownAction(view,
              exposedActionOne,
              /* shouldShow */true,
              buttonsEnabled,
              getExposedActionAction(firstAction),
              firstAction.registerActionName);
        }
        // The second row is configured only when exactly two actions exist.
        if (exposedActions.size() == 2) { // Configure the second exposed action.
          ExposedAction secondAction = exposedActions.get(1);
          exposedActionTwo.setText(secondAction.longTitle);

          bindDropDownAction(view,
              exposedActionTwo,
              /* shouldShow */true,
              buttonsEnabled,
              getExposedActionAction(secondAction),
              secondAction.registerActionName);
        }
      }
    }
  }

  /**
   * The X glyph is used for read-only screens, the card and retail home applet paths, and loyalty
   * transfer; other paths use the back arrow.
   */
  private boolean usesXGlyphUpButton() {
    return runner.isViewCustomerReadOnly()
        || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD
        || runner.getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET
        || runner.isForTransferringLoyalty();
  }

  /**
   * The overflow and exposed actions exist only when the screen is editable.
   */
  private boolean showsOverflow() {
    return !runner.isViewCustomerReadOnly();
  }

  /**
   * Only a large-screen landscape layout in the plain applet path has no back button; for example,
   * a phone always gets one.
   */
  private boolean hasBackButton() {
    return device.isPhoneOrPortraitLessThan10Inches()
        || runner.getPathType() != VIEW_CUSTOMER_PROFILE_IN_APPLET;
  }

  // Indicates if there is enough room in the action bar for an exposed action (tablets)
  private boolean enoughRoomForExposedAction() {
    // The inverse of the small-screen check used for the back button, so larger screens get the
    // action bar slot.
    return !device.isPhoneOrPortraitLessThan10Inches();
  }

  /**
   * Returns null for paths with no exposed actions, a one-item list for sale, invoice and estimate
   * paths, and up to two items for the plain applet path.
   */
  private List<ExposedAction> getExposedActions() {
    // Loyalty transfer overrides the path type and always shows just the transfer action.
    if (runner.isForTransferringLoyalty()) {
      return Collections.singletonList(ExposedAction.TransferLoyalty);
    }

    // Each case returns, so the throw after the switch is reached only for a path type not listed
    // here.
    switch (runner.getPathType()) {
      case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
      case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
      case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
      case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        return Collections.singletonList(ExposedAction.AddToSale);
      case VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET:
      case VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION:
      case VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
      case X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
        return Collections.singletonList(ExposedAction.RemoveFromSale);
      case VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE:
        return Collections.singletonList(ExposedAction.RemoveFromInvoice);
      case VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE:
        return Collections.singletonList(ExposedAction.RemoveFromEstimate);
      case VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD:
      case VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET:
      case VIEW_CUSTOMER_ADDED_TO_APPOINTMENT:
      case VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL:
        // These paths expose nothing; bindExposedActions treats null like an empty list.
        return null;
      case VIEW_CUSTOMER_PROFILE_IN_APPLET:
        // The order here sets the placement: NewAppointment, when present, comes first and takes
        // the action bar slot on larger screens.
        List<ExposedAction> result = new ArrayList<>();
        if (viewCustomerConfiguration.getDisplayAposOverflow()) {
          result.add(ExposedAction.NewAppointment);
        }
        if (runner.canStartNewSaleWithCustomerFromApplet()) {
          result.add(ExposedAction.NewSale);
        }
        return result;
    }
    // Reached for any path type not listed above, failing attach instead of showing an incomplete
    // menu.
    throw new IllegalArgumentException("Invalid path type");
  }

  /**
   * Maps each exposed action to its Runner call; the three remove actions share
   * removeThisCustomer, so the Runner decides what is removed from.
   */
  private Action0 getExposedActionAction(ExposedAction exposedAction) {
    switch (exposedAction) {
      case AddToSale:
        return runner::addThisCustomerToSale;
      case RemoveFromSale:
      case RemoveFromInvoice:
      case RemoveFromEstimate:
        return runner::removeThisCustomer;
      case NewSale:
        return runner::newSaleWithCustomerFromApplet;
      case NewAppointment:
        return runner::showCreateAppointment;
      case TransferLoyalty:
        return runner::transferLoyaltyAccount;
    }
    // Reached only for an enum constant not handled by the switch above.
    throw new IllegalArgumentException("Invalid ExposedAction");
  }
}
