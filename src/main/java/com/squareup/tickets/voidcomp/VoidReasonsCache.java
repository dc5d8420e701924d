package com.squareup.tickets.voidcomp;

import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the void reasons read from the local catalog, in the catalog's order; each is shown as
 * a reason to pick when a ticket item is voided.
 */
public class VoidReasonsCache extends CogsCache<String> {

  @Inject public VoidReasonsCache(Cogs cogs) {
    super(cogs);
  }

  @Override public List<String> getReasons() {
    return getAll();
  }

  @Override protected List<String> readDataFromCogsLocal(Catalog.Local cogs) {
    return cogs.readVoidReasons();
  }
}
