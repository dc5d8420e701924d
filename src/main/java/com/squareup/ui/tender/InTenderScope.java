package com.squareup.ui.tender;

import com.squareup.ui.main.RegisterTreeKey;

/** A screen of the tender flow, nested in {@link TenderScope}. */
public abstract class InTenderScope extends RegisterTreeKey {
  @Override public Object getParentKey() {
    return TenderScope.INSTANCE;
  }
}
