/*
 * Adapts a SurchargeLineItem proto to the calculation library's Surcharge interface, reading id,
 * percentage, phase, taxability and applied amount from the proto's catalog backing details. The
 * companion picks the subclass from the catalog type, AutoGratuity or CustomSurcharge, and filters
 * lists by deletion flag or phase. The subclass decides the display name and disclosure text.
 * toSurchargeLineItem copies the proto with new amounts rather than changing this object.
 */
package com.squareup.checkout

import com.squareup.CountryCode
import com.squareup.calc.constants.CalculationPhase
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.util.Percentage
import com.squareup.util.Res
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

/** A [Surcharge] to be applied to an [Order]. */
sealed class Surcharge private constructor(
  /** Surcharge object represented by this [Surcharge]. */
  protected val surchargeProto: SurchargeLineItem
) : com.squareup.calc.order.Surcharge {
  /** @return Whether or not this surcharge is taxable. */
  val isTaxable: Boolean = catalogSurcharge.taxable
  /**
   * Read once at construction from the proto's applied money.
   */
  val historicalAmount: Money = surchargeProto.amounts.applied_money

  /**
   * Read from the backing details on each access; id, percentage, phase and taxability all come
   * from here.
   */
  private val catalogSurcharge: com.squareup.api.items.Surcharge
    get() = surchargeProto.backing_details.surcharge

  private val percentageString: String
    get() = catalogSurcharge.percentage

  /**
   * Returns the applied amount of this surcharge.
   */
  override fun amount(): Long {
    // Returns only the amount, dropping the currency of applied_money.
    return surchargeProto.amounts.applied_money.amount
  }

  /** @see com.squareup.calc.order.Surcharge.id */
  override fun id(): String {
    return catalogSurcharge.id
  }

  override fun percentage(): BigDecimal {
    // Parses the catalog's percentage string on every call rather than caching it.
    return Percentage.fromString(percentageString).bigDecimalRate()
  }

  /** @see com.squareup.calc.order.Surcharge.phase */
  override fun phase(): CalculationPhase {
    // Maps the catalog phase onto the calculation phase.
    val calculationPhase = catalogSurcharge.calculation_phase
    // Only the two surcharge phases are accepted; any other catalog phase, including null, throws
    // IllegalStateException.
    return when (calculationPhase) {
      com.squareup.api.items.CalculationPhase.SURCHARGE_PHASE -> CalculationPhase.SURCHARGE_PHASE
      com.squareup.api.items.CalculationPhase.SURCHARGE_TOTAL_PHASE -> CalculationPhase.SURCHARGE_TOTAL_PHASE
      else -> throw IllegalStateException(
          "Unsupported calculation phase from com.squareup.api.items.Surcharge: " +
          calculationPhase)
    }
  }

  override fun appliedTaxes(): Map<String, com.squareup.calc.order.Adjustment> {
    // Keys each tax by its catalog fee id; if two fee lines share an id, the later one wins in
    // associate.
    return surchargeProto.fee.associate { fee ->
      fee.write_only_backing_details.fee.id to Tax.Builder.from(fee).build()
    }.toMutableMap()
  }

  fun formattedName(
    res: Res,
    isCustomerFacing: Boolean,
    countryCode: CountryCode
  ) = when (this) {
    is AutoGratuity -> {
      when (countryCode) {
        // GB and AU always use the service charge name, ignoring isCustomerFacing; other countries
        // choose the text by audience.
        CountryCode.GB, CountryCode.AU -> res.phrase(R.string.service_charge_name)
        else ->
          if (isCustomerFacing) {
            res.phrase(R.string.auto_gratuity_name_customer_facing)
          } else {
            res.phrase(R.string.auto_gratuity_name_merchant_facing)
          }
      }.put("percent", percentageString)
    }

    is CustomSurcharge -> {
      // Custom surcharges show the catalog name plus percent, the same text for every audience and
      // country.
      res.phrase(R.string.custom_surcharge)
          .put("surcharge_name", surchargeProto.backing_details.surcharge.name)
          .put("percent", percentageString)
    }
  }.format().toString()


  fun disclosureText(
    res: Res,
    seatCount: Int,
    countryCode: CountryCode
  ): String? {
    val phrase = when (this) {
      is AutoGratuity -> {
        // Example: with minimumSeatCount 5, seatCount 5 or 6 gives a disclosure and 4 gives null;
        // with no auto_gratuity settings the minimum is 0, so any non-negative seatCount shows it.
        if (seatCount >= minimumSeatCount) {
          when (countryCode) {
            CountryCode.GB, CountryCode.AU -> res.phrase(R.string.service_charge_disclosure)
            else -> res.phrase(R.string.auto_gratuity_disclosure)
          }.put("percent", percentageString)
              .put("number", minimumSeatCount)
        } else {
          null
        }
      }

      is CustomSurcharge -> {
        // Custom surcharges never carry a disclosure.
        null
      }
    }
    return phrase?.format()?.toString()
  }

  /**
   * Returns a new [SurchargeLineItem] proto with the amounts set by the input [Money]s.
   */
  fun toSurchargeLineItem(
    totalAmount: Money,
    taxAmount: Money
  ): SurchargeLineItem {
    // Replaces the surcharge amounts with totalAmount and gives every fee line the same taxAmount;
    // all other proto fields are carried over.
    return surchargeProto.newBuilder()
        .amounts(SurchargeLineItem.Amounts.Builder()
            .applied_money(totalAmount)
            .build())
        .fee(surchargeProto.fee.map { feeLineItem ->
          feeLineItem.newBuilder()
              .amounts(FeeLineItem.Amounts.Builder()
                  .applied_money(taxAmount)
                  .build())
              .build()
        })
        .build()
  }

  class CustomSurcharge(surchargeLineItem: SurchargeLineItem) : Surcharge(surchargeLineItem)

  class AutoGratuity(surchargeLineItem: SurchargeLineItem) : Surcharge(surchargeLineItem) {

    val minimumSeatCount: Int
      get() = if (surchargeProto.backing_details.surcharge?.auto_gratuity != null) {
        surchargeProto.backing_details.surcharge.auto_gratuity.minimum_seat_count
      } else {
        0
      }
  }

  companion object {
    @JvmStatic
    fun fromProto(surchargeProto: SurchargeLineItem): Surcharge {
      // Any type other than AUTO_GRATUITY, including null, becomes a CustomSurcharge.
      return if (surchargeProto.backing_details.surcharge.type == com.squareup.api.items.Surcharge.Type.AUTO_GRATUITY) {
        AutoGratuity(
            surchargeProto)
      } else {
        CustomSurcharge(surchargeProto)
      }
    }

    @JvmStatic
    fun fromProto(surchargeProtos: List<SurchargeLineItem>): List<Surcharge> {
      // Drops entries flagged write_only_deleted and keeps input order; for example, three protos
      // with one deleted give two surcharges.
      return surchargeProtos.filterNot { it.write_only_deleted }.map { fromProto(it) }
    }

    @JvmStatic
    fun withPhase(
      surcharges: List<Surcharge>,
      phase: CalculationPhase
    ): List<Surcharge> {
      // Kotlin's assert runs only with JVM assertions enabled; otherwise an unsupported phase
      // simply matches nothing, because phase() returns only the two surcharge phases.
      assert(phase in setOf(CalculationPhase.SURCHARGE_PHASE, CalculationPhase.SURCHARGE_TOTAL_PHASE)) {
        "$phase was not one of the supported calculation phases."
      }
      // Returns a new mutable list; calling phase() here throws for any surcharge whose catalog
      // phase is unsupported.
      return surcharges.filterTo(mutableListOf()) { it.phase() == phase }
    }

    @JvmStatic
    fun getAutoGratuity(surcharges: List<Surcharge>): AutoGratuity? {
      // Returns the first AutoGratuity in list order, or null when none is present.
      for (surcharge in surcharges) {
        if (surcharge is AutoGratuity) {
          return surcharge
        }
      }
      return null
    }
  }
}
