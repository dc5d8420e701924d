package com.squareup.server

/** A response whose every 2xx body is accepted. */
class AcceptedResponse<T>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory)
