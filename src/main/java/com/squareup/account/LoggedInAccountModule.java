package com.squareup.account;

import com.squareup.user.MaybeMerchantToken;
import com.squareup.user.MerchantToken;
import com.squareup.user.UserToken;
import com.squareup.util.Preconditions;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LoggedInAccountModule {

  /**
   * Fails fast, naming the key, when the value is null.
   */
  @Provides static String provideUserId(String userId) {
    return Preconditions.nonNull(userId, "userId");
  }

  @Provides @UserToken static String provideUserToken(String userToken) {
    return Preconditions.nonNull(userToken, "userToken");
  }

  /**
   * Turns the nullable token into a guaranteed MerchantToken. A null value throws and names
   * merchantToken.
   */
  @Provides @MerchantToken static String provideMerchantToken(@MaybeMerchantToken String maybeMerchantToken) {
    return Preconditions.nonNull(maybeMerchantToken, "merchantToken");
  }
}
