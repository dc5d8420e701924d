package com.squareup.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** Where each user's own data lives: a folder and a preferences file per user. */
public final class Users {
  private Users() {
  }

  /** The user's folder under the root; the token names it, so users never share one. */
  public static File getUserDirectory(File userRootDirectory, String userToken) {
    if (userToken == null || userToken.isEmpty() || userToken.contains(File.separator)
        || userToken.equals(".") || userToken.equals("..")) {
      throw new IllegalArgumentException("Not a user token: " + userToken);
    }
    return new File(userRootDirectory, userToken);
  }

  /** The user's own preferences file. */
  public static SharedPreferences getUserPreferences(Application application, String username) {
    return application.getSharedPreferences("user-" + username, Context.MODE_PRIVATE);
  }
}
