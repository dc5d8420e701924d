package com.squareup.ui.crm.rows

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One labelled line of a customer profile section. Email, phone and address values are shown as
 * links and open the matching app when clicked; a text link is styled as a link and its click is
 * left to the caller.
 */
class ProfileLineRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  data class ViewData(
    val title: String,
    val value: String,
    val type: Type
  ) {
    enum class Type {
      TEXT,
      TEXT_LINK,
      EMAIL,
      PHONE,
      MAP
    }
  }

  private val titleView = TextView(context)
  private val valueView = TextView(context)
  private val plainValueColors = valueView.textColors

  init {
    orientation = HORIZONTAL
    addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(valueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
  }

  fun setInfo(data: ViewData) {
    titleView.text = data.title
    valueView.text = data.value
    valueView.setTextColor(
        if (data.type == ViewData.Type.TEXT) plainValueColors else valueView.linkTextColors
    )
    val uri = when (data.type) {
      ViewData.Type.EMAIL -> Uri.fromParts("mailto", data.value, null)
      ViewData.Type.PHONE -> Uri.fromParts("tel", data.value, null)
      ViewData.Type.MAP -> Uri.parse("geo:0,0?q=" + Uri.encode(data.value))
      ViewData.Type.TEXT, ViewData.Type.TEXT_LINK -> null
    }
    if (uri == null) {
      if (data.type == ViewData.Type.TEXT) setOnClickListener(null)
      return
    }
    val action = if (data.type == ViewData.Type.EMAIL) Intent.ACTION_SENDTO
    else if (data.type == ViewData.Type.PHONE) Intent.ACTION_DIAL else Intent.ACTION_VIEW
    setOnClickListener {
      try {
        context.startActivity(Intent(action, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
      } catch (e: ActivityNotFoundException) {
        // No app on the device handles it: the row stays as shown.
      }
    }
  }
}
