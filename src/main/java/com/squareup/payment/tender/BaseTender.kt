package com.squareup.payment.tender

import com.squareup.log.fastcheckout.CheckoutInformationEvent.TenderType
import com.squareup.money.MoneyMath
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.util.Res
import java.util.Locale
import java.util.UUID

/**
 * One tender of a bill: what the buyer pays a part (or all) of the bill with. A tender is built
 * while the seller edits it (its [Builder] sits in TenderInEdit) and is immutable once added to the
 * bill payment; only the server id it is given by the server and the buyer's language change.
 */
abstract class BaseTender protected constructor(builder: Builder) {
  protected val res: Res = builder.factory.res

  /** The id this device gave the tender; stays the same across retries. */
  val clientId: String = builder.clientId

  /** The amount this tender pays of the bill, without its tip. */
  val amount: Money = requireNotNull(builder.amount) { "A tender needs an amount." }

  /** The tip added to this tender, if any; only tenders that take tips have one. */
  open val tip: Money?
    get() = null

  /** The language the buyer chose for the screens and the receipt of this tender. */
  var buyerSelectedLocale: Locale? = builder.buyerSelectedLocale
    private set

  /** The buyer picked a language after the tender was added to the bill. */
  fun setBuyerSelectedLanguage(locale: Locale) {
    buyerSelectedLocale = locale
  }
  val contact: Contact? = builder.contact

  /** The server's id of the tender, once the server has seen it. */
  var serverId: String? = null

  /** Amount and tip together. */
  val total: Money
    get() = tip?.let { MoneyMath.sum(amount, it) } ?: amount

  fun getIdPair(): IdPair = IdPair.Builder()
      .client_id(clientId)
      .server_id(serverId)
      .build()

  /** How the checkout log names this tender; null for tenders it doesn't tell apart. */
  open val tenderTypeForLogging: TenderType?
    get() = null

  /** Whether the buyer signs for this tender on the screen. */
  open fun askForSignature(): Boolean = false

  /** Whether a paper receipt can take the signature and the tip instead. */
  open fun supportsPaperSigAndTip(): Boolean = false

  /** Whether the tender may be captured as soon as it is authorized. */
  open fun canQuickCapture(): Boolean = true

  /** Whether the buyer is asked for a tip on this tender. */
  open fun askForTip(): Boolean = false

  /**
   * A tender the buyer may hand over more than its amount with, such as cash: the difference goes
   * back to the buyer as change.
   */
  interface ReturnsChange {
    /** What the buyer handed over. */
    val tendered: Money

    /** What goes back to the buyer: tendered less the tender's total, never below zero. */
    val change: Money
  }

  /**
   * A tender being edited. [clientId] is kept from the start, so a tender retried after an error
   * is the same tender to the server.
   */
  abstract class Builder protected constructor(
    val factory: TenderFactory,
    clientId: String?
  ) {
    val clientId: String = clientId ?: UUID.randomUUID().toString()

    @set:JvmName("assignAmount")
    var amount: Money? = null

    /** The language the buyer chose for the screens and the receipt of this tender. */
    var buyerSelectedLocale: Locale? = null

    /** The customer paying with this tender, if known. */
    var contact: Contact? = null

    fun setAmount(amount: Money) {
      this.amount = amount
    }

    abstract fun build(): BaseTender
  }
}
