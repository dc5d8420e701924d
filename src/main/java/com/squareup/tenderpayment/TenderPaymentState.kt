/*
 * Models each step of taking a tender payment as a state that wraps a child workflow whose screens
 * are keyed by PosLayering, and whose results are turned into TenderPaymentResult. Factory starts
 * each state by launching the matching child workflow, wrapping it where needed, and mapping its
 * renderings and results. Every state's subWorkflow replaces each emitted snapshot with a wrapped
 * one. The wrapped snapshot holds the config, the state's JVM class name and, for InTenderOption,
 * its input and key, followed by the child's own bytes. startFromSnapshot reads those fields back
 * in the same order and picks a branch by class name, so writer and reader must change together.
 */
package com.squareup.tenderpayment

import com.squareup.buyercheckout.BuyerCheckoutScreenWorkflowStarter
import com.squareup.buyercheckout.BuyerCheckoutSettings
import com.squareup.checkoutflow.selecttender.SelectTenderInput
import com.squareup.checkoutflow.selecttender.SelectTenderResult
import com.squareup.checkoutflow.selecttender.SelectTenderWorkflow
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.money.MoneyMath
import com.squareup.payment.tender.BaseTender
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.tenderpayment.sellercashreceived.SellerCashReceivedState
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedReactor
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedRenderer
import com.squareup.tenderpayment.separatetender.SeparateTenderReactor
import com.squareup.tenderpayment.separatetender.SeparateTenderRenderer
import com.squareup.tenderpayment.separatetender.SeparateTenderResult
import com.squareup.tenderpayment.separatetender.SeparateTenderState
import com.squareup.util.Main
import java.io.IOException
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import kotlinx.coroutines.CoroutineDispatcher
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.mapResult
import shadow.com.squareup.workflow.legacy.mapState
import shadow.com.squareup.workflow.legacyintegration.LegacyState
import shadow.com.squareup.workflow.legacyintegration.createLegacyLauncher
import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.rx1.Workflow
import shadow.com.squareup.workflow.rx1.mapState
import shadow.com.squareup.workflow.rx1.toRx1Workflow
import shadow.com.squareup.workflow.writeBooleanAsInt
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer

/**
 * State representing each possible step in the tender payment workflow.
 */
sealed class TenderPaymentState(
  delegate: Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *, TenderPaymentResult>
) {
  /**
   * Every state carries this config, and wrapDelegateSnapshot writes it first in every snapshot,
   * so restoring any state rebuilds it before anything else.
   */
  abstract val tenderPaymentConfig: TenderPaymentConfig

  /** We're in the midst of having the buyer complete the payment. */
  class InBuyerCheckout(
    delegate: Workflow<ScreenState<Screen<*, *>>, *, TenderPaymentResult>,
    override val tenderPaymentConfig: TenderPaymentConfig
  ) : TenderPaymentState(delegate.mapState { it.toPosLayer(PosLayering.CARD) })

  /** The user is choosing what kind of payment method they want to add, like a card, cash, etc. */
  class InSelectMethod(
    delegate: Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *, TenderPaymentResult>,
    override val tenderPaymentConfig: TenderPaymentConfig
  ) : TenderPaymentState(delegate)

  /** We are in the pay other flow. */
  class InPayOther(
    delegate: Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *, TenderPaymentResult>,
    override val tenderPaymentConfig: TenderPaymentConfig
  ) : TenderPaymentState(delegate)

  /** The seller is confirming the cash they received from the user. */
  class InSellerQuickCash(
    delegate: Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *, TenderPaymentResult>,
    override val tenderPaymentConfig: TenderPaymentConfig
  ) : TenderPaymentState(delegate)

  /** The workflow of a selected tender option is running. */
  class InTenderOption(
    delegate: Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *, TenderPaymentResult>,
    val tenderOptionInput: TenderOptionInput,
    val tenderOptionKey: TenderOption.TenderOptionKey,
    override val tenderPaymentConfig: TenderPaymentConfig
  ) : TenderPaymentState(delegate)

  /** The user is creating a bill that will have multiple tenders on it. */
  class InSeparateTender(
    delegate: Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *,
        TenderPaymentResult.SeparateTenderPaymentResult>,
    override val tenderPaymentConfig: TenderPaymentConfig
  ) : TenderPaymentState(delegate)

  /**
   * Builds each state either from fresh arguments or from a snapshot written by subWorkflow. The
   * restore path reuses the same start methods, so both paths wrap workflows the same way.
   */
  class Factory @Inject constructor(
    private val selectMethodWorkflowStarter: SelectMethodScreenWorkflow.Starter,
    private val buyerCheckoutWorkflowStarter: BuyerCheckoutScreenWorkflowStarter,
    private val payOtherStarter: PayOtherStarter,
    private val sellerQuickCashLauncher: SoloSellerCashReceivedReactor,
    private val sellerQuickCashRenderer: SoloSellerCashReceivedRenderer,
    private val separateTenderLauncher: SeparateTenderReactor,
    private val separateTenderRenderer: SeparateTenderRenderer,
    private val selectTenderWorkflow: SelectTenderWorkflow,
    private val features: Features,
    @Main.Immediate private val mainDispatcher: CoroutineDispatcher
  ) {
    fun startBuyerCheckout(
      skipCart: Boolean,
      tenderPaymentConfig: TenderPaymentConfig
    ): InBuyerCheckout {
      // The starter yields a single-screen workflow, and the InBuyerCheckout constructor places it
      // on the CARD layer.
      val workflow = buyerCheckoutWorkflowStarter.start(BuyerCheckoutSettings(skipCart))
      return InBuyerCheckout(workflow, tenderPaymentConfig)
    }

    fun startSelectMethod(
      startArgs: SelectMethodScreenWorkflow.StartArgs,
      tenderPaymentConfig: TenderPaymentConfig
    ): InSelectMethod {
      // The flag must have the same value when a snapshot is restored as when it was written. Only
      // the SelectTenderWorkflow branch prefixes its snapshot with amountDue and
      // splitTenderEnabled, and selectMethod in startFromSnapshot reads that prefix only while the
      // flag is on.
      if (features.isEnabled(Features.Feature.USE_SELECT_TENDER_WORKFLOW)) {
        val workflow = selectTenderWorkflow(
            startArgs.amountDue,
            startArgs.splitTenderEnabled
        )
        return InSelectMethod(workflow, tenderPaymentConfig)
      } else {
        val workflow = selectMethodWorkflowStarter.start(startArgs)
        return InSelectMethod(workflow, tenderPaymentConfig)
      }
    }

    // The pay other starter already produces the layered screen map, so no mapping is done here.
    fun startPayOther(
      tender: TenderSettings.Tender,
      amount: Money,
      tenderPaymentConfig: TenderPaymentConfig
    ): InPayOther {
      val workflow = payOtherStarter.start(tender, amount)
      return InPayOther(workflow, tenderPaymentConfig)
    }

    fun startSellerQuickCash(
      tenderAmount: Money,
      amountReceived: Money,
      tenderPaymentConfig: TenderPaymentConfig
    ): InSellerQuickCash {
      // Each start gets its own pool, and the renderer is passed the same reactor and pool that
      // the workflow was launched with.
      val workflowPool = WorkflowPool()
      val reactor = sellerQuickCashLauncher.launch(
          SellerCashReceivedState(tenderAmount = tenderAmount, cashReceived = amountReceived),
          workflowPool)

      // The emitted snapshot is the cash received state's own, which sellerQuickCash in
      // startFromSnapshot decodes with SellerCashReceivedState.start. The screen is shown on the
      // SHEET layer.
      val workflow = reactor
          .mapState { state ->
            ScreenState(sellerQuickCashRenderer.render(state, reactor, workflowPool), state.toSnapshot())
                .toPosLayer(PosLayering.SHEET)
          }
          .mapResult {
            // Finishing quick cash always goes back to select method.
            TenderPaymentResult.RestartSelectMethod
          }
          .toRx1Workflow()

      return InSellerQuickCash(workflow, tenderPaymentConfig)
    }

    fun startSeparateTenders(
      amountDue: Money,
      billAmount: Money,
      billAmountRemaining: Money,
      maxSplits: Long,
      completedTenders: List<BaseTender>,
      tenderPaymentConfig: TenderPaymentConfig
    ): InSeparateTender {
      // The first split is whatever remains of the bill beyond the amount now due. For example,
      // 30.00 remaining with 10.00 due gives an initial split of 20.00.
      val initialSplitAmount = MoneyMath.subtract(billAmountRemaining, amountDue)
      return startSeparateTenders(
          SeparateTenderState(
              initialSplitAmount,
              maxSplits,
              amountDue,
              billAmount,
              billAmountRemaining,
              completedTenders,
              emptyList()),
          tenderPaymentConfig)
    }

    // Shared by the public overload and by the restore path, which passes a state decoded from a
    // snapshot instead of building one.
    private fun startSeparateTenders(
      startingState: SeparateTenderState,
      tenderPaymentConfig: TenderPaymentConfig
    ): InSeparateTender {
      val workflowPool = WorkflowPool()
      val reactor = separateTenderLauncher.launch(startingState, workflowPool)

      val workflow = reactor
          .mapState { state ->
            val screen = separateTenderRenderer.render(state, reactor, workflowPool)
            // The snapshot is the separate tender state's own, which separateTender in
            // startFromSnapshot decodes with SeparateTenderState.start.
            ScreenState(screen, state.toSnapshot())
          }
          .mapResult { result -> handleSeparateTenderResult(result) }
          .toRx1Workflow()

      return InSeparateTender(workflow, tenderPaymentConfig)
    }

    // snapshot is null for a fresh start and holds the restored legacy bytes when called from
    // startFromSnapshot.
    private fun selectTenderWorkflow(
      amountDue: Money,
      splitTenderEnabled: Boolean,
      snapshot: Snapshot? = null
    ): Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, *, TenderPaymentResult> {
      // Adapts the injected SelectTenderWorkflow into a legacy, rx1 workflow that runs on the
      // immediate main dispatcher, with a new pool for each launch.
      return createLegacyLauncher(selectTenderWorkflow, mainDispatcher)
          .launch(
              LegacyState(
                  input = SelectTenderInput(amountDue, splitTenderEnabled),
                  rendering = null,
                  snapshot = snapshot),
              WorkflowPool()
          )
          .mapState {
            // The !! throws if the legacy state emits without a rendering or a snapshot. The
            // rendering is placed on the CARD layer. The input is written ahead of the snapshot,
            // for startFromSnapshot to launch this workflow again.
            val legacySnapshot = it.snapshot!!
            ScreenState(it.rendering!!.toPosLayer(PosLayering.CARD), Snapshot.write { sink ->
              sink.writeProtoWithLength(amountDue)
              sink.writeBooleanAsInt(splitTenderEnabled)
              sink.write(legacySnapshot.bytes)
            })
          }
          .mapResult { result ->
            return@mapResult when (result) {
              is SelectTenderResult.BackSelected -> TenderPaymentResult.CanceledBillPayment
              is SelectTenderResult.SplitTenderSelected -> TenderPaymentResult.ShowSeparateTenders
            }
          }
          .toRx1Workflow()
    }

    // Each branch carries the tenders that the separate tender flow cancelled into the outgoing
    // result, so the caller can act on them. Custom and even splits also pass the amount or the
    // number of splits.
    private fun handleSeparateTenderResult(
      result: SeparateTenderResult
    ): TenderPaymentResult.SeparateTenderPaymentResult = when (result) {
      is SeparateTenderResult.CustomSplitEntered -> {
        TenderPaymentResult
            .SeparateTenderPaymentResult
            .CustomSplitAmountEntered(result.cancelledTenders, result.amount)
      }

      is SeparateTenderResult.CancelSplitTender -> {
        TenderPaymentResult
            .SeparateTenderPaymentResult
            .CancelSeparateTender(result.cancelledTenders)
      }
      is SeparateTenderResult.EvenSplitSelected -> {
        TenderPaymentResult
            .SeparateTenderPaymentResult
            .SeparateEvenSplitSelected(result.cancelledTenders, result.numberOfSplits)
      }
    }

    // Looks up the option by key and launches its workflow from the input, or from the restored
    // snapshot when one is given. The key and input are kept on the state so that
    // wrapDelegateSnapshot can write them for restoring.
    fun startTenderOptionSelected(
      tenderPaymentConfig: TenderPaymentConfig,
      tenderOptionInput: TenderOptionInput,
      tenderOptionKey: TenderOption.TenderOptionKey,
      tenderOptionMap: TenderOptionMap,
      snapshot: Snapshot? = null
    ): InTenderOption {
      val state = LegacyState(
          input = tenderOptionInput,
          rendering = null,
          snapshot = snapshot
      )
      val wflow = tenderOptionMap.getTenderOption(tenderOptionKey)

      val workflow = createLegacyLauncher(wflow.workflow, mainDispatcher)
          .launch(state, WorkflowPool())
          .mapState {
            // Both !! throw if the legacy state emits without a rendering or a snapshot. Unlike
            // the select tender branch, the rendering is used as it is, without adding a layer.
            ScreenState(it.rendering!!, it.snapshot!!)
          }
          .mapResult {
            return@mapResult when (it) {
              // Canceling an option goes back to choosing a method rather than ending the payment,
              // while the two finished results end it as a success or a failure.
              TenderOptionResult.Canceled -> TenderPaymentResult.ShowSelectMethod
              TenderOptionResult.Finished.Unsuccessful -> TenderPaymentResult.UnsuccessfullyComplete
              TenderOptionResult.Finished.Successful -> TenderPaymentResult.SuccessfullyComplete
              is TenderOptionResult.Legacy.ManualCardEntry -> TenderPaymentResult.PayCard(it.screenData)
              is TenderOptionResult.Legacy.EmoneyBrandSelection -> TenderPaymentResult.EmoneyBrandSelected(it.brand)
            }
          }
          .toRx1Workflow()

      return InTenderOption(workflow, tenderOptionInput, tenderOptionKey, tenderPaymentConfig)
    }

    // Reads the layout written by wrapDelegateSnapshot: a long size, that many config bytes, a
    // length-prefixed UTF-8 class name, and then bytes specific to each state. Every nested reader
    // consumes bufferSource in order, so each one must read exactly what its writer wrote.
    @Throws(IOException::class)
    fun startFromSnapshot(
      snapshot: Snapshot,
      tenderOptionMap: TenderOptionMap
    ): TenderPaymentState {
      val bufferSource = Buffer().write(snapshot.bytes)
      val tenderPaymentConfigSize = bufferSource.readLong()
      val tenderPaymentConfigBuffer = Buffer()
      // Copies exactly tenderPaymentConfigSize bytes into their own buffer, so parsing the config
      // cannot consume the class name that follows.
      bufferSource.read(tenderPaymentConfigBuffer, tenderPaymentConfigSize)
      val tenderPaymentConfig = TenderPaymentConfig.fromBuffer(tenderPaymentConfigBuffer)

      // This is the value of this::class.jvmName at the time the snapshot was written. Renaming or
      // moving a state class therefore makes older snapshots fall into the else branch below.
      val stateType = bufferSource.readUtf8WithLength()

      fun selectMethod(): InSelectMethod {
        // Like startSelectMethod, the USE_SELECT_TENDER_WORKFLOW flag picks the implementation.
        if (features.isEnabled(Features.Feature.USE_SELECT_TENDER_WORKFLOW)) {
          val amountDue = bufferSource.readProtoWithLength(Money.ADAPTER)
          val splitTenderEnabled = bufferSource.readBooleanFromInt()
          return selectTenderWorkflow(amountDue, splitTenderEnabled,
              Snapshot.of(bufferSource.readByteString()))
              .let { InSelectMethod(it, tenderPaymentConfig) }
        }
        // With the flag off, the remaining bytes are the whole snapshot of the older select method
        // workflow, with no prefix.
        return selectMethodWorkflowStarter.start(Snapshot.of(bufferSource.readByteString()))
            .let { InSelectMethod(it, tenderPaymentConfig) }
      }

      fun buyerCheckout(): InBuyerCheckout {
        // readByteString with no count takes everything left in the buffer, which is the child
        // workflow's snapshot written last by wrapDelegateSnapshot.
        return buyerCheckoutWorkflowStarter.start(Snapshot.of(bufferSource.readByteString()))
            .let { InBuyerCheckout(it, tenderPaymentConfig) }
      }

      fun payOther(): InPayOther {
        return payOtherStarter.start(Snapshot.of(bufferSource.readByteString()))
            .let { InPayOther(it, tenderPaymentConfig) }
      }

      fun sellerQuickCash(): InSellerQuickCash {
        // Only the tender amount and cash received are taken from the decoded state, and
        // startSellerQuickCash then launches a fresh reactor with a new pool.
        val sellerCashReceivedState = Snapshot.of(bufferSource.readByteString())
            .let { SellerCashReceivedState.start(it) }
        return startSellerQuickCash(sellerCashReceivedState.tenderAmount,
            sellerCashReceivedState.cashReceived, tenderPaymentConfig)
      }

      fun separateTender(): InSeparateTender {
        // The decoded state is passed to the private overload as it is, so the initial split is
        // not recomputed.
        val separateTenderState = Snapshot.of(bufferSource.readByteString())
            .let { SeparateTenderState.start(it) }
        return startSeparateTenders(separateTenderState, tenderPaymentConfig)
      }

      fun tenderOption(): InTenderOption {
        // Reads the length-prefixed input and then the option key, in the order that
        // wrapDelegateSnapshot writes them for InTenderOption.
        val configByteStringSize = bufferSource.readLong()
        val tenderOptionInputBuffer = Buffer()
        bufferSource.read(tenderOptionInputBuffer, configByteStringSize)
        val tenderOptionInput = TenderOptionInput.fromBuffer(tenderOptionInputBuffer)
        val tenderOptionKey = TenderOption.TenderOptionKey(bufferSource.readUtf8WithLength())
        val snapshot =
          Snapshot.of(bufferSource.readByteString())
        return startTenderOptionSelected(tenderPaymentConfig, tenderOptionInput,
            tenderOptionKey, tenderOptionMap, snapshot)
      }

      // A class name that matches no state throws IllegalArgumentException, which is outside the
      // declared IOException.
      return when (stateType) {
        InSelectMethod::class.jvmName -> selectMethod()
        InBuyerCheckout::class.jvmName -> buyerCheckout()
        InPayOther::class.jvmName -> payOther()
        InSellerQuickCash::class.jvmName -> sellerQuickCash()
        InSeparateTender::class.jvmName -> separateTender()
        InTenderOption::class.jvmName -> tenderOption()

        else -> throw IllegalArgumentException()
      }
    }
  }

  /**
   * Each snapshot emitted by the delegate is replaced by the wrapped form, so callers get
   * snapshots that startFromSnapshot can restore.
   */
  val subWorkflow = delegate.mapState { state ->
    state.withSnapshot(wrapDelegateSnapshot(state.snapshot))
  }

  private fun wrapDelegateSnapshot(workflowSnapshot: Snapshot): Snapshot {
    // The config is written with a long size prefix so the reader can separate its bytes from the
    // class name that follows.
    return Snapshot.write { sink ->
      tenderPaymentConfig.toSnapshot()
          .let { bs ->
            sink.writeLong(bs.size)
            sink.write(bs.readByteArray())
          }

      // this::class resolves to the concrete subclass, which gives the key that startFromSnapshot
      // matches on.
      sink.writeUtf8WithLength(this::class.jvmName)

      // Tender option states also record their input and option key.
      (this as? InTenderOption)
          ?.let {

            // The input uses the same size-then-bytes framing as the config, and the key follows
            // as length-prefixed UTF-8.
            it.tenderOptionInput.toSnapshot()
                .let { bs ->
                  sink.writeLong(bs.size)
                  sink.write(bs.readByteArray())
                }

            sink.writeUtf8WithLength(it.tenderOptionKey.key)
          }

      // The delegate's bytes go last with no length prefix, because each restore branch reads them
      // as the rest of the buffer.
      sink.write(workflowSnapshot.bytes)
    }
  }
}
