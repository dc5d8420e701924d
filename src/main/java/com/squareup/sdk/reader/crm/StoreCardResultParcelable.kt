package com.squareup.sdk.reader.crm

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.squareup.sdk.reader.checkout.Card

/**
 * Shares a stored card's fields as a Parcelable so a Card can travel in an Intent extra.
 */
class StoreCardResultParcelable private constructor(private val result: Card) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Field order here must match the reads in readStoredCardFromParcel exactly.
    dest.run {
      writeString(result.brand.name)
      writeString(result.lastFourDigits)
      writeString(result.id)
      writeString(result.cardholderName)
      // A month outside 1..12 throws here; a null month is written as 0, which reads as unset.
      // The strings above are already written by then.
      check(result.expirationMonth == null || result.expirationMonth in 1..12)
      writeInt(result.expirationMonth ?: 0)
      // A null year is written as -1, which reads as unset.
      writeInt(result.expirationYear ?: -1)
    }
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<StoreCardResultParcelable> {
      override fun createFromParcel(source: Parcel): StoreCardResultParcelable {
        val storedCard = readStoredCardFromParcel(source)
        return StoreCardResultParcelable(storedCard)
      }

      override fun newArray(size: Int): Array<StoreCardResultParcelable?> {
        return arrayOfNulls(size)
      }
    }

    private fun readStoredCardFromParcel(parcel: Parcel): Card {
      // The brand travels by enum name, so valueOf throws on a name that no constant matches.
      val brand: Card.Brand = Card.Brand.valueOf(parcel.readString()!!)
      val lastFourDigits = parcel.readString()!!
      val builder = Card.newCardBuilder(brand, lastFourDigits)

      // id, cardholderName, expMonth & expYear
      val id = parcel.readString()!!
      val cardholderName = parcel.readString()!!
      val expirationMonth = parcel.readInt()
      val expirationYear = parcel.readInt()

      // Empty strings and non-positive months are treated as unset. A year of 0 is still set.
      if (id.isNotEmpty()) {
        builder.id(id)
      }
      if (cardholderName.isNotEmpty()) {
        builder.cardholderName(cardholderName)
      }
      if (expirationMonth > 0) {
        builder.expirationMonth(expirationMonth)
      }
      if (expirationYear >= 0) {
        builder.expirationYear(expirationYear)
      }
      return builder.build()
    }

    private const val STORE_CARD_RESULT_EXTRA_KEY = "com.squareup.sdk.reader.STORE_CARD_RESULT"

    /**
     * @param result A card result to put into the intent
     * @param intent An intent to put the card result into
     */
    @JvmStatic
    fun writeStoredCardToIntent(
      result: Card,
      intent: Intent
    ) {
      intent.putExtra(STORE_CARD_RESULT_EXTRA_KEY, StoreCardResultParcelable(result))
    }

    /**
     * @param intent An intent to read a card result from
     * @return The card result object in the intent
     */
    @JvmStatic
    fun readStoredCardFromIntent(intent: Intent): Card {
      // getParcelableExtra returns null when the extra is absent, and reading result then throws.
      return intent.getParcelableExtra<StoreCardResultParcelable>(STORE_CARD_RESULT_EXTRA_KEY).result
    }
  }
}
