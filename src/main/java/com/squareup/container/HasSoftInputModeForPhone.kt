package com.squareup.container

import shadow.com.squareup.workflow.SoftInputMode

/** A key whose screen sets the window's soft input mode on phones. */
interface HasSoftInputModeForPhone {
  val softInputMode: SoftInputMode
}
