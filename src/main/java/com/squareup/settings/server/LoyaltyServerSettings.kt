/*
 * Answers loyalty questions from the loyalty program in the account status response, asking the
 * provider for the response again on every call. A program whose type is not POINTS is reported as
 * neither active nor present.
 */
package com.squareup.settings.server

import com.squareup.loyalty.PointsTerms
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.protos.AccountStatusResponse
import com.squareup.server.account.protos.AccrualRules
import com.squareup.server.account.protos.ExpirationPolicy
import com.squareup.server.account.protos.LoyaltyProgram.LoyaltyProgramType.POINTS
import com.squareup.server.account.protos.LoyaltyProgram.ProgramStatus.ACTIVE
import com.squareup.server.account.protos.LoyaltyProgram.ProgramStatus.INACTIVE
import com.squareup.server.account.protos.RewardTier
import com.squareup.util.Res
import javax.inject.Inject
import javax.inject.Provider

class LoyaltyServerSettings @Inject constructor(
  private val statusResponseProvider: Provider<AccountStatusResponse>,
  private val res: Res
) : LoyaltySettings {

  /**
   * Reads the response twice, once here and once more through isPointsProgram.
   */
  override fun isLoyaltyProgramActive(): Boolean =
    statusResponse().loyalty_program?.program_status == ACTIVE && isPointsProgram

  /**
   * Counts as present only when the status is ACTIVE or INACTIVE and the type is POINTS, so a null
   * program or any other status gives false.
   */
  override fun hasLoyaltyProgram(): Boolean {
    val programStatus = statusResponse().loyalty_program?.program_status
    return (programStatus == ACTIVE || programStatus == INACTIVE) && isPointsProgram
  }

  override fun qualifyingPurchaseDescription(): String? =
    statusResponse().loyalty_program?.qualifying_purchase_description

  private val isPointsProgram: Boolean
    get() = statusResponse().loyalty_program?.program_type == POINTS

  /**
   * Uses the server's singular and plural terms when terminology is present, and then both forms
   * must be set or the !! throws; with no terminology it falls back to the default string
   * resources.
   */
  override fun pointsTerms(): PointsTerms =
    statusResponse().loyalty_program?.points_terminology?.let {
      PointsTerms(it.one!!, it.other!!)
    } ?: PointsTerms(
        res.getString(R.string.loyalty_points_default_singular),
        res.getString(R.string.loyalty_points_default_plural)
    )

  override fun accrualRules(): AccrualRules? = statusResponse().loyalty_program?.accrual_rules

  override fun rewardTiers(): List<RewardTier>? = statusResponse().loyalty_program?.reward_tiers

  override fun getExpirationPolicy(): ExpirationPolicy? = statusResponse().loyalty_program?.expiration_policy

  private fun statusResponse(): AccountStatusResponse = statusResponseProvider.get()
}
