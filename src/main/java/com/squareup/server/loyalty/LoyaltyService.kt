/*
 * Declares the loyalty server's Retrofit 2 calls: each method posts its one argument as the
 * request body to its own path under /1.0/loyalty/ and returns an AcceptedResponse around the
 * matching response type. Every call but sendBuyerLoyaltyStatus takes and returns generated proto
 * messages, while that one posts a plain Java SendBuyerLoyaltyStatusBody and reads a
 * SimpleResponse. The interface keeps no state, and nothing here orders the calls.
 */
package com.squareup.server.loyalty

import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse
import com.squareup.protos.client.loyalty.AdjustPunchesRequest
import com.squareup.protos.client.loyalty.AdjustPunchesResponse
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsRequest
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusRequest
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse
import com.squareup.protos.client.loyalty.GetLoyaltyAccountFromMappingRequest
import com.squareup.protos.client.loyalty.GetLoyaltyAccountFromMappingResponse
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactRequest
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.loyalty.RedeemPointsRequest
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.protos.client.loyalty.ReturnRewardRequest
import com.squareup.protos.client.loyalty.ReturnRewardResponse
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingRequest
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse
import com.squareup.protos.client.loyalty.VoidCouponsRequest
import com.squareup.protos.client.loyalty.VoidCouponsResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.POST

/**
 * The loyalty program of the merchant: loyalty accounts of customers, their points (punches) and
 * the rewards they redeem. Every call is a POST with a body; a 2xx answer is a success.
 */
interface LoyaltyService {
  @POST("/1.0/loyalty/adjust-punches")
  fun adjustPunches(@Body request: AdjustPunchesRequest): AcceptedResponse<AdjustPunchesResponse>

  /**
   * Fetches several accounts in one post; the response type, not this interface, decides how they
   * come back.
   */
  @POST("/1.0/loyalty/batch-get-loyalty-accounts")
  fun batchGetLoyaltyAccounts(@Body request: BatchGetLoyaltyAccountsRequest): AcceptedResponse<BatchGetLoyaltyAccountsResponse>

  @POST("/1.0/loyalty/get-loyalty-account-from-mapping")
  fun getLoyaltyAccountFromMapping(@Body request: GetLoyaltyAccountFromMappingRequest): AcceptedResponse<GetLoyaltyAccountFromMappingResponse>

  /**
   * Creating, deleting and transferring an account are separate posts, and nothing here enforces
   * an order among them, so a caller that needs one to finish before another must sequence them
   * itself.
   */
  @POST("/1.0/loyalty/delete-loyalty-account")
  fun deleteLoyaltyAccount(@Body request: DeleteLoyaltyAccountRequest): AcceptedResponse<DeleteLoyaltyAccountResponse>

  @POST("/1.0/loyalty/update-loyalty-account-mapping")
  fun updateLoyaltyAccountMapping(@Body request: UpdateLoyaltyAccountMappingRequest): AcceptedResponse<UpdateLoyaltyAccountMappingResponse>

  @POST("/1.0/loyalty/create-loyalty-account")
  fun createLoyaltyAccount(@Body request: CreateLoyaltyAccountRequest): AcceptedResponse<CreateLoyaltyAccountResponse>

  @POST("/1.0/loyalty/redeem-points")
  fun redeemPoints(@Body request: RedeemPointsRequest): AcceptedResponse<RedeemPointsResponse>

  @POST("/1.0/loyalty/return-reward")
  fun returnReward(@Body request: ReturnRewardRequest): AcceptedResponse<ReturnRewardResponse>

  @POST("/1.0/loyalty/void-coupons")
  fun voidCoupons(@Body request: VoidCouponsRequest): AcceptedResponse<VoidCouponsResponse>

  @POST("/1.0/loyalty/get-loyalty-status-for-contact")
  fun getLoyaltyStatusForContact(@Body request: GetLoyaltyStatusForContactRequest): AcceptedResponse<GetLoyaltyStatusForContactResponse>

  /**
   * The method name drops the Status that the path and both message types carry, so callers write
   * getExpiringPoints while the server sees get-expiring-points-status.
   */
  @POST("/1.0/loyalty/get-expiring-points-status")
  fun getExpiringPoints(@Body request: GetExpiringPointsStatusRequest): AcceptedResponse<GetExpiringPointsStatusResponse>

  @POST("/1.0/loyalty/transfer-loyalty-account")
  fun transferLoyaltyAccount(@Body request: TransferLoyaltyAccountRequest): AcceptedResponse<TransferLoyaltyAccountResponse>

  @POST("/1.0/loyalty/accumulate-loyalty-status")
  fun accumulateLoyaltyStatus(@Body request: AccumulateLoyaltyStatusRequest): AcceptedResponse<AccumulateLoyaltyStatusResponse>

  /**
   * The parameter is named body rather than request, and its type is a hand-written class, so what
   * goes on the wire depends on how the converter writes that class's phone_token and
   * employee_token fields.
   */
  @POST("/1.0/loyalty/send-buyer-loyalty-status")
  fun sendBuyerLoyaltyStatus(@Body body: SendBuyerLoyaltyStatusBody): AcceptedResponse<SimpleResponse>
}
