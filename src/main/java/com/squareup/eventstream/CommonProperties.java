package com.squareup.eventstream;

/** The properties every event stream event carries. */
public interface CommonProperties {
}
