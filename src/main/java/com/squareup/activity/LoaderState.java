package com.squareup.activity;

/** Where a sales history loader stands: nothing asked yet, a request out, results in, or failed. */
public enum LoaderState {
  NOT_LOADED,
  LOADING,
  LOADED,
  FAILED
}
