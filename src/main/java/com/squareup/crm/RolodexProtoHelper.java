package com.squareup.crm;

import com.squareup.address.Address;
import com.squareup.address.AddressFormatter;
import com.squareup.sdk.reader.api.R;
import com.squareup.protos.client.bills.Cart.FeatureDetails.BuyerInfo;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.protos.client.rolodex.AttributeSchema;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.CustomerProfile;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupType;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.server.account.protos.ExpirationCalendarPeriod;
import com.squareup.server.account.protos.ExpirationPolicy;
import com.squareup.util.Res;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.squareup.util.Strings.isBlank;

/** Reads and builds rolodex {@link Contact}s. Setters return a new contact; protos are immutable. */
public final class RolodexProtoHelper {

  private RolodexProtoHelper() {
  }

  /** A builder for a new contact whose profile is present but empty. */
  public static Contact.Builder newContactBuilder() {
    return new Contact.Builder().profile(new CustomerProfile.Builder().build());
  }

  /**
   * A new contact seeded from what the seller typed in the customer search: an email address goes
   * to the email, a phone-like term (digits and phone punctuation only) to the phone, anything else
   * is taken as the name. The contact joins {@code group} when one is given.
   */
  public static Contact newContactFromSearchTermOrGroup(String searchTerm, Group group) {
    Contact.Builder builder = newContactBuilder();
    if (group != null) {
      builder.group(Collections.singletonList(group));
    }
    Contact contact = builder.build();
    if (isBlank(searchTerm)) {
      return contact;
    }
    String term = searchTerm.trim();
    if (term.indexOf('@') > 0) {
      return setEmail(contact, term);
    }
    if (term.matches("[+]?[0-9()\\-. ]+") && term.replaceAll("[^0-9]", "").length() > 0) {
      return setPhone(contact, term);
    }
    return setName(contact, term);
  }

  // --- reads ---

  private static CustomerProfile profile(Contact contact) {
    return contact.profile == null ? new CustomerProfile.Builder().build() : contact.profile;
  }

  public static String getFirstName(Contact contact) {
    return profile(contact).given_name;
  }

  public static String getLastName(Contact contact) {
    return profile(contact).surname;
  }

  public static String getEmail(Contact contact) {
    return profile(contact).email_address;
  }

  public static String getPhone(Contact contact) {
    return profile(contact).phone_number;
  }

  public static String getCompany(Contact contact) {
    return profile(contact).company_name;
  }

  /** The merchant's own id for the customer. */
  public static String getReferenceId(Contact contact) {
    return profile(contact).merchant_provided_id;
  }

  /** The profile memo (the "note" field of the edit screen). */
  public static String getNote(Contact contact) {
    return profile(contact).memo;
  }

  public static YearMonthDay getBirthday(Contact contact) {
    return profile(contact).birthday;
  }

  /**
   * The contact's name: the server's display name if set, else given name and surname joined;
   * null when neither is there.
   */
  public static String getDisplayNameOrNull(Contact contact) {
    if (!isBlank(contact.display_name)) {
      return contact.display_name;
    }
    String first = getFirstName(contact);
    String last = getLastName(contact);
    if (isBlank(first) && isBlank(last)) {
      return null;
    }
    if (isBlank(first)) return last.trim();
    if (isBlank(last)) return first.trim();
    return first.trim() + " " + last.trim();
  }

  /**
   * The localized "first last" name, or the one name that is set, or the display name. With
   * {@code fallBackToContactInfo} a contact without any name is shown by its email, else its phone
   * (screen titles need something to show); otherwise the result is empty.
   */
  public static String getContactFullName(Contact contact, Res res,
      boolean fallBackToContactInfo) {
    String first = getFirstName(contact);
    String last = getLastName(contact);
    if (!isBlank(first) && !isBlank(last)) {
      return res.phrase(R.string.crm_employee_full_name)
          .put("first_name", first.trim())
          .put("last_name", last.trim())
          .format()
          .toString();
    }
    if (!isBlank(first)) return first.trim();
    if (!isBlank(last)) return last.trim();
    if (!isBlank(contact.display_name)) return contact.display_name;
    if (fallBackToContactInfo) {
      if (!isBlank(getEmail(contact))) return getEmail(contact);
      if (!isBlank(getPhone(contact))) return getPhone(contact);
    }
    return "";
  }

  // --- updates ---

  private static Contact withProfile(Contact contact, CustomerProfile profile) {
    return contact.newBuilder().profile(profile).build();
  }

  /** Splits a full name at its first space: the first word is the given name, the rest the surname. */
  public static Contact setName(Contact contact, String fullName) {
    String name = fullName == null ? "" : fullName.trim();
    int space = name.indexOf(' ');
    String first = space < 0 ? name : name.substring(0, space);
    String last = space < 0 ? null : name.substring(space + 1).trim();
    return withProfile(contact,
        profile(contact).newBuilder().given_name(first).surname(last).build());
  }

  public static Contact setFirstName(Contact contact, String firstName) {
    return withProfile(contact, profile(contact).newBuilder().given_name(firstName).build());
  }

  public static Contact setLastName(Contact contact, String lastName) {
    return withProfile(contact, profile(contact).newBuilder().surname(lastName).build());
  }

  public static Contact setEmail(Contact contact, String email) {
    return withProfile(contact, profile(contact).newBuilder().email_address(email).build());
  }

  public static Contact setPhone(Contact contact, String phone) {
    return withProfile(contact, profile(contact).newBuilder().phone_number(phone).build());
  }

  public static Contact setCompany(Contact contact, String company) {
    return withProfile(contact, profile(contact).newBuilder().company_name(company).build());
  }

  public static Contact setReferenceId(Contact contact, String referenceId) {
    return withProfile(contact,
        profile(contact).newBuilder().merchant_provided_id(referenceId).build());
  }

  public static Contact setNote(Contact contact, String note) {
    return withProfile(contact, profile(contact).newBuilder().memo(note).build());
  }

  /** A null birthday removes it. */
  public static Contact setBirthday(Contact contact, YearMonthDay birthday) {
    return withProfile(contact, profile(contact).newBuilder().birthday(birthday).build());
  }

  /** Stamps the attribute schema version the contact's attributes were written against. */
  public static Contact setSchemaVersion(Contact contact, String version) {
    return contact.newBuilder().schema_version(version).build();
  }

  /** The profile's address, or null when the contact has none. */
  public static Address getAddress(Contact contact) {
    GlobalAddress address = profile(contact).address;
    return address == null ? null : toAddress(address);
  }

  /** A null address removes it. */
  public static Contact setAddress(Contact contact, Address address) {
    return withProfile(contact, profile(contact).newBuilder()
        .address(address == null ? null : toGlobalAddress(address))
        .build());
  }

  /**
   * Line 1 is the street, line 2 the apartment, the locality the city and the first
   * administrative district the state.
   */
  public static Address toAddress(GlobalAddress address) {
    return new Address(address.address_line_1, address.address_line_2, address.locality,
        address.administrative_district_level_1, address.postal_code);
  }

  public static GlobalAddress toGlobalAddress(Address address) {
    return new GlobalAddress.Builder()
        .address_line_1(address.getStreet())
        .address_line_2(address.getApartment())
        .locality(address.getCity())
        .administrative_district_level_1(address.getState())
        .postal_code(address.getPostalCode())
        .build();
  }

  /**
   * The address on one line: the shipping-label lines joined with ", " ("1 Main St, Apt 2,
   * Springfield, IL 62701"); null when every part is blank.
   */
  public static String formatSingleLine(Address address) {
    List<String> lines = AddressFormatter.formatForShippingDisplay(address);
    return lines.isEmpty() ? null : String.join(", ", lines);
  }

  /** The loyalty account linked to the contact; empty when there is none. */
  public static String getLoyaltyTokenForContact(Contact contact) {
    return contact == null || contact.loyalty_account_token == null
        ? "" : contact.loyalty_account_token;
  }

  // --- groups ---

  /** The groups of the given types, sorted by name (ignoring case). */
  public static List<Group> filterByTypeAndSort(List<Group> groups, GroupType... types) {
    List<GroupType> wanted = Arrays.asList(types);
    List<Group> result = new ArrayList<>();
    if (groups != null) {
      for (Group group : groups) {
        if (wanted.contains(group.group_type)) result.add(group);
      }
    }
    Collections.sort(result, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(
        a.display_name == null ? "" : a.display_name, b.display_name == null ? "" : b.display_name));
    return result;
  }

  /** The names of the contact's manual groups, sorted and joined with ", "; empty for none. */
  public static String formatManualGroups(Contact contact) {
    List<String> names = new ArrayList<>();
    for (Group group : filterByTypeAndSort(contact.group, GroupType.MANUAL_GROUP)) {
      names.add(group.display_name);
    }
    return String.join(", ", names);
  }

  // --- custom attributes ---

  /** An attribute of the definition's key, name, type and visibility, without a value yet. */
  public static AttributeSchema.Attribute.Builder toAttributeBuilder(
      AttributeSchema.AttributeDefinition definition) {
    return new AttributeSchema.Attribute.Builder()
        .key(definition.key)
        .name(definition.name)
        .type(definition.type)
        .is_visible_in_profile(definition.is_visible_in_profile);
  }

  /** The contact's attributes by key, in the contact's order. */
  public static Map<String, AttributeSchema.Attribute> getAttributeMapping(Contact contact) {
    Map<String, AttributeSchema.Attribute> mapping = new LinkedHashMap<>();
    if (contact.attributes != null) {
      for (AttributeSchema.Attribute attribute : contact.attributes) {
        mapping.put(attribute.key, attribute);
      }
    }
    return mapping;
  }

  public static Contact setAttributesForContact(Contact contact,
      List<AttributeSchema.Attribute> attributes) {
    return contact.newBuilder().attributes(attributes).build();
  }

  /**
   * Replaces the contact's attribute of {@code key} with {@code attribute} (a null one removes
   * it). A new attribute is put at {@code index} of the contact's attribute list, or at its end
   * when the list is shorter.
   */
  public static Contact updateAttributeForContact(Contact contact, String key,
      AttributeSchema.Attribute attribute, int index) {
    List<AttributeSchema.Attribute> attributes =
        contact.attributes == null ? new ArrayList<>() : new ArrayList<>(contact.attributes);
    int existing = -1;
    for (int i = 0; i < attributes.size(); i++) {
      if (key.equals(attributes.get(i).key)) {
        existing = i;
        break;
      }
    }
    if (existing >= 0) {
      if (attribute == null) {
        attributes.remove(existing);
      } else {
        attributes.set(existing, attribute);
      }
    } else if (attribute != null) {
      attributes.add(Math.max(0, Math.min(index, attributes.size())), attribute);
    }
    return setAttributesForContact(contact, attributes);
  }

  // --- notes ---

  /** Replaces the note with the same token, or adds a new note first (newest first). */
  public static Contact updateNoteForContact(Contact contact, Note note) {
    List<Note> notes = contact.note == null ? new ArrayList<>() : new ArrayList<>(contact.note);
    for (int i = 0; i < notes.size(); i++) {
      if (note.note_token != null && note.note_token.equals(notes.get(i).note_token)) {
        notes.set(i, note);
        return contact.newBuilder().note(notes).build();
      }
    }
    notes.add(0, note);
    return contact.newBuilder().note(notes).build();
  }

  public static Contact removeNoteFromContact(Contact contact, String noteToken) {
    List<Note> notes = new ArrayList<>();
    if (contact.note != null) {
      for (Note note : contact.note) {
        if (noteToken == null || !noteToken.equals(note.note_token)) notes.add(note);
      }
    }
    return contact.newBuilder().note(notes).build();
  }

  /** The buyer summary a cart carries for its customer: token, name and cards on file. */
  public static BuyerInfo toBuyerInfo(Contact contact, List<InstrumentDetails> instruments) {
    BuyerInfo.Builder builder = new BuyerInfo.Builder()
        .available_instrument_details(
            instruments == null ? Collections.<InstrumentDetails>emptyList() : instruments);
    if (contact != null) {
      builder.customer_id(contact.contact_token)
          .display_details(new BuyerInfo.DisplayDetails.Builder()
              .display_name(getDisplayNameOrNull(contact))
              .build());
    }
    return builder.build();
  }

  /**
   * The loyalty program's expiration policy as shown: how long after being earned the points
   * (named by the program's plural term) expire. The unit is named in the plural unless the period
   * is one.
   */
  public static String formatExpirationPolicy(ExpirationPolicy policy, String pointsTermPlural,
      Res res) {
    ExpirationCalendarPeriod period = policy.expiration_period;
    String unit = period.unit.name().toLowerCase(Locale.US);
    if (period.period != null && period.period == 1L && unit.endsWith("s")) {
      unit = unit.substring(0, unit.length() - 1);
    }
    return res.phrase(R.string.crm_loyalty_expiration_policy)
        .put("points_terminology", pointsTermPlural)
        .put("period", String.valueOf(period.period))
        .put("unit", unit)
        .format()
        .toString();
  }

  /** The name analytics log for an attribute type: the type's name in title case ("Date"). */
  public static String getAnalyticsNameForAttributeType(AttributeSchema.Type type) {
    if (type == null) return "Unknown";
    String name = type.name().replace('_', ' ').toLowerCase(Locale.US);
    return Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }
}
