package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.calc.constants.RoundingType;
import com.squareup.protos.common.Money;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.OtherTenderType;
import com.squareup.server.account.protos.Preferences;
import com.squareup.server.account.protos.PreferencesRequest;
import com.squareup.server.account.protos.Subscription;
import com.squareup.settings.server.Features.Feature;
import com.squareup.util.Optional;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * The logged-in account's server settings, read from the current account status each time they
 * are asked for, so they always follow the latest status. Each group of settings is a small view
 * over the status; what the account may do is asked of Features.
 */
public class AccountStatusSettings {
  private static final String ACTIVE = "ACTIVE";
  static final String RESTAURANTS_PRODUCT = "restaurants";
  static final String EMPLOYEE_MANAGEMENT_PRODUCT = "employee_management";

  private final Provider<AccountStatusResponse> statusProvider;
  private final AccountStatusProvider accountStatusProvider;
  private final Features features;

  @Inject public AccountStatusSettings(Provider<AccountStatusResponse> statusProvider,
      AccountStatusProvider accountStatusProvider, Features features) {
    this.statusProvider = statusProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.features = features;
  }

  /** The status's preferences; the defaults when it has none. */
  static Preferences getPreferences(AccountStatusResponse status) {
    return status.preferences != null ? status.preferences : new Preferences.Builder().build();
  }

  /** Emits once an account status is there, and again with each new one. */
  public Observable<Unit> settingsAvailable() {
    return accountStatusProvider.latest()
        .filter(Optional::isPresent)
        .map(status -> Unit.INSTANCE);
  }

  private AccountStatusResponse status() {
    return statusProvider.get();
  }

  public UserSettings getUserSettings() {
    return new UserSettings(status().user);
  }

  public PaymentSettings getPaymentSettings() {
    return new PaymentSettings(status(), features);
  }

  public OnboardingSettings getOnboardingSettings() {
    return new OnboardingSettings(features);
  }

  public StoreAndForwardSettings getStoreAndForwardSettings() {
    return new StoreAndForwardSettings(status(), features, accountStatusProvider);
  }

  public SignatureSettings getSignatureSettings() {
    return new SignatureSettings(getPreferences(status()), features);
  }

  public GiftCardSettings getGiftCardSettings() {
    return new GiftCardSettings(status(), features);
  }

  public DelegationSettings getDelegationSettings() {
    return new DelegationSettings(status());
  }

  public Subscriptions getSubscriptions() {
    return new Subscriptions(status().subscriptions);
  }

  public SupportSettings getSupportSettings() {
    return new SupportSettings(status());
  }

  public MerchantRegisterSettings getMerchantRegisterSettings() {
    return new MerchantRegisterSettings(status());
  }

  public EmployeeSettings getEmployeeSettings() {
    return new EmployeeSettings(status());
  }

  public ManagerModePasscodeSettings getManagerModePasscodeSettings() {
    return new ManagerModePasscodeSettings(status());
  }

  public InstantDepositsSettings getInstantDepositsSettings() {
    AccountStatusResponse status = status();
    return new InstantDepositsSettings(getPreferences(status).allow_instant_deposit, features,
        accountStatusProvider, status);
  }

  public TipSettings getTipSettings() {
    Preferences preferences = getPreferences(status());
    return new TipSettings(Boolean.TRUE.equals(preferences.tipping_enabled),
        Boolean.TRUE.equals(preferences.tipping_use_custom_percentages),
        preferences.tipping_custom_percentages);
  }

  /** The merchant's return policy, printed on receipts; null when there is none. */
  public String getReturnPolicy() {
    return status().return_policy;
  }

  public boolean isEmployeeManagementEnabledForAccount() {
    return Boolean.TRUE.equals(getPreferences(status()).employee_management_enabled_for_account);
  }

  public boolean canUseRewards() {
    return features.isEnabled(Feature.REWARDS);
  }

  public boolean canUseTimecards() {
    return features.isEnabled(Feature.USE_IN_APP_TIMECARDS);
  }

  public boolean shouldShowInclusiveTaxesInCart() {
    return features.isEnabled(Feature.SHOW_INCLUSIVE_TAXES_IN_CART);
  }

  public boolean shouldShowAutoGratuity() {
    return features.isEnabled(Feature.CAN_SEE_AUTO_GRATUITY);
  }

  public boolean shouldUseConditionalTaxes() {
    return features.isEnabled(Feature.CONDITIONAL_TAXES);
  }

  /** Limits and tender options of payments. */
  public static class PaymentSettings {
    private final AccountStatusResponse status;
    private final Features features;

    PaymentSettings(AccountStatusResponse status, Features features) {
      this.status = status;
      this.features = features;
    }

    /** The smallest card payment, in the currency's smallest unit; 0 when there is no limit. */
    public long getTransactionMinimum() {
      Long minimum = status.limits == null ? null : status.limits.transaction_minimum_cents;
      return minimum == null ? 0L : minimum;
    }

    /** The largest card payment, in the currency's smallest unit; no limit when not sent. */
    public long getTransactionMaximum() {
      Long maximum = status.limits == null ? null : status.limits.transaction_maximum_cents;
      return maximum == null ? Long.MAX_VALUE : maximum;
    }

    /** How amounts are rounded to the currency's unit; banker's rounding unless the server says. */
    public RoundingType getRoundingType() {
      if (status.features == null || status.features.rounding_type == null) {
        return RoundingType.BANKERS;
      }
      return RoundingType.valueOf(status.features.rounding_type.name());
    }

    public List<OtherTenderType> getOtherTenderOptions() {
      return status.other_tenders == null ? Collections.<OtherTenderType>emptyList()
          : status.other_tenders;
    }

    /** Each other tender's name by its tender type id. */
    public Map<Integer, String> getOtherTenderTypeNameMap() {
      Map<Integer, String> names = new LinkedHashMap<>();
      for (OtherTenderType tender : getOtherTenderOptions()) {
        names.put(tender.tender_type, tender.tender_name);
      }
      return names;
    }

    /** The other tender that records a card taken on another terminal. */
    public OtherTenderType getThirdPartyOtherTenderType() {
      return status.third_party_card_tender;
    }

    public boolean supportsSms() {
      return features.isEnabled(Feature.SMS);
    }

    public boolean eligibleForSquareCardProcessing() {
      return features.isEnabled(Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING);
    }

    /** Whether the account may turn offline (store and forward) payments on. */
    public boolean canOptInToStoreAndForwardPayments() {
      return features.isEnabled(Feature.OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS);
    }
  }

  /** Where the account stands in its onboarding. */
  public static class OnboardingSettings {
    private final Features features;

    OnboardingSettings(Features features) {
      this.features = features;
    }

    /** Whether the account may take card payments (it finished activation). */
    public boolean acceptsCards() {
      return features.isEnabled(Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING)
          || features.isEnabled(Feature.ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING);
    }

    public boolean showBankLinkingAfterActivation() {
      return features.isEnabled(Feature.BANK_LINK_POST_SIGNUP);
    }

    public boolean hasInAppBankLinking() {
      return features.isEnabled(Feature.BANK_LINK_IN_APP);
    }
  }

  /** Offline (store and forward) payments. */
  public static class StoreAndForwardSettings {
    private final AccountStatusResponse status;
    private final Features features;
    private final AccountStatusProvider accountStatusProvider;

    StoreAndForwardSettings(AccountStatusResponse status, Features features,
        AccountStatusProvider accountStatusProvider) {
      this.status = status;
      this.features = features;
      this.accountStatusProvider = accountStatusProvider;
    }

    /** On when the account may take offline payments and the merchant turned them on. */
    public boolean isStoreAndForwardEnabled() {
      return features.isEnabled(Feature.OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS)
          && Boolean.TRUE.equals(getPreferences(status).store_and_forward_enabled);
    }

    /** Saves the merchant's choice on the server (and in the cached status at once). */
    public void setEnabled(boolean enabled) {
      accountStatusProvider.updatePreferences(
          new PreferencesRequest.Builder().store_and_forward_enabled(enabled).build());
    }

    /** The largest offline payment; null when the merchant set none. */
    public Money getSingleTransactionLimit() {
      return getPreferences(status).store_and_forward_single_transaction_limit;
    }

    /** How long an offline payment may wait for upload before it expires. */
    public long getPaymentExpirationMillis() {
      Integer seconds = status.store_and_forward_payment_expiration_seconds;
      return seconds == null ? 0L : seconds * 1000L;
    }

    public int getPaymentExpirationHours() {
      return (int) (getPaymentExpirationMillis() / (60L * 60L * 1000L));
    }
  }

  /** When a signature may be skipped. */
  public static class SignatureSettings {
    private final Preferences preferences;
    private final Features features;

    SignatureSettings(Preferences preferences, Features features) {
      this.preferences = preferences;
      this.features = features;
    }

    public boolean merchantAlwaysSkipSignature() {
      return features.isEnabled(Feature.CAN_ALWAYS_SKIP_SIGNATURE)
          && Boolean.TRUE.equals(preferences.skip_signature_always);
    }

    public boolean merchantIsAllowedToSkipSignaturesForSmallPayments() {
      return features.isEnabled(Feature.SKIP_SIGNATURES_FOR_SMALL_PAYMENTS);
    }

    public boolean merchantOptedInToSkipSignaturesForSmallPayments() {
      return merchantIsAllowedToSkipSignaturesForSmallPayments()
          && Boolean.TRUE.equals(preferences.skip_signature);
    }
  }

  /** Gift cards. */
  public static class GiftCardSettings {
    private final AccountStatusResponse status;
    private final Features features;

    GiftCardSettings(AccountStatusResponse status, Features features) {
      this.status = status;
      this.features = features;
    }

    public boolean canUseGiftCards() {
      return features.isEnabled(Feature.USE_GIFT_CARDS_V2);
    }

    /** The smallest amount a gift card may pay. */
    public Money getGiftCardTransactionMinimum() {
      return status.gift_cards == null ? null : status.gift_cards.transaction_minimum;
    }
  }

  /** Whether this login acts for another unit (a delegate, e.g. mobile staff). */
  public static class DelegationSettings {
    private final AccountStatusResponse status;

    DelegationSettings(AccountStatusResponse status) {
      this.status = status;
    }

    public boolean isDelegate() {
      return status.delegation != null && Boolean.TRUE.equals(status.delegation.is_delegate);
    }

    /** The token of the unit payments are taken for; null when this login is no delegate. */
    public String getDelegateTo() {
      return isDelegate() ? status.delegation.delegate_to : null;
    }
  }

  /** The account's product subscriptions. */
  public static class Subscriptions {
    private final List<Subscription> subscriptions;

    Subscriptions(List<Subscription> subscriptions) {
      this.subscriptions = subscriptions == null ? Collections.<Subscription>emptyList()
          : subscriptions;
    }

    public boolean hasRestaurantSubscription() {
      return hasActive(RESTAURANTS_PRODUCT);
    }

    public boolean hasActiveEmployeeManagementSubscription() {
      return hasActive(EMPLOYEE_MANAGEMENT_PRODUCT);
    }

    private boolean hasActive(String productKey) {
      for (Subscription subscription : subscriptions) {
        if (productKey.equals(subscription.product_key) && ACTIVE.equals(subscription.status)) {
          return true;
        }
      }
      return false;
    }
  }

  /** Where the seller gets help. */
  public static class SupportSettings {
    private final AccountStatusResponse status;

    SupportSettings(AccountStatusResponse status) {
      this.status = status;
    }

    public String getHelpCenterUrl() {
      return status.help_center_url;
    }
  }

  /** How the merchant set up their registers (team permissions). */
  public static class MerchantRegisterSettings {
    private final AccountStatusResponse status;

    MerchantRegisterSettings(AccountStatusResponse status) {
      this.status = status;
    }

    public boolean useTeamPermissions() {
      return status.merchant_register_settings != null
          && Boolean.TRUE.equals(status.merchant_register_settings.use_team_permissions);
    }

    /** Whether the team shares one passcode (set by the merchant). */
    public boolean hasTeamPasscode() {
      return status.merchant_register_settings != null
          && status.merchant_register_settings.team_passcode != null
          && !status.merchant_register_settings.team_passcode.isEmpty();
    }
  }
}
