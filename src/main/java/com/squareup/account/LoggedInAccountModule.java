/*
 * Dagger providers that turn nullable account values into required ones: the user id from the
 * status and the possibly absent merchant token are each checked by Preconditions.nonNull before
 * being provided.
 */
package com.squareup.account;

import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.user.MaybeMerchantToken;
import com.squareup.user.MerchantToken;
import com.squareup.util.Preconditions;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LoggedInAccountModule {

  @Provides static String provideUserId(AccountStatusResponse status) {
    return Preconditions.nonNull(status.user.id, "userId");
  }

  @Provides @MerchantToken static String provideMerchantToken(@MaybeMerchantToken String maybeMerchantToken) {
    return Preconditions.nonNull(maybeMerchantToken, "merchantToken");
  }
}
