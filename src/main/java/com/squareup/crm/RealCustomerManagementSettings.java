/*
 * Answers every customer management question the checkout flow asks by combining several inputs:
 * API transaction state, feature flags, device type, a Reader SDK flag, and four individual
 * setting objects. Each getter wraps the stored setting value in gates that all lead back to
 * isAllowed, so a stored true reads as false whenever those gates fail. Setters pass the value
 * straight to the setting's local store without checking any gate.
 */
package com.squareup.crm;

import com.squareup.api.ApiTransactionState;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import javax.inject.Inject;

public class RealCustomerManagementSettings implements CustomerManagementSettings {

  private final ApiTransactionState apiTransactionState;
  private final Device device;
  private final Features features;
  private final CustomerManagementBeforeCheckoutSetting beforeCheckoutEnabled;
  private final CustomerManagementAfterCheckoutSetting afterCheckoutEnabled;
  private final CustomerManagementUseCardOnFileSetting saveCardEnabled;
  private final CustomerManagementSaveCardPostTransactionSetting saveCardPostTransactionEnabled;
  /**
   * When true, the after-checkout and post-transaction save-card getters report false whatever is
   * stored.
   */
  private final boolean isReaderSdk;

  @Inject public RealCustomerManagementSettings(ApiTransactionState apiTransactionState,
      Device device, Features features,
      CustomerManagementBeforeCheckoutSetting beforeCheckoutEnabled,
      CustomerManagementAfterCheckoutSetting afterCheckoutEnabled,
      CustomerManagementUseCardOnFileSetting saveCardEnabled,
      CustomerManagementSaveCardPostTransactionSetting saveCardPostTransactionEnabled,
      boolean isReaderSdk) {
    this.apiTransactionState = apiTransactionState;
    this.device = device;
    this.features = features;
    this.beforeCheckoutEnabled = beforeCheckoutEnabled;
    this.afterCheckoutEnabled = afterCheckoutEnabled;
    this.saveCardEnabled = saveCardEnabled;
    this.saveCardPostTransactionEnabled = saveCardPostTransactionEnabled;
    this.isReaderSdk = isReaderSdk;
  }

  @Override public boolean isAllowed() {
    // Requires customer support in the API transaction state plus either the mobile or the tablet
    // feature flag. The flag is not matched against the actual device type here.
    return apiTransactionState.customersSupported() && (
        features.isEnabled(Features.Feature.CUSTOMER_MANAGEMENT_MOBILE) || features.isEnabled(
            Features.Feature.CUSTOMER_MANAGEMENT_TABLET));
  }

  @Override public boolean shouldDisplaySettingSectionOn() {
    // True if any of the four effective values is on; since each includes isAllowed, a disallowed
    // state hides the section.
    return isBeforeCheckoutEnabled()
        || isAfterCheckoutEnabled()
        || isSaveCardEnabled()
        || isSaveCardPostTransactionEnabled();
  }

  @Override public boolean isAddCustomerToSaleEnabled() {
    // Reuses the gated getters, so in Reader SDK mode only the before-checkout value counts.
    return isBeforeCheckoutEnabled() || isAfterCheckoutEnabled();
  }

  @Override public boolean isBeforeCheckoutEnabled() {
    return isAllowed() && beforeCheckoutEnabled.getValue();
  }

  @Override public void setBeforeCheckoutEnabled(boolean newValue) {
    // No gate here; isBeforeCheckoutEnabled applies isAllowed when the value is read.
    beforeCheckoutEnabled.setValueLocally(newValue);
  }

  @Override public boolean isAfterCheckoutEnabled() {
    // Under Reader SDK this is false even if allowed and stored true.
    return isAllowed() && !isReaderSdk && afterCheckoutEnabled.getValue();
  }

  @Override public void setAfterCheckoutEnabled(boolean newValue) {
    afterCheckoutEnabled.setValueLocally(newValue);
  }

  @Override public boolean isSaveCardEnabled() {
    // Gated on the card-on-file feature, which already includes isAllowed.
    return isCardOnFileFeatureEnabled() && saveCardEnabled.getValue();
  }

  @Override public void setSaveCardEnabled(boolean newValue) {
    saveCardEnabled.setValueLocally(newValue);
  }

  @Override public boolean isSaveCardPostTransactionEnabled() {
    // Requires isCardOnFileEnabled, which includes the save-card value, so this is false whenever
    // save card is off, whatever is stored here.
    return isCardOnFileEnabled() && !isReaderSdk && saveCardPostTransactionEnabled.getValue();
  }

  @Override public void setSaveCardPostTransactionEnabled(boolean newValue) {
    saveCardPostTransactionEnabled.setValueLocally(newValue);
  }

  @Override public boolean isCardOnFileEnabled() {
    // True only when the feature gate holds and the save-card setting is on.
    return isCardOnFileFeatureEnabled() && isSaveCardEnabled();
  }

  @Override public boolean isCardOnFileFeatureEnabled() {
    // A tablet needs only USE_CARD_ON_FILE; a non-tablet also needs USE_CARD_ON_FILE_ON_MOBILE.
    // For example, a phone with only the first flag gets false.
    return isAllowed()
        && features.isEnabled(Features.Feature.USE_CARD_ON_FILE)
        && (device.isTablet() || features.isEnabled(Features.Feature.USE_CARD_ON_FILE_ON_MOBILE));
  }

  @Override public boolean isEmvCardOnFileFeatureEnabled() {
    // Adds the dip-after-payment flag on top of card on file being fully enabled.
    return isCardOnFileEnabled()
        && features.isEnabled(Features.Feature.CARD_ON_FILE_DIP_POST_PAYMENT);
  }

  @Override
  public boolean showCardButtonEnabledForTenderType(boolean showCardButtonAlways, boolean isEmv) {
    // If showCardButtonAlways is set, the answer is true at once. Otherwise only an EMV tender
    // with the EMV feature qualifies: (false, true) depends on isEmvCardOnFileFeatureEnabled, and
    // (false, false) is false.
    return showCardButtonAlways || (isEmv && isEmvCardOnFileFeatureEnabled());
  }
}
