package com.squareup.shared.catalog;

/** Something that carries the SQL of one query. */
public interface HasQuery {
  String getQuery();
}
