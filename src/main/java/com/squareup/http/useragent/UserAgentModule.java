/*
 * Supplies the user-agent identifier from an Android string resource and the full "userAgent"
 * string from UserAgentProvider; neither binding is scoped, so each injection reads afresh.
 */
package com.squareup.http.useragent;

import android.content.res.Resources;

import com.squareup.sdk.reader.api.R;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public abstract class UserAgentModule {

  @Provides @UserAgentId
  static String provideUserAgentId(Resources resources) {
    return resources.getString(R.string.user_agent_identifier);
  }

  @Provides @Named("userAgent")
  static String provideUserAgent(UserAgentProvider userAgentProvider) {
    return userAgentProvider.getUserAgentString();
  }
}
