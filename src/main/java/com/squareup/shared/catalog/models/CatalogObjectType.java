package com.squareup.shared.catalog.models;

import com.squareup.api.items.Type;

/** The kinds of catalog objects the library lists and synthetic tables deal with. */
public enum CatalogObjectType {
  ITEM(Type.ITEM),
  ITEM_CATEGORY(Type.MENU_CATEGORY),
  DISCOUNT(Type.DISCOUNT),
  ITEM_MODIFIER_LIST(Type.ITEM_MODIFIER_LIST),
  TICKET_GROUP(Type.TICKET_GROUP);

  private final Type protoObjectType;

  CatalogObjectType(Type protoObjectType) {
    this.protoObjectType = protoObjectType;
  }

  /** The object type of the catalog protos that this kind is stored as. */
  public Type getProtoObjectType() {
    return protoObjectType;
  }
}
