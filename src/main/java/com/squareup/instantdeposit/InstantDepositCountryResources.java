/*
 * Maps the merchant's country to the Android string resource ids for instant-deposit text; for the
 * fee disclaimers it also uses whether the deposits applet is present. GB has its own variant in
 * every method except currentBalanceMessage, which singles out JP instead. Any other country,
 * including a null code, falls through to the default string, since the comparisons are plain ==
 * checks. Each method is static and stateless and returns only the id, which callers must resolve.
 */
package com.squareup.instantdeposit;

import com.squareup.CountryCode;
import com.squareup.sdk.reader.api.R;

public class InstantDepositCountryResources {

  /**
   * Four-way choice: the applet flag selects the has_deposits_applet family first, then GB selects
   * the _uk variant. For example, GB without the applet gives instant_deposits_fee_hint_uk, and
   * any other country with the applet gives instant_deposits_fee_hint_has_deposits_applet.
   */
  public static int instantDepositFeeDisclaimer(CountryCode currentCountryCode,
      boolean hasDepositsApplet) {
    int fee_disclaimer_id;
    if (hasDepositsApplet) {
      if (currentCountryCode == CountryCode.GB) {
        fee_disclaimer_id = R.string.instant_deposits_fee_hint_uk_has_deposits_applet;
      } else {
        fee_disclaimer_id = R.string.instant_deposits_fee_hint_has_deposits_applet;
      }
    } else if (currentCountryCode == CountryCode.GB) {
      fee_disclaimer_id = R.string.instant_deposits_fee_hint_uk;
    } else {
      fee_disclaimer_id = R.string.instant_deposits_fee_hint;
    }
    return fee_disclaimer_id;
  }

  /**
   * Follows the same decision table as the fee disclaimer, over the no-fee strings.
   */
  public static int instantDepositNoFeeDisclaimer(CountryCode currentCountryCode,
      boolean hasDepositsApplet) {
    int no_fee_disclaimer_rid;
    if (hasDepositsApplet) {
      if (currentCountryCode == CountryCode.GB) {
        no_fee_disclaimer_rid = R.string.instant_deposits_no_fee_hint_uk_has_deposits_applet;
      } else {
        no_fee_disclaimer_rid = R.string.instant_deposits_no_fee_hint_has_deposits_applet;
      }
    } else if (currentCountryCode == CountryCode.GB) {
      no_fee_disclaimer_rid = R.string.instant_deposits_no_fee_hint_uk;
    } else {
      no_fee_disclaimer_rid = R.string.instant_deposits_no_fee_hint;
    }
    return no_fee_disclaimer_rid;
  }

  public static int instantDepositButtonHint(CountryCode currentCountryCode) {
    return (currentCountryCode == CountryCode.GB) ? R.string.instant_deposits_button_hint_uk
        : R.string.instant_deposits_button_hint;
  }

  public static int instantDepositSuccessTitle(CountryCode currentCountryCode) {
    return (currentCountryCode == CountryCode.GB) ? R.string.instant_deposits_success_title_uk
        : R.string.instant_deposits_success_title;
  }

  public static int instantDepositMessage(CountryCode currentCountryCode) {
    // GB selects the bank-account wording; every other country gets the debit-card wording.
    return (currentCountryCode == CountryCode.GB) ?
        R.string.deposits_report_help_sheet_instant_deposits_message_bank_account :
        R.string.deposits_report_help_sheet_instant_deposits_message_debit_card;
  }

  public static int currentBalanceMessage(CountryCode currentCountryCode) {
    // Only JP gets its own balance message; GB uses the default here.
    return (currentCountryCode == CountryCode.JP) ?
        R.string.deposits_report_help_sheet_current_balance_message_jp
        : R.string.deposits_report_help_sheet_current_balance_message;
  }
}
