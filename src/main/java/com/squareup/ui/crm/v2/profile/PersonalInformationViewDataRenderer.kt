/*
 * Builds the personal-information section of a customer profile from a Contact, as a header, an
 * edit button state and a list of label/value rows. toViewData checks two feature flags to decide
 * whether to wait on the merchant's attribute schema or to emit at once. viewData then picks
 * either a fixed field order or the order of the schema's visible attribute definitions. Each row
 * helper formats one field and passes it to maybeAddNewRow, which drops null or blank values. Rows
 * are appended to one mutable list threaded through the helpers, so the order of calls is the
 * display order.
 */
package com.squareup.ui.crm.v2.profile

import com.squareup.crm.RolodexMerchantLoader
import com.squareup.crm.RolodexProtoHelper
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.AttributeSchema.Attribute
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.text.LongForm
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.crm.annotations.EmailAppAvailable
import com.squareup.ui.crm.annotations.MapAppAvailable
import com.squareup.ui.crm.annotations.PhoneAppAvailable
import com.squareup.ui.crm.cards.birthday.BirthdayFormatter
import com.squareup.ui.crm.rows.ProfileLineRow
import com.squareup.ui.crm.rows.ProfileSectionHeader
import com.squareup.util.ListPhrase
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.nullIfEmpty
import com.squareup.util.toV1Observable
import io.reactivex.BackpressureStrategy
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import rx.Observable

/**
 * Converts a given contact to data suitable for rendering
 */
class PersonalInformationViewDataRenderer @Inject constructor(
  private val birthdayFormatter: BirthdayFormatter,
  @LongForm private val dateFormatCustomAttr: DateFormat,
  private val phoneHelper: PhoneNumberHelper,
  private val res: Res,
  private val locale: Locale,
  @EmailAppAvailable private val emailAppAvailable: Boolean,
  @PhoneAppAvailable private val phoneAppAvailable: Boolean,
  @MapAppAvailable private val geoAppAvailable: Boolean,
  private val features: Features,
  private val rolodexMerchantLoader: RolodexMerchantLoader
) {
  /**
   * Joins group names with the localized two-item, middle and final separators, so a list of two
   * or of three or more names reads as a natural-language list.
   */
  private val listPhraseWithAnd: ListPhrase = ListPhrase.from(
      res.getString(R.string.list_pattern_long_two_separator),
      res.getString(R.string.list_pattern_long_nonfinal_separator),
      res.getString(R.string.list_pattern_long_final_separator))

  /**
   * Uses only the non-final separator between every pair of items, so enum values are joined
   * uniformly with no special last separator.
   */
  private val simpleListPhrase: ListPhrase = ListPhrase.from(
      res.getString(R.string.list_pattern_long_nonfinal_separator))

  /**
   * Converts a contact into viewData suitable for rendering in the UI.
   */
  fun toViewData(
    contact: Contact,
    editEnabled: Boolean
  ): Observable<SimpleSectionView.ViewData> {
    // In reordering mode the result follows the merchant loader stream and re-renders on each
    // merchant emission. A missing okayResponse or schema becomes a null schema, which viewData
    // renders in default order. LATEST keeps only the newest value when converting to an RxJava 1
    // Observable.
    return if (reorderDefaultsEnabled()) {
      rolodexMerchantLoader.merchant().map { maybeLoadedMerchant ->
        viewData(
            contact = contact,
            editEnabled = editEnabled,
            attributeSchema = maybeLoadedMerchant.okayResponse?.attribute_schema
        )
      }.toV1Observable(BackpressureStrategy.LATEST)
    } else {
      // With reordering off no schema is needed, so a single value is emitted and the merchant
      // loader is never touched.
      Observable.just(viewData(
          contact = contact,
          editEnabled = editEnabled
      ))
    }
  }

  fun viewData(
    contact: Contact,
    editEnabled: Boolean,
    attributeSchema: AttributeSchema? = null
  ): SimpleSectionView.ViewData {
    // The flags are checked again because viewData is public and can be called directly with a
    // schema. Either the flags being off or a null schema selects the default order.
    val rows = if (!reorderDefaultsEnabled() || attributeSchema == null) {
      defaultOrdering(contact = contact)
    } else {
      customOrdering(contact = contact, attributeSchema = attributeSchema)
    }

    // When editing is not allowed the button is removed with GONE rather than shown disabled.
    return SimpleSectionView.ViewData(
        res.getString(R.string.crm_personal_information_header_uppercase),
        res.getString(R.string.edit),
        if (editEnabled) ProfileSectionHeader.ActionButtonState.ENABLED
        else ProfileSectionHeader.ActionButtonState.GONE,
        rows,
        null
    )
  }

  private fun customOrdering(
    contact: Contact,
    attributeSchema: AttributeSchema
  ): List<ProfileLineRow.ViewData> {
    // A mismatch only asks the loader to refresh. This call still renders with the schema it was
    // given.
    if (contact.schema_version != attributeSchema.version) {
      // The contact was written against a different schema version; reload the schema.
      rolodexMerchantLoader.refresh()
    }

    // If two attributes share a key, associateBy keeps the last one.
    val customerAttributes = contact.attributes.associateBy { it.key }

    // Hidden definitions are dropped. Each remaining definition is turned into an Attribute and
    // takes the contact's data and fallback_value when the contact has an attribute with the same
    // key. Definitions the contact lacks are built without the contact's data.
    val resolvedSchema = attributeSchema.attribute_definitions
        .filter { it.is_visible_in_profile }
        .map { def ->
          val fullAttribute = RolodexProtoHelper.toAttributeBuilder(def)
          customerAttributes[def.key]?.let { attribute ->
            fullAttribute.data(attribute.data).fallback_value(attribute.fallback_value)
          }
          fullAttribute.build()
        }

    return mutableListOf<ProfileLineRow.ViewData>().also { rows ->
      contact.profile?.let { profile ->
        for (attribute in resolvedSchema) {
          // The default: keys render through the built-in helpers, which read the profile or
          // contact rather than the resolved attribute. Any other key renders from the resolved
          // attribute's own name and value. Each key is handled once per matching definition, in
          // schema order.
          when (attribute.key) {
            "default:address" -> addressRow(profile, rows)
            "default:phone_number" -> phoneRow(profile, rows)
            "default:reference_id" -> referenceIdRow(profile, rows)
            "default:groups" -> groupsRow(contact, rows)
            "default:birthday" -> birthdayRow(profile, rows)
            "default:name" -> fullNameRow(contact, rows)
            "default:company" -> companyRow(profile, rows)
            "default:email_address" -> emailRow(profile, rows)
            else -> customAttributeRow(attribute, rows)
          }
        }
        // The memo is not part of the schema and is always placed last. A null profile skips this
        // whole block, leaving no rows, custom attributes included.
        memoRow(profile = profile, rows = rows)
      }
    }
  }

  private fun defaultOrdering(
    contact: Contact
  ): List<ProfileLineRow.ViewData> {
    val lineRows = mutableListOf<ProfileLineRow.ViewData>()
    // Fixed order. A null profile skips all of these, but custom attributes below can still be
    // added.
    contact.profile?.let { profile ->
      fullNameRow(contact, lineRows)
      emailRow(profile, lineRows)
      phoneRow(profile, lineRows)
      companyRow(profile, lineRows)
      groupsRow(contact, lineRows)
      referenceIdRow(profile, lineRows)
      birthdayRow(profile, lineRows)
      addressRow(profile, lineRows)
      memoRow(profile = profile, rows = lineRows)
    }
    // In this mode custom attributes come from the contact's own visible attributes, not from a
    // schema, and are appended after the memo.
    if (features.isEnabled(Features.Feature.CRM_CUSTOM_ATTRIBUTES)) {
      customAttributesRows(contact, lineRows)
    }
    return lineRows
  }

  /**
   * Reordering requires both flags. Custom attributes alone do not enable it.
   */
  @Suppress("Deprecation")
  private fun reorderDefaultsEnabled() =
    features.isEnabled(Features.Feature.CRM_CUSTOM_ATTRIBUTES) &&
        features.isEnabled(Features.Feature.CRM_REORDER_DEFAULT_PROFILE_FIELDS)

  private fun fullNameRow(contact: Contact, rows: MutableList<ProfileLineRow.ViewData>) {
    maybeAddNewRow(rows, R.string.crm_display_name_label,
        RolodexProtoHelper.getContactFullName(contact, res, false))
  }

  private fun emailRow(profile: CustomerProfile, rows: MutableList<ProfileLineRow.ViewData>) {
    // Shows the real address if it is non-blank, otherwise the masked one. The row is an EMAIL
    // link only when the real address exists and an email app is available, so a masked value
    // always renders as plain text.
    maybeAddNewRow(rows, R.string.crm_email_hint,
        Strings.nullIfBlank(profile.email_address) ?: Strings.nullIfBlank(profile.masked_email_address),
        if (profile.email_address.isNullOrBlank() || !emailAppAvailable)
          ProfileLineRow.ViewData.Type.TEXT else ProfileLineRow.ViewData.Type.EMAIL)
  }

  private fun phoneRow(profile: CustomerProfile, rows: MutableList<ProfileLineRow.ViewData>) {
    val phoneNumber = profile.phone_number
    // The raw number is formatted first, and the masked number is used when formatting yields
    // blank. The PHONE type depends on the raw number and an available phone app.
    maybeAddNewRow(rows, R.string.crm_phone_hint,
        Strings.nullIfBlank(phoneHelper.format(phoneNumber))
            ?: Strings.nullIfBlank(profile.masked_phone_number),
        if (phoneNumber.isNullOrBlank() || !phoneAppAvailable)
          ProfileLineRow.ViewData.Type.TEXT else ProfileLineRow.ViewData.Type.PHONE)
  }

  private fun companyRow(profile: CustomerProfile, rows: MutableList<ProfileLineRow.ViewData>) {
    maybeAddNewRow(rows, R.string.crm_company_hint, profile.company_name)
  }

  private fun groupsRow(contact: Contact, rows: MutableList<ProfileLineRow.ViewData>) {
    // Only audience and manual groups are kept and sorted. An empty result becomes null through
    // nullIfEmpty, so a contact with no such groups gets no row. Otherwise the display names are
    // joined into the grouped-in phrase.
    maybeAddNewRow(rows = rows, label = R.string.crm_groups_hint,
        maybeValue = contact.group
            ?.let {
              RolodexProtoHelper.filterByTypeAndSort(it, GroupType.AUDIENCE_GROUP, GroupType.MANUAL_GROUP)
            }
            ?.nullIfEmpty()
            ?.map { it.display_name }
            ?.let { names ->
              res.phrase(R.string.crm_grouped_in_format)
                  .put("groups", listPhraseWithAnd.format(names).toString()).format().toString()
            })
  }

  private fun referenceIdRow(profile: CustomerProfile, rows: MutableList<ProfileLineRow.ViewData>) {
    maybeAddNewRow(rows, R.string.crm_reference_id_hint,
        profile.merchant_provided_id)
  }

  private fun birthdayRow(profile: CustomerProfile, rows: MutableList<ProfileLineRow.ViewData>) {
    // If the formatter returns null there is no row. Otherwise the formatted date is wrapped in
    // the born-on phrase.
    maybeAddNewRow(rows, R.string.crm_birthday_header,
        birthdayFormatter.format(profile.birthday)?.let { birthday ->
          res.phrase(R.string.crm_born_on_format)
              .put("birthday", birthday)
              .format()
              .toString()
        })
  }

  private fun addressRow(profile: CustomerProfile, rows: MutableList<ProfileLineRow.ViewData>) {
    // The MAP type depends only on a map app being available. A missing address yields null and no
    // row, so the type is then unused.
    maybeAddNewRow(rows, R.string.crm_address_header,
        maybeValue = profile.address
            ?.let { RolodexProtoHelper.toAddress(it) }
            ?.let { RolodexProtoHelper.formatSingleLine(it) },
        rowType = if (geoAppAvailable) ProfileLineRow.ViewData.Type.MAP
        else ProfileLineRow.ViewData.Type.TEXT)
  }

  private fun memoRow(profile: CustomerProfile, rows: MutableList<ProfileLineRow.ViewData>) {
    maybeAddNewRow(rows, R.string.crm_note_header, profile.memo)
  }

  private fun customAttributesRows(
    contact: Contact,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    // Null attributes produce no rows. Only attributes flagged visible in the profile are
    // rendered.
    contact.attributes?.filter {
      it.is_visible_in_profile
    }?.forEach { attribute: Attribute ->
      customAttributeRow(attribute, rows)
    }
  }

  private fun customAttributeRow(
    attribute: Attribute,
    rows: MutableList<ProfileLineRow.ViewData>
  ) {
    // Uses the String overload because the label is the attribute's own name, not a string
    // resource.
    maybeAddNewRow(
        rows = rows,
        label = attribute.name,
        maybeValue = attribute.getCustomerAttributeValue()
    )
  }

  /**
   * No empty rows in the UI, please
   */
  private fun maybeAddNewRow(
    rows: MutableList<ProfileLineRow.ViewData>,
    label: Int,
    maybeValue: String?,
    rowType: ProfileLineRow.ViewData.Type = ProfileLineRow.ViewData.Type.TEXT
  ) {
    // isNullOrBlank also rejects whitespace-only values. For example, a memo of "   " produces no
    // row.
    if (maybeValue.isNullOrBlank()) {
      return
    }
    val labelText = res.getString(label)
    rows.add(ProfileLineRow.ViewData(
        labelText,
        maybeValue,
        rowType
    ))
  }

  /**
   * Same rule as the resource-id overload, for labels that are already resolved text.
   */
  private fun maybeAddNewRow(
    rows: MutableList<ProfileLineRow.ViewData>,
    label: String,
    maybeValue: String?,
    rowType: ProfileLineRow.ViewData.Type = ProfileLineRow.ViewData.Type.TEXT
  ) {
    if (maybeValue.isNullOrBlank()) {
      return
    }
    rows.add(ProfileLineRow.ViewData(
        label,
        maybeValue,
        rowType
    ))
  }

  private fun Attribute.getCustomerAttributeValue(): String? {
    // An attribute with no data shows its fallback_value. A null type is treated as
    // Attribute.DEFAULT_TYPE.
    val data = this.data ?: return fallback_value
    return when (type ?: Attribute.DEFAULT_TYPE) {
      AttributeSchema.Type.TEXT -> data.text
      AttributeSchema.Type.NUMBER -> data.number_text
      // Boolean values are shown as the localized yes or no text.
      AttributeSchema.Type.BOOLEAN -> res.getString(if (data.boolean_) R.string.yes else R.string.no)
      // A null enum list becomes an empty string, which maybeAddNewRow then drops.
      AttributeSchema.Type.ENUM -> formatEnumValues(data.enum_values)
      AttributeSchema.Type.EMAIL -> data.email
      AttributeSchema.Type.PHONE -> data.phone
      AttributeSchema.Type.DATE -> formatDate(this)
      AttributeSchema.Type.UNKNOWN -> this.fallback_value
      else -> fallback_value
    }
  }

  /**
   * For example, the values Red, Blue and Green are joined with the non-final separator between
   * each pair.
   */
  private fun formatEnumValues(enumValues: List<String>?): String {
    return enumValues?.let { simpleListPhrase.format(it).toString() } ?: ""
  }

  /**
   * Uses the fallback value when no instant_usec is present. Otherwise the proto date is converted
   * with the injected locale and formatted with the long-form DateFormat.
   */
  private fun formatDate(attribute: Attribute): String {
    val date = attribute.data?.date?.instant_usec
    return if (date != null) {
      ProtoTimes.asDate(attribute.data?.date, locale).let {
        dateFormatCustomAttr.format(it)
      }
    } else {
      attribute.fallback_value
    }
  }
}
