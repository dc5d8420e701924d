package com.squareup.util

/** Carries the stack trace of the code that created a proxy, as the cause of its failures. */
class ProxyCreatorTraceException : RuntimeException("The proxy was created here")
