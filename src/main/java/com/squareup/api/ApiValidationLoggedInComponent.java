package com.squareup.api;

import com.squareup.crm.RolodexServiceHelper;
import com.squareup.payment.Transaction;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.user.UserToken;

/** What {@link ApiValidator} reads from the logged-in scope to check a request. */
public interface ApiValidationLoggedInComponent {
  @UserToken String userToken();

  PasscodeEmployeeManagement passcodeEmployeeManagement();

  Transaction transaction();

  CurrencyCode currencyCode();

  RolodexServiceHelper rolodexServiceHelper();
}
