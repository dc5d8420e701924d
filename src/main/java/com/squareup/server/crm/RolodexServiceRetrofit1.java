/*
 * Each call is defined by its HTTP verb, path and body, from which Retrofit 1 builds the
 * implementation; the request is sent when the Observable is subscribed to, so each new
 * subscription sends it again. All calls but the attachment download POST a request message to a
 * path under /1.0/rolodex. The two attachment calls emit the raw HTTP Response instead of a parsed
 * message: the upload sends ProfileAttachmentUploadContent as the body with its own type and
 * length, and a null query value, such as a null isThumbnail, is left off the URL.
 */
package com.squareup.server.crm;

import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentRequest;
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse;
import com.squareup.protos.client.rolodex.DeleteAttachmentsRequest;
import com.squareup.protos.client.rolodex.DeleteAttachmentsResponse;
import com.squareup.protos.client.rolodex.DismissMergeProposalRequest;
import com.squareup.protos.client.rolodex.DismissMergeProposalResponse;
import com.squareup.protos.client.rolodex.GetContactRequest;
import com.squareup.protos.client.rolodex.GetContactResponse;
import com.squareup.protos.client.rolodex.GetMergeAllStatusRequest;
import com.squareup.protos.client.rolodex.GetMergeAllStatusResponse;
import com.squareup.protos.client.rolodex.GetMergeProposalStatusRequest;
import com.squareup.protos.client.rolodex.GetMergeProposalStatusResponse;
import com.squareup.protos.client.rolodex.ListContactsRequest;
import com.squareup.protos.client.rolodex.ListContactsResponse;
import com.squareup.protos.client.rolodex.ListFilterTemplatesRequest;
import com.squareup.protos.client.rolodex.ListFilterTemplatesResponse;
import com.squareup.protos.client.rolodex.ListGroupsRequest;
import com.squareup.protos.client.rolodex.ListGroupsResponse;
import com.squareup.protos.client.rolodex.ListManualMergeProposalRequest;
import com.squareup.protos.client.rolodex.ListManualMergeProposalResponse;
import com.squareup.protos.client.rolodex.ListMergeProposalRequest;
import com.squareup.protos.client.rolodex.ListMergeProposalResponse;
import com.squareup.protos.client.rolodex.ManualMergeContactsRequest;
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse;
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionRequest;
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionResponse;
import com.squareup.protos.client.rolodex.TriggerMergeAllRequest;
import com.squareup.protos.client.rolodex.TriggerMergeAllResponse;
import com.squareup.protos.client.rolodex.TriggerMergeProposalRequest;
import com.squareup.protos.client.rolodex.TriggerMergeProposalResponse;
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

import rx.Observable;

import shadow.retrofit.client.Response;
import shadow.retrofit.http.Body;
import shadow.retrofit.http.GET;
import shadow.retrofit.http.POST;
import shadow.retrofit.http.Path;
import shadow.retrofit.http.Query;

/**
 * The customer directory (contacts, groups, notes, cards on file, merge proposals, attachments)
 * over Retrofit 1: each call is one Observable that emits the response, or the error, once.
 * The calls that moved to Retrofit 2 are in {@link RolodexService}.
 */
public interface RolodexServiceRetrofit1 {
  /**
   * An HTTP error status and a network failure both reach the subscriber through onError as a
   * RetrofitError; only a successful response is emitted as a GetContactResponse.
   */
  @POST("/1.0/rolodex/get-contact")
  Observable<GetContactResponse> getContact(@Body GetContactRequest request);

  /**
   * Every parameter of the listing travels in the request body, none in the URL, so one fixed path
   * serves each query.
   */
  @POST("/1.0/rolodex/list-contacts")
  Observable<ListContactsResponse> listContacts(@Body ListContactsRequest request);

  @POST("/1.0/rolodex/list-groups")
  Observable<ListGroupsResponse> listGroups(@Body ListGroupsRequest request);

  /**
   * Unlinking uses a rolodex request type, while the matching link call, verifyAndLinkInstrument
   * below, takes its types from the instruments protos.
   */
  @POST("/1.0/rolodex/unlink-instrument-on-file")
  Observable<UnlinkInstrumentOnFileResponse> unlinkInstrumentOnFile(@Body UnlinkInstrumentOnFileRequest request);

  @POST("/1.0/rolodex/upsert-contact")
  Observable<UpsertContactResponse> upsertContact(@Body UpsertContactRequest request);

  /**
   * upsertGroup and upsertGroupV2 are separate endpoints with separate message types; the server
   * tells them apart by path alone, and the types keep each request on its own path.
   */
  @POST("/1.0/rolodex/upsert-group")
  Observable<UpsertGroupResponse> upsertGroup(@Body UpsertGroupRequest request);

  @POST("/1.0/rolodex/upsert-group-v2")
  Observable<UpsertGroupV2Response> upsertGroupV2(@Body UpsertGroupV2Request request);

  @POST("/1.0/rolodex/upsert-note")
  Observable<UpsertNoteResponse> upsertNote(@Body UpsertNoteRequest request);

  /**
   * The only call here whose request and response types come from the instruments protos; all the
   * others use rolodex types.
   */
  @POST("/1.0/rolodex/verify-and-link-instrument")
  Observable<VerifyAndLinkInstrumentResponse> verifyAndLinkInstrument(@Body VerifyAndLinkInstrumentRequest request);

  /**
   * The method name is plural but the path is list-merge-proposal; only the annotation's path
   * reaches the server, so renaming the method changes nothing on the wire.
   */
  @POST("/1.0/rolodex/list-merge-proposal")
  Observable<ListMergeProposalResponse> listMergeProposals(@Body ListMergeProposalRequest request);

  @POST("/1.0/rolodex/dismiss-merge-proposal")
  Observable<DismissMergeProposalResponse> dismissMergeProposal(@Body DismissMergeProposalRequest request);

  /**
   * Triggering and reading status are two separate requests on two paths; the trigger's Observable
   * completes after its own response and does not involve getMergeProposalStatus.
   */
  @POST("/1.0/rolodex/trigger-merge-proposal")
  Observable<TriggerMergeProposalResponse> triggerMergeProposal(@Body TriggerMergeProposalRequest request);

  @POST("/1.0/rolodex/get-merge-proposal-status")
  Observable<GetMergeProposalStatusResponse> getMergeProposalStatus(@Body GetMergeProposalStatusRequest request);

  /**
   * triggerMergeAll and getMergeAllStatus likewise post to separate paths, each with its own
   * request and response types.
   */
  @POST("/1.0/rolodex/trigger-merge-all")
  Observable<TriggerMergeAllResponse> triggerMergeAll(@Body TriggerMergeAllRequest request);

  @POST("/1.0/rolodex/get-merge-all-status")
  Observable<GetMergeAllStatusResponse> getMergeAllStatus(@Body GetMergeAllStatusRequest request);

  /**
   * Named get, but it posts a ListManualMergeProposalRequest to list-manual-merge-proposal and
   * emits a ListManualMergeProposalResponse.
   */
  @POST("/1.0/rolodex/list-manual-merge-proposal")
  Observable<ListManualMergeProposalResponse> getManualMergeProposal(@Body ListManualMergeProposalRequest request);

  @POST("/1.0/rolodex/manual-merge-contacts")
  Observable<ManualMergeContactsResponse> manualMergeContacts(@Body ManualMergeContactsRequest request);

  @POST("/1.0/rolodex/list-filter-templates")
  Observable<ListFilterTemplatesResponse> listFilterTemplates(@Body ListFilterTemplatesRequest request);

  /**
   * This call and shouldShowEmailCollection below use their own message types, apart from the
   * general upsertContact and its UpsertContactRequest.
   */
  @POST("/1.0/rolodex/upsert-contact-for-email-collection")
  Observable<UpsertContactForEmailCollectionResponse> upsertContactForEmailCollection(@Body UpsertContactForEmailCollectionRequest request);

  @POST("/1.0/rolodex/should-show-email-collection")
  Observable<ShouldShowEmailCollectionResponse> shouldShowEmailCollection(@Body ShouldShowEmailCollectionRequest request);

  /**
   * Unlike the two calls below, which carry raw HTTP bodies, this call and deleteAttachment
   * exchange parsed messages about attachments.
   */
  @POST("/1.0/rolodex/update-attachment")
  Observable<UpdateAttachmentResponse> updateAttachment(@Body UpdateAttachmentRequest request);

  /**
   * The method name is singular, while the path and both message types are plural.
   */
  @POST("/1.0/rolodex/delete-attachments")
  Observable<DeleteAttachmentsResponse> deleteAttachment(@Body DeleteAttachmentsRequest request);

  /** The file of an attachment, or its thumbnail. */
  @GET("/1.0/rolodex/attachments/{attachment_token}")
  Observable<Response> downloadAttachment(@Path("attachment_token") String attachmentToken,
      @Query("thumbnail") Boolean isThumbnail);

  /** Attaches a file to a contact; the request token makes a retried upload count once. */
  @POST("/1.0/rolodex/contacts/{contact_token}/attachments")
  Observable<Response> uploadAttachment(@Path("contact_token") String contactToken,
      @Query("request_token") String requestToken, @Query("create_thumbnail") String createThumbnail,
      @Body ProfileAttachmentUploadContent content);
}
