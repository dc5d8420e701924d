package com.squareup.securetouch

/** The card reader whose PIN pad this package drives. */
typealias CardReader = com.squareup.cardreader.CardReader
