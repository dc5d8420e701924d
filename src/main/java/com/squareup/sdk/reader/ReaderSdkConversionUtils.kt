/*
 * Converts client protobuf bill data (card brand, entry method, money, currency, dates, tenders)
 * into the Reader SDK checkout model and back, using top-level `from` overloads chosen by argument
 * type. Dates go through parseISO8601Date, which rewrites the zone offset and then parses with one
 * shared SimpleDateFormat. Card brands go through the BRANDS table, which is checked against the
 * proto enum when this file's class initializes. Money conversion calls the currency conversion,
 * and currencies map by enum name in both directions.
 */
@file:JvmName("ReaderSdkConversionUtils")

package com.squareup.sdk.reader

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.CardTender.Card.Brand
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.checkout.CardReceiptDetails
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.checkout.Tender
import com.squareup.sdk.reader.checkout.TenderCardDetails
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Several proto brands collapse to OTHER_BRAND, and the private brand `from` relies on every proto
 * value being a key here.
 */
private val BRANDS = mapOf(
    Brand.ALIPAY to Card.Brand.OTHER_BRAND,
    Brand.AMERICAN_EXPRESS to Card.Brand.AMERICAN_EXPRESS,
    Brand.CASH_APP to Card.Brand.OTHER_BRAND,
    Brand.CHINA_UNIONPAY to Card.Brand.CHINA_UNIONPAY,
    Brand.DISCOVER to Card.Brand.DISCOVER,
    Brand.DISCOVER_DINERS to Card.Brand.DISCOVER_DINERS,
    Brand.EFTPOS to Card.Brand.EFTPOS,
    Brand.FELICA to Card.Brand.OTHER_BRAND,
    Brand.INTERAC to Card.Brand.INTERAC,
    Brand.JCB to Card.Brand.JCB,
    Brand.MASTERCARD to Card.Brand.MASTERCARD,
    Brand.SQUARE_CAPITAL_CARD to Card.Brand.OTHER_BRAND,
    Brand.SQUARE_GIFT_CARD_V2 to Card.Brand.SQUARE_GIFT_CARD,
    Brand.UNKNOWN_BRAND to Card.Brand.OTHER_BRAND,
    Brand.VISA to Card.Brand.VISA
).also {
    // Map keys are unique, so equal sizes mean every Brand value is mapped; otherwise static
    // initialization fails at load time instead of a later lookup returning null.
    if (it.size != Brand.values().size) {
        throw IllegalArgumentException(
            "Each ${Brand::class.java} value should be mapped to ${Card.Brand::class.java} value, " +
                    "please update the code here."
        )
    }
}
/**
 * One instance is shared by getISO_8601 callers and parseISO8601Date, and its Z pattern accepts
 * numeric offsets such as -0700 with no colon.
 */
private val ISO_8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

fun getISO_8601(): SimpleDateFormat {
    return ISO_8601
}

@Throws(ParseException::class)
fun parseISO8601Date(dateString: String): Date {
    // Every 'Z' becomes -0000, so "2020-01-02T03:04:05Z" turns into "2020-01-02T03:04:05-0000", a
    // UTC form the Z pattern accepts.
    var iso8601FormattedDateString = dateString.replace("Z", "-0000")
    // Drop the colon of a "hh:mm" style time zone offset so the Z pattern accepts it.
    val length = iso8601FormattedDateString.length
    // For "2020-01-02T03:04:05+07:00" the length is 25 and offset 22 is the colon, giving
    // "...+0700".
    val offset = length - 3
    // The length check keeps offset from going negative on strings shorter than three characters.
    if (length > 2 && iso8601FormattedDateString[offset] == ':') {
        iso8601FormattedDateString = iso8601FormattedDateString.substring(0, offset) +
                iso8601FormattedDateString.substring(offset + 1)
    }
    return ISO_8601.parse(iso8601FormattedDateString)
}

fun from(entryMethod: EntryMethod): TenderCardDetails.EntryMethod = when (entryMethod) {
    EntryMethod.KEYED -> TenderCardDetails.EntryMethod.MANUALLY_ENTERED
    EntryMethod.SWIPED -> TenderCardDetails.EntryMethod.SWIPE
    EntryMethod.EMV -> TenderCardDetails.EntryMethod.CHIP
    EntryMethod.CONTACTLESS -> TenderCardDetails.EntryMethod.CONTACTLESS
    // The unknown and on-file entry methods throw IllegalStateException through error instead of
    // mapping to an SDK value.
    EntryMethod.UNKNOWN_ENTRY_METHOD -> error("The entry method for the payment should never be unknown.")
    EntryMethod.ON_FILE -> error("Card on file transactions are not supported in Reader SDK.")
}

fun from(date: ISO8601Date): Date {
    return parseISO8601Date(date.date_string)
}

fun from(money: com.squareup.protos.common.Money): Money {
    return Money(
        money.amount, from(
            money.currency_code
        )
    )
}

fun from(money: Money): com.squareup.protos.common.Money {
    return com.squareup.protos.common.Money(money.amount, from(money.currencyCode))
}

fun from(
    money: com.squareup.protos.common.Money?,
    defaultCurrencyCode: CurrencyCode
): Money {
    // Null money becomes a zero amount in the given default currency.
    return if (money != null) {
        from(
            money
        )
    } else Money(
        0L, from(
            defaultCurrencyCode
        )
    )
}

fun from(code: CurrencyCode): com.squareup.sdk.reader.checkout.CurrencyCode {
    // valueOf throws IllegalArgumentException if the name has no counterpart in the target enum.
    return com.squareup.sdk.reader.checkout.CurrencyCode.valueOf(code.name)
}

fun from(code: com.squareup.sdk.reader.checkout.CurrencyCode): CurrencyCode {
    return CurrencyCode.valueOf(code.name)
}

fun from(card: CardTender.Card): Card {
    return Card(
        from(card.brand),
        card.pan_suffix
    )
}

fun builderFrom(card: CardTender.Card): Card.Builder =
    Card.newCardBuilder(from(card.brand), card.pan_suffix)

/**
 * The size check on BRANDS makes this lookup succeed for every Brand value.
 */
private fun from(brand: Brand): Card.Brand = BRANDS[brand]!!

/**
 * Only CARD and CASH keep their meaning, and every other tender type maps to OTHER.
 */
fun from(type: com.squareup.protos.client.bills.Tender.Type): Tender.Type = when (type) {
    com.squareup.protos.client.bills.Tender.Type.CARD -> Tender.Type.CARD
    com.squareup.protos.client.bills.Tender.Type.CASH -> Tender.Type.CASH
    else -> Tender.Type.OTHER
}

/**
 * Each receipt field is null when the authorization or emv part of the tender is absent.
 */
fun from(cardTender: CardTender): CardReceiptDetails {
    return CardReceiptDetails(
        cardTender.read_only_authorization?.authorization_code,
        cardTender.emv?.read_only_chip_card_application_id,
        cardTender.emv?.read_only_application_preferred_name
    )
}
