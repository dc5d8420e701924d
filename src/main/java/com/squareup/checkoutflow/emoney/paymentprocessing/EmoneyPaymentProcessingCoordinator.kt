/*
 * Renders the buyer-facing screen for an e-money card payment from a stream of workflow screens,
 * swapping the spinner, reader image, texts and action button to match the current state. attach
 * binds the views once and then subscribes twice to the same stream. The first subscription
 * rewires the back, up-glyph and button handlers on every emission. The second redraws only when
 * the unwrapped screen differs from the previous one. Both subscriptions are disposed when the
 * view detaches, and the nested Factory supplies the injected dependencies so callers pass only
 * the screen stream.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.ErrorMessage.ReaderMessage
import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState.ErrorMessage.ServerMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Complete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.FatalError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Authorizing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Generic
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Online
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.ReceivingError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Retap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.RetryableError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.StartingReader
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Res
import com.squareup.util.ViewString
import com.squareup.util.disposeOnDetach
import com.squareup.widgets.MessageView
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.unwrapV2Screen
import shadow.com.squareup.workflow.ui.setBackHandler

/**
 * Shows the progress and result of an e-money payment.
 */
class EmoneyPaymentProcessingCoordinator private constructor(
  private val screens: Observable<Screen<*, *>>,
  private val moneyFormatter: Formatter<Money>,
  private val emoneyDisplayRequestTextHelper: EmoneyDisplayRequestTextHelper,
  private val res: Res
) : Coordinator() {
  /**
   * The view references are lateinit and assigned in bindViews during attach, so reading them
   * before attach throws.
   */
  private lateinit var buyerActionBar: BuyerNohoActionBar
  private lateinit var titleView: TextView
  private lateinit var messageView: MessageView
  private lateinit var spinnerContainer: ViewGroup
  private lateinit var spinnerGlyph: MarinSpinnerGlyph
  private lateinit var actionButton: NohoButton

  override fun attach(view: View) {
    super.attach(view)
    // bindViews has to run before subscribing, because both subscribers use the view fields as
    // soon as a screen arrives.
    bindViews(view)
    // This runs for every emission without deduplication, so the handlers always come from the
    // latest screen.
    screens.subscribe { screen ->
      val data = screen.unwrapV2Screen as EmoneyPaymentProcessingScreen
      updateHandlers(view, data)
    }.disposeOnDetach(view)
    // distinctUntilChanged compares the unwrapped screens with ==. A repeated equal screen
    // therefore skips updateDisplay, which would otherwise reset and re-add the spinner glyph.
    screens
        .distinctUntilChanged { dataOne, dataTwo ->
              dataOne.unwrapV2Screen as EmoneyPaymentProcessingScreen == dataTwo.unwrapV2Screen as
                  EmoneyPaymentProcessingScreen
        }
        .subscribe { screen ->
          val data = screen.unwrapV2Screen as EmoneyPaymentProcessingScreen
          updateDisplay(data)
        }
        .disposeOnDetach(view)
  }

  private fun updateHandlers(
    view: View,
    data: EmoneyPaymentProcessingScreen
  ) {
    // StartingReader, ReadyForTap and both error states wire back and the X up glyph to a
    // callback. Retap, Processing and Complete install a back handler that does nothing and hide
    // the up glyph.
    when (val state = data.state) {
      is StartingReader -> {
        setupBackHandling(view, state.onBackPressed)
      }
      is ReadyForTap -> {
        setupBackHandling(view, state.onBackPressed)
      }
      is Retap, is Processing, is Complete -> {
        disconnectBackHandling(view)
      }
      is RetryableError -> {
        // A retry tap passes Unit to the state's onRetry. The button is shown only for error
        // states, by setUpErrorView.
        actionButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            state.onRetry(Unit)
          }
        })
        setupBackHandling(view, state.onBackPressed)
      }
      is FatalError -> {
        actionButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            state.onCancel(Unit)
          }
        })
        // In FatalError, the back press, the up glyph and the button all call onCancel.
        setupBackHandling(view, state.onCancel)
      }
    }
  }

  /**
   * The action bar title is the formatted amount and the subtitle names the brand. For example, a
   * Complete state whose balance is non-null uses the with-balance string, filled with the brand
   * name and the formatted balance. Any other state, or a null balance, gets the brand-only
   * string.
   */
  private fun updateDisplay(data: EmoneyPaymentProcessingScreen) {
    val state = data.state
    val title: ViewString = if (state is Complete && state.balance != null) {
      ViewString.TextString(
          Phrase.from(res.getString(R.string.emoney_payment_title_with_balance))
              .put("brand", res.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
              .put("balance", moneyFormatter.format(state.balance))
              .format()
              .toString()
      )
    } else {
      ViewString.TextString(
          Phrase.from(res.getString(R.string.emoney_payment_title))
              .put("brand", res.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
              .format()
              .toString()
      )
    }
    buyerActionBar.setTitle(ViewString.TextString(moneyFormatter.format(data.money)))
    buyerActionBar.setSubtitle(title)

    // Each redraw starts from the same baseline: the container is empty, the button is hidden and
    // the message is visible. Each branch then adds only what its state needs.
    spinnerContainer.removeAllViews()
    actionButton.visibility = View.GONE
    messageView.visibility = View.VISIBLE
    if (state is StartingReader) {
      // reset returns the shared glyph to spinning in case an earlier state left it showing
      // success or failure.
      spinnerGlyph.reset()
      spinnerContainer.addView(spinnerGlyph)
      titleView.text = res.getString(R.string.emoney_reader_not_ready_title)
      messageView.text = null
    } else if (state is ReadyForTap) {
      spinnerContainer.addView(getCardReaderImageView())
      titleView.text = Phrase.from(res.getString(R.string.emoney_tap_card_prompt))
          .put("card", res.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
          .format()
          .toString()
      messageView.text = null
    } else if (state is Retap) {
      spinnerContainer.addView(getCardReaderImageView())
      titleView.text = res.getString(R.string.emoney_tap_again)
      messageView.text = null
    } else if (state is Processing) {
      spinnerGlyph.reset()
      spinnerContainer.addView(spinnerGlyph)
      // ReceivingError clears both the title and the message, so only the spinner remains.
      titleView.text = when (state) {
        is Generic -> res.getString(R.string.emoney_processing)
        is Online -> res.getString(R.string.emoney_online_processing)
        is Authorizing -> res.getString(R.string.emoney_authorizing)
        is ReceivingError -> null
      }
      messageView.text = when (state) {
        is ReceivingError -> null // No message is shown during ReceivingError.
        else -> res.getString(R.string.emoney_processing_message)
      }
    } else if (state is Complete) {
      // Complete reuses the single spinner glyph instance and animates it to success instead of
      // inflating a new view.
      spinnerGlyph.transitionToSuccess()
      spinnerContainer.addView(spinnerGlyph)
      titleView.text = res.getString(R.string.emoney_payment_complete)
      messageView.text = null
    } else if (state is RetryableError) {
      // Reader errors are turned into text by the helper from their TMN message, while server
      // errors carry their own text.
      val errorText = when (val errorMessage = state.errorMessage) {
        is ReaderMessage -> emoneyDisplayRequestTextHelper.getErrorMessageForTmnMessage(errorMessage.tmnUIMessage)
        is ServerMessage -> errorMessage.genericMessage
      }
      // A retryable error gets a primary retry button, while a fatal error gets a destructive
      // cancel button.
      setUpErrorView(errorText, R.string.emoney_payment_error_retry, NohoButtonType.PRIMARY)
    } else if (state is FatalError) {
      val errorText = when (val errorMessage = state.errorMessage) {
        is ReaderMessage -> emoneyDisplayRequestTextHelper.getErrorMessageForTmnMessage(errorMessage.tmnUIMessage)
        is ServerMessage -> errorMessage.genericMessage
      }
      setUpErrorView(errorText, R.string.emoney_payment_error_cancel, NohoButtonType.DESTRUCTIVE)
    }
  }

  /**
   * Each call builds a new ImageView, because the container is emptied on every redraw. The reader
   * vector is resolved against a fresh theme styled Cardreader_Dark.
   */
  private fun getCardReaderImageView(): ImageView {
    val context = spinnerContainer.context
    val resources = context.resources
    val theme = resources.newTheme().apply { applyStyle(R.style.Cardreader_Dark, true) }

    return ImageView(spinnerContainer.context).apply {
      setImageDrawable(
          VectorDrawableCompat.create(resources, R.drawable.icon_r12_reader_120, theme)
      )
    }
  }

  /**
   * Shared by both error states: it moves the spinner to failure, sets the error title and the
   * given message, then shows the button with the given label and style.
   */
  private fun setUpErrorView(
    errorText: String?,
    actionButtonTextId: Int,
    buttonAppearance: NohoButtonType
  ) {
    spinnerGlyph.transitionToFailure()
    spinnerContainer.addView(spinnerGlyph)
    titleView.text = res.getString(R.string.emoney_payment_error_title)
    messageView.text = errorText
    actionButton.visibility = View.VISIBLE
    actionButton.text = res.getString(actionButtonTextId)
    actionButton.apply(buttonAppearance)
  }

  /**
   * The system back press and the X up glyph both invoke the same callback with Unit.
   */
  private fun setupBackHandling(
    view: View,
    callback: (Unit) -> Unit
  ) {
    view.setBackHandler { callback(Unit) }
    buyerActionBar.setupUpGlyph(
        GlyphTypeface.Glyph.X, { callback(Unit) }
    )
    buyerActionBar.showUpGlyph()
  }

  /**
   * The up glyph is hidden here, and it is shown again only by setupBackHandling.
   */
  private fun disconnectBackHandling(view: View) {
    view.setBackHandler { }
    buyerActionBar.hideUpGlyph()
  }

  private fun bindViews(view: View) {
    buyerActionBar = view.findViewById(R.id.buyer_action_bar)
    titleView = view.findViewById(R.id.glyph_title)
    messageView = view.findViewById(R.id.glyph_message)
    spinnerContainer = view.findViewById(R.id.glyph_container)
    // The spinner glyph is inflated without a parent and kept for the coordinator's lifetime. It
    // is added to the container on demand, and removeAllViews runs before every add, so it never
    // has two parents.
    spinnerGlyph = View.inflate(view.context, R.layout.auth_spinner_glyph, null) as MarinSpinnerGlyph
    actionButton = view.findViewById(R.id.payment_processing_primary_button)
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val emoneyDisplayRequestTextHelper: EmoneyDisplayRequestTextHelper,
    private val res: Res
  ) {
    /**
     * This passes the injected formatter, text helper and resources through unchanged, alongside
     * the caller's screen stream.
     */
    fun create(screens: Observable<Screen<*, *>>): EmoneyPaymentProcessingCoordinator {
      return EmoneyPaymentProcessingCoordinator(
          screens, moneyFormatter, emoneyDisplayRequestTextHelper, res
      )
    }
  }
}
