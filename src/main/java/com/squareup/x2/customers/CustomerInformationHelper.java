/*
 * Converts a rolodex Contact into a CustomerInformation message by copying fields from its
 * profile. Each text field is copied only when it is not blank, so absent, empty or whitespace
 * values stay unset in the builder. The address and birthday are copied only when present, and the
 * birthday is converted by toBirthday.
 */
package com.squareup.x2.customers;

import com.squareup.comms.protos.common.CustomerInformation;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.CustomerProfile;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.util.Strings;

import javax.inject.Inject;

public class CustomerInformationHelper {

    @Inject public CustomerInformationHelper() {}

    /**
     * Returns null when there is no contact or the contact has no profile, so callers must handle
     * a null result.
     */
    public CustomerInformation toCustomerInformation(
            Contact contact) {
        if (contact == null || contact.profile == null) {
            return null;
        }

        CustomerProfile customerProfile = contact.profile;
        CustomerInformation.Builder customerInformation = new CustomerInformation.Builder();

        if (!Strings.isBlank(customerProfile.given_name)) {
            customerInformation.first_name(customerProfile.given_name);
        }
        if (!Strings.isBlank(customerProfile.surname)) {
            customerInformation.last_name(customerProfile.surname);
        }
        if (!Strings.isBlank(customerProfile.email_address)) {
            customerInformation.email(customerProfile.email_address);
        }
        if (!Strings.isBlank(customerProfile.phone_number)) {
            customerInformation.phone_number(customerProfile.phone_number);
        }
        if (!Strings.isBlank(customerProfile.company_name)) {
            customerInformation.company(customerProfile.company_name);
        }

        GlobalAddress customerAddress = customerProfile.address;

        if (customerAddress != null) {
            if (!Strings.isBlank(customerAddress.address_line_1)) {
                customerInformation.street_address(customerAddress.address_line_1);
            }
            if (!Strings.isBlank(customerAddress.address_line_2)) {
                customerInformation.apartment(customerAddress.address_line_2);
            }
            if (!Strings.isBlank(customerAddress.locality)) {
                customerInformation.city(customerAddress.locality);
            }
            if (!Strings.isBlank(customerAddress.administrative_district_level_1)) {
                customerInformation.state(customerAddress.administrative_district_level_1);
            }
            if (!Strings.isBlank(customerAddress.postal_code)) {
                customerInformation.postal_code(customerAddress.postal_code);
            }
        }

        if (customerProfile.birthday != null) {
            customerInformation.birthday(toBirthday(customerProfile.birthday));
        }

        return customerInformation.build();
    }

    /**
     * Copies year, month and day unchanged; the caller has already checked that the birthday is
     * not null.
     */
    private CustomerInformation.Birthday toBirthday(YearMonthDay birthday) {
        return new CustomerInformation.Birthday(birthday.year, birthday.month_of_year,
                birthday.day_of_month);
    }
}
