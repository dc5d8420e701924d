@file:JvmName("PosContainers")

package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import io.reactivex.Observable

/** The top screen of each history the container moves to. */
fun PosContainer.nextScreen(): Observable<ContainerTreeKey> =
  nextHistory().map { it.top<ContainerTreeKey>() }
