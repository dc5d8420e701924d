/*
 * Shows text styled by a label type chosen in XML or through apply. A top-level helper resolves
 * the default style attribute before the TextView constructor runs; init reads the type again,
 * loads the text appearance that style names, and sets typeface, size and color from it. The
 * stored FontSelection is then applied to spannable text by a custom factory, which the setText
 * override makes TextView use.
 */
package com.squareup.noho

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.marketfont.MarketUtils
import com.squareup.sdk.reader.api.R
import com.squareup.util.getEnum

class NohoLabel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sqLabelStyle
) : AppCompatTextView(
  context,
  attrs,
  defStyleFromLabelType(context, attrs, defStyleAttr)
) {
  init {
    MarketUtils.configureOptimalPaintFlags(paint)
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoLabel, defStyleAttr, 0)
    // Null means the XML named no label type.
    val type = try {
      a.getEnum(R.styleable.NohoLabel_sqLabelType, Type.values(), null)
    } finally {
      a.recycle()
    }
    // A type supplies its own style as the fallback; without one, only the theme attribute is
    // read.
    if (type != null) {
      applyToMyProperties(attrs, type.styleAttr, type.styleRes)
    } else {
      applyToMyProperties(attrs, defStyleAttr, 0)
    }

    // This must follow applyToMyProperties, because newSpannable reads fontSelection.
    setSpannableFactory(SpannableFactory())
  }

  lateinit var fontSelection: FontSelection

  /**
   * Forcing SPANNABLE makes TextView build the buffer through the spannable factory, which is
   * where the font transform runs.
   */
  override fun setText(
    text: CharSequence?,
    type: TextView.BufferType
  ) {
    // Always use a Spannable buffer when the text is Spannable.
    super.setText(text, if (text is Spannable) TextView.BufferType.SPANNABLE else type)
  }

  /**
   * No attribute set is passed, so values from the layout XML do not override the type's style.
   */
  fun apply(type: Type) = applyToMyProperties(null, type.styleAttr, type.styleRes)

  /** Set text appearance and font from the appearance style. */
  private fun applyToMyProperties(
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) {

    // The style holds a reference to the TextAppearance style rather than its attributes,
    // so read that reference first and then resolve the appearance attributes from it.
    val a = context.obtainStyledAttributes(
        attrs, R.styleable.NohoLabel, defStyleAttr, defStyleRes
    )
    val ap = try {
      a.getResourceId(R.styleable.NohoLabel_android_textAppearance, 0)
    } finally {
      a.recycle()
    }

    // ap serves as the default style here, filling in any attribute the XML leaves unset.
    val arr = getContext().obtainStyledAttributes(
        attrs, R.styleable.ExtraTextAppearance, 0, ap
    )
    try {
      val selectionRes = arr.getResourceId(
          R.styleable.ExtraTextAppearance_sqFontSelection,
          R.style.FontSelection_Noho
      )

      fontSelection = FontSelection(context, selectionRes)

      val fontWeight = arr.getInt(R.styleable.ExtraTextAppearance_android_textStyle, 0)
      setTypeface(fontSelection.getFont(context, fontWeight))

      // NaN marks a missing size so the current one is kept; getDimension returns pixels, so 16sp
      // at density 2 arrives as 32.
      val fontSize = arr.getDimension(R.styleable.ExtraTextAppearance_android_textSize, Float.NaN)
      if (!fontSize.isNaN()) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
      }

      // A missing color leaves the current one in place.
      arr.getColorStateList(R.styleable.ExtraTextAppearance_android_textColor)
          ?.let { setTextColor(it) }
    } finally {
      arr.recycle()
    }
  }

  /**
   * A [android.text.Spannable.Factory] that applies this label's [FontSelection]
   * to spannable text.
   */
  private inner class SpannableFactory : Spannable.Factory() {
    override fun newSpannable(source: CharSequence?): Spannable {
      return if (source is Spannable) {
        fontSelection.transform(context, source)
      } else {
        super.newSpannable(source)
      }
    }
  }

  /**
   * Each entry pairs a theme attribute with the style used when that attribute is unset.
   */
  enum class Type(
    @AttrRes val styleAttr: Int,
    @StyleRes val styleRes: Int
  ) {
    DISPLAY(R.attr.nohoLabelDisplayStyle, R.style.Widget_Noho_Label_Display),
    DISPLAY_2(R.attr.nohoLabelDisplay2Style, R.style.Widget_Noho_Label_Display2),
    HEADING(R.attr.nohoLabelHeadingStyle, R.style.Widget_Noho_Label_Heading),
    HEADING_2(R.attr.nohoLabelHeading2Style, R.style.Widget_Noho_Label_Heading2),
    BODY(R.attr.nohoLabelBodyStyle, R.style.Widget_Noho_Label_Body),
    BODY_2(R.attr.nohoLabelBody2Style, R.style.Widget_Noho_Label_Body2),
    LABEL(R.attr.nohoLabelLabelStyle, R.style.Widget_Noho_Label_Label),
    LABEL_2(R.attr.nohoLabelLabel2Style, R.style.Widget_Noho_Label_Label2)
  }
}

/**
 * Reads the type with sqLabelStyle and the Body style as defaults, so a type set in those styles
 * counts too; with no type, the caller's defStyle is returned unchanged.
 */
private fun defStyleFromLabelType(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int
): Int {
  val a = context.obtainStyledAttributes(
      attrs, R.styleable.NohoLabel, R.attr.sqLabelStyle, R.style.Widget_Noho_Label_Body
  )
  val type = try {
    a.getEnum(R.styleable.NohoLabel_sqLabelType, NohoLabel.Type.values(), null)
  } finally {
    a.recycle()
  }
  return type?.styleAttr ?: defStyle
}
