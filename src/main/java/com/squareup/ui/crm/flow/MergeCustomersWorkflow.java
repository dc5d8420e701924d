package com.squareup.ui.crm.flow;

import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;

/**
 * The workflow that merges customers. Its merge runner hands the merging dialog this mapping when
 * no loyalty account was chosen for the merged customer; the merge is then sent without one.
 */
public class MergeCustomersWorkflow {
  public static final LoyaltyAccountMapping EMPTY_LOYALTY_ACCOUNT_MAPPING =
      new LoyaltyAccountMapping.Builder().build();
}
