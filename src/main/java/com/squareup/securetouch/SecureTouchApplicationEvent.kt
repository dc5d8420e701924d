package com.squareup.securetouch

/** An event the app sends to the reader's secure touch feature. */
abstract class SecureTouchApplicationEvent
