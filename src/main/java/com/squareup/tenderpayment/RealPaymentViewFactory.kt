/*
 * Combines the view factories for the tender payment flow into one composite. Four injected view
 * factories are passed through unchanged. An anonymous AbstractViewFactory binds each remaining
 * screen key either to a layout with a coordinator builder or to a dialog factory. The class also
 * answers whether a screen key belongs to the select-method or buyer-checkout workflow by
 * delegating to key helper objects; for select-method it also asks the select-tender factory. The
 * primary select-method screen is hinted to use a private Spot that slides views vertically on
 * forward transitions only.
 */
package com.squareup.tenderpayment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.squareup.buyercheckout.BuyerCart
import com.squareup.buyercheckout.BuyerCartCoordinator
import com.squareup.buyercheckout.BuyerCheckoutScreenKeys
import com.squareup.buyercheckout.PaymentPrompt
import com.squareup.buyercheckout.PaymentPromptCoordinator
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialog
import com.squareup.cancelsplit.CancelSplitTenderPaymentDialogFactory
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogFactory
import com.squareup.checkoutflow.emoney.EmoneyScreenViewFactory
import com.squareup.checkoutflow.installments.InstallmentsViewFactory
import com.squareup.checkoutflow.selecttender.SelectTenderViewFactory
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceived
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedCoordinator
import com.squareup.tenderpayment.separatetender.CancelStagedTenderDialogFactory
import com.squareup.tenderpayment.separatetender.SeparateCustomEvenCoordinator
import com.squareup.tenderpayment.separatetender.SeparateTender
import com.squareup.tenderpayment.separatetender.SeparateTenderCoordinator
import com.squareup.ui.buyer.tip.TipScreenViewFactory
import javax.inject.Inject
import shadow.com.squareup.workflow.AbstractViewFactory
import shadow.com.squareup.workflow.AbstractViewFactory.Companion.bindDialog
import shadow.com.squareup.workflow.AbstractViewFactory.Companion.bindLayout
import shadow.com.squareup.workflow.CompositeViewFactory
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.SoftInputMode
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Only selectTenderViewFactory is kept as a property, because isInSelectMethodWorkflow needs it
 * after construction; every other constructor parameter is consumed by the super call alone. Some
 * keys share a layout: SeparateTender.KEY reuses split_tender_amount_layout,
 * SeparateTender.EVEN_SPLIT_KEY reuses split_tender_custom_even_split_layout, and
 * SoloSellerCashReceived reuses seller_cash_received_layout. They differ only in the coordinator
 * built for them and, for the two SeparateTender screens, the Spots.RIGHT hint. Only three of the
 * bindings pass a ScreenHint; the primary select-method screen pairs a hidden phone soft input
 * with DismissAndShowSpot.
 */
internal class RealPaymentViewFactory @Inject constructor(
  selectMethodFactory: SelectMethodCoordinator.Factory,
  splitTenderFactory: SplitTenderCoordinatorFactory,
  splitTenderEvenCustomFactory: SplitTenderCustomEvenCoordinator.Factory,
  payCheckCoordinatorFactory: PayOtherTenderCoordinator.Factory,
  cashReceiptScreenCoordinatorFactory: SellerCashReceivedCoordinator.Factory,
  soloCashReceiptScreenCoordinatorFactory: SoloSellerCashReceivedCoordinator.Factory,
  buyerCartFactory: BuyerCartCoordinator.Factory,
  paymentPromptCoordinator: PaymentPromptCoordinator.Factory,
  emoneyViewFactory: EmoneyScreenViewFactory,
  tipScreenViewFactory: TipScreenViewFactory,
  separateTenderFactory: SeparateTenderCoordinator.Factory,
  separateCustomEvenFactory: SeparateCustomEvenCoordinator.Factory,
  installmentsViewFactory: InstallmentsViewFactory,
  private val selectTenderViewFactory: SelectTenderViewFactory
) : CompositeViewFactory(
  emoneyViewFactory,
  tipScreenViewFactory,
  installmentsViewFactory,
  selectTenderViewFactory,
  object : AbstractViewFactory(
      bindLayout(
          SelectMethodScreenKeys.PRIMARY,
          R.layout.payment_type_layout,
          ScreenHint(phoneSoftInputMode = SoftInputMode.HIDDEN, spot = DismissAndShowSpot.INSTANCE),
          coordinatorForScreens = selectMethodFactory.PrimarySelectMethodBuilder),

      bindLayout(
          SelectMethodScreenKeys.SECONDARY,
          R.layout.payment_type_more_layout,
          coordinatorForScreens = selectMethodFactory.SecondarySelectMethodBuilder),

      bindLayout(
          PayOtherTender.KEY,
          R.layout.pay_other_tender_layout,
          coordinatorForScreens = payCheckCoordinatorFactory.PayOtherTenderBuilder),

      bindLayout(
          SplitTenderAmount.KEY,
          R.layout.split_tender_amount_layout,
          coordinatorForScreens = splitTenderFactory::build),

      bindLayout(
          SplitTenderCustomEvenSplit.KEY,
          R.layout.split_tender_custom_even_split_layout,
          coordinatorForScreens = splitTenderEvenCustomFactory::build),

      bindDialog(
          ConfirmChargeCardOnFileDialog.KEY,
          ::ConfirmChargeCardOnFileDialogFactory),

      bindDialog(
          CancelSplitTenderTransactionDialog.KEY,
          ::CancelSplitTenderTransactionDialogFactory),

      bindDialog(
          ConfirmCollectCashDialog.KEY,
          ::ConfirmCollectCashDialogFactory),

      bindDialog(
          CancelSplitTenderPaymentDialog.KEY,
          ::CancelSplitTenderPaymentDialogFactory),

      bindLayout(
          SellerCashReceived.KEY,
          R.layout.seller_cash_received_layout,
          coordinatorForScreens = cashReceiptScreenCoordinatorFactory.SellerCashReceivedBuilder),

      bindDialog(
          SplitTenderWarningDialog.KEY,
          ::SplitTenderWarningDialogFactory),

      bindLayout(
          BuyerCart.KEY,
          R.layout.buyer_cart_layout,
          coordinatorForScreens = buyerCartFactory::build),

      bindLayout(
          PaymentPrompt.KEY,
          R.layout.payment_prompt_layout,
          coordinatorForScreens = paymentPromptCoordinator::build),

      bindLayout(
          SoloSellerCashReceived.KEY,
          R.layout.seller_cash_received_layout,
          coordinatorForScreens = soloCashReceiptScreenCoordinatorFactory::build),

      bindLayout(
          SeparateTender.KEY,
          R.layout.split_tender_amount_layout,
          ScreenHint(spot = Spots.RIGHT),
          coordinatorForScreens = separateTenderFactory::create),

      bindLayout(
          SeparateTender.EVEN_SPLIT_KEY,
          R.layout.split_tender_custom_even_split_layout,
          ScreenHint(spot = Spots.RIGHT),
          coordinatorForScreens = separateCustomEvenFactory::build),

      bindDialog(
          SeparateTender.CONFIRMING_CANCEL_SPLIT_KEY,
          ::CancelStagedTenderDialogFactory
      )
  ) {}
), PaymentViewFactory {
  // Delegates entirely to SelectMethodScreenKeys and, unlike isInSelectMethodWorkflow, never
  // consults selectTenderViewFactory, so a select-tender screen can be in the workflow without
  // matching here.
  override fun matchesSelectMethodKey(screenKey: Screen.Key<*, *>): Boolean =
      SelectMethodScreenKeys.matchesSelectMethodScreenKey(screenKey)

  // Short-circuits, so selectTenderViewFactory.isInScreen runs only when SelectMethodScreenKeys
  // rejects the key.
  override fun isInSelectMethodWorkflow(screenKey: Screen.Key<*, *>) =
      SelectMethodScreenKeys.isInSelectMethodWorkflow(screenKey) ||
          selectTenderViewFactory.isInScreen(screenKey)

  override fun isInBuyerCheckoutWorkflow(screenKey: Screen.Key<*, *>) =
      BuyerCheckoutScreenKeys.isInBuyerCheckoutWorkflow(screenKey)

  // The constructor is private, so INSTANCE in the companion is the only object of this class that
  // exists.
  private class DismissAndShowSpot private constructor() : Spot(true) {
    override fun forwardIncomingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
      // Moves the incoming view from one full height below its resting place up to zero offset;
      // for an 800-pixel-tall view that is 800f to 0f. Height is read when the animator is built,
      // so a view with height 0 animates from 0f to 0f and does not visibly move.
      val translateY = ObjectAnimator.ofFloat(
          incomingView,
          View.TRANSLATION_Y,
          incomingView.height.toFloat(), 0f).apply {
        // Duration is looked up per view because the resources come from the view passed in.
        duration = durationForView(incomingView)
      }
      // Adds the animator to the set supplied by the caller; this method does not start it.
      set.play(translateY)
    }

    override fun forwardOutgoingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
      // Mirrors the incoming slide: the outgoing view moves from zero offset down by its own
      // height, e.g. 0f to 800f for an 800-pixel view, so it leaves through the bottom edge.
      val translateY = ObjectAnimator.ofFloat(
          outgoingView,
          View.TRANSLATION_Y,
          0f, outgoingView.height.toFloat()
      ).apply {
        duration = durationForView(outgoingView)
      }
      set.play(translateY)
    }

    // Leaves the set untouched, so on backward navigation this spot contributes no animator for
    // either the incoming or the outgoing view.
    override fun backwardIncomingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
      // Only handle forward animations
    }

    override fun backwardOutgoingAnimation(
      set: AnimatorSet,
      hostContainer: ViewGroup,
      incomingView: View,
      outgoingView: View
    ) {
      // Only handle forward animations
    }

    // Widened to Long because Animator durations are set in milliseconds as a long, while resource
    // integers are read as Int.
    fun durationForView(view: View): Long =
      view.resources.getInteger(R.integer.shortAnimTime).toLong()

    companion object {
      val INSTANCE = DismissAndShowSpot()
      // @JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
      // mechanism looks for it by name.
      @JvmField
      val CREATOR: Parcelable.Creator<DismissAndShowSpot> = Spot.forSpotSingleton(INSTANCE)
    }
  }
}
