package com.squareup.http;

/**
 * Measures the server calls. {@code T} is what it keeps of a call between its start and its end.
 */
public interface HttpProfiler<T> {
}
