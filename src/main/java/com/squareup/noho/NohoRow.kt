/*
 * Implements a list-row view with a label in the middle, an optional icon at the start, and
 * optional value, sub-value, description, accessory, action and extra views that exist only while
 * their value can be shown. Each optional part is a FeatureProperty singleton that keeps a per-row
 * FeatureInstance in a view tag, builds or removes its view in setValue, and calls
 * invalidateConstraints when a view comes or goes. The next onMeasure then rebuilds the
 * ConstraintSet once: right-side arrangeables are chained inward from the parent end, the value
 * column anchors to the innermost of them, and the label and description fill the space between
 * the left icon chain and that anchor.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketUtils
import com.squareup.sdk.reader.api.R
import com.squareup.util.getEnum
import com.squareup.util.nullIfBlank
import com.squareup.util.styleAsTheme
import com.squareup.util.styleTextView
import com.squareup.util.withStyledAttributes
import java.io.Serializable
import kotlin.reflect.KProperty

/**
 * defStyleAttr is kept as a property so that createInstance can read feature styles with the same
 * default style attribute after construction.
 */
open class NohoRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  val defStyleAttr: Int = R.attr.sqRowStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Something that can be placed in one of the horizontal chains built by maybeUpdateConstraints:
   * id is the view to constrain, margin is the gap applied to the next view anchored to this one,
   * and only enabled items take part.
   */
  protected interface Arrangeable : ArrangeableProvider {
    val id: Int
    val margin: Int
    val isEnabled: Boolean

    /**
     * An arrangeable provides itself only while enabled, so the chain loops skip disabled
     * features.
     */
    override fun get(row: NohoRow): Arrangeable? {
      return when {
        isEnabled -> this
        else -> null
      }
    }
  }

  /**
   * Source of at most one arrangeable per row; the feature singletons implement it by looking up
   * their instance on the given row, so one object serves many rows.
   */
  protected interface ArrangeableProvider {
    fun get(row: NohoRow): Arrangeable?
  }

  /** The `@style` id for the [value] view. */
  var valueAppearanceId: Int
    /**
     * Reads 0 when the value feature has no instance yet; setting it creates the instance, so the
     * style is used when the view is later created.
     */
    @StyleRes get() = ValueFeature.getStyleId(this)
    set(@StyleRes id) = ValueFeature.setStyleId(this, id)

  /**
   * Per-row state of one feature: view is null while the value is hidden, value keeps the last
   * normalized value even then, styleId is used when the view is created, and margin is the gap
   * after this view in its chain.
   */
  class FeatureInstance<T, V : View>(
    var view: V?,
    var value: T,
    @StyleRes var styleId: Int,
    override val margin: Int
  ) : Arrangeable {
    override val id: Int get() = view!!.id // Will not be called unless isEnabled.
    override val isEnabled: Boolean get() = view != null
  }

  /**
   * Order matters: maybeUpdateConstraints chains these from the parent start in this order, each
   * one after the previous enabled one.
   */
  private val leftArrangeableProviders: List<FeatureProperty<out Icon?, *>> =
    listOf(IconFeature, SimpleIconFeature, TextIconFeature)

  /**
   * Chained inward from the parent end in list order: the first enabled provider touches the end
   * and later ones sit to its start. The extras setter appends to this list, so extras land to the
   * start of the accessory and action.
   */
  protected val rightArrangeableProviders = mutableListOf<ArrangeableProvider>(AccessoryFeature,
      ActionIconFeature, ActionLinkFeature)

  /** Displayed at the end of the row, above [subValue] when both are present. */
  var value: CharSequence? by ValueFeature

  /** Displayed at the end of the row, below [value]. */
  var subValue: CharSequence? by SubValueFeature

  /**
   * Shows a text description below the label.
   */
  var description: CharSequence? by DescriptionFeature

  /**
   * Reads AccessoryType.NONE when unset; setting NONE removes the accessory view.
   */
  var accessory: AccessoryType by AccessoryFeature

  /**
   * Cleared by invalidateConstraints and set once maybeUpdateConstraints has applied the set, so
   * constraints are rebuilt once per change rather than on every measure.
   */
  private var constraintsUpdated = false

  /**
   * Must run before the labelView initializer below, because Kotlin runs property initializers and
   * init blocks in declaration order and findViewById needs the inflated layout.
   */
  init {
    inflate(context, R.layout.noho_row, this)
  }

  private val labelView: TextView = findViewById(R.id.label)
  /**
   * Top and bottom gap that maybeUpdateConstraints applies to the label, description, value and
   * sub-value.
   */
  private val verticalPadding: Int

  init {
    MarketUtils.configureOptimalPaintFlags(labelView.paint)
    verticalPadding = resources.getDimensionPixelOffset(R.dimen.noho_gap_8)

    // Instances are created here before any value is set from attributes below; otherwise setValue
    // would create them first without the AttributeSet, and a style given explicitly in the XML
    // would not be used.
    ValueFeature.initializeInstance(this, attrs)
    SubValueFeature.initializeInstance(this, attrs)
    AccessoryFeature.initializeInstance(this, attrs)
    DescriptionFeature.initializeInstance(this, attrs)
    IconFeature.initializeInstance(this, attrs)
    SimpleIconFeature.initializeInstance(this, attrs)
    TextIconFeature.initializeInstance(this, attrs)
    ActionIconFeature.initializeInstance(this, attrs)
    ActionLinkFeature.initializeInstance(this, attrs)

    // Reads the row's own styleable with defStyleAttr and Widget_Noho_Row as defaults; every
    // setter called in this block may create feature views.
    context.withStyledAttributes(attrs, R.styleable.NohoRow, defStyleAttr, R.style.Widget_Noho_Row) {
      // Set before the icon below because the icon features read row.minHeight when they create
      // their views.
      minHeight = getDimensionPixelSize(R.styleable.NohoRow_android_minHeight, 0)

      // Each side falls back to android:padding, then 0. Example: padding 16px and paddingStart
      // 8px give start 8, top 16, end 16, bottom 16.
      val padding = getDimensionPixelOffset(R.styleable.NohoRow_android_padding, 0)
      val paddingStart = getDimensionPixelOffset(R.styleable.NohoRow_android_paddingStart, padding)
      val paddingEnd = getDimensionPixelOffset(R.styleable.NohoRow_android_paddingEnd, padding)
      setPadding(
          paddingStart,
          getDimensionPixelOffset(R.styleable.NohoRow_android_paddingTop, padding),
          paddingEnd,
          getDimensionPixelOffset(R.styleable.NohoRow_android_paddingBottom, padding)
      )

      styleTextView(R.styleable.NohoRow_sqLabelAppearance, labelView)

      // Missing attributes give null, and the feature setters treat null as hidden, so no view is
      // created for them.
      label = getString(R.styleable.NohoRow_sqLabel)
      value = getString(R.styleable.NohoRow_sqValue)
      subValue = getString(R.styleable.NohoRow_sqSubValue)
      description = getString(R.styleable.NohoRow_sqDescription)
      // NONE is the fallback passed for an absent attribute; a null result would throw at the
      // assertion.
      accessory = getEnum(
          R.styleable.NohoRow_sqAccessoryType,
          AccessoryType.values(),
          AccessoryType.NONE
      )!!

      // A color of 0 counts as no background; it chooses between a plain and a boxed icon below
      // and is passed to a text icon unchanged.
      val nohoRowIconBackground = getColor(R.styleable.NohoRow_sqIconBackground, 0)

      // Example: sqIcon set with no sqIconBackground gives a SimpleIcon shown by
      // SimpleIconFeature; with a non-zero background it gives a BoxedIcon shown by IconFeature.
      val nohoRowIcon = getResourceId(R.styleable.NohoRow_sqIcon, 0)
      if (nohoRowIcon != 0) {
        icon = if (nohoRowIconBackground == 0) {
          Icon.SimpleIcon(nohoRowIcon)
        } else {
          Icon.BoxedIcon(nohoRowIcon, nohoRowIconBackground)
        }
      }

      // The text icon is set after the drawable icon, and the icon setter clears the other icon
      // features, so a non-blank sqTextIcon wins when both are given.
      val nohoRowTextIcon = getString(R.styleable.NohoRow_sqTextIcon).orEmpty()
      if (nohoRowTextIcon.isNotBlank()) {
        icon = Icon.TextIcon(nohoRowTextIcon, nohoRowIconBackground)
      }
    }
  }

  /**
   * Called whenever a feature view is added or removed or the extras change; the rebuild itself
   * waits for the next onMeasure.
   */
  private fun invalidateConstraints() {
    constraintsUpdated = false
    requestLayout()
  }

  /**
   * Constraints must be current before ConstraintLayout measures its children, so they are rebuilt
   * first.
   */
  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    maybeUpdateConstraints()
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * Order of steps: right-side chain, label vertical placement, value column anchored to the end
   * of that chain, label and description ends, then the left icon chain and label and description
   * starts. Example with an accessory and one extra: the accessory ends at the parent end with
   * margin 0, the extra ends at the accessory start with the accessory's margin, the value ends at
   * the extra start with the extra's gap, and the label ends at the values barrier with the value
   * margin.
   */
  private fun maybeUpdateConstraints() {
    if (constraintsUpdated) return

    // Cloning keeps the constraints from the inflated layout and from earlier passes; only the
    // connections made below are replaced.
    val set = ConstraintSet().apply { clone(this@NohoRow) }

    // Anchors the right side of the next view we add (if any) to this one.
    var rightAnchorId = PARENT_ID
    var rightAnchorMargin = 0
    var rightAnchorSide = ConstraintSet.END

    rightArrangeableProviders.forEach {
      val arrangeable = it.get(this) ?: return@forEach

      with(set) {
        // The margin is that of the previously placed arrangeable, so it is the gap on this view's
        // end side; the first one gets margin 0 against the parent end.
        connect(arrangeable.id, ConstraintSet.END, rightAnchorId, rightAnchorSide, rightAnchorMargin)
        connect(arrangeable.id, ConstraintSet.TOP, PARENT_ID, ConstraintSet.TOP)
        connect(arrangeable.id, ConstraintSet.BOTTOM, PARENT_ID, ConstraintSet.BOTTOM)
      }

      // From here on the anchor side is START, so the next view ends where this one starts.
      rightAnchorId = arrangeable.id
      rightAnchorMargin = arrangeable.margin
      rightAnchorSide = ConstraintSet.START
    }

    // The label top is pinned with verticalPadding in every case; its bottom depends on whether a
    // description is shown.
    set.connect(
        R.id.label, ConstraintSet.TOP,
        PARENT_ID, ConstraintSet.TOP,
        verticalPadding
    )

    // With a description, the label sits on top of it; otherwise the label is centered vertically.
    val descriptionInstance = DescriptionFeature.instanceOrNull(this)
    if (descriptionInstance?.isEnabled == true) {
      labelView.gravity = Gravity.BOTTOM
      // Label bottom to description top plus description top to label bottom form a two-view
      // vertical chain between the parent edges, with the description margin between the two
      // views.
      set.connect(
          R.id.label, ConstraintSet.BOTTOM,
          R.id.description, ConstraintSet.TOP,
          0
      )

      set.connect(
          R.id.description, ConstraintSet.TOP,
          R.id.label, ConstraintSet.BOTTOM,
          descriptionInstance.margin
      )

      set.connect(
          R.id.description, ConstraintSet.BOTTOM,
          PARENT_ID, ConstraintSet.BOTTOM,
          verticalPadding
      )
    } else {
      labelView.gravity = Gravity.CENTER_VERTICAL
      set.connect(
          R.id.label, ConstraintSet.BOTTOM,
          PARENT_ID, ConstraintSet.BOTTOM,
          verticalPadding
      )
    }

    // The value column exists only while the value view exists; otherwise the label and
    // description keep the anchor left by the right chain.
    ValueFeature.instanceOrNull(this)?.let { valueInstance ->
      if (valueInstance.isEnabled) {
        set.connect(
            R.id.value, ConstraintSet.TOP,
            PARENT_ID, ConstraintSet.TOP,
            verticalPadding
        )

        // The value ends at the anchor left by the right chain: the parent end with margin 0 when
        // nothing is on the right, or else the start of the innermost arrangeable with that
        // arrangeable's margin.
        set.connect(
            R.id.value, ConstraintSet.END,
            rightAnchorId, rightAnchorSide,
            rightAnchorMargin
        )

        val valueView = valueInstance.view!!

        val subValueInstance = SubValueFeature.instanceOrNull(this)
        // With a sub-value the two views form a vertical chain like label and description, and the
        // sub-value gets the same end anchor so both are end-aligned.
        if (subValueInstance?.isEnabled == true) {
          valueView.gravity = Gravity.BOTTOM
          set.connect(
              R.id.value, ConstraintSet.BOTTOM,
              R.id.subValue, ConstraintSet.TOP,
              0
          )

          set.connect(
              R.id.subValue, ConstraintSet.TOP,
              R.id.value, ConstraintSet.BOTTOM,
              subValueInstance.margin
          )

          set.connect(
              R.id.subValue, ConstraintSet.BOTTOM,
              PARENT_ID, ConstraintSet.BOTTOM,
              verticalPadding
          )

          set.connect(
              R.id.subValue, ConstraintSet.END,
              rightAnchorId, rightAnchorSide,
              rightAnchorMargin
          )

          // A START barrier sits at the start of whichever of value and subValue reaches further
          // toward the start, so the label ends before the wider of the two.
          set.createBarrier(R.id.valuesBarrier, Barrier.START, R.id.value, R.id.subValue)
        } else {
          valueView.gravity = Gravity.CENTER_VERTICAL
          set.connect(
              R.id.value, ConstraintSet.BOTTOM,
              PARENT_ID, ConstraintSet.BOTTOM,
              verticalPadding
          )
          // Without a sub-value the barrier references only the value view.
          set.createBarrier(R.id.valuesBarrier, Barrier.START, R.id.value)
        }

        // The label and description end at the start of the values.
        rightAnchorId = R.id.valuesBarrier
        rightAnchorMargin = valueInstance.margin
        rightAnchorSide = ConstraintSet.START
      }
    }

    // Label and description share one end anchor: the values barrier when a value is shown,
    // otherwise the innermost right arrangeable or the parent end.
    set.connect(R.id.label, ConstraintSet.END, rightAnchorId, rightAnchorSide, rightAnchorMargin)
    set.connect(R.id.description, ConstraintSet.END, rightAnchorId, rightAnchorSide, rightAnchorMargin)

    // Keep track of the views we've added and constrained to the left side. Used to anchor the
    // label and description.
    var leftAnchorId = PARENT_ID
    var leftAnchorMargin = 0
    var leftAnchorSide = ConstraintSet.START

    // Only enabled icon features join; after each icon assignment at most one of them has a view.
    leftArrangeableProviders.forEach {
      val arrangeable = it.get(this) ?: return@forEach

      with(set) {
        connect(
            arrangeable.id, ConstraintSet.START,
            leftAnchorId, leftAnchorSide, leftAnchorMargin
        )
        connect(arrangeable.id, ConstraintSet.TOP, PARENT_ID, ConstraintSet.TOP)
        connect(arrangeable.id, ConstraintSet.BOTTOM, PARENT_ID, ConstraintSet.BOTTOM)
      }

      // Any more views we add will be anchored to this one.
      leftAnchorId = arrangeable.id
      leftAnchorMargin = arrangeable.margin
      leftAnchorSide = ConstraintSet.END
    }

    // With no icon the label starts at the parent start with margin 0; with an icon it starts at
    // the icon's end plus the icon's margin.
    set.connect(R.id.label, ConstraintSet.START, leftAnchorId, leftAnchorSide, leftAnchorMargin)
    set.connect(R.id.description, ConstraintSet.START, leftAnchorId, leftAnchorSide, leftAnchorMargin)

    // Writes the rebuilt set back onto the children; the flag is set afterwards so a later
    // invalidateConstraints triggers a fresh rebuild.
    set.applyTo(this)
    constraintsUpdated = true
  }

  /** The row's label, trimmed; reads back as `null` when blank. */
  var label: CharSequence?
    get() = labelView.text.nullIfBlank()
    set(value) {
      labelView.text = value?.trim()
    }

  /**
   * Write-only: reading throws IllegalStateException, and setting resolves the string resource and
   * goes through label, which trims it.
   */
  var labelId: Int
    @StringRes
    get() = throw IllegalStateException("cannot get a label id")
    set(@StringRes id) {
      label = context.getString(id)
    }

  var valueId: Int
    @StringRes
    get() = throw IllegalStateException("cannot get a value id")
    set(@StringRes id) {
      value = context.getString(id)
    }

  /** The `@style` id for the [icon] view. */
  var iconStyleId: Int
    @StyleRes get() = IconFeature.getStyleId(this)
    set(@StyleRes id) = IconFeature.setStyleId(this, id)

  /** The `@style` id for the [description] view. */
  var descriptionAppearanceId: Int
    @StyleRes get() = DescriptionFeature.getStyleId(this)
    set(@StyleRes id) = DescriptionFeature.setStyleId(this, id)

  var descriptionId: Int
    @StringRes
    get() = throw IllegalStateException("cannot get a description id")
    set(@StringRes id) {
      description = context.getString(id)
    }

  /** Only one kind of icon is shown at a time; setting one clears the others. */
  var icon: Icon?
    get() = IconFeature.getValue(this, ::icon)
        ?: SimpleIconFeature.getValue(this, ::icon)
        ?: TextIconFeature.getValue(this, ::icon)
    set(value) {
      // The getter returns the first non-null of the three features. Here exactly one feature
      // receives the new value and the other two are set to null, which removes their views;
      // BoxedIcon, PictureIcon and null all go to IconFeature, so null clears all three.
      when (value) {
        is Icon.TextIcon -> {
          IconFeature.setValue(this, ::icon, null)
          SimpleIconFeature.setValue(this, ::icon, null)
          TextIconFeature.setValue(this, ::icon, value)
        }
        is Icon.SimpleIcon -> {
          TextIconFeature.setValue(this, ::icon, null)
          SimpleIconFeature.setValue(this, ::icon, value)
          IconFeature.setValue(this, ::icon, null)
        }
        else -> {
          TextIconFeature.setValue(this, ::icon, null)
          SimpleIconFeature.setValue(this, ::icon, null)
          IconFeature.setValue(this, ::icon, value)
        }
      }
    }

  /**
   * Sealed class. Will be one of:
   * - [Action.ActionIcon]
   * - [Action.ActionLink]
   *
   * Only one [action] is shown at a time.
   */
  var action: Action?
    get() = ActionIconFeature.getValue(this, ::action) ?: ActionLinkFeature.getValue(this, ::action)
    set(action) {
      // The matching feature gets the action and the other is cleared, so at most one action view
      // exists afterwards.
      when (action) {
        is Action.ActionIcon -> {
          ActionIconFeature.setValue(this, ::action, action)
          ActionLinkFeature.setValue(this, ::action, null)
        }
        is Action.ActionLink -> {
          ActionIconFeature.setValue(this, ::action, null)
          ActionLinkFeature.setValue(this, ::action, action)
        }
        // A null action clears both views.
        null -> {
          ActionIconFeature.setValue(this, ::action, null)
          ActionLinkFeature.setValue(this, ::action, null)
        }
      }
    }

  sealed class Action {
    data class ActionIcon(@DrawableRes val drawableId: Int, val handler: (() -> Unit)? = null) : Action()
    data class ActionLink(val text: String, val handler: (() -> Unit)? = null) : Action()
  }

  /**
   * Additional views laid out at the end of the row, to the start of any [accessory] or
   * [action]. Setting this replaces the previously set extras.
   */
  var extras: Array<View>? = null
    set(value) {
      // Old extra views are removed and their providers dropped before the new ones are added, so
      // extras never accumulate across assignments.
      field?.forEach { removeView(it) }
      rightArrangeableProviders.removeAll { it is ExtraArrangeable }
      field = value
      field?.let { views ->
        val gap = resources.getDimensionPixelOffset(R.dimen.noho_gap_8)
        views.forEach { view ->
          addView(view)
          // Each extra is appended after the accessory and action providers, so in the chain it
          // sits to their start; the noho_gap_8 margin is the gap to whatever is anchored next
          // toward the start.
          rightArrangeableProviders.add(ExtraArrangeable(view, gap))
        }
      }
      // Invalidates even when null is set, because removing extras also changes the right chain.
      invalidateConstraints()
    }

  /**
   * Wraps a caller-supplied view for the right chain; it is always enabled and reads the view's id
   * once at construction, so a later id change is not seen.
   */
  internal class ExtraArrangeable(
    val view: View,
    override val margin: Int
  ) : Arrangeable {
    override val id: Int = view.id
    override val isEnabled: Boolean = true
  }

  /** Lazily creates and manages one optional view of a row, keeping its state in a view tag. */
  protected abstract class FeatureProperty<T, V : View>(
    @IdRes private val viewId: Int,
    @DimenRes private val marginId: Int,
    @AttrRes private val styleAttrId: Int,
    @StyleableRes private val styleableId: Int,
    @StyleRes private val defStyleRes: Int,
    private val defaultValue: T
  ) : ArrangeableProvider {
    /**
     * Returns 0 when this row has no instance of the feature yet.
     */
    @StyleRes fun getStyleId(thisRef: NohoRow): Int =
      instanceOrNull(thisRef)?.styleId ?: 0

    protected open fun updateStyleId(view: V, @StyleRes styleId: Int) {
    }

    /**
     * Hook called when the style changes on an existing view; by default it forwards to the
     * two-argument form, and a feature whose look depends on the whole instance overrides this one
     * instead.
     */
    protected open fun updateStyleId(
      view: V,
      @StyleRes styleId: Int,
      row: NohoRow,
      instance: FeatureInstance<T, V>
    ) {
      updateStyleId(view, styleId)
    }

    /**
     * Creates the instance if needed, so a style set before the value is kept and used when the
     * view is created; an existing view is updated at once.
     */
    fun setStyleId(thisRef: NohoRow, @StyleRes id: Int) {
      val instance = instance(thisRef)
      instance.styleId = id
      instance.view?.let { updateStyleId(it, id, thisRef, instance) }
    }

    /**
     * Null when the row has no instance or the instance has no view.
     */
    override fun get(row: NohoRow): Arrangeable? =
      instanceOrNull(row)?.get(row)

    /** Returns the instance for this property, or null if this property is not present for this row. */
    fun instanceOrNull(row: NohoRow): FeatureInstance<T, V>? {
      // The tag is keyed by the feature's view id, giving one instance per feature per row; the
      // safe cast yields null when no tag is set.
      @Suppress("UNCHECKED_CAST")
      return row.getTag(viewId) as? FeatureInstance<T, V>
    }

    /** Returns the instance for this property, creating one if needed. */
    private fun instance(row: NohoRow): FeatureInstance<T, V> =
      instanceOrNull(row) ?: createInstance(row, null)

    /** Creates a new instance for this property. The caller must ensure that there is at most one instance of this property. */
    private fun createInstance(
      row: NohoRow,
      attrs: AttributeSet?
    ): FeatureInstance<T, V> {
      // The margin is resolved once here and not read again for this instance.
      val margin = row.context.resources.getDimensionPixelOffset(marginId)
      // A feature with no styleable entry uses its default style directly; otherwise the row's
      // styleable is read with the row's defStyleAttr, and defStyleRes is the fallback when no
      // resource id is found.
      val style = if (styleableId == 0) {
        defStyleRes
      } else {
        row.context.withStyledAttributes(attrs, R.styleable.NohoRow, row.defStyleAttr, 0) {
          getResourceId(styleableId, defStyleRes)
        }
      }

      val feature = FeatureInstance<T, V>(
          view = null,
          value = defaultValue,
          styleId = style,
          margin = margin
      )

      // Setting the tag replaces any earlier instance under this key, which is why callers must
      // not create a second one.
      row.setTag(viewId, feature)
      return feature
    }

    /**
     * Falls back to defaultValue when the row has no instance or the stored value is null.
     */
    operator fun getValue(
      thisRef: NohoRow,
      property: KProperty<*>
    ): T = instanceOrNull(thisRef)?.value ?: defaultValue

    operator fun setValue(
      thisRef: NohoRow,
      property: KProperty<*>,
      value: T
    ) {
      // Normalization runs first, so for the text features a blank string is treated like null and
      // hides the view.
      val normalizedValue = normalize(value)
      if (shouldShowFor(normalizedValue)) {
        val instance = instance(thisRef)

        // Then create the actual view lazily.
        @Suppress("NAME_SHADOWING") val view = instance.view ?: run {
          // The view is created with the instance's current style and given this feature's id,
          // which is what the constraint code and the tag key refer to.
          create(thisRef, instance.styleId).also { view ->
            view.id = viewId
            // The view does not save or restore its own instance state.
            view.isSaveEnabled = false
            with(thisRef) { addView(view) }
            // A new view changes the chains, so constraints are rebuilt on the next measure.
            thisRef.invalidateConstraints()
          }
        }

        instance.view = view
        instance.value = normalizedValue
        doSetValue(thisRef, instance)
      } else {
        // With no instance, a hidden value creates nothing and getValue returns the default. With
        // an instance, the view is removed but the instance keeps its style, so showing a value
        // later recreates the view with that style.
        instanceOrNull(thisRef)?.let { instance ->
          instance.view?.let { view ->
            destroy(thisRef, view)
            thisRef.invalidateConstraints()
          }
          instance.view = null
          // The hidden normalized value is kept, for example null for blank text or NONE for the
          // accessory.
          instance.value = normalizedValue
        }
      }
    }

    /** Normalizes [value]. */
    protected open fun normalize(value: T): T = value

    /** Returns `true` if [value] can be displayed as a view, or `false` otherwise. */
    protected abstract fun shouldShowFor(value: T): Boolean

    /** Creates the instance up front when [attrs] set this feature's style attribute. */
    fun initializeInstance(row: NohoRow, attrs: AttributeSet?) {
      // Only attributes written in the AttributeSet itself are checked; a style attribute that
      // comes only from a theme or default style does not cause early creation.
      if (attrs == null) return
      for (i in 0 until attrs.attributeCount) {
        // On the first match the instance is created from attrs and the loop stops.
        if (attrs.getAttributeNameResource(i) == styleAttrId) {
          createInstance(row = row, attrs = attrs)
          return
        }
      }
    }

    /** Creates the view for this feature. */
    protected abstract fun create(
      row: NohoRow,
      @StyleRes styleId: Int
    ): V

    /** Updates the instance's view for its value.   */
    protected open fun doSetValue(
      row: NohoRow,
      instance: FeatureInstance<T, V>
    ) {
      doSetValue(instance.view!!, instance.value)
    }

    /** Updates [view] for [value].   */
    protected open fun doSetValue(view: V, value: T) {
      TODO("Please override doSetValue")
    }

    /** Destroys [view], removing it from [row]. */
    protected fun destroy(
      row: NohoRow,
      view: View
    ) {
      with(row) { removeView(view) }
    }
  }

  private object ValueFeature : FeatureProperty<CharSequence?, AppCompatTextView>(
      viewId = R.id.value,
      marginId = R.dimen.noho_row_gap_size,
      styleAttrId = R.attr.sqValueAppearance,
      styleableId = R.styleable.NohoRow_sqValueAppearance,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_Value,
      defaultValue = null
  ) {
    /**
     * A style change re-applies the text appearance to the existing value view.
     */
    override fun updateStyleId(
      view: AppCompatTextView,
      styleId: Int
    ) {
      TextViewCompat.setTextAppearance(view, styleId)
    }

    /**
     * Blank text becomes null, so shouldShowFor hides the view.
     */
    override fun normalize(value: CharSequence?) = value.nullIfBlank()

    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatTextView {
      return AppCompatTextView(row.context).apply {
        background = null
        TextViewCompat.setTextAppearance(this, styleId)
        MarketUtils.configureOptimalPaintFlags(paint)
        isDuplicateParentStateEnabled = true
        // Wraps its text in both directions; its position comes only from maybeUpdateConstraints.
        layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
      }
    }

    override fun doSetValue(
      view: AppCompatTextView,
      value: CharSequence?
    ) {
      view.text = value
    }

    override fun shouldShowFor(value: CharSequence?) = value != null
  }

  private object SubValueFeature : FeatureProperty<CharSequence?, AppCompatTextView>(
      viewId = R.id.subValue,
      marginId = R.dimen.noho_gap_4,
      styleAttrId = R.attr.sqSubValueAppearance,
      styleableId = R.styleable.NohoRow_sqSubValueAppearance,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_SubValue,
      defaultValue = null
  ) {
    override fun updateStyleId(
      view: AppCompatTextView,
      styleId: Int
    ) {
      TextViewCompat.setTextAppearance(view, styleId)
    }

    override fun normalize(value: CharSequence?) = value.nullIfBlank()

    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatTextView {
      return AppCompatTextView(row.context).apply {
        background = null
        TextViewCompat.setTextAppearance(this, styleId)
        MarketUtils.configureOptimalPaintFlags(paint)
        isDuplicateParentStateEnabled = true
        // Height 0 lets the sub-value stretch between the value's bottom and the parent bottom set
        // in maybeUpdateConstraints.
        layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, 0)
      }
    }

    override fun doSetValue(
      view: AppCompatTextView,
      value: CharSequence?
    ) {
      view.text = value
    }

    override fun shouldShowFor(value: CharSequence?) = value != null
  }

  private object DescriptionFeature : FeatureProperty<CharSequence?, AppCompatTextView>(
      viewId = R.id.description,
      marginId = R.dimen.noho_gap_4,
      styleAttrId = R.attr.sqDescriptionAppearance,
      styleableId = R.styleable.NohoRow_sqDescriptionAppearance,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_Description,
      defaultValue = null
  ) {
    override fun updateStyleId(
      view: AppCompatTextView,
      styleId: Int
    ) {
      TextViewCompat.setTextAppearance(view, styleId)
    }

    override fun normalize(value: CharSequence?) = value.nullIfBlank()

    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatTextView {
      return AppCompatTextView(row.context).apply {
        background = null
        TextViewCompat.setTextAppearance(this, styleId)
        MarketUtils.configureOptimalPaintFlags(paint)
        isDuplicateParentStateEnabled = true
        // Width 0 lets the description span from the left anchor to the right anchor set in
        // maybeUpdateConstraints.
        layoutParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
      }
    }

    override fun doSetValue(
      view: AppCompatTextView,
      value: CharSequence?
    ) {
      view.text = value
    }

    override fun shouldShowFor(value: CharSequence?) = value != null
  }

  private object IconFeature : FeatureProperty<Icon?, AppCompatImageView>(
      viewId = R.id.icon,
      marginId = R.dimen.noho_row_gap_size,
      styleAttrId = R.attr.sqIconStyle,
      styleableId = R.styleable.NohoRow_sqIconStyle,
      defStyleRes = R.style.Widget_Noho_Row_Icon,
      defaultValue = null
  ) {
    /**
     * Tint and background depend on both the style and the icon type, so a style change re-runs
     * the whole doSetValue.
     */
    override fun updateStyleId(
      view: AppCompatImageView,
      @StyleRes styleId: Int,
      row: NohoRow,
      instance: FeatureInstance<Icon?, AppCompatImageView>
    ) {
      doSetValue(row, instance)
    }

    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatImageView {
      return AppCompatImageView(row.context).apply {
        // Width equals the row's minHeight as read at creation; height 0 stretches between the
        // parent top and bottom.
        layoutParams = ConstraintLayout.LayoutParams(row.minHeight, 0)
      }
    }

    override fun doSetValue(
      row: NohoRow,
      instance: FeatureInstance<Icon?, AppCompatImageView>
    ) {
      // Both assertions hold because setValue only calls this after storing a non-null value with
      // a view, and a style change only reaches here when the view exists.
      val imageView = instance.view!!
      val icon = instance.value!!

      // Set the correct color state list depending on how the icon is configured.
      imageView.context.styleAsTheme(instance.styleId).withStyledAttributes(R.styleable.NohoRow_Icon) {
        // SimpleIcon and TextIcon do nothing here, because the icon setter routes them to their
        // own features.
        when (icon) {
          is Icon.BoxedIcon -> {
            imageView.setBackgroundColor(icon.background)
            imageView.setImageResource(icon.id)
            imageView.scaleType = ImageView.ScaleType.CENTER
            imageView.supportImageTintMode = PorterDuff.Mode.SRC_ATOP
            imageView.supportImageTintList =
              getColorStateList(R.styleable.NohoRow_Icon_android_colorForegroundInverse)
          }

          is Icon.PictureIcon -> {
            // Background and tint are cleared so that a picture shown after a boxed icon does not
            // keep the box color or tint.
            imageView.background = null
            imageView.setImageDrawable(icon.provider(imageView.context))
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.supportImageTintMode = null
            imageView.supportImageTintList = null
          }

          is Icon.SimpleIcon, is Icon.TextIcon -> Unit
        }
      }
    }

    override fun shouldShowFor(value: Icon?) = value != null
  }

  sealed class Icon : Serializable {
    data class SimpleIcon(@DrawableRes val id: Int) : Icon()

    data class BoxedIcon(@DrawableRes val id: Int, @ColorInt val background: Int) : Icon()

    data class TextIcon(val text: String, @ColorInt val background: Int) : Icon()

    /** Shows the drawable returned by [provider]. */
    data class PictureIcon(val provider: (Context) -> Drawable) : Icon() {
      /**
       * The drawable is resolved each time the provider is called; the not-null assertion throws
       * if the resource cannot be loaded.
       */
      constructor(@DrawableRes drawableId: Int) : this(
          provider = { context -> ContextCompat.getDrawable(context, drawableId)!! }
      )
    }
  }

  private object SimpleIconFeature : FeatureProperty<Icon.SimpleIcon?, AppCompatImageView>(
      viewId = R.id.simpleIcon,
      marginId = R.dimen.noho_row_gap_size,
      styleAttrId = R.attr.sqIconStyle,
      styleableId = R.styleable.NohoRow_sqIconStyle,
      defStyleRes = R.style.Widget_Noho_Row_Icon,
      defaultValue = null
  ) {
    /**
     * Called at creation and on a style change; tints the icon with the style's colorForeground.
     */
    override fun updateStyleId(
      view: AppCompatImageView,
      styleId: Int
    ) {
      // Set the correct foreground (tint) on the icon.
      view.context.styleAsTheme(styleId).withStyledAttributes(R.styleable.NohoRow_Icon) {
        view.supportImageTintMode = PorterDuff.Mode.SRC_ATOP
        view.supportImageTintList = getColorStateList(R.styleable.NohoRow_Icon_android_colorForeground)
      }
    }

    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatImageView {
      return AppCompatImageView(row.context).apply {
        // Size is read from the style's NohoRow_Accessory width and height, 0 when absent.
        row.context.styleAsTheme(styleId).withStyledAttributes(R.styleable.NohoRow_Accessory) {
          background = null
          scaleType = ImageView.ScaleType.CENTER
          layoutParams = ConstraintLayout.LayoutParams(
              getDimensionPixelSize(R.styleable.NohoRow_Accessory_android_width, 0),
              getDimensionPixelSize(R.styleable.NohoRow_Accessory_android_height, 0)
          )
        }
        // The style's tint is applied at creation through the same hook used for later style
        // changes.
        updateStyleId(this, styleId)
      }
    }

    override fun doSetValue(
      view: AppCompatImageView,
      value: Icon.SimpleIcon?
    ) {
      value ?: throw IllegalArgumentException("doSetValue called for null simpleIcon!")
      view.setImageResource(value.id)
    }

    override fun shouldShowFor(value: Icon.SimpleIcon?) = value != null
  }

  private object TextIconFeature : FeatureProperty<Icon.TextIcon?, AppCompatTextView>(
      viewId = R.id.textIcon,
      marginId = R.dimen.noho_row_gap_size,
      styleAttrId = 0,
      styleableId = 0,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_TextIcon,
      defaultValue = null
  ) {
    /**
     * With no style attribute or styleable, createInstance always uses the TextIcon default
     * appearance for this feature.
     */
    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatTextView {
      return AppCompatTextView(row.context).apply {
        TextViewCompat.setTextAppearance(this, styleId)
        MarketUtils.configureOptimalPaintFlags(paint)
        // At least as wide as the row's minimum height as read at creation, with the text
        // centered.
        minWidth = row.minHeight
        gravity = Gravity.CENTER
        layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, 0)
      }
    }

    override fun doSetValue(
      view: AppCompatTextView,
      value: Icon.TextIcon?
    ) {
      value ?: throw IllegalArgumentException("doSetValue called for null textIcon!")
      view.text = value.text
      view.setBackgroundColor(value.background)
    }

    override fun shouldShowFor(value: Icon.TextIcon?) = value != null
  }

  private object ActionIconFeature : FeatureProperty<Action.ActionIcon?, AppCompatImageView>(
      viewId = R.id.actionIcon,
      marginId = R.dimen.noho_row_accessory_gap_size,
      styleAttrId = R.attr.sqActionIconStyle,
      styleableId = R.styleable.NohoRow_sqActionIconStyle,
      defStyleRes = R.style.Widget_Noho_Row_ActionIcon,
      defaultValue = null
  ) {
    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatImageView {
      return AppCompatImageView(row.context).apply {
        // Tint and size come from the feature's style, and the view mirrors the row's pressed and
        // other drawable states.
        row.context.styleAsTheme(styleId).withStyledAttributes(R.styleable.NohoRow_ActionIcon) {
          supportImageTintMode = PorterDuff.Mode.SRC_ATOP
          supportImageTintList =
            getColorStateList(R.styleable.NohoRow_ActionIcon_android_tint)
          isDuplicateParentStateEnabled = true
          layoutParams = ConstraintLayout.LayoutParams(
              getDimensionPixelSize(R.styleable.NohoRow_ActionIcon_android_width, 0),
              getDimensionPixelSize(R.styleable.NohoRow_ActionIcon_android_height, 0)
          )
        }
      }
    }

    override fun doSetValue(
      view: AppCompatImageView,
      value: Action.ActionIcon?
    ) {
      value ?: throw IllegalArgumentException("doSetValue called for null actionIcon!")
      view.setImageResource(value.drawableId)

      // Each assignment replaces the click listener. The elvis branch runs only when handler is
      // null, because setOnClickListener returns Unit rather than null, so a missing handler
      // clears any earlier listener.
      value.handler?.let { handler ->
        view.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            handler.invoke()
          }
        })
      } ?: view.setOnClickListener(null)
    }

    override fun shouldShowFor(value: Action.ActionIcon?) = value != null
  }

  private object ActionLinkFeature : FeatureProperty<Action.ActionLink?, AppCompatTextView>(
      viewId = R.id.actionLink,
      marginId = R.dimen.noho_row_accessory_gap_size,
      styleAttrId = R.attr.sqActionLinkAppearance,
      styleableId = R.styleable.NohoRow_sqActionLinkAppearance,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_ActionLink,
      defaultValue = null
  ) {
    override fun updateStyleId(
      view: AppCompatTextView,
      styleId: Int
    ) {
      TextViewCompat.setTextAppearance(view, styleId)
    }

    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatTextView {
      return AppCompatTextView(row.context).apply {
        background = null
        updateStyleId(this, styleId)
        MarketUtils.configureOptimalPaintFlags(paint)
        layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
      }
    }

    override fun doSetValue(
      view: AppCompatTextView,
      value: Action.ActionLink?
    ) {
      value ?: throw IllegalArgumentException("doSetValue called for null actionLink!")
      view.text = value.text
      // Same listener rule as the action icon: with no handler any earlier listener is cleared.
      value.handler?.let { handler ->
        view.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            handler.invoke()
          }
        })
      } ?: view.setOnClickListener(null)
    }

    override fun shouldShowFor(value: Action.ActionLink?) = value != null
  }

  private object AccessoryFeature : FeatureProperty<AccessoryType, AppCompatImageView>(
      viewId = R.id.accessory,
      marginId = R.dimen.noho_row_accessory_gap_size,
      styleAttrId = R.attr.sqAccessoryStyle,
      styleableId = R.styleable.NohoRow_sqAccessoryStyle,
      defStyleRes = R.style.Widget_Noho_Row_Accessory,
      defaultValue = AccessoryType.NONE
  ) {
    override fun create(
      row: NohoRow,
      styleId: Int
    ): AppCompatImageView {
      return AppCompatImageView(row.context).apply {
        row.context.styleAsTheme(styleId).withStyledAttributes(R.styleable.NohoRow_Accessory) {
          supportImageTintMode = PorterDuff.Mode.SRC_ATOP
          supportImageTintList =
            getColorStateList(R.styleable.NohoRow_Accessory_android_tint)
          isDuplicateParentStateEnabled = true
          layoutParams = ConstraintLayout.LayoutParams(
              getDimensionPixelSize(R.styleable.NohoRow_Accessory_android_width, 0),
              getDimensionPixelSize(R.styleable.NohoRow_Accessory_android_height, 0)
          )
        }
      }
    }

    override fun doSetValue(
      view: AppCompatImageView,
      value: AccessoryType
    ) {
      // Each shown AccessoryType supplies its own drawableId.
      view.setImageResource(value.drawableId)
    }

    /**
     * NONE, the default value, means no accessory view.
     */
    override fun shouldShowFor(value: AccessoryType) = value != AccessoryType.NONE
  }
}
