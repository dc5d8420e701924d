package com.squareup.tickets.voidcomp;

import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a list read from the local catalog (comp discounts, void reasons) at hand for the void
 * and comp screens, which show it as the reasons to pick from. It starts with the given items and
 * holds what the last {@link #refresh()} read.
 */
public abstract class CogsCache<T> {
  private final Cogs cogs;
  private volatile List<T> items;

  @SafeVarargs protected CogsCache(Cogs cogs, T... items) {
    this.cogs = cogs;
    this.items = Collections.unmodifiableList(Arrays.asList(items.clone()));
  }

  /** The reasons to show, one per item, in the cache's order. */
  public abstract List<String> getReasons();

  /** Reads the items from the local catalog; runs on the catalog's thread. */
  protected abstract List<T> readDataFromCogsLocal(Catalog.Local cogs);

  public List<T> getAll() {
    return items;
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

  /** Reads the items again from the local catalog; the cache holds them once the read is done. */
  public void refresh() {
    cogs.execute(this::readDataFromCogsLocal, result -> {
      List<T> read = result.get();
      items = read == null ? Collections.<T>emptyList() : read;
    });
  }
}
