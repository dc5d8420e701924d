package com.squareup.crm;

import com.squareup.settings.server.AccountStatusSettings;

/**
 * Defaults of the customer management checkout settings, used until the merchant first writes
 * the setting on this device. Asking for a customer at checkout serves the rewards program, so
 * both prompts start on for accounts that can use rewards and off for the others.
 */
final class CustomerManagementSettingHelper {
  private CustomerManagementSettingHelper() {
  }

  static boolean getDefaultForBeforeCheckoutSetting(AccountStatusSettings accountStatus) {
    return accountStatus.canUseRewards();
  }

  static boolean getDefaultForAfterCheckoutSetting(AccountStatusSettings accountStatus) {
    return accountStatus.canUseRewards();
  }
}
