/*
 * Declares Retrofit calls to the rolodex v2 contact endpoints: listing a contact's events,
 * fetching the merchant record, deleting contacts, groups and notes, and adding contacts to
 * groups. Every call is a POST carrying its request proto as the body, even for reads, and each
 * result comes wrapped in a StatusResponse of the matching response type.
 */
package com.squareup.server.crm

import com.squareup.protos.client.rolodex.AddContactsToGroupsRequest
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse
import com.squareup.protos.client.rolodex.DeleteContactRequest
import com.squareup.protos.client.rolodex.DeleteContactResponse
import com.squareup.protos.client.rolodex.DeleteContactsRequest
import com.squareup.protos.client.rolodex.DeleteContactsResponse
import com.squareup.protos.client.rolodex.DeleteGroupRequest
import com.squareup.protos.client.rolodex.DeleteGroupResponse
import com.squareup.protos.client.rolodex.DeleteNoteRequest
import com.squareup.protos.client.rolodex.DeleteNoteResponse
import com.squareup.protos.client.rolodex.GetMerchantRequest
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.ListEventsForContactRequest
import com.squareup.protos.client.rolodex.ListEventsForContactResponse
import com.squareup.server.StatusResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.POST

/**
 * Paths sit under /1.0/rolodex/v2 rather than under /v2 as the Connect services do.
 */
interface RolodexService {
  @POST("/1.0/rolodex/v2/list-events-for-contact")
  fun listEventsForContact(
      @Body request: ListEventsForContactRequest
  ): StatusResponse<ListEventsForContactResponse>

  @POST("/1.0/rolodex/v2/get-merchant")
  fun getMerchant(@Body request: GetMerchantRequest): StatusResponse<GetMerchantResponse>

  /**
   * deleteContact and deleteContacts use separate endpoints and separate request types, one per
   * contact and one for several.
   */
  @POST("/1.0/rolodex/v2/delete-contact")
  fun deleteContact(@Body request: DeleteContactRequest): StatusResponse<DeleteContactResponse>

  @POST("/1.0/rolodex/v2/delete-contacts")
  fun deleteContacts(@Body request: DeleteContactsRequest): StatusResponse<DeleteContactsResponse>

  @POST("/1.0/rolodex/v2/add-contacts-to-groups")
  fun addContactsToGroups(
      @Body request: AddContactsToGroupsRequest
  ): StatusResponse<AddContactsToGroupsResponse>

  @POST("/1.0/rolodex/v2/delete-group")
  fun deleteGroup(@Body request: DeleteGroupRequest): StatusResponse<DeleteGroupResponse>

  @POST("/1.0/rolodex/v2/delete-note")
  fun deleteNote(@Body request: DeleteNoteRequest): StatusResponse<DeleteNoteResponse>
}
