package com.squareup.server.loyalty;

/**
 * Asks the server to text buyers their loyalty status (points and rewards) to the phone the
 * token stands for, on behalf of the employee.
 */
public class SendBuyerLoyaltyStatusBody {
  public final String phone_token;
  public final String employee_token;

  public SendBuyerLoyaltyStatusBody(String phoneToken, String employeeToken) {
    this.phone_token = phoneToken;
    this.employee_token = employeeToken;
  }
}
