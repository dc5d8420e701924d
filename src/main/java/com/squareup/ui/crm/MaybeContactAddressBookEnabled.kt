package com.squareup.ui.crm

import dagger.Binds
import dagger.Module
import javax.inject.Inject

/** Whether creating a customer may start from the device's address book. */
interface MaybeContactAddressBookEnabled {
  fun isEnabled(): Boolean

  /** For apps without address book access: never enabled. */
  class NoContactAddressBook @Inject constructor() : MaybeContactAddressBookEnabled {
    override fun isEnabled(): Boolean = false
  }

  @Module
  abstract class NoContactAddressBookModule {
    @Binds abstract fun bindMaybeContactAddressBookEnabled(
      noContactAddressBook: NoContactAddressBook
    ): MaybeContactAddressBookEnabled
  }
}
