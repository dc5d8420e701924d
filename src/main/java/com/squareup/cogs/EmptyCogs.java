package com.squareup.cogs;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Inject;

/**
 * The catalog of a build that syncs none from the server: its local store holds no object, so
 * every read is empty, and a task runs at once on the calling thread. No synthetic table is
 * registered, so asking for a reader fails.
 */
@SingleIn(LoggedInScope.class)
public class EmptyCogs implements Cogs {
  private final Local local = new Local() {
    @Override public <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> type) {
      throw new UnsupportedOperationException("No synthetic table in an empty catalog: " + type);
    }

    @Override public List<CatalogDiscount> readAllDiscounts() {
      return Collections.emptyList();
    }

    @Override public List<CatalogPricingRule> readAllPricingRules() {
      return Collections.emptyList();
    }

    @Override public <T> Map<String, T> findObjectsByIds(Class<T> type, Set<String> ids) {
      return Collections.emptyMap();
    }

    @Override public List<String> readVoidReasons() {
      return Collections.emptyList();
    }
  };

  @Inject EmptyCogs() {
  }

  @Override public <T> void execute(CatalogTask<T> task, CatalogCallback<T> callback) {
    callback.call(CatalogResult.of(task.perform(local)));
  }
}
