package com.squareup.noho

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.debounce.onClickDebounced
import com.squareup.sdk.reader.api.R
import com.squareup.util.VectorFriendly
import com.squareup.util.ViewString
import com.squareup.util.findById
import com.squareup.util.visibleOrGone
import com.squareup.widgets.CheatSheet

/**
 * A NOHO ActionBar containing three elements:
 * - An optional up button at the start
 * - An optional title in the center
 * - An optional right action (icon or button) at the end
 */
class NohoActionBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = R.attr.nohoActionBarStyle
) : ConstraintLayout(VectorFriendly.ensureContext(context), attrs, defStyleAttr) {
  /**
   * Initializers run in source order, so the layout must be inflated in this earlier block before
   * bindViews() in the later one looks up the child views.
   */
  init {
    inflate(getContext(), R.layout.noho_action_bar_contents, this)
  }

  private lateinit var upButton: ImageView
  private lateinit var title: TextView
  private lateinit var actionButton: NohoButton
  private lateinit var actionIcon: ImageView

  private val edgePainter: EdgePainter

  /**
   * The [Config] used to initialize the UI.
   *
   * @see Config.Builder
   */
  var config: Config = Config()
      set(value) {
        field = value
        // Every assignment rebinds all views, even if the new Config equals the current one.
        updateConfig(value)
      }

  init {
    bindViews()

    @SuppressLint("Recycle") // Recycled in the finally block
    val typedArray = context.obtainStyledAttributes(
        attrs, R.styleable.NohoActionBar, defStyleAttr, R.style.Widget_Noho_TopBar
    )

    edgePainter = try {
      // When the attribute is absent the width falls back to -1 instead of 0.
      val edgeWidth = typedArray.getDimensionPixelSize(R.styleable.NohoActionBar_sqEdgeWidth, -1)
      val edgeColor = typedArray.getColor(R.styleable.NohoActionBar_sqEdgeColor, Color.WHITE)
      EdgePainter(this, edgeWidth, edgeColor).apply {
        setEdges(8)
      }
    } finally {
      typedArray.recycle()
    }
  }

  override fun onDraw(canvas: Canvas) {
    edgePainter.drawEdges(canvas)
    super.onDraw(canvas)
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)

    // Drawn after super.dispatchDraw so these edges land on top of the children.
    edgePainter.drawChildEdges(canvas, upButton)

    // A button action gets an edge only if its style asks for a bottom edge. An icon action always
    // gets one. With no action, nothing is drawn.
    val target = when (val action = config.action) {
      is ActionConfig.ActionButtonConfig ->
        if (action.style.showsBottomEdge) actionButton else null
      is ActionConfig.ActionIconConfig -> actionIcon
      else -> null
    }

    if (target != null) {
      edgePainter.drawChildEdges(canvas, target)
    }
  }

  private fun updateConfig(config: Config) {
    // A null title clears any previous text.
    title.text = config.title?.getString(resources)

    // Up button config.
    upButton.visibleOrGone = config.upButton != null
    config.upButton?.let { upButtonConfig ->
      if (upButtonConfig.iconRes == 0) throw IllegalArgumentException("A valid icon resource is required.")

      upButton.setImageDrawable(context.getCustomDrawable(upButtonConfig.iconRes))

      upButton.contentDescription = upButtonConfig.tooltip.getString(resources)
      upButton.onClickDebounced { upButtonConfig.command() }
    }

    // Action config.
    actionButton.visibleOrGone = config.action is ActionConfig.ActionButtonConfig
    actionIcon.visibleOrGone = config.action is ActionConfig.ActionIconConfig
    // With a null action neither branch runs, so the hidden views keep the drawable, text and
    // click handler from the previous config.
    when (val action = config.action) {
      is ActionConfig.ActionButtonConfig -> {
        actionButton.applyFrom(action.style)
        actionButton.text = action.label.getString(resources)
        actionButton.onClickDebounced { action.command() }
        // Applied last, after style, text and click handler are set.
        actionButton.isEnabled = action.isEnabled
      }

      is ActionConfig.ActionIconConfig -> {
        actionIcon.setImageDrawable(context.getCustomDrawable(action.iconRes))
        actionIcon.contentDescription = action.tooltip.getString(resources)
        actionIcon.onClickDebounced { action.command() }
        actionIcon.isEnabled = action.isEnabled
      }

      null -> Unit
    }
  }

  private fun bindViews() {
    // Requires the layout inflated by the first init block.
    upButton = findById(R.id.up_button)
    title = findById(R.id.title)
    actionButton = findById(R.id.action_button)
    actionIcon = findById(R.id.action_icon)

    // Long-press tooltips go only to the icon-only views, whose tooltip is set as
    // contentDescription. The action button shows its label instead.
    CheatSheet.setup(upButton)
    CheatSheet.setup(actionIcon)
  }

  /**
   * Used to configure a [NohoActionBar] by specifying an optional title, up button, and
   * action button or icon with its associated callbacks.
   *
   * Use the [ViewString] class to provide constant or resource strings.
   *
   * @see [NohoActionBar.setConfig]
   */
  class Config internal constructor(
    internal val title: ViewString? = null,
    internal val upButton: UpButtonConfig? = null,
    internal val action: ActionConfig? = null
  ) {

    /**
     * Creates a [Builder] prepopulated with the configuration of this [Config].
     */
    fun buildUpon() = Builder(title, upButton, action)

    /**
     * Used to set the configuration for each component of a [NohoActionBar].
     *
     * @see [NohoActionBar.getConfig]
     * @see [NohoActionBar.setConfig]
     */
    class Builder internal constructor(
      private var title: ViewString? = null,
      private var upButton: UpButtonConfig? = null,
      private var action: ActionConfig? = null
    ) {
      // The primary constructor is internal, so this gives callers outside the module an empty
      // Builder.
      constructor() : this(title = null)

      fun setTitle(title: ViewString?): Builder {
        this.title = title
        return this
      }

      fun setUpButton(
        @DrawableRes iconRes: Int,
        tooltip: ViewString,
        command: () -> Unit
      ): Builder {
        this.upButton = UpButtonConfig(iconRes, tooltip, command)
        return this
      }

      fun setUpButton(
        icon: UpIcon,
        command: () -> Unit
      ) = setUpButton(icon.iconRes, ViewString.ResourceString(icon.tooltipRes), command)

      fun hideUpButton(): Builder {
        this.upButton = null
        return this
      }

      /**
       * Uses an [ActionConfig.ActionIconConfig] for the action button.
       *
       * @param iconRes Drawable resource for the icon
       * @param tooltip The text resource or string to display when long pressed
       * @param isEnabled Whether the ability to select the icon is enabled or disabled
       * @param command The callback to execute when selected
       */
      fun setActionIcon(
        @DrawableRes iconRes: Int,
        tooltip: ViewString,
        isEnabled: Boolean = true,
        command: () -> Unit
      ): Builder {
        this.action = ActionConfig.ActionIconConfig(iconRes, tooltip, isEnabled, command)
        return this
      }

      /**
       * Uses an [ActionConfig.ActionButtonConfig] for the action button.
       * @param style One of the [NohoActionButtonStyle] constants
       * @param label The text resource or string to display
       * @param isEnabled Whether the button is enabled or disabled
       * @param command The callback to execute when selected
       */
      fun setActionButton(
        style: NohoActionButtonStyle,
        label: ViewString,
        isEnabled: Boolean = true,
        command: () -> Unit
      ): Builder {
        this.action = ActionConfig.ActionButtonConfig(style, label, isEnabled, command)
        return this
      }

      fun hideAction(): Builder {
        this.action = null
        return this
      }

      // Snapshots the current fields, so the Builder can keep being changed and reused after this
      // call.
      fun build() =
        Config(
            title = title,
            upButton = upButton,
            action = action)
    }
  }

  /**
   * The Up button icon and callback.
   */
  data class UpButtonConfig(
    @param:DrawableRes val iconRes: Int,
    val tooltip: ViewString,
    val command: () -> Unit
  )

  /**
   * The right action, either an icon or a button. Use these with set**Action, not directly.
   */
  sealed class ActionConfig {
    /**
     * Internal constructors keep callers outside the module on the Builder's setActionIcon and
     * setActionButton.
     */
    class ActionIconConfig internal constructor(
      @param:DrawableRes val iconRes: Int,
      val tooltip: ViewString,
      val isEnabled: Boolean,
      val command: () -> Unit
    ) : ActionConfig()

    class ActionButtonConfig internal constructor(
      val style: NohoActionButtonStyle,
      val label: ViewString,
      val isEnabled: Boolean,
      val command: () -> Unit
    ) : ActionConfig()
  }

  companion object {

    /**
     * Returns the [NohoActionBar] with the stable ID [R.id.stable_action_bar] found in [view].
     */
    @JvmStatic fun findIn(view: View): NohoActionBar {
      return view.findById(R.id.stable_action_bar)
    }
  }
}
