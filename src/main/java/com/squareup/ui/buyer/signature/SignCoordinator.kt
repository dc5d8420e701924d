package com.squareup.ui.buyer.signature

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.sdk.reader.api.R
import com.squareup.signature.SignatureAsJson
import rx.Observable
import rx.Subscription
import shadow.com.squareup.coordinators.Coordinator

/**
 * Binds the sign screen's views: the amount and tip label, the signature pad, the tip options
 * (inline, when the tip is asked with the signature), the card agreement and refund policy, and
 * the done / clear / cancel buttons. What the buyer does goes to the [EventHandler].
 */
class SignCoordinator(
  private val screenData: Observable<SignScreenData>,
  private val eventHandler: EventHandler
) : Coordinator() {

  /** What the buyer does on the sign screen. */
  interface EventHandler {
    /** The pad changed: [signatureViewIsClearable] when it holds a stroke. */
    fun signatureActions(signatureViewIsClearable: Boolean)

    /** The signature as drawn, or null once cleared. */
    fun updateSignature(signature: SignatureAsJson?)

    fun clearTip()

    /** The tip option at [index] of the offered options was picked. */
    fun setTip(index: Int)

    /** The buyer typed a tip amount. */
    fun setCustomTip(tip: CharSequence)

    fun showRefundPolicy()

    fun onCancelButtonPressed()

    /** The buyer signed and pressed done. */
    fun finish()
  }

  private var subscription: Subscription? = null
  private var shownTipInfo: List<SignScreenRunner.TipOptionInfo>? = null

  override fun attach(view: View) {
    val title = view.findViewById<TextView>(R.id.sign_title)
    val subtitle = view.findViewById<TextView>(R.id.sign_subtitle)
    val ticketName = view.findViewById<TextView>(R.id.sign_ticket_name)
    val agreement = view.findViewById<TextView>(R.id.sign_agreement)
    val hint = view.findViewById<TextView>(R.id.sign_hint)
    val refundPolicy = view.findViewById<TextView>(R.id.sign_refund_policy)
    val tipOptions = view.findViewById<LinearLayout>(R.id.sign_tip_options)
    val customTip = view.findViewById<EditText>(R.id.sign_custom_tip)
    val noTip = view.findViewById<Button>(R.id.sign_no_tip)
    val padContainer = view.findViewById<ViewGroup>(R.id.sign_signature_container)
    val done = view.findViewById<Button>(R.id.sign_done)
    val clear = view.findViewById<Button>(R.id.sign_clear)
    val cancel = view.findViewById<Button>(R.id.sign_cancel)

    val pad = SignaturePad(view.context) { strokes ->
      eventHandler.updateSignature(strokes)
      eventHandler.signatureActions(strokes != null)
    }
    padContainer.addView(
        pad, ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    )

    done.setOnClickListener { eventHandler.finish() }
    clear.setOnClickListener { pad.clear() }
    cancel.setOnClickListener { eventHandler.onCancelButtonPressed() }
    refundPolicy.setOnClickListener { eventHandler.showRefundPolicy() }
    noTip.setOnClickListener { eventHandler.clearTip() }
    customTip.setOnEditorActionListener { textView, _, _ ->
      eventHandler.setCustomTip(textView.text)
      false
    }

    subscription = screenData.subscribe { data ->
      title.text = data.title
      subtitle.text = data.subtitle
      subtitle.visibility = if (data.subtitle.isEmpty()) View.GONE else View.VISIBLE
      ticketName.text = data.ticketName
      ticketName.visibility = if (data.ticketName == null) View.GONE else View.VISIBLE
      agreement.visibility = if (data.cardPayment == null) View.GONE else View.VISIBLE
      agreement.text = AgreementBuilder(data.res).buildCardPaymentAgreement()
      // A card typed in by hand needs no signature: the pad's hint is left out.
      hint.visibility = if (data.useNonManualSignText) View.VISIBLE else View.GONE
      refundPolicy.visibility = if (data.returnPolicy == null) View.GONE else View.VISIBLE
      cancel.text = data.res.getString(
          if (data.isRetreatable) R.string.buyer_sign_back else R.string.buyer_sign_cancel
      )
      done.isEnabled = data.doneButtonEnabled
      clear.visibility = if (data.clearButtonEnabled) View.VISIBLE else View.INVISIBLE
      bindTips(data, tipOptions, noTip, customTip)
    }
  }

  private fun bindTips(
    data: SignScreenData,
    tipOptions: LinearLayout,
    noTip: Button,
    customTip: EditText
  ) {
    val tipInfo = data.tipInfo
    val showTips = tipInfo != null && !data.hasAutoGratuity
    tipOptions.visibility = if (showTips) View.VISIBLE else View.GONE
    noTip.visibility = tipOptions.visibility
    customTip.visibility = if (showTips && data.useCustomTip) View.VISIBLE else View.GONE
    // The option buttons are built once for each list of options.
    if (tipInfo == shownTipInfo) return
    shownTipInfo = tipInfo
    tipOptions.removeAllViews()
    tipInfo?.forEach { option ->
      val button = Button(tipOptions.context)
      button.text = option.labelText
      button.setOnClickListener { eventHandler.setTip(option.ordinal) }
      tipOptions.addView(
          button,
          LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
      )
    }
  }

  override fun detach(view: View) {
    subscription?.unsubscribe()
    subscription = null
  }

  /**
   * The pad the buyer signs on: draws the strokes under the finger and reports them, as the
   * signature's vector JSON (each stroke a list of [x, y, milliseconds since the stroke began]),
   * after each stroke, or null once cleared.
   */
  @SuppressLint("ViewConstructor")
  private class SignaturePad(
    context: Context,
    private val onSignatureChanged: (SignatureAsJson?) -> Unit
  ) : View(context) {
    private val strokes = mutableListOf<MutableList<LongArray>>()
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = Color.BLACK
      style = Paint.Style.STROKE
      strokeWidth = 4f * context.resources.displayMetrics.density
      strokeCap = Paint.Cap.ROUND
      strokeJoin = Paint.Join.ROUND
    }
    private var strokeStart = 0L

    fun clear() {
      strokes.clear()
      path.reset()
      invalidate()
      onSignatureChanged(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
      val x = event.x
      val y = event.y
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          strokeStart = event.eventTime
          strokes.add(mutableListOf(point(x, y, event.eventTime)))
          path.moveTo(x, y)
        }
        MotionEvent.ACTION_MOVE -> {
          strokes.last().add(point(x, y, event.eventTime))
          path.lineTo(x, y)
        }
        MotionEvent.ACTION_UP -> {
          strokes.last().add(point(x, y, event.eventTime))
          path.lineTo(x, y)
          onSignatureChanged(SignatureAsJson(toJson()))
        }
        else -> return false
      }
      invalidate()
      return true
    }

    private fun point(x: Float, y: Float, time: Long) =
      longArrayOf(x.toLong(), y.toLong(), time - strokeStart)

    private fun toJson(): String =
      strokes.joinToString(
          separator = ",",
          prefix = "{\"width\":$width,\"height\":$height,\"strokes\":[",
          postfix = "]}"
      ) { stroke ->
        stroke.joinToString(separator = ",", prefix = "[", postfix = "]") {
          "[${it[0]},${it[1]},${it[2]}]"
        }
      }

    override fun onDraw(canvas: Canvas) {
      super.onDraw(canvas)
      canvas.drawPath(path, paint)
    }
  }
}
