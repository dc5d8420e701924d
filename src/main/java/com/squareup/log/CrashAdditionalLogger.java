package com.squareup.log;

/** Adds what it knows to crash reports; the app collects every one of them into a set. */
public interface CrashAdditionalLogger {
}
