/*
 * Builds a LinearLayoutManager for the given context, with that class's default vertical
 * orientation.
 */
package com.squareup.ui.dsl

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutManager

object LayoutManagerFactory : (Context) -> LayoutManager {
  override fun invoke(it: Context): LinearLayoutManager = LinearLayoutManager(it)
}
