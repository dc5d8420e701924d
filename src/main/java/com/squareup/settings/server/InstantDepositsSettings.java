/*
 * Answers whether instant deposit may be offered and which fees apply, using feature flags, one
 * account status response and the merchant's allow flag. Fee getters read the response's instant
 * deposit data, or empty fee structures when that data is absent. The basis point and fee amount
 * getters replace missing or non-positive values with zero.
 */
package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.InstantDeposits;
import com.squareup.server.account.protos.PreferencesRequest;
import com.squareup.util.Percentage;

import shadow.com.squareup.wire.Wire;

import static com.squareup.settings.server.Features.Feature.INSTANT_DEPOSITS;
import static com.squareup.settings.server.Features.Feature.INSTANT_DEPOSIT_REQUIRES_LINKED_CARD;

public class InstantDepositsSettings {
  private final AccountStatusProvider accountStatusProvider;
  private final Features features;
  private final AccountStatusResponse statusResponse;
  private final boolean allowInstantDeposit;

  protected InstantDepositsSettings(Boolean allowInstantDeposit, Features features,
      AccountStatusProvider accountStatusProvider, AccountStatusResponse statusResponse) {
    this.accountStatusProvider = accountStatusProvider;
    this.features = features;
    this.statusResponse = statusResponse;
    // A null preference counts as allowed, so only an explicit false turns instant deposit off for
    // this instance.
    this.allowInstantDeposit = allowInstantDeposit == null || allowInstantDeposit;
  }

  private boolean instantDepositEnabled() {
    return features.isEnabled(INSTANT_DEPOSITS);
  }

  /**
   * Whether instant deposits are enabled and the merchant allows them in their account
   * preferences.
   */
  public boolean instantDepositAllowed() {
    return instantDepositEnabled() && allowInstantDeposit;
  }

  public boolean showInstantDeposit() {
    // The linked card check applies only while that feature is on; otherwise a merchant without a
    // card can still be shown instant deposit.
    if (features.isEnabled(INSTANT_DEPOSIT_REQUIRES_LINKED_CARD)) {
      return instantDepositAllowed() && !isAccountFrozen() && hasLinkedCard();
    } else {
      return instantDepositAllowed() && !isAccountFrozen();
    }
  }

  private InstantDeposits getInstantDeposits() {
    // Without instant deposit data, fall back to empty fee structures.
    if (statusResponse.instant_deposits == null) {
      InstantDeposits.FeeStructure instantDepositFee = new InstantDeposits.FeeStructure.Builder()
          .build();
      InstantDeposits.FeeStructure sameDayDepositFee = new InstantDeposits.FeeStructure.Builder()
          .build();
      return new InstantDeposits.Builder()
          .instant_deposit_fee(instantDepositFee)
          .same_day_deposit_fee(sameDayDepositFee)
          .build();
    }
    return statusResponse.instant_deposits;
  }

  public InstantDeposits.LinkedCard getLinkedCard() {
    // Null when the server sent no instant deposit data, because the fallback structure has no
    // linked card.
    return getInstantDeposits().linked_card;
  }

  public boolean hasLinkedCard() {
    return getLinkedCard() != null;
  }

  public Percentage instantDepositFeeBasisPoints() {
    // A null fee structure value gives zero basis points instead of failing; see feeBasisPoints.
    return feeBasisPoints(getInstantDeposits().instant_deposit_fee.fee_basis_points);
  }

  public Money instantDepositFeeAmount() {
    return feeAmount(getInstantDeposits().instant_deposit_fee.fee_amount);
  }

  public Percentage sameDayDepositFeeBasisPoints() {
    return feeBasisPoints(getInstantDeposits().same_day_deposit_fee.fee_basis_points);
  }

  public Money sameDayDepositFeeAmount() {
    return feeAmount(getInstantDeposits().same_day_deposit_fee.fee_amount);
  }

  public Money instantDepositMinimumFeeAmount() {
    // Unlike the fee getters, the minimum fee values are returned as stored, with no substitution
    // of zero.
    return getInstantDeposits().instant_deposit_fee.minimum_fee_amount;
  }

  public Money instantDepositMinimumFeeDepositLimit() {
    return getInstantDeposits().instant_deposit_fee.minimum_fee_deposit_limit;
  }

  public void allowInstantDeposit(boolean allowInstantDeposit) {
    // Only sends the preference to the server; the allowInstantDeposit field read at construction
    // stays unchanged in this instance.
    accountStatusProvider.updatePreferences(new PreferencesRequest.Builder()
        .allow_instant_deposit(allowInstantDeposit)
        .build());
  }

  private Percentage feeBasisPoints(Integer feeBasisPoints) {
    // For example, 150 gives 150 basis points, while null, 0 or -20 all give zero basis points.
    return feeBasisPoints != null && feeBasisPoints > 0 ?
        Percentage.fromBasisPoints(feeBasisPoints) : Percentage.fromBasisPoints(0);
  }

  private Money feeAmount(Money feeAmount) {
    // Any amount MoneyMath does not count as positive becomes zero in USD, whatever currency the
    // merchant uses.
    return !MoneyMath.isPositive(feeAmount) ? MoneyBuilder.of(0L, CurrencyCode.USD) : feeAmount;
  }

  private boolean isAccountFrozen() {
    return features.isEnabled(Features.Feature.ACCOUNT_FREEZE)
        && Wire.get(statusResponse.frozen, Boolean.FALSE);
  }
}
