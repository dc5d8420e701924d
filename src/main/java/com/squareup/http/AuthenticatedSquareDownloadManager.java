package com.squareup.http;

import javax.inject.Inject;

/** The {@link SquareDownloadManager} whose downloads go out signed in as the merchant. */
public class AuthenticatedSquareDownloadManager implements SquareDownloadManager {
  @Inject public AuthenticatedSquareDownloadManager() {
  }
}
