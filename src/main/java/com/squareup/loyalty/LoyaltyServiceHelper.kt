/*
 * Builds loyalty protobuf requests and sends them through LoyaltyService, returning each reply as
 * a Single of SuccessOrFailure so callers can branch on success or a shown failure. Most public
 * methods are one request builder plus one service call. The two accumulation entry points share
 * the private accumulateLoyalty, which sends either a phone number or a phone token, adds a
 * two-second timeout with a network-failure fallback, and hands back an outcome that is turned
 * into an AccumulateLoyaltyStatusResult and logged to LoyaltyAnalytics. Point adjustments carry
 * the current employee from EmployeeManagement. A companion holds static helpers that read
 * loyalty-status responses and count rewards, and AdjustPointsReason ties each manual reason to
 * its proto enum.
 */
package com.squareup.loyalty

import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.DecrementPointsReason
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.IncrementPointsReason
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse
import com.squareup.protos.client.loyalty.AdjustPunchesRequest
import com.squareup.protos.client.loyalty.AdjustPunchesRequest.ManualDecrementReason
import com.squareup.protos.client.loyalty.AdjustPunchesRequest.ManualIncrementReason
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
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.loyalty.LoyaltyCustomerIdentifier
import com.squareup.protos.client.loyalty.LoyaltyOptions
import com.squareup.protos.client.loyalty.LoyaltyOptions.LoyaltyAccountMappingOptions
import com.squareup.protos.client.loyalty.LoyaltyOptions.LoyaltyAccountOptions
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
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure
import com.squareup.server.account.protos.RewardTier
import com.squareup.server.loyalty.LoyaltyService
import com.squareup.util.Main
import com.squareup.util.Strings
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Wraps the [LoyaltyService] calls used by the loyalty flows.
 */
open class LoyaltyServiceHelper @Inject constructor(
  private val loyalty: LoyaltyService,
  @Main private val mainScheduler: Scheduler,
  private val employeeManagement: EmployeeManagement,
  private val loyaltyAnalytics: LoyaltyAnalytics
) {

  /**
   * Sends a manual point change as a delta from the caller's known starting balance, along with a
   * reason code and the acting employee when one is signed in.
   */
  open fun adjustPunches(
    customerId: LoyaltyCustomerIdentifier,
    initialStars: Int,
    adjustedStars: Int,
    reason: AdjustPointsReason
  ): Single<SuccessOrFailure<AdjustPunchesResponse>> {
    // The server receives the difference, not the target: initialStars 10 and adjustedStars 7 give
    // an adjustment of -3, and equal values give 0. creator_details stays unset when
    // generateCreatorDetails returns null.
    val request = AdjustPunchesRequest.Builder()
        .creator_details(generateCreatorDetails())
        .customer_identifier(customerId)
        .current_stars(initialStars.toLong())
        .adjustment(adjustedStars - initialStars)
        .maybeAddReasonCode(reason)
        .build()
    // The request is built once, when this method is called, before anything subscribes to the
    // returned Single.
    return loyalty.adjustPunches(request).successOrFailure()
  }

  /**
   * JvmOverloads lets Java callers leave off any trailing defaults. By default the call asks for
   * active mappings, the contact and raw phone numbers, and does not force contact creation.
   */
  @JvmOverloads
  open fun batchGetLoyaltyAccounts(
    loyaltyAccountTokens: List<String>,
    includeActiveMappings: Boolean = true,
    includeContact: Boolean = true,
    forceContactCreation: Boolean = false,
    includeRawPhoneNumber: Boolean = true
  ): Single<SuccessOrFailure<BatchGetLoyaltyAccountsResponse>> {
    // Account-level options decide what each returned account carries; forceContactCreation is
    // passed through unchanged.
    val accountOptions = LoyaltyAccountOptions.Builder()
        .include_active_mappings(includeActiveMappings)
        .include_contact(includeContact)
        .force_contact_creation(forceContactCreation)
        .build()
    // Raw phone inclusion is a mapping-level option, so it goes into a separate options message.
    val accountMappingOptions = LoyaltyAccountMappingOptions.Builder()
        .include_raw_phone(includeRawPhoneNumber)
        .build()
    // Both option groups are bundled into one LoyaltyOptions that applies to every token in the
    // batch.
    val batchOptions = LoyaltyOptions.Builder()
        .loyalty_account_options(accountOptions)
        .loyalty_account_mapping_options(accountMappingOptions)
        .build()
    val request = BatchGetLoyaltyAccountsRequest.Builder()
        .loyalty_account_tokens(loyaltyAccountTokens)
        .options(batchOptions)
        .build()
    return loyalty.batchGetLoyaltyAccounts(request).successOrFailure()
  }

  /**
   * Looks up an account by a raw phone number, always treating it as a TYPE_PHONE mapping.
   */
  open fun getLoyaltyAccountFromMapping(
    rawPhoneNumber: String
  ): Single<SuccessOrFailure<GetLoyaltyAccountFromMappingResponse>> {
    // The contact is always requested. No mapping options are sent, so unlike
    // batchGetLoyaltyAccounts the raw phone is not explicitly asked for.
    val request = GetLoyaltyAccountFromMappingRequest.Builder()
        .loyalty_account_mapping(LoyaltyAccountMapping.Builder()
            .raw_id(rawPhoneNumber)
            .type(LoyaltyAccountMapping.Type.TYPE_PHONE)
            .build())
        .options(LoyaltyOptions.Builder()
            .loyalty_account_options(LoyaltyAccountOptions.Builder()
                .include_contact(true)
                .build())
            .build())
        .build()
    return loyalty.getLoyaltyAccountFromMapping(request).successOrFailure()
  }

  open fun deleteLoyaltyAccount(
    loyaltyAccountToken: String
  ): Single<SuccessOrFailure<DeleteLoyaltyAccountResponse>> {
    val request = DeleteLoyaltyAccountRequest.Builder()
        .loyalty_account_token(loyaltyAccountToken)
        .build()
    return loyalty.deleteLoyaltyAccount(request).successOrFailure()
  }

  /**
   * Replaces the data of the mapping named by its token with the given mapping.
   */
  open fun updateLoyaltyAccountMappings(
    loyaltyAccountMappingToken: String,
    loyaltyAccountMapping: LoyaltyAccountMapping
  ): Single<SuccessOrFailure<UpdateLoyaltyAccountMappingResponse>> {
    val request = UpdateLoyaltyAccountMappingRequest.Builder()
        .loyalty_account_mapping_token(loyaltyAccountMappingToken)
        .data(loyaltyAccountMapping)
        .build()
    return loyalty.updateLoyaltyAccountMapping(request).successOrFailure()
  }

  /**
   * Creates an account from a mapping and attaches it to an existing contact by token.
   */
  open fun createLoyaltyAccount(
    loyaltyAccountMapping: LoyaltyAccountMapping,
    contactToken: String
  ): Single<SuccessOrFailure<CreateLoyaltyAccountResponse>> {
    val request = CreateLoyaltyAccountRequest.Builder()
        .loyalty_account_mapping(loyaltyAccountMapping)
        .contact_token(contactToken)
        .build()
    return loyalty.createLoyaltyAccount(request).successOrFailure()
  }

  /**
   * Used when enrolling a contact in loyalty.
   *
   * Fires off enrollment and a tender accumulation.
   */
  open fun accumulateLoyaltyWhenEnrolling(
    loyaltyEvent: LoyaltyEvent,
    enteredLoyaltyPhoneNumber: String?,
    loyaltyPhoneId: String?
  ): Single<AccumulateLoyaltyStatusResult> {
    // Passes isEnrolled false so the request carries enroll intent. A phone number entered at the
    // prompt is preferred over the phone id; if both are null, accumulateLoyalty throws while this
    // method is being called.
    return accumulateLoyalty(loyaltyEvent = loyaltyEvent, isEnrolled = false, phoneNumber = enteredLoyaltyPhoneNumber, phoneId = loyaltyPhoneId)
      .map { successOrFailure ->
        when (successOrFailure) {
          is HandleSuccess -> successOrFailure.response
          is ShowFailure -> AccumulateLoyaltyStatusResponse.Builder().build()
        }
      }
      .map<AccumulateLoyaltyStatusResult> { response ->
        if (response.loyalty_status != null) {
          // A status came back, so the event is rebuilt as enrolled from that status before reward
          // progress is shown.
          AccumulateLoyaltyStatusResult.ShowRewardProgress(loyaltyEvent.convertEnrollableToEnrolled(response))
        } else {
          // With no status the original, still enrollable event is kept.
          AccumulateLoyaltyStatusResult.ShowAllDone(loyaltyEvent)
        }
      }
      .doOnSuccess(::logLoyaltyResult)
  }

  /**
   * Used when the contact is already enrolled in loyalty.
   *
   * Fires off a tender accumulation.
   */
  open fun accumulateLoyaltyWhenAlreadyEnrolled(
    loyaltyEvent: LoyaltyEvent
  ): Single<AccumulateLoyaltyStatusResult> {
    // Passes isEnrolled true and uses the event's own phone token. If that token is null,
    // accumulateLoyalty throws during this call instead of returning a Single.
    return accumulateLoyalty(loyaltyEvent = loyaltyEvent, isEnrolled = true, phoneId = loyaltyEvent.phoneToken)
      .map<AccumulateLoyaltyStatusResult> { successOrFailure ->
        when (successOrFailure) {
          is HandleSuccess -> AccumulateLoyaltyStatusResult.ShowRewardProgress(loyaltyEvent)
          is ShowFailure -> AccumulateLoyaltyStatusResult.ShowAllDone(loyaltyEvent)
        }
      }
      .doOnSuccess(::logLoyaltyResult)
  }

  /**
   * Redeems points for the given coupon definition.
   *
   * @param couponDefinitionToken the token for the coupon
   * @param phoneToken the phone token of the customer
   * @param returnCouponToken an optional coupon token sent along with the request
   */
  open fun redeemPoints(
    couponDefinitionToken: String,
    phoneToken: String,
    returnCouponToken: String?
  ): Single<SuccessOrFailure<RedeemPointsResponse>> {
    // A fresh random idempotence token is made on each call to redeemPoints. Calling the method
    // again therefore counts as a new redemption, while the request built here keeps the same
    // token.
    val request = RedeemPointsRequest.Builder()
        .idempotence_token(UUID.randomUUID().toString())
        .coupon_definition_token(couponDefinitionToken)
        .phone_token(phoneToken)
        .return_coupon_token(returnCouponToken)
        .build()

    return loyalty.redeemPoints(request)
        .successOrFailure()
  }

  /**
   * Sends a single coupon token to the return-reward call and wraps the reply like the other
   * calls.
   */
  open fun returnReward(couponToken: String): Single<SuccessOrFailure<ReturnRewardResponse>> {
    val request = ReturnRewardRequest.Builder()
        .coupon_token(couponToken)
        .build()
    return loyalty.returnReward(request).successOrFailure()
  }

  /**
   * All given coupon tokens go in one request; the list is passed on as is.
   */
  open fun voidCoupons(couponTokens: List<String>): Single<SuccessOrFailure<VoidCouponsResponse>> {
    return loyalty.voidCoupons(VoidCouponsRequest.Builder().coupon_tokens(couponTokens).build())
        .successOrFailure()
  }

  /**
   * Fetches status by the contact's token, then converts the wrapped reply with toPointsResponse.
   */
  open fun getLoyaltyStatusForContact(contact: Contact): Single<LoyaltyStatusResponse> {
    val contactToken = contact.contact_token
    return getLoyaltyStatusForContactToken(contactToken)
        .map { it.toPointsResponse() }
  }

  /**
   * Receives the status of the given contact token.
   */
  open fun getLoyaltyStatusForContactToken(contact_token: String):
      Single<SuccessOrFailure<GetLoyaltyStatusForContactResponse>> {
    return loyalty.getLoyaltyStatusForContact(GetLoyaltyStatusForContactRequest.Builder()
        .contact_token(contact_token)
        .build())
        .successOrFailure()
  }

  /**
   * Asks for the expiring-points status of one loyalty account.
   */
  open fun getExpiringPoints(loyaltyAccountToken: String):
      Single<SuccessOrFailure<GetExpiringPointsStatusResponse>> {
    return loyalty.getExpiringPoints(GetExpiringPointsStatusRequest.Builder()
        .loyalty_account_token(loyaltyAccountToken)
        .build()
    ).successOrFailure()
  }

  /**
   * Moves the loyalty account to the contact named by toContactToken.
   */
  open fun transferLoyaltyAccount(
    loyaltyAccountToken: String,
    toContactToken: String
  ): Single<SuccessOrFailure<TransferLoyaltyAccountResponse>> {
    return loyalty.transferLoyaltyAccount(
        TransferLoyaltyAccountRequest.Builder()
            .loyalty_account_token(loyaltyAccountToken)
            .to_contact_token(toContactToken)
            .build()
    ).successOrFailure()
  }

  /**
   * Shared by both accumulation paths. Tender, bill, tender type and cart always come from the
   * event, and only the phone identifier and enroll intent vary.
   */
  private fun accumulateLoyalty(
    loyaltyEvent: LoyaltyEvent,
    isEnrolled: Boolean,
    phoneNumber: String? = null,
    phoneId: String? = null
  ): Single<SuccessOrFailure<AccumulateLoyaltyStatusResponse>> {
    val accumulateLoyaltyStatusRequestBuilder = AccumulateLoyaltyStatusRequest.Builder()
        .tender_id_pair(loyaltyEvent.tenderIdPair)
        .bill_id_pair(loyaltyEvent.billIdPair)
        .tender_type(loyaltyEvent.tenderType)
        .cart(loyaltyEvent.cart)

    // Enroll intent is the inverse of isEnrolled: the enrolling path asks the server to enroll,
    // and the already-enrolled path does not.
    accumulateLoyaltyStatusRequestBuilder.enroll_intent = !isEnrolled
    // Exactly one identifier is sent. A raw phone number wins over a token when both are present.
    if (phoneNumber != null) {
      accumulateLoyaltyStatusRequestBuilder.phone_number = phoneNumber
    } else if (phoneId != null) {
      accumulateLoyaltyStatusRequestBuilder.phone_number_token = phoneId
    } else {
      // Thrown synchronously while the request is being built, so the caller sees an exception
      // rather than a failed Single.
      throw IllegalStateException("A phoneNumber or phoneId is needed for enrollment.")
    }

    // The timer runs on the main scheduler. If the server has not answered within two seconds, the
    // fallback ShowFailure is emitted and the late reply is dropped.
    return loyalty.accumulateLoyaltyStatus(accumulateLoyaltyStatusRequestBuilder.build())
        .successOrFailure()
        .timeout(
            2, TimeUnit.SECONDS,
            mainScheduler,
            // Falls back to a network failure when the server doesn't answer in time.
            Single.just(SuccessOrFailure.ShowFailure(ReceivedResponse.Error.NetworkError))
        )
  }

  /**
   * ShowRewardProgress is logged as an enroll submit success. Every ShowAllDone is logged through
   * the timeout action, whether it came from the timer, a failure or a response without status.
   */
  private fun logLoyaltyResult(result: AccumulateLoyaltyStatusResult){
    when (result) {
      is AccumulateLoyaltyStatusResult.ShowRewardProgress -> {
        loyaltyAnalytics.logActionEnrollSubmitSuccess(result.loyaltyEvent)
      }
      is AccumulateLoyaltyStatusResult.ShowAllDone -> {
        loyaltyAnalytics.logActionEnrollSubmitTimeout(result.loyaltyEvent)
      }
    }
  }

  /**
   * The sealed hierarchy makes this when exhaustive, so exactly one of increment_reason or
   * decrement_reason is set and the other stays unset.
   */
  private fun AdjustPunchesRequest.Builder.maybeAddReasonCode(
    reason: AdjustPointsReason
  ): AdjustPunchesRequest.Builder {
    return when (reason) {
      is IncrementPointsReason -> increment_reason(reason.proto)
      is DecrementPointsReason -> decrement_reason(reason.proto)
    }
  }

  /**
   * Returns null when the current employee token is blank. Otherwise it wraps that token in an
   * Employee inside CreatorDetails.
   */
  private fun generateCreatorDetails(): CreatorDetails? {
    return if (Strings.isBlank(employeeManagement.currentEmployeeToken)) {
      null
    } else {
      CreatorDetails.Builder()
          .employee(
              Employee.Builder()
                  .employee_token(employeeManagement.currentEmployeeToken)
                  .build()
          )
          .build()
    }
  }

  // Shared utilities
  companion object {
    /**
     * Returns the number of rewards available for the given number of points: with several
     * tiers, the number of tiers reached; with a single tier, how many times its points fit.
     */
    @JvmStatic
    fun getAvailableRewards(
      points: Long,
      tiers: List<RewardTier>
    ): Int {
      // With tiers needing 100, 250 and 500 points, a balance of 300 reaches two tiers and returns
      // 2. The tier list must not be empty.
      if (tiers.size > 1) {
        return tiers.count { t -> points >= t.points }
      } else {
        // With a single tier the rewards repeat: 350 points against a 100-point tier gives 350 /
        // 100 = 3, because the division truncates.
        return (points / tiers[0].points).toInt()
      }
    }

    /**
     * Get the current points the customer has as per the get loyalty status call
     */
    @JvmStatic
    fun getPointsFromGetLoyaltyStatus(response: GetLoyaltyStatusForContactResponse?): Int? {
      // Reads only the first status entry. A null response, status or current_points gives null,
      // not 0.
      return response
          ?.loyalty_status
          ?.get(0)
          ?.status
          ?.current_points
          ?.toInt()
    }

    /**
     * Returns true only when lifetime_points is present and equals 0.
     */
    @JvmStatic
    fun lifetimePointsIsZero(response: GetLoyaltyStatusForContactResponse?): Boolean {
      // Any null along the chain makes the left side null, and null == 0 is false, so a missing
      // status counts as not zero.
      return response
            ?.loyalty_status
            ?.get(0)
            ?.status
            ?.lifetime_points?.toInt() == 0
    }

    @JvmStatic
    fun hasLoyaltyAccount(response: GetLoyaltyStatusForContactResponse?): Boolean {
      // True only when the response has an account with at least one mapping and at least one
      // loyalty status; any null or empty piece gives false.
      return !(
          response?.loyalty_account == null
              || response.loyalty_account.mappings == null
              || response.loyalty_account.mappings.isEmpty()
              || response.loyalty_status == null
              || response.loyalty_status.isEmpty()
          )
    }

    /**
     * Converts an enrollable loyalty event to an enrolled one after receiving a loyalty status
     * this should only be called for Enrollable LoyaltyEvents
     */
    @JvmStatic
    fun LoyaltyEvent.convertEnrollableToEnrolled(
        response: AccumulateLoyaltyStatusResponse
    ): LoyaltyEvent {
      // Copies the tender, bill, cart and unit from the event and marks it enrolled with the
      // returned status. is_first_star sets isNewlyEnrolled. didLinkNewCardToExistingLoyalty is
      // true only for a CARD tender when this is not the first star; for example, a card tender
      // with is_first_star false gives true, and a cash tender gives false.
      return MaybeLoyaltyEvent.createLoyaltyEventFromLoyaltyStatus(
              tenderIdPair = tenderIdPair,
              billIdPair = billIdPair,
              tenderType = tenderType,
              cart = cart,
              isEnrolled = true,
              punchStatus = response.loyalty_status,
              unitToken = unitToken,
              isNewlyEnrolled = response.is_first_star,
              didLinkNewCardToExistingLoyalty = tenderType == Tender.Type.CARD && !response.is_first_star,
              eventContext = LoyaltyEvent.EventContext.ACCUMULATE_LOYALTY_STATUS_RESPONSE)
    }
  }

  /**
   * Each reason carries its proto enum. toProtoId exposes the enum's numeric value, and
   * maybeAddReasonCode uses the enum itself.
   */
  sealed class AdjustPointsReason {
    abstract fun toProtoId(): Int

    /**
     * Increment reasons are written to the request's increment_reason field.
     */
    sealed class IncrementPointsReason(
      val proto: ManualIncrementReason
    ) : AdjustPointsReason() {
      override fun toProtoId(): Int = proto.value

      object ComplimentaryPoints : IncrementPointsReason(
        ManualIncrementReason.COMPLIMENTARY_POINTS
      )

      object MissedPointsInTransaction : IncrementPointsReason(
        ManualIncrementReason.MISSED_POINTS_IN_TRANSACTION
      )
    }

    /**
     * Decrement reasons are written to the request's decrement_reason field.
     */
    sealed class DecrementPointsReason(
      val proto: ManualDecrementReason
    ) : AdjustPointsReason() {
      override fun toProtoId(): Int = proto.value

      object PointsAccidentallyAwarded : DecrementPointsReason(
        ManualDecrementReason.POINTS_ACCIDENTALLY_AWARDED
      )

      object TransactionRefunded : DecrementPointsReason(
        ManualDecrementReason.TRANSACTION_REFUNDED
      )

      object SuspiciousActivity : DecrementPointsReason(
        ManualDecrementReason.SUSPICIOUS_ACTIVITY
      )
    }
  }
}
