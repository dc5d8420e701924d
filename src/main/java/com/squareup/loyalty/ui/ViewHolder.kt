package com.squareup.loyalty.ui

import androidx.recyclerview.widget.RecyclerView
import com.squareup.ui.account.view.SmartLineRow

/** Holds one reward row of [RewardAdapter]. */
internal class ViewHolder(itemView: SmartLineRow) : RecyclerView.ViewHolder(itemView)
