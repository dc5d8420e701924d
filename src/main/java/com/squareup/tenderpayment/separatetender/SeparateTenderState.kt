/*
 * Holds the state of a separate tender workflow and saves and restores it through a workflow
 * Snapshot. toSnapshot writes the current screen's JVM class name, the split limit and the bill
 * amount. start reads those three values back in the same order and rebuilds a fresh state from
 * them with the secondary constructor. Entered amounts and completed or cancelled tenders are
 * therefore not carried across a restore.
 */
package com.squareup.tenderpayment.separatetender

import com.squareup.payment.tender.BaseTender
import com.squareup.protos.common.Money
import com.squareup.tenderpayment.separatetender.SeparateTenderState.SeparateTenderScreen.ConfirmCancelSeparate
import com.squareup.tenderpayment.separatetender.SeparateTenderState.SeparateTenderScreen.CustomAmountSplit
import com.squareup.tenderpayment.separatetender.SeparateTenderState.SeparateTenderScreen.CustomEvenSplit
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.okio.ByteString
import kotlin.reflect.jvm.jvmName

/**
 * Represents the state of an ongoing separate tender workflow.
 *
 * A separate tender uses the sum total of one or more payments to cover a single price.
 */
data class SeparateTenderState(
        val amountRemaining: Money,
        val maxSplits: Long,
        val amountEntered: Money,
        val billAmount: Money,
        val maxSplitAmount: Money,
        val completedTenders: List<BaseTender>,
        val cancelledTenders: List<BaseTender>,
        val screen: SeparateTenderScreen = CustomAmountSplit) {

    /**
     * Starts a new split with nothing paid yet: the remaining amount and the largest split amount
     * both equal the bill, and the entered amount is zero in the bill's currency. For example, a
     * bill of 1000 gives remaining 1000, entered 0 and no tenders.
     */
    constructor(billAmount: Money, maxSplits: Long, step: SeparateTenderScreen) : this(
            billAmount,
            maxSplits,
            Money(0L, billAmount.currency_code),
            billAmount,
            billAmount,
            listOf<BaseTender>(),
            listOf<BaseTender>(),
            step)

    companion object {
        fun start(snapshot: Snapshot): SeparateTenderState {
            return fromByteStringSnapshot(snapshot.bytes())
        }

        private fun fromByteStringSnapshot(byteString: ByteString): SeparateTenderState {
            val source = Buffer().write(byteString)

            // Only the screen, the split limit and the bill amount are persisted.
            val screenName = source.readUtf8WithLength()
            // Screens are matched by the class-name string that toSnapshot wrote, so renaming
            // these classes stops existing snapshots from being read.
            val screen = when (screenName) {
                CustomAmountSplit::class.jvmName -> CustomAmountSplit
                CustomEvenSplit::class.jvmName -> CustomEvenSplit
                // The tender to cancel isn't persisted, so fall back to the amount split screen.
                ConfirmCancelSeparate::class.jvmName -> CustomAmountSplit
                else -> throw RuntimeException("Unknown separate tender step: $screenName")
            }
            // These reads must follow the exact order of the writes in toSnapshot, or the bytes
            // are misread.
            val maxSplits = source.readLong()
            val billAmount: Money = source.readProtoWithLength(Money.ADAPTER)

            return SeparateTenderState(billAmount, maxSplits, screen)
        }
    }

    fun toSnapshot(): Snapshot {
        return Snapshot.write { sink ->
            sink.writeUtf8WithLength(screen::class.jvmName)
            sink.writeLong(maxSplits)
            // Written with a length prefix so readProtoWithLength knows where the Money message
            // ends.
            sink.writeProtoWithLength(billAmount)
        }
    }

    /**
     * Only ConfirmCancelSeparate carries data, the tender to cancel; the other two screens are
     * singletons.
     */
    sealed class SeparateTenderScreen {
        object CustomAmountSplit : SeparateTenderScreen()
        object CustomEvenSplit : SeparateTenderScreen()
        data class ConfirmCancelSeparate(val tenderToCancel: BaseTender) : SeparateTenderScreen()
    }
}
