package com.squareup.shared.catalog.models;

/** The kinds of catalog objects the library lists and synthetic tables deal with. */
public enum CatalogObjectType {
  ITEM,
  ITEM_CATEGORY,
  DISCOUNT,
  ITEM_MODIFIER_LIST,
  TICKET_GROUP
}
