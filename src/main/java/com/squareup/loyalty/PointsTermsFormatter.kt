package com.squareup.loyalty

import com.squareup.settings.server.LoyaltySettings
import com.squareup.util.Res
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Formats points according to the device's locale and dynamic terminology.
 *
 * @param locale Device's locale.
 * @param res Resources instance.
 * @param singular String for the singular definition of a points term ['Star','Points','Doll'].
 * @param plural String for the plural definition of a points term ['Stars','points','Dolls'].
 */
class PointsTermsFormatter internal constructor(
  private val locale: Locale,
  private val res: Res,
  private val singular: String,
  private val plural: String
) {

    /**
     * Both terms are read from the loyalty settings once, when the formatter is built.
     */
    @Inject constructor(
      loyaltySettings: LoyaltySettings,
      locale: Locale,
      res: Res
    ) : this(
      locale,
      res,
      loyaltySettings.pointsTerms().singular,
      loyaltySettings.pointsTerms().plural
    )

    /**
     * Formats [points] to a string, respecting the device's locale.
     * Returns the formatted points string as a value.
     * For a phrase, see [points] method with a respective phrase parameter.
     */
    fun points(points: Long): String {
        // Grouping follows the locale, so 1234 becomes "1,234" in an English US locale.
        return NumberFormat.getNumberInstance(locale)
          .format(points)
    }

    /**
     * Formats [points] to a string, respecting the device's locale.
     * Returns the formatted points string as a value.
     * For a phrase, see [points] method with a respective phrase parameter.
     */
    fun points(points: Int): String {
        return this.points(points.toLong())
    }

    /**
     * Formats [points] to a string, respecting the device's locale.
     * Returns the phrase string as a phrase and formats the value with the provided points
     * according to the devices locale.
     * If the integer value provided is anything other than 1, then this method will use
     * the [plural] value as the noun of the base phrase.
     * If the integer value provided is 1, then this method will use
     * the [singular] value as the noun of the base phrase.
     */
    fun points(
      points: Long,
      phrase: Int
    ): String {
        // The same count-based term fills both placeholders. For 1 point, even
        // plural_points_terminology gets the singular term. The Long is narrowed to Int before the
        // check.
        return res.phrase(phrase)
          .put("points", points(points))
          .putOptional("points_terminology", getTerm(points.toInt()))
          .putOptional("plural_points_terminology", getTerm(points.toInt()))
          .format()
          .toString()
    }

    /**
     * Formats [points] to a string, respecting the device's locale.
     * Returns the phrase string as a phrase and formats the value with the provided points
     * according to the devices locale.
     * If the integer value provided is anything other than 1, then this method will use
     * the [plural] value as the noun of the base phrase.
     * If the integer value provided is 1, then this method will use
     * the [singular] value as the noun of the base phrase.
     */
    fun points(
      points: Int,
      phrase: Int
    ): String {
        return points(points.toLong(), phrase)
    }

    /**
     * Returns the phrase formatted with the plural points term.
     * For example: "Stamps", "Points", "Dolls", etc.
     * It also adds the plural term to both %points_terminology% and
     * %plural_points_terminology% values so both values can be used.
     */
    fun plural(phrase: Int): String {
        // The plural term fills both keys whatever the count, so a phrase can use either
        // placeholder.
        val resPhrase = res.phrase(phrase)
          .putOptional("points_terminology", plural)
          .putOptional("plural_points_terminology", plural)
          .format()
          .toString()

        return resPhrase
    }

    /**
     * Returns the phrase formatted with the singular points term.
     * For example: "Stamp", "Point", "Doll", etc.
     */
    fun singular(phrase: Int): String {
        // Only the singular key is filled here; the other terminology keys are not set.
        return res.phrase(phrase)
          .putOptional("singular_points_terminology", singular)
          .format()
          .toString()
    }

    /**
     * Returns the singular term if the <code>points</code> is 1.
     * Returns the plural version if <code>points</code> anything other than 1.
     */
    fun getTerm(points: Int): String {
        // Only exactly 1 is singular; 0, negative values and every other count use the plural
        // term.
        return if (points == 1) singular else plural
    }
}
