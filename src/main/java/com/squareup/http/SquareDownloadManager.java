package com.squareup.http;

/** Downloads files from the server for the SDK. */
public interface SquareDownloadManager {
}
