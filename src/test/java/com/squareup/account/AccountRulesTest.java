/*
 * Each test builds its own objects and shares no fields or setup with the others, so the tests run
 * in any order and none needs a device or a server. Each one hands a plain input (a boolean, an
 * encoded response, a result string, or an integer code with bytes) to the code under test. It
 * then asserts on what comes back or on what a listener collected in a list.
 */
package com.squareup.account;

import com.squareup.ms.AppFunction;
import com.squareup.ms.AppFunctionStatusListener;
import com.squareup.ms.AppFunctionStatusListenerBridge;
import com.squareup.protos.client.flipper.AugmentedStatus;
import com.squareup.sdk.reader.core.CallbackHolder;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.Delegation;
import com.squareup.server.account.protos.Limits;
import com.squareup.server.account.protos.User;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features.Feature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the account area the SDK's jobs rest on: which form factor a feature applies to (the
 * first check of FeatureFlagFeatures.isEnabled), how SDK results reach registered callbacks, and
 * how integrity-module status reaches the secure-session revocation.
 */
public class AccountRulesTest {

  /**
   * The argument reads as whether the device is a tablet: the mobile feature holds only for false,
   * the tablet one only for true, and card on file holds for both.
   */
  @Test public void phoneAndTabletFeaturesApplyOnlyThere() {
    assertTrue(Feature.OPEN_TICKETS_MOBILE.deviceType().applies(false));
    assertFalse(Feature.OPEN_TICKETS_MOBILE.deviceType().applies(true));
    assertTrue(Feature.OPEN_TICKETS_TABLET.deviceType().applies(true));
    assertFalse(Feature.OPEN_TICKETS_TABLET.deviceType().applies(false));
    assertTrue(Feature.USE_CARD_ON_FILE.deviceType().applies(true));
    assertTrue(Feature.USE_CARD_ON_FILE.deviceType().applies(false));
  }

  /**
   * The status as the server's bytes bring it: the card limits fall back to no minimum and no
   * maximum, only a delegate pays for another unit, and the currency is the locale's first one.
   */
  @Test public void settingsReadTheStatusTheServerSent() throws IOException {
    AccountStatusResponse sent = new AccountStatusResponse.Builder()
        .user(new User.Builder().name("Ana").locale(new User.SquareLocale.Builder()
            .country_code("FR").currency_codes(Collections.singletonList(CurrencyCode.EUR))
            .build()).build())
        .limits(new Limits.Builder().transaction_minimum_cents(100L).build())
        .delegation(new Delegation.Builder().is_delegate(true).delegate_to("unit-2").build())
        .build();
    // Encoding and then decoding makes the settings read the message as it comes off the wire, so
    // fields that were never set, such as the maximum, take whatever the decoder gives them.
    AccountStatusResponse status =
        AccountStatusResponse.ADAPTER.decode(AccountStatusResponse.ADAPTER.encode(sent));
    AccountStatusSettings settings = new AccountStatusSettings(() -> status, null, null);

    assertEquals(100L, settings.getPaymentSettings().getTransactionMinimum());
    // No transaction_maximum_cents was set, and the settings turn that into Long.MAX_VALUE, an
    // amount no payment can exceed.
    assertEquals(Long.MAX_VALUE, settings.getPaymentSettings().getTransactionMaximum());
    assertEquals("unit-2", settings.getDelegationSettings().getDelegateTo());
    assertEquals(CurrencyCode.EUR, settings.getUserSettings().getCurrency());
    assertEquals("Ana", settings.getUserSettings().getName());

    // The copy keeps delegate_to but marks itself as no delegate, and it replaces the user with
    // one that has no name or locale.
    AccountStatusResponse plain = status.newBuilder()
        .delegation(new Delegation.Builder().is_delegate(false).delegate_to("unit-2").build())
        .user(new User.Builder().build())
        .build();
    AccountStatusSettings plainSettings = new AccountStatusSettings(() -> plain, null, null);
    // delegate_to is ignored once is_delegate is false, and a user with no locale currency falls
    // back to USD.
    assertNull(plainSettings.getDelegationSettings().getDelegateTo());
    assertEquals(CurrencyCode.USD, plainSettings.getUserSettings().getCurrency());
  }

  @Test public void clearedCallbacksHearNothingMoreAndMayClearWhileHearing() {
    CallbackHolder<String> holder = new CallbackHolder<>();
    List<String> first = new ArrayList<>();
    List<String> second = new ArrayList<>();
    // A one-element array lets the callback reach its own reference, which exists only after add
    // returns; a plain local could not be captured before it is assigned.
    CallbackReference[] self = new CallbackReference[1];
    self[0] = holder.add(result -> {
      first.add(result);
      // The clear happens while "a" is still being delivered, so the holder must still reach the
      // second callback for "a" and then skip the first one for "b".
      self[0].clear();
    });
    holder.add(second::add);

    holder.sendResult("a");
    holder.sendResult("b");

    assertEquals(List.of("a"), first);
    assertEquals(List.of("a", "b"), second);
  }

  @Test public void bridgeDecodesStatusOrSaysWhyItCannot() {
    List<String> heard = new ArrayList<>();
    AppFunctionStatusListenerBridge bridge =
        new AppFunctionStatusListenerBridge(new AppFunctionStatusListener() {
          @Override public void onStatusUpdate(AppFunction appFunction, AugmentedStatus status) {
            heard.add(appFunction + ":" + status);
          }

          @Override public void onStatusUpdateInvalidData(String context, Throwable exception) {
            heard.add("invalid data");
          }

          @Override public void onStatusUpdateInvalidAppFunction(int serverForcedValue) {
            heard.add("invalid function " + serverForcedValue);
          }
        });

    // A known function with null bytes gives a null status; an unknown code and undecodable bytes
    // each go to their own error method instead of onStatusUpdate.
    bridge.onStatusUpdate(AppFunction.SECURE_SESSION.getValue(), null);
    bridge.onStatusUpdate(42, null);
    bridge.onStatusUpdate(AppFunction.SECURE_SESSION.getValue(), new byte[] {(byte) 0xff});

    assertEquals(List.of("SECURE_SESSION:null", "invalid function 42", "invalid data"), heard);
    assertNull(AppFunction.fromValue(42));
  }
}
