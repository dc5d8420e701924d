package com.squareup.api;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import com.squareup.server.api.ClientSettings;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;

import static com.squareup.api.ApiErrorResult.INVALID_PACKAGE;

/**
 * Checks the certificates an installed package is signed with against the SHA-1 fingerprints its
 * client registered. A fingerprint is written as upper-case hex byte pairs joined by colons;
 * registered ones are compared ignoring case and colons.
 */
public class FingerprintVerifier {
  private final PackageManager packageManager;

  @Inject public FingerprintVerifier(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  /** True when one of the package's signing fingerprints is registered for that package. */
  public boolean validateFingerprint(String packageName, ClientSettings clientSettings) {
    List<ClientSettings.AndroidPackage> packages = clientSettings.commerce_api.android_packages;
    if (packages == null) return false;
    List<String> appFingerprints = computeAppFingerprints(packageName);
    for (ClientSettings.AndroidPackage androidPackage : packages) {
      if (!packageName.equals(androidPackage.package_name) || androidPackage.fingerprints == null) {
        continue;
      }
      for (String registered : androidPackage.fingerprints) {
        for (String fingerprint : appFingerprints) {
          if (normalize(registered).equals(normalize(fingerprint))) return true;
        }
      }
    }
    return false;
  }

  /**
   * The fingerprints of the certificates the package is signed with; throws
   * {@link ApiValidationException} ({@code INVALID_PACKAGE}) when the package isn't installed.
   */
  @SuppressLint("PackageManagerGetSignatures")
  public List<String> computeAppFingerprints(String packageName) {
    PackageInfo packageInfo;
    try {
      packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      throw new ApiValidationException(INVALID_PACKAGE);
    }
    List<String> fingerprints = new ArrayList<>();
    if (packageInfo.signatures == null) return fingerprints;
    for (Signature signature : packageInfo.signatures) {
      fingerprints.add(sha1Fingerprint(signature.toByteArray()));
    }
    return fingerprints;
  }

  private static String sha1Fingerprint(byte[] certificate) {
    byte[] digest;
    try {
      digest = MessageDigest.getInstance("SHA-1").digest(certificate);
    } catch (NoSuchAlgorithmException e) {
      throw new AssertionError(e);
    }
    StringBuilder out = new StringBuilder();
    for (byte b : digest) {
      if (out.length() > 0) out.append(':');
      out.append(String.format(Locale.US, "%02X", b & 0xff));
    }
    return out.toString();
  }

  private static String normalize(String fingerprint) {
    return fingerprint.replace(":", "").toUpperCase(Locale.US);
  }
}
