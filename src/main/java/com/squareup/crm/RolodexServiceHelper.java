/*
 * Builds Rolodex CRM request messages from app values and sends them through one of two clients:
 * `rolodex1`, whose Observables are moved to the main scheduler, or `rolodexService`, whose
 * Singles are wrapped as `SuccessOrFailure` results. Calls that create, change or delete contacts
 * or groups emit `Unit` on one or both relays once the server reports success, and listeners read
 * those relays through delayed streams on the main scheduler. The merge-proposal and merge-all
 * jobs are started with a trigger call, then polled once per `MERGE_POLL_SECONDS` on the RPC
 * scheduler until the server reports them complete. Notes and card links record the logged-in
 * employee as creator, with a display name that falls back across first, last and an unknown-name
 * string.
 */
package com.squareup.crm;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.instruments.LinkedInstrument;
import com.squareup.protos.client.instruments.ValidationInformation;
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentRequest;
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.rolodex.AddContactsToGroupsRequest;
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactOptions;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.DeleteAttachmentsRequest;
import com.squareup.protos.client.rolodex.DeleteAttachmentsResponse;
import com.squareup.protos.client.rolodex.DeleteContactRequest;
import com.squareup.protos.client.rolodex.DeleteContactResponse;
import com.squareup.protos.client.rolodex.DeleteContactsRequest;
import com.squareup.protos.client.rolodex.DeleteContactsResponse;
import com.squareup.protos.client.rolodex.DeleteGroupRequest;
import com.squareup.protos.client.rolodex.DeleteGroupResponse;
import com.squareup.protos.client.rolodex.DeleteNoteRequest;
import com.squareup.protos.client.rolodex.DeleteNoteResponse;
import com.squareup.protos.client.rolodex.DismissMergeProposalRequest;
import com.squareup.protos.client.rolodex.DismissMergeProposalResponse;
import com.squareup.protos.client.rolodex.DuplicateContactTokenSet;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.GetContactRequest;
import com.squareup.protos.client.rolodex.GetContactResponse;
import com.squareup.protos.client.rolodex.GetMerchantRequest;
import com.squareup.protos.client.rolodex.GetMerchantResponse;
import com.squareup.protos.client.rolodex.GetMergeAllStatusRequest;
import com.squareup.protos.client.rolodex.GetMergeProposalStatusRequest;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupOptions;
import com.squareup.protos.client.rolodex.GroupV2;
import com.squareup.protos.client.rolodex.ListContactsRequest;
import com.squareup.protos.client.rolodex.ListContactsResponse;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.protos.client.rolodex.ListEventsForContactRequest;
import com.squareup.protos.client.rolodex.ListEventsForContactResponse;
import com.squareup.protos.client.rolodex.ListFilterTemplatesRequest;
import com.squareup.protos.client.rolodex.ListFilterTemplatesResponse;
import com.squareup.protos.client.rolodex.ListGroupsRequest;
import com.squareup.protos.client.rolodex.ListGroupsResponse;
import com.squareup.protos.client.rolodex.ListManualMergeProposalRequest;
import com.squareup.protos.client.rolodex.ListManualMergeProposalResponse;
import com.squareup.protos.client.rolodex.ListMergeProposalRequest;
import com.squareup.protos.client.rolodex.ListMergeProposalResponse;
import com.squareup.protos.client.rolodex.ListOption;
import com.squareup.protos.client.rolodex.ManualMergeContactsRequest;
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse;
import com.squareup.protos.client.rolodex.MerchantOptions;
import com.squareup.protos.client.rolodex.MergeProposal;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.client.rolodex.QueryContext;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionRequest;
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionResponse;
import com.squareup.protos.client.rolodex.TriggerMergeAllRequest;
import com.squareup.protos.client.rolodex.TriggerMergeProposalRequest;
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileRequest;
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse;
import com.squareup.protos.client.rolodex.UpdateAttachmentRequest;
import com.squareup.protos.client.rolodex.UpdateAttachmentResponse;
import com.squareup.protos.client.rolodex.UpsertContactForEmailCollectionRequest;
import com.squareup.protos.client.rolodex.UpsertContactForEmailCollectionResponse;
import com.squareup.protos.client.rolodex.UpsertContactRequest;
import com.squareup.protos.client.rolodex.UpsertContactResponse;
import com.squareup.protos.client.rolodex.UpsertGroupRequest;
import com.squareup.protos.client.rolodex.UpsertGroupResponse;
import com.squareup.protos.client.rolodex.UpsertGroupV2Request;
import com.squareup.protos.client.rolodex.UpsertGroupV2Response;
import com.squareup.protos.client.rolodex.UpsertNoteRequest;
import com.squareup.protos.client.rolodex.UpsertNoteResponse;
import com.squareup.receiving.StandardReceiver;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.crm.ProfileAttachmentUploadContent;
import com.squareup.server.crm.RolodexService;
import com.squareup.server.crm.RolodexServiceRetrofit1;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Main;
import com.squareup.util.Res;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;

import shadow.com.squareup.Card;
import shadow.retrofit.client.Response;

import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Preconditions.nonNull;
import static com.squareup.util.Strings.isBlank;
import static java.lang.Boolean.TRUE;
import static java.util.Collections.emptyList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

/**
 * Helper class for making Rolodex service calls.
 */
public class RolodexServiceHelper {
  /**
   * Shared immutable empty list that `singletonListOrEmpty` returns for a blank group token, so
   * the query context gets an empty token list rather than a list holding a blank string.
   */
  private static final List<String> EMPTY_LIST = emptyList();
  /**
   * Stands in for a null filter list in `listContacts`, so the request always carries a list.
   */
  private static final List<Filter> EMPTY_FILTER_LIST = emptyList();
  /**
   * Delay before every status request while polling a merge job; each repeated poll waits this
   * long again.
   */
  static final long MERGE_POLL_SECONDS = 1;
  /**
   * Both relays are PublishRelays, so only subscribers present at the moment of a change are told;
   * nothing is replayed to later subscribers.
   */
  private final PublishRelay<Unit> onContactsAddedOrRemoved = PublishRelay.create();
  private final PublishRelay<Unit> onGroupsAddedOrRemoved = PublishRelay.create();
  private final AccountStatusSettings settings;
  private final EmployeeManagement employeeManagement;
  private final RolodexServiceRetrofit1 rolodex1;
  private final RolodexService rolodexService;
  /**
   * `mainScheduler` receives all `rolodex1` results and relay notifications, while `rpcScheduler`
   * only times the merge-job poll delays.
   */
  private final Scheduler mainScheduler;
  private final Scheduler rpcScheduler;
  private final Res res;
  private final Features features;

  @Inject public RolodexServiceHelper(RolodexServiceRetrofit1 rolodex1,
      RolodexService rolodexService,
      AccountStatusSettings settings,
      @Main Scheduler mainScheduler,
      Scheduler rpcScheduler,
      EmployeeManagement employeeManagement,
      Res res, Features features) {
    this.rolodex1 = rolodex1;
    this.rolodexService = rolodexService;
    this.settings = settings;
    this.mainScheduler = mainScheduler;
    this.rpcScheduler = rpcScheduler;
    this.employeeManagement = employeeManagement;
    this.res = res;
    this.features = features;
  }

//region Subscribing to changes

  /**
   * Returns an observable that reports when the Rolodex Service creates a new contact,
   * updates a contact, or deletes a contact.
   */
  Observable<Unit> onContactsAddedOrRemoved() {
    // The 1 ms delay on `mainScheduler` moves each relay event onto the main scheduler. Listeners
    // get it asynchronously and on main, even when the relay was fed from the RPC thread inside a
    // `doOnNext`.
    return onContactsAddedOrRemoved.delay(1, MILLISECONDS, mainScheduler);
  }

  /**
   * Returns an observable that reports when the Rolodex Service creates a new group,
   * updates a group, or deletes a group.
   */
  Observable<Unit> onGroupsAddedOrRemoved() {
    // Same hop to the main scheduler as for contacts, applied to group changes.
    return onGroupsAddedOrRemoved.delay(1, MILLISECONDS, mainScheduler);
  }

//endregion

//region Contacts
  public Single<StandardReceiver.SuccessOrFailure<DeleteContactResponse>> deleteContact(
      Contact contact) {
    // Only the contact token is taken from the given contact; no other field is sent.
    final DeleteContactRequest request = new DeleteContactRequest.Builder()
        .contact_token(contact.contact_token)
        .build();
    // The notify callback only emits when the result is `HandleSuccess`, so a failed delete leaves
    // listeners untouched.
    return rolodexService.deleteContact(request)
        .successOrFailure()
        .doOnSuccess(this::notifyContactsAddedOrRemoved);
  }

  /**
   * The single group token is wrapped in a one-element list because the request accepts several
   * groups. Both arguments go through `nonNull` when this method is called, before any request is
   * built or subscribed.
   */
  public Single<StandardReceiver.SuccessOrFailure<AddContactsToGroupsResponse>> addContactsToGroup(
      ContactSet contactSet, String groupToken) {
    AddContactsToGroupsRequest request = new AddContactsToGroupsRequest.Builder()
        .group_tokens(Collections.singletonList(nonNull(groupToken, "groupToken")))
        .contact_set(nonNull(contactSet, "contactSet"))
        .build();

    // Adding contacts to a group is reported on the contacts relay, not the groups relay.
    return rolodexService.addContactsToGroups(request)
        .successOrFailure()
        .doOnSuccess(this::notifyContactsAddedOrRemoved);
  }

  public Single<StandardReceiver.SuccessOrFailure<DeleteContactsResponse>> deleteContacts(
      ContactSet contactSet) {
    // The whole contact set is sent in one request, and a successful result triggers one contacts
    // notification whatever the set's size.
    DeleteContactsRequest request = new DeleteContactsRequest.Builder()
        .contact_set(nonNull(contactSet, "contactSet"))
        .build();

    return rolodexService.deleteContacts(request)
        .successOrFailure()
        .doOnSuccess(this::notifyContactsAddedOrRemoved);
  }

  public Single<StandardReceiver.SuccessOrFailure<DeleteGroupResponse>> deleteGroup(Group group) {
    // Only the group token is sent, and success is reported on the groups relay alone.
    final DeleteGroupRequest request = new DeleteGroupRequest.Builder()
        .group_token(group.group_token)
        .build();
    return rolodexService.deleteGroup(request)
        .successOrFailure()
        .doOnSuccess(this::notifyGroupsAddedOrRemoved);
  }

  public Single<StandardReceiver.SuccessOrFailure<DeleteNoteResponse>> deleteNote(Note note) {
    // A fresh random request token is made on every call, so calling again after a failure sends a
    // new token rather than repeating the earlier request.
    final DeleteNoteRequest request = new DeleteNoteRequest.Builder()
        .request_token(UUID.randomUUID().toString())
        .note(note)
        .build();
    // Unlike contact and group deletes, this returns the wrapped result without emitting on either
    // relay.
    return rolodexService.deleteNote(request).successOrFailure();
  }

  public Observable<GetContactResponse> getContact(String contactToken) {
    // The merchant token comes from the current user settings. Frequent items are requested only
    // while the `CRM_FREQUENT_ITEMS` feature is on; every other include flag is fixed to true.
    final GetContactRequest request =
        new GetContactRequest.Builder().contact_token(contactToken)
            .merchant_token(settings.getUserSettings().getToken())
            .contact_options(new ContactOptions.Builder().include_instruments_on_file(TRUE)
                .include_groups(TRUE)
                .include_notes(TRUE)
                .include_attributes(TRUE)
                .include_email_subscriptions(TRUE)
                .include_loyalty_app_data(TRUE)
                .include_frequent_items(
                    features.isEnabled(Features.Feature.CRM_FREQUENT_ITEMS))
                .build())
            .build();

    return rolodex1.getContact(request).observeOn(mainScheduler);
  }

  public Observable<GetContactResponse> getContactWithAttachments(String contactToken) {
    // Identical to `getContact` except that `include_attachments` is also set, so the response
    // carries the contact's attachments.
    final GetContactRequest request =
        new GetContactRequest.Builder().contact_token(contactToken)
            .merchant_token(settings.getUserSettings().getToken())
            .contact_options(new ContactOptions.Builder().include_instruments_on_file(TRUE)
                .include_groups(TRUE)
                .include_notes(TRUE)
                .include_attributes(TRUE)
                .include_email_subscriptions(TRUE)
                .include_attachments(TRUE)
                .include_loyalty_app_data(TRUE)
                .include_frequent_items(
                    features.isEnabled(Features.Feature.CRM_FREQUENT_ITEMS))
                .build())
            .build();

    return rolodex1.getContact(request).observeOn(mainScheduler);
  }

  public Single<StandardReceiver.SuccessOrFailure<GetMerchantResponse>> getMerchant(
      boolean includeCounts
  ) {
    // Default attribute definitions are requested only while `CRM_REORDER_DEFAULT_PROFILE_FIELDS`
    // is enabled; counts follow the caller's flag.
    final GetMerchantRequest request =
        new GetMerchantRequest.Builder()
            .merchant_options(new MerchantOptions.Builder()
                .include_counts(includeCounts)
                .include_default_attribute_definitions(
                    features.isEnabled(Features.Feature.CRM_REORDER_DEFAULT_PROFILE_FIELDS))
                .build())
            .build();
    return rolodexService.getMerchant(request).successOrFailure();
  }

  public Observable<ListContactsResponse> listContacts(String groupToken, String query,
      List<Filter> filters, ListContactsSortType sortType, String pagingKey, Integer limit) {
    // Automatic groups are requested when either CRM_BULK_ACTIONS or GIFT_CARDS_ON_FILE is enabled.
    final boolean automatic =
      features.isEnabled(Features.Feature.CRM_BULK_ACTIONS) || features.isEnabled(
        Features.Feature.GIFT_CARDS_ON_FILE);
    // A blank or null group token becomes an empty token list and a null filter list becomes
    // empty; query, sort type, paging key and limit pass through unchanged, nulls included. Each
    // listed contact carries a buyer summary and loyalty data.
    final ListContactsRequest request =
        new ListContactsRequest.Builder().context(new QueryContext.Builder().group_token(
            singletonListOrEmpty(groupToken))
                                              .automatic(automatic)
                                              .query(query)
                                              .filters(filters == null ?
                                                       EMPTY_FILTER_LIST :
                                                       filters)
                                              .sort_type(sortType)
                                              .paging_key(pagingKey)
                                              .limit(limit)
                                              .build())
            .contact_options(new ContactOptions.Builder().include_buyer_summary(TRUE)
                                 .include_loyalty_app_data(TRUE)
                                 .build())
            .build();
    return rolodex1.listContacts(request).observeOn(mainScheduler);
  }

  public Observable<ListGroupsResponse> listGroups(boolean includeCounts) {
    // Member counts are included only when the caller asks, and the response is delivered on the
    // main scheduler.
    final ListGroupsRequest request = new ListGroupsRequest.Builder()
        .group_options(new GroupOptions.Builder().include_counts(includeCounts).build())
        .build();
    return rolodex1.listGroups(request)
        .observeOn(mainScheduler);
  }

  public Observable<UnlinkInstrumentOnFileResponse> unlinkInstrumentOnFile(
      String contactToken, String instrumentToken
  ) {
    // `client_token` is filled with the current user's token from settings, the same value
    // `getContact` sends as `merchant_token`.
    final UnlinkInstrumentOnFileRequest request = new UnlinkInstrumentOnFileRequest.Builder()
        .contact_token(contactToken)
        .instrument_token(instrumentToken)
        .client_token(settings.getUserSettings().getToken())
        .build();
    return rolodex1.unlinkInstrumentOnFile(request).observeOn(mainScheduler);
  }

  public Observable<UpsertContactResponse> upsertContact(Contact contact, UUID requestToken) {
    // The caller supplies the request token, so passing the same UUID again repeats the same
    // upsert request. The response includes the contact's groups and attributes.
    final UpsertContactRequest request = new UpsertContactRequest.Builder()
        .request_token(requestToken.toString())
        .contact(contact)
        .contact_options(new ContactOptions.Builder()
            .include_groups(TRUE)
            .include_attributes(TRUE)
            .build())
        .build();
    // Must observeOn mainScheduler because we notify onContactsAddedOrRemoved;
    return rolodex1.upsertContact(request)
        .doOnNext(response -> {
          // `doOnNext` sits before `observeOn`, so this emission happens on whatever thread
          // `rolodex1` delivers on; subscribers of `onContactsAddedOrRemoved()` still receive it
          // on main through the delay. A null response or a false status emits nothing.
          if (response != null && response.status.success) {
            onContactsAddedOrRemoved.call(Unit.INSTANCE);
          }
        })
        .observeOn(mainScheduler);
  }
//endregion

//region Groups

  public Observable<UpsertGroupResponse> upsertManualGroup(Group group,
      UUID requestToken) {
    // A manual group is upserted with the caller's request token, and only a successful status is
    // reported on the groups relay.
    final UpsertGroupRequest request = new UpsertGroupRequest.Builder()
        .group(group)
        .request_token(requestToken.toString())
        .build();
    return rolodex1.upsertGroup(request)
        .doOnNext(response -> {
          if (response != null && response.status.success) {
            onGroupsAddedOrRemoved.call(Unit.INSTANCE);
          }
        })
        .observeOn(mainScheduler);
  }

  public Observable<UpsertGroupV2Response> upsertSmartGroup(GroupV2 smartGroup) {
    final UpsertGroupV2Request request = new UpsertGroupV2Request.Builder()
        .group(smartGroup)
        .build();
    return rolodex1.upsertGroupV2(request)
        .doOnNext(response -> {
          // A successful smart-group upsert fires both relays, so group lists and contact lists
          // are both told to reload.
          if (response != null && response.status.success) {
            onGroupsAddedOrRemoved.call(Unit.INSTANCE);

            // Contact lists are refreshed as well after a smart group change
            onContactsAddedOrRemoved.call(Unit.INSTANCE);
          }
        })
        .observeOn(mainScheduler);
  }
//endregion

//region Notes

  public Observable<UpsertNoteResponse> createNote(String contactToken, String text,
                                                   Reminder reminder, UUID requestToken) {
    // The same UUID serves as both the request token and the new note's token. The creator is the
    // logged-in employee, or null when `getCurrentEmployee` finds none.
    final UpsertNoteRequest request = new UpsertNoteRequest.Builder()
        .request_token(requestToken.toString())
        .contact_token(contactToken)
        .note(new Note.Builder()
            .body(text)
            .note_token(requestToken.toString())
            .contact_token(contactToken)
            .creator_details(new CreatorDetails.Builder()
              .employee(getCurrentEmployee())
              .build())
            .reminder(reminder)
            .build())
        .build();
    return rolodex1.upsertNote(request).observeOn(mainScheduler);
  }

  public Observable<UpsertNoteResponse> updateNote(Note note, String newText) {

    // The existing note is copied with only its body replaced, so its token, contact and reminder
    // are kept. A new random request token is made on each call.
    final UpsertNoteRequest request = new UpsertNoteRequest.Builder()
        .request_token(UUID.randomUUID().toString())
        .contact_token(note.contact_token)
        .note(note.newBuilder().body(newText).build())
        .build();
    return rolodex1.upsertNote(request).observeOn(mainScheduler);
  }

  public Single<StandardReceiver.SuccessOrFailure<ListEventsForContactResponse>> listEventsForContact(
      String contactToken, Integer limit, String pagingKey) {
    // A null or blank contact token fails here, when the method is called, instead of through the
    // returned Single.
    checkState(!isBlank(contactToken), "ListEventsForContact requires non-empty contactToken.");
    final ListEventsForContactRequest request = new ListEventsForContactRequest.Builder()
        .contact_token(contactToken)
        .list_option(new ListOption.Builder().paging_key(pagingKey).limit(limit).build())
        .build();
    return rolodexService.listEventsForContact(request).successOrFailure();
  }
//endregion

//region Cards

  public Observable<VerifyAndLinkInstrumentResponse> verifyAndLinkCard(
      String contactToken,
      String cardholderName,
      Card card,
      CardData cardData,
      CardTender.Card.EntryMethod entryMethod,
      String postalCode,
      String caseToken /* idempotency key */) {
    // The CVV and the expiry month and year come from `card`, while the card data itself goes in
    // `linked_instrument`. `caseToken` becomes `unique_key`, so reusing it marks a repeat of the
    // same link attempt.
    final VerifyAndLinkInstrumentRequest request = new VerifyAndLinkInstrumentRequest.Builder()
        .contact_token(contactToken)
        .cardholder_name(cardholderName)
        .entry_method(entryMethod)
        .creator_details(new CreatorDetails.Builder()
            .employee(getCurrentEmployee())
            .build())
        .linked_instrument(new LinkedInstrument.Builder()
            .card_data(cardData)
            .build())
        .validation_information(new ValidationInformation.Builder()
            .postal_code(postalCode)
            .cvv(card.getVerification())
            .expiration_date(new CardData.KeyedCard.Expiry.Builder()
                .month(card.getExpirationMonth())
                .year(card.getExpirationYear())
                .build())
            .build())
        .unique_key(caseToken)
        .build();

    return rolodex1.verifyAndLinkInstrument(request).observeOn(mainScheduler);
  }
//endregion

  public Observable<ListMergeProposalResponse> listMergeProposals(Integer limit,
      String pagingKey) {
    final ListMergeProposalRequest req = new ListMergeProposalRequest.Builder()
        .limit(limit)
        .paging_key(pagingKey)
        .build();
    // When the page holds fewer proposals than requested and still carries a paging key, the key
    // is cleared so callers treat it as the last page. For example, a limit of 20 that returns 12
    // proposals with a key yields a response with a null key; 20 proposals keep their key.
    return rolodex1.listMergeProposals(req)
        .map(response ->
            (response.merge_proposals.size() < limit) && (response.paging_key != null) ?
                response.newBuilder().paging_key(null).build() :
                response)
        .observeOn(mainScheduler);
  }

  public Observable<DismissMergeProposalResponse> dismissMergeProposal(MergeProposal proposal,
      boolean dismissed) {
    // Collects the tokens of the proposal's duplicate contacts in their listed order; the request
    // identifies the proposal by this token set.
    final List<String> dups = new ArrayList<>();
    for (Contact c : proposal.duplicate_contacts) {
      dups.add(c.contact_token);
    }
    final DismissMergeProposalRequest request = new DismissMergeProposalRequest.Builder()
        .duplicate_contact_token_set(new DuplicateContactTokenSet.Builder()
            .duplicate_contact_tokens(dups)
            .build())
        .dismissed(dismissed)
        .build();
    return rolodex1.dismissMergeProposal(request)
        .observeOn(mainScheduler);
  }

  /**
   * Starts the merge proposal job, then polls its status until it is complete.
   */
  public Completable runMergeProposalJob() {
    // `switchMap` turns the trigger response into a polling stream for its `job_id`; if the
    // trigger emitted again, polling for the earlier job would be dropped. `toCompletable`
    // discards the status values and keeps only completion or error.
    return rolodex1.triggerMergeProposal(new TriggerMergeProposalRequest.Builder().build())
        .switchMap(response -> {
          final GetMergeProposalStatusRequest req = new GetMergeProposalStatusRequest.Builder()
              .job_id(response.job_id)
              .build();
          // `delaySubscription` sits before `repeatWhen`, so every resubscription waits
          // `MERGE_POLL_SECONDS` before asking again. `skipWhile` drops incomplete polls, and
          // `take(1)` stops the repeats at the first complete one. A job found complete on the
          // third poll ends after about three seconds plus request time.
          return rolodex1.getMergeProposalStatus(req)
              .delaySubscription(MERGE_POLL_SECONDS, TimeUnit.SECONDS, rpcScheduler)
              .repeatWhen(o -> o)
              .skipWhile(poll -> !poll.complete)
              .take(1);
        })
        .observeOn(mainScheduler)
        .toCompletable();
  }

  /**
   * Similar to {@link #runMergeProposalJob()}, this starts the
   * merge all job then waits for it to be complete.
   */
  public Completable runMergeAllJob() {
    // Polls in the same way as `runMergeProposalJob`. `doOnTerminate` emits on the contacts relay
    // whether the job completes or the stream errors, and it runs after the hop to the main
    // scheduler.
    return rolodex1.triggerMergeAll(new TriggerMergeAllRequest.Builder().build())
        .switchMap(response -> {
          final GetMergeAllStatusRequest req = new GetMergeAllStatusRequest.Builder()
              .job_id(response.job_id)
              .build();
          return rolodex1.getMergeAllStatus(req)
              .delaySubscription(MERGE_POLL_SECONDS, TimeUnit.SECONDS, rpcScheduler)
              .repeatWhen(o -> o)
              .skipWhile(poll -> !poll.complete)
              .take(1);
        })
        .observeOn(mainScheduler)
        .toCompletable()
        .doOnTerminate(() -> onContactsAddedOrRemoved.call(Unit.INSTANCE));
  }

  public Observable<ListManualMergeProposalResponse> getManualMergeProposal(ContactSet contactSet) {
    // Only the contact set is sent; the response arrives on the main scheduler, and no relay is
    // notified because nothing is changed.
    ListManualMergeProposalRequest request = new ListManualMergeProposalRequest.Builder()
        .contact_set(contactSet)
        .build();
    return rolodex1.getManualMergeProposal(request).observeOn(mainScheduler);
  }

  public Observable<ManualMergeContactsResponse> manualMergeContacts(ContactSet contactSet,
      UUID mergeRequestToken) {
    // The caller's UUID becomes the request token, so retrying with the same UUID repeats the same
    // merge request.
    final ManualMergeContactsRequest mergeRequest = new ManualMergeContactsRequest.Builder()
        .contact_set(contactSet)
        .request_token(mergeRequestToken.toString())
        .build();
    // Must observeOn mainScheduler because we notify onContactsAddedOrRemoved;
    return rolodex1.manualMergeContacts(mergeRequest)
        .doOnNext(response -> {
          // As in `upsertContact`, the relay fires before the hop to main, and only for a non-null
          // response whose status is successful.
          if (response != null && response.status.success) {
            onContactsAddedOrRemoved.call(Unit.INSTANCE);
          }
        })
        .observeOn(mainScheduler);
  }

  /**
   * Same endpoint as above, additionally sending the loyalty account mapping.
   */
  public Observable<ManualMergeContactsResponse> manualMergeContacts(ContactSet contactSet,
      UUID mergeRequestToken, LoyaltyAccountMapping loyaltyAccountMapping) {
    // Builds the same request as the two-argument overload plus the loyalty account mapping, and
    // notifies contacts on success in the same way.
    final ManualMergeContactsRequest mergeRequest = new ManualMergeContactsRequest.Builder()
        .contact_set(contactSet)
        .request_token(mergeRequestToken.toString())
        .loyaltyAccountMapping(loyaltyAccountMapping)
        .build();
    // Must observeOn mainScheduler because we notify onContactsAddedOrRemoved;
    return rolodex1.manualMergeContacts(mergeRequest)
        .doOnNext(response -> {
          if (response != null && response.status.success) {
            onContactsAddedOrRemoved.call(Unit.INSTANCE);
          }
        })
        .observeOn(mainScheduler);
  }

  public Observable<ListFilterTemplatesResponse> listFilterTemplates() {
    final ListFilterTemplatesRequest request = new ListFilterTemplatesRequest.Builder().build();
    return rolodex1.listFilterTemplates(request).observeOn(mainScheduler);
  }

  /**
   * Will only return the employee if there is one logged in.
   */
  public Employee getCurrentEmployee() {
    // A blank or missing current employee token means no employee is logged in, so null is
    // returned and callers place a null employee in `CreatorDetails`.
    if (isBlank(employeeManagement.getCurrentEmployeeToken())) {
      return null;
    }
    EmployeeInfo info = employeeManagement.getCurrentEmployeeInfo();
    // The full name is derived from the first and last names through `formatEmployeeName`, not
    // read from the employee info.
    return new Employee.Builder().employee_token(info.employeeToken)
        .first_name(info.firstName)
        .last_name(info.lastName)
        .read_only_full_name(formatEmployeeName(info.firstName, info.lastName))
        .build();
  }

  public Observable<UpsertContactForEmailCollectionResponse> upsertContactForEmailCollection(
      UUID requestToken, String tenderServerId, Contact contact) {
    // Unlike most calls here, the result is returned without `observeOn`, so it arrives on
    // whatever scheduler `rolodex1` uses.
    final UpsertContactForEmailCollectionRequest request =
        new UpsertContactForEmailCollectionRequest.Builder()
            .request_token(requestToken.toString())
            .tender_server_id(tenderServerId)
            .contact(contact)
            .build();
    return rolodex1.upsertContactForEmailCollection(request);
  }

  public Observable<ShouldShowEmailCollectionResponse> shouldShowEmailCollection(
      String tenderServerId) {
    // Also returned without moving to the main scheduler; only the tender server id is sent.
    final ShouldShowEmailCollectionRequest request =
        new ShouldShowEmailCollectionRequest.Builder()
            .tender_server_id(tenderServerId)
            .build();
    return rolodex1.shouldShowEmailCollection(request);
  }

  public Observable<UpdateAttachmentResponse> renameAttachment(String token, String newName,
      String contactToken) {
    // Only the token, new file name and contact token are set on the attachment sent for the
    // update.
    final Attachment attachment = new Attachment.Builder()
        .attachment_token(token)
        .file_name(newName)
        .contact_token(contactToken)
        .build();
    final UpdateAttachmentRequest request = new UpdateAttachmentRequest.Builder()
        .attachment(attachment)
        .build();
    return rolodex1.updateAttachment(request).observeOn(mainScheduler);
  }

  public Observable<DeleteAttachmentsResponse> deleteAttachment(String token) {
    // Wraps the single token in a one-element list and reuses the bulk delete endpoint.
    final DeleteAttachmentsRequest request = new DeleteAttachmentsRequest.Builder()
        .attachment_tokens(Collections.singletonList(token))
        .build();
    return rolodex1.deleteAttachment(request).observeOn(mainScheduler);
  }

  public Observable<DeleteAttachmentsResponse> deleteAttachments(List<String> tokens) {
    // The caller's token list is passed to the request builder as given.
    final DeleteAttachmentsRequest request = new DeleteAttachmentsRequest.Builder()
        .attachment_tokens(tokens)
        .build();
    return rolodex1.deleteAttachment(request).observeOn(mainScheduler);
  }

  public Observable<Response> downloadAttachment(String token, Boolean isThumbnail) {
    // Returns the raw HTTP response; `isThumbnail` selects the thumbnail rather than the full file
    // and is passed through unchanged.
    return rolodex1.downloadAttachment(token, isThumbnail).observeOn(mainScheduler);
  }

  public Observable<Response> uploadAttachment(String contactToken,
      ProfileAttachmentUploadContent content) {
    // Every upload gets a new random request token, and the third argument is always the string
    // "true".
    String requestToken = UUID.randomUUID().toString();
    return rolodex1.uploadAttachment(contactToken,
        requestToken, TRUE.toString(), content)
        .observeOn(mainScheduler);
  }

  /**
   * Both names present are combined through the localized full-name phrase, a single present name
   * is returned alone, and with both blank the unknown-employee string is used. For example, "Ana"
   * with a blank last name yields "Ana".
   */
  private String formatEmployeeName(String firstName, String lastName) {
    final boolean hasFirst = !isBlank(firstName);
    final boolean hasLast = !isBlank(lastName);
    if (hasFirst && hasLast) {
      return res.phrase(R.string.crm_employee_full_name)
          .put("first_name", firstName)
          .put("last_name", lastName)
          .format()
          .toString();
    } else if (hasFirst) {
      return firstName;
    } else if (hasLast) {
      return lastName;
    } else {
      return res.getString(R.string.employee_short_name_unknown);
    }
  }

  private static List<String> singletonListOrEmpty(String groupToken) {
    // A blank token gives an empty list, so the query carries no group token at all.
    return isBlank(groupToken) ? EMPTY_LIST : Collections.singletonList(groupToken);
  }

  /**
   * Called from `doOnSuccess` with the wrapped result, so a server failure still reaches this
   * point; the `instanceof` check keeps failures from notifying.
   */
  private void notifyContactsAddedOrRemoved(StandardReceiver.SuccessOrFailure successOrFailure) {
    if (successOrFailure instanceof StandardReceiver.SuccessOrFailure.HandleSuccess) {
      onContactsAddedOrRemoved.call(Unit.INSTANCE);
    }
  }

  /**
   * Same success check as the contacts variant, feeding the groups relay used by `deleteGroup`.
   */
  private void notifyGroupsAddedOrRemoved(StandardReceiver.SuccessOrFailure successOrFailure) {
    if (successOrFailure instanceof StandardReceiver.SuccessOrFailure.HandleSuccess) {
      onGroupsAddedOrRemoved.call(Unit.INSTANCE);
    }
  }
}
