package com.squareup.crm;

/**
 * The merchant's customer-management settings: whether customers can be added to a sale before
 * or after checkout, and whether cards can be saved on file. See RealCustomerManagementSettings.
 */
public interface CustomerManagementSettings {
  boolean isAllowed();

  boolean shouldDisplaySettingSectionOn();

  boolean isAddCustomerToSaleEnabled();

  boolean isBeforeCheckoutEnabled();

  void setBeforeCheckoutEnabled(boolean newValue);

  boolean isAfterCheckoutEnabled();

  void setAfterCheckoutEnabled(boolean newValue);

  boolean isSaveCardEnabled();

  void setSaveCardEnabled(boolean newValue);

  boolean isSaveCardPostTransactionEnabled();

  void setSaveCardPostTransactionEnabled(boolean newValue);

  boolean isCardOnFileEnabled();

  boolean isCardOnFileFeatureEnabled();

  boolean isEmvCardOnFileFeatureEnabled();

  boolean showCardButtonEnabledForTenderType(boolean showCardButtonAlways, boolean isEmv);
}
