package com.squareup.instantdeposit

import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bizbank.CardActivityEvent
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.client.deposits.InstantDepositDetails
import com.squareup.protos.client.instantdeposits.EligibilityBlocker
import com.squareup.protos.client.instantdeposits.MoneyMovingBlocker
import com.squareup.protos.client.instantdeposits.SendInstantDepositResponse
import com.squareup.protos.common.Money
import com.squareup.util.allMethodsThrowUnsupportedOperation
import io.reactivex.Observable
import io.reactivex.Single

interface InstantDepositRunner {

  fun snapshot(): Observable<Snapshot>

  fun onInstantDepositMade(): Observable<Unit>

  fun instantDepositHint(snapshot: Snapshot): CharSequence

  fun sendInstantDeposit(): Single<Snapshot>

  fun checkIfEligibleForInstantDeposit(includeRecentActivity: Boolean): Single<Snapshot>

  enum class InstantDepositState {
    LOADING,
    CAN_MAKE_DEPOSIT,
    NOT_ELIGIBLE,
    DEPOSIT_SUCCEEDED,
    DEPOSIT_FAILED,

    /**
     * Endpoint call failed.
     */
    SERVER_CALL_FAILED
  }

  /**
   * Most accessors dereference a response with !! and throw NullPointerException while that
   * response is null, so callers check state first. The default is LOADING with no responses.
   * amountChanged tests state before touching sendInstantDepositResponse, so it returns false
   * without a send response unless the state is DEPOSIT_FAILED.
   */
  data class Snapshot(
    val state: InstantDepositState = InstantDepositState.LOADING,
    val getBalanceSummaryResponse: GetBalanceSummaryResponse? = null,
    val sendInstantDepositResponse: SendInstantDepositResponse? = null
  ) {
    /**
     * The max_deposit_amount field of the instant deposit details.
     */
    fun depositAmount(): Money = instantDepositDetails().max_deposit_amount

    /**
     * The balance field of [getBalanceSummaryResponse].
     */
    fun balance(): Money = getBalanceSummaryResponse!!.balance

    /**
     * The linked card field of [getBalanceSummaryResponse].
     */
    fun linkedCard(): CardInfo? = getBalanceSummaryResponse!!.linked_card

    /**
     * The linked bank account field of [getBalanceSummaryResponse].
     */
    fun linkedBankAccount(): BankAccount? = getBalanceSummaryResponse!!.linked_bank_account

    /**
     * The allow_partial_deposit field of [getBalanceSummaryResponse].
     */
    fun allowPartialDeposit(): Boolean = getBalanceSummaryResponse!!.allow_partial_deposit

    /**
     * The card_activity field of [getBalanceSummaryResponse].
     */
    fun recentCardActivity(): List<CardActivityEvent> = getBalanceSummaryResponse!!.card_activity

    /**
     * The deposit_activity field of [getBalanceSummaryResponse].
     */
    fun recentDepositActivity(): GetBalanceSummaryResponse.DepositActivity? =
      getBalanceSummaryResponse!!.deposit_activity

    /**
     * If true, the app has the details it needs to move on to [CAN_MAKE_DEPOSIT] or NOT_ELIGIBLE.
     */
    fun balanceSummaryLoaded(): Boolean =
      canMakeDeposit() || (notEligible() && !hasUnknownEligibilityBlocker())

    /**
     * True when not eligible because of an unknown eligibility blocker.
     */
    fun couldNotLoadBalance(): Boolean = notEligible() && hasUnknownEligibilityBlocker()

    /**
     * The eligibility status title field of [getBalanceSummaryResponse].
     */
    fun eligibilityTitle(): String = instantDepositDetails().eligibility_status.localized_title

    /**
     * The eligibility status description field of [getBalanceSummaryResponse].
     */
    fun eligibilityDescription(): String =
      instantDepositDetails().eligibility_status.localized_description

    /**
     * The eligibility_blocker field of [getBalanceSummaryResponse].
     */
    fun eligibilityBlocker(): EligibilityBlocker = instantDepositDetails().eligibility_blocker

    /**
     * True when the eligibility blocker is NO_FUNDING_SOURCE.
     */
    fun needsFundingSourceUpdate(): Boolean =
      instantDepositDetails().eligibility_blocker == EligibilityBlocker.NO_FUNDING_SOURCE

    /**
     * The deposit_amount field of [sendInstantDepositResponse].
     */
    fun sentDepositAmount(): Money =
      sendInstantDepositResponse!!.sent_deposit_info.deposit_amount

    /**
     * The title field of [sendInstantDepositResponse]'s status.
     */
    fun depositFailedTitle(): String = sendInstantDepositResponse!!.status.localized_title

    /**
     * The description field of [sendInstantDepositResponse]'s status.
     */
    fun depositFailedDescription(): String =
      sendInstantDepositResponse!!.status.localized_description

    /**
     * True when the deposit failed because the expected deposit amount was incorrect.
     */
    fun amountChanged(): Boolean = state == InstantDepositState.DEPOSIT_FAILED &&
        sendInstantDepositResponse!!.money_moving_blocker ==
        MoneyMovingBlocker.INCORRECT_EXPECTED_DEPOSIT_AMOUNT

    /** The deposit_amount field of [sendInstantDepositResponse]'s updated balance info. */
    fun updatedDepositAmount(): Money =
      sendInstantDepositResponse!!.updated_balance_info.deposit_amount

    fun loading(): Boolean = state == InstantDepositState.LOADING
    private fun canMakeDeposit(): Boolean = state == InstantDepositState.CAN_MAKE_DEPOSIT
    private fun notEligible(): Boolean = state == InstantDepositState.NOT_ELIGIBLE
    /**
     * This reads the balance summary with !!. balanceSummaryLoaded and couldNotLoadBalance only
     * reach it after notEligible() is true. A LOADING or failed snapshot without a response
     * therefore gets false instead of throwing.
     */
    private fun hasUnknownEligibilityBlocker(): Boolean =
      instantDepositDetails().eligibility_blocker == EligibilityBlocker.UNKNOWN

    /**
     * Shared by the deposit amount and eligibility accessors. It throws NullPointerException while
     * getBalanceSummaryResponse is null.
     */
    private fun instantDepositDetails(): InstantDepositDetails =
      getBalanceSummaryResponse!!.instant_deposit_details
  }

  /**
   * The companion itself implements the interface by delegation. InstantDepositRunner can
   * therefore be passed as a value wherever a runner is required but instant deposit is not
   * supported.
   */
  companion object NOT_SUPPORTED : InstantDepositRunner by allMethodsThrowUnsupportedOperation() {
    /** The same not-supported runner, as a static field for Java callers. */
    @JvmField val NOT_SUPPORTED_2: InstantDepositRunner = this
  }
}
