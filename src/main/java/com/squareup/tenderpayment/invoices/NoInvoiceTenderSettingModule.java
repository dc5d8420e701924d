package com.squareup.tenderpayment.invoices;

import dagger.Module;

/**
 * For apps that take no invoice as a tender: the select method screen offers none, so there is
 * nothing to bind.
 */
@Module
public abstract class NoInvoiceTenderSettingModule {
  private NoInvoiceTenderSettingModule() {
  }
}
