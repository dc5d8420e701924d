/*
 * Declares an abstract loader of rolodex attachments keyed by String, built on AbstractLoader with
 * the connectivity monitor, main scheduler and thread enforcer; subclasses receive a contact token
 * through setContactToken.
 */
package com.squareup.crm

import com.squareup.broadcasters.ConnectivityMonitor
import com.squareup.datafetch.AbstractLoader
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.util.Main
import com.squareup.util.ThreadEnforcer
import io.reactivex.Scheduler
import javax.inject.Scope

abstract class RolodexAttachmentLoader(
  connectivityMonitor: ConnectivityMonitor,
  @Main mainScheduler: Scheduler,
  @Main threadEnforcer: ThreadEnforcer
) : AbstractLoader<String, Attachment>(connectivityMonitor, mainScheduler, threadEnforcer) {
  @Scope
  annotation class SharedScope

  public abstract fun setContactToken(value: String)
}
