package com.squareup.http;

/** Whether requests may move to another of the server's base URLs when one can't be reached. */
public interface UrlRedirectSetting {
  boolean isUrlRedirectEnabled();
}
