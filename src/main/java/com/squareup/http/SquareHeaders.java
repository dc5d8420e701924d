package com.squareup.http;

import com.squareup.protos.common.Header;
import java.util.List;

/** The headers every request to the server carries. */
public interface SquareHeaders {
  /** A fresh list each call; callers may change it. */
  List<Header> createMutableHeaderList();
}
