package com.squareup.cogs;

import com.squareup.shared.catalog.models.CatalogObjectType;
import java.util.Arrays;
import java.util.List;

/**
 * Tells that the local catalog changed: which objects were updated and which deleted. When a
 * sync brought the change in more than one batch, the lists hold only the last batch.
 */
public class CatalogUpdateEvent {
  private final boolean multipleUpdateBatches;
  private final List<CatalogChange> updated;
  private final List<CatalogChange> deleted;

  public CatalogUpdateEvent(boolean multipleUpdateBatches, List<CatalogChange> updated,
      List<CatalogChange> deleted) {
    this.multipleUpdateBatches = multipleUpdateBatches;
    this.updated = updated;
    this.deleted = deleted;
  }

  public boolean hasMultipleUpdateBatches() {
    return multipleUpdateBatches;
  }

  /** True when an updated or deleted object has one of {@code types}. */
  public boolean hasOneOf(CatalogObjectType... types) {
    List<CatalogObjectType> wanted = Arrays.asList(types);
    for (CatalogChange change : updated) {
      if (wanted.contains(change.getType())) return true;
    }
    for (CatalogChange change : deleted) {
      if (wanted.contains(change.getType())) return true;
    }
    return false;
  }

  public List<CatalogChange> getUpdated() {
    return updated;
  }

  public List<CatalogChange> getDeleted() {
    return deleted;
  }

  /** One changed catalog object: its type and id. */
  public static final class CatalogChange {
    private final CatalogObjectType type;
    private final String id;

    public CatalogChange(CatalogObjectType type, String id) {
      this.type = type;
      this.id = id;
    }

    public CatalogObjectType getType() {
      return type;
    }

    public String getId() {
      return id;
    }
  }
}
