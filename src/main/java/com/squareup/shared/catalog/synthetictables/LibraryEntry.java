package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.shared.catalog.models.CatalogObjectType;

/**
 * One row of the library table: a catalog object (item, category, discount, ticket group...) with
 * what a library list shows for it.
 */
public class LibraryEntry {
  private final CatalogObjectType type;
  private final String objectId;
  private final String name;
  private final String abbreviation;
  private final String color;
  /** For an item, its kind (regular, service, gift card...); null for other objects. */
  private final Item.Type itemType;

  public LibraryEntry(CatalogObjectType type, String objectId, String name, String abbreviation,
      String color) {
    this(type, objectId, name, abbreviation, color, null);
  }

  public LibraryEntry(CatalogObjectType type, String objectId, String name, String abbreviation,
      String color, Item.Type itemType) {
    this.type = type;
    this.objectId = objectId;
    this.name = name;
    this.abbreviation = abbreviation;
    this.color = color;
    this.itemType = itemType;
  }

  public CatalogObjectType getType() {
    return type;
  }

  public String getObjectId() {
    return objectId;
  }

  public String getName() {
    return name;
  }

  public String getAbbreviation() {
    return abbreviation;
  }

  public String getColor() {
    return color;
  }

  public Item.Type getItemType() {
    return itemType;
  }
}
