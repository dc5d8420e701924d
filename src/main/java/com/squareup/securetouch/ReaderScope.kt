package com.squareup.securetouch

/** Scope of one card reader's secure touch graph. */
abstract class ReaderScope private constructor()
