package com.squareup.server.account;

/** Registers this device's push-messaging id with the account. */
public class UpdateRegistrationBody {
  public final String registration_id;

  public UpdateRegistrationBody(String registrationId) {
    this.registration_id = registrationId;
  }
}
