package com.squareup.server.bills;

import javax.inject.Inject;

/**
 * Fetches the lists of bills that the sales history and its search show. The history loaders take
 * it from the logged-in scope and hand it to their common base.
 */
public class BillListServiceHelper {
  @Inject public BillListServiceHelper() {
  }
}
