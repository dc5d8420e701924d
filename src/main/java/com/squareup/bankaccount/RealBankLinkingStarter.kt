/*
 * Decides how, if at all, to send the user to link a bank account, and starts that flow. variant()
 * combines the bank account state with the onboarding variant to give NONE, NATIVE or WEB.
 * maybeStartBankLinking takes the first such value and opens native activation or a browser page.
 * The Mortar scope held between onEnterScope and onExitScope bounds that one-shot subscription,
 * and without a scope nothing starts.
 */
package com.squareup.bankaccount

import com.squareup.dagger.SingleInMainActivity
import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingStarter.ActivationLaunchMode
import com.squareup.onboarding.OnboardingStarter.OnboardingParams
import com.squareup.onboarding.OnboardingType
import com.squareup.onboarding.OnboardingType.Variant.LEGACY_NATIVE
import com.squareup.onboarding.OnboardingType.Variant.SERVER_DRIVEN
import com.squareup.onboarding.OnboardingType.Variant.WEB
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import com.squareup.util.toV1Observable
import com.squareup.util.toV2Observable
import com.squareup.util.unsubscribeOnExit
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable.just
import javax.inject.Inject
import rx.Observable
import shadow.mortar.MortarScope

@SingleInMainActivity
internal class RealBankLinkingStarter @Inject constructor(
  private val settings: AccountStatusSettings,
  private val onboardingType: OnboardingType,
  private val onboardingStarter: OnboardingStarter,
  private val bankAccountSettings: BankAccountSettings,
  private val res: Res,
  private val browserLauncher: BrowserLauncher
) : BankLinkingStarter {
  /**
   * Set only between onEnterScope and onExitScope; maybeStartBankLinking ties its subscription to
   * this scope's lifetime.
   */
  private var scope: MortarScope? = null

  override fun onEnterScope(scope: MortarScope) {
    this.scope = scope
  }

  override fun onExitScope() {
    scope = null
  }

  /**
   * switchMap drops the earlier inner stream whenever bank account state or onboarding variant
   * changes, so only the latest inputs decide; the result is bridged to RxJava 1 keeping the
   * LATEST value under backpressure.
   */
  override fun variant(): Observable<BankLinkingStarter.Variant> =
      bankAccountSettings.state().switchMap {
        if (!it.showLinkBankAccount()) {
          just(BankLinkingStarter.Variant.NONE)
        } else {
          onboardingType.variant().toV2Observable().switchMap {
            when (it) {
              SERVER_DRIVEN -> just(BankLinkingStarter.Variant.NATIVE)
              WEB -> just(BankLinkingStarter.Variant.WEB)
              // The legacy native variant defers to the account status settings through
              // bankLinkingVariant below.
              LEGACY_NATIVE -> settings.bankLinkingVariant()
            }
          }
        }
      }.toV1Observable(BackpressureStrategy.LATEST)

  override fun maybeStartBankLinking() {
    // Without an entered scope the call returns at once and nothing is launched.
    val scope = scope ?: return
    // first() takes a single decision and completes; unsubscribeOnExit cancels it if the scope
    // exits before a value arrives.
    variant().first().subscribe(this::startBankLinking).unsubscribeOnExit(scope)
  }

  private fun startBankLinking(variant: BankLinkingStarter.Variant) =
      when (variant) {
        // NONE launches nothing.
        BankLinkingStarter.Variant.NONE -> {
        }
        BankLinkingStarter.Variant.NATIVE ->
          onboardingStarter.startActivation(
              OnboardingParams(ActivationLaunchMode.RESTART)
          )
        BankLinkingStarter.Variant.WEB -> browserLauncher.launchBrowser(
            res.getString(R.string.link_bank_account_url)
        )
      }

  /**
   * Checks run in order, so a false showBankLinkingAfterActivation gives NONE even when in-app
   * linking exists; with it true and hasInAppBankLinking false, the result is WEB.
   */
  private fun AccountStatusSettings.bankLinkingVariant(): io.reactivex.Observable<BankLinkingStarter.Variant> =
      settingsAvailable().map {
        when {
          !onboardingSettings.showBankLinkingAfterActivation() ->
            BankLinkingStarter.Variant.NONE
          onboardingSettings.hasInAppBankLinking() ->
            BankLinkingStarter.Variant.NATIVE
          else ->
            BankLinkingStarter.Variant.WEB
        }
      }
}
