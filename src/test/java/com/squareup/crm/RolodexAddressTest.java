/*
 * Checks how RolodexProtoHelper converts between the GlobalAddress proto and Address, formats an
 * Address on one line, and writes it to and reads it from a Contact's profile.
 */
package com.squareup.crm;

import com.squareup.address.Address;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.location.GlobalAddress;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The address a customer profile shows on one line and the edit screen writes back. */
public class RolodexAddressTest {
  @Test public void profileAddressShowsOnOneLineAndEditsRoundTrip() {
    GlobalAddress global = new GlobalAddress.Builder()
        .address_line_1("1 Main St")
        .address_line_2("Apt 2")
        .locality("Springfield")
        .administrative_district_level_1("IL")
        .postal_code("62701")
        .build();
    Address address = RolodexProtoHelper.toAddress(global);
    // The parts are joined with ", ", except that the postal code follows the state after a single
    // space.
    assertEquals("1 Main St, Apt 2, Springfield, IL 62701",
        RolodexProtoHelper.formatSingleLine(address));

    Contact contact = RolodexProtoHelper.setAddress(new Contact.Builder().build(), address);
    // setAddress stores the proto form in the contact's profile, and it equals the original proto.
    assertEquals(global, contact.profile.address);
    assertEquals(address, RolodexProtoHelper.getAddress(contact));
  }

  @Test public void missingPartsAreLeftOutAndNoAddressGivesNoLine() {
    // A blank street (" ") and null parts are left out. Only locality and postal code remain,
    // joined with ", ".
    assertEquals("Springfield, 62701",
        RolodexProtoHelper.formatSingleLine(new Address(" ", null, "Springfield", null, "62701")));
    // An Address with nothing set gives null, not an empty string.
    assertNull(RolodexProtoHelper.formatSingleLine(new Address()));
    // A contact built with no profile has no address.
    assertNull(RolodexProtoHelper.getAddress(new Contact.Builder().build()));
  }
}
