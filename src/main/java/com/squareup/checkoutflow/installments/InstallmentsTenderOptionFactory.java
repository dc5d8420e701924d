package com.squareup.checkoutflow.installments;

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption;
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption;

/** Provides the tender option for paying in installments, and the key it is found by. */
public interface InstallmentsTenderOptionFactory {
  /** The basic data to display in the installments tender option. */
  UpdatedTenderOption getTenderOption();

  /** The key identifying the installments tender option. */
  TenderOption.TenderOptionKey getTenderOptionKey();
}
