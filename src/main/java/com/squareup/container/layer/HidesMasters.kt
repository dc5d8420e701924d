@file:JvmName("HidesMasters")

package com.squareup.container.layer

import com.squareup.container.ContainerTreeKey
import shadow.flow.History

/** True when [screen] hides the master layer while it shows. */
fun hidesMaster(screen: Any?): Boolean = screen is HidesMaster && screen.hideMaster

/** True when this key hides the master layer while it shows. */
fun ContainerTreeKey.hidesMaster(): Boolean = hidesMaster(this as Any?)

/** True when the top of this history hides the master layer. */
fun History.hidesMaster(): Boolean = size() > 0 && hidesMaster(top<Any>())
