/*
 * Saves an authenticator state to an okio sink and rebuilds it from a source, using a flat byte
 * layout with no field tags. The state is written as a flag, a token, the unit list and the screen
 * stack. Each screen goes into its own length-prefixed block that starts with its JVM class name
 * and then holds that screen's fields. Readers must take values in exactly the order the writers
 * produce them, so a change to one side needs the matching change on the other.
 */
package com.squareup.ui.login

import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.multipass.mobile.Alert
import com.squareup.protos.register.api.Unit as SqUnit
import com.squareup.ui.login.AuthenticatorScreen.DeviceCode
import com.squareup.ui.login.AuthenticatorScreen.EmailPassword
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthCode
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthQr
import com.squareup.ui.login.AuthenticatorScreen.EnrollSms
import com.squareup.ui.login.AuthenticatorScreen.ForgotPassword
import com.squareup.ui.login.AuthenticatorScreen.ForgotPasswordFailed
import com.squareup.ui.login.AuthenticatorScreen.PickMerchant
import com.squareup.ui.login.AuthenticatorScreen.PickSms
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorMethod
import com.squareup.ui.login.AuthenticatorScreen.PickUnit
import com.squareup.ui.login.AuthenticatorScreen.ShowLoginAlert
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeGoogleAuth
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms
import kotlin.reflect.jvm.jvmName
import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.readByteStringWithLength
import shadow.com.squareup.workflow.readEnumByOrdinal
import shadow.com.squareup.workflow.readList
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.readProtosWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeBooleanAsInt
import shadow.com.squareup.workflow.writeByteStringWithLength
import shadow.com.squareup.workflow.writeEnumByOrdinal
import shadow.com.squareup.workflow.writeList
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.com.squareup.workflow.writeProtosWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource
import shadow.okio.ByteString

/**
 * Field order here is the wire format, because readAuthenticatorState passes the values to the
 * constructor by position in this same order.
 */
internal fun BufferedSink.writeAuthenticatorState(state: AuthenticatorState) {
  writeBooleanAsInt(state.isWorldEnabled)
  writeUtf8WithLength(state.temporarySessionToken)
  writeUnitsAndMerchants(state.unitsAndMerchants)
  writeAuthenticatorStack(state.screens)
}

/**
 * Arguments are evaluated top to bottom, and that keeps these reads aligned with the writes in
 * writeAuthenticatorState.
 */
internal fun BufferedSource.readAuthenticatorState(): AuthenticatorState =
  AuthenticatorState(
      readBooleanFromInt(),
      readUtf8WithLength(),
      readUnitsAndMerchants(),
      readAuthenticatorStack()
  )

/**
 * Only the units list is written, and the matching reader rebuilds UnitsAndMerchants from that
 * list alone.
 */
private fun BufferedSink.writeUnitsAndMerchants(unitsAndMerchants: UnitsAndMerchants) {
  writeProtosWithLength(unitsAndMerchants.units)
}

private fun BufferedSource.readUnitsAndMerchants(): UnitsAndMerchants {
  return UnitsAndMerchants(readProtosWithLength(SqUnit.ADAPTER))
}

private fun BufferedSink.writeAuthenticatorStack(stack: AuthenticatorStack) {
  // Screens that serialize to null are dropped from the stack.
  val screens = stack.mapNotNull { screen -> writeAuthenticatorScreen(screen) }
  // The count is taken after nulls are dropped, so it matches the number of blocks actually
  // written. A stack of three screens with one ShowWarning writes 2.
  writeInt(screens.size)
  screens.forEach { writeByteStringWithLength(it) }
}

/**
 * Each block is copied into a fresh Buffer before its screen is parsed. A screen reader then sees
 * only its own bytes, and the outer source stays positioned at the next block.
 */
private fun BufferedSource.readAuthenticatorStack(): AuthenticatorStack =
  AuthenticatorStack(List(readInt()) {
    Buffer().write(readByteStringWithLength()).readAuthenticatorScreen()
  })

private fun writeAuthenticatorScreen(screen: AuthenticatorScreen): ByteString? {
  // The return null in the ShowWarning branch exits this whole function because apply is inline,
  // so no bytes are produced for that screen.
  return Buffer().apply {
    // The reader compares this with KClass.jvmName, which gives the same binary name for nested
    // classes. Renaming or moving a screen class therefore makes earlier snapshots unreadable.
    val className = screen.javaClass.name
    writeUtf8WithLength(className)

    // Screens with no branch here, such as DeviceCode and PickMerchant, are stored as the class
    // name alone and are rebuilt with no arguments.
    when (screen) {
      is EmailPassword -> {
        writeBooleanAsInt(screen.asLandingScreen)
        writeBooleanAsInt(screen.supportsDeviceCode)
        // A null email is stored as an empty string, and the reader turns any blank string back
        // into null, so a blank email also comes back as null.
        writeUtf8WithLength(screen.emailForPrefill ?: "")
      }
      is ForgotPassword -> {
        writeUtf8WithLength(screen.emailForPrefill ?: "")
      }
      is ForgotPasswordFailed -> {
        writeUtf8WithLength(screen.title)
        writeUtf8WithLength(screen.body)
      }

      is PickUnit -> {
        writeUtf8WithLength(screen.merchantToken)
      }

      is ShowWarning -> {
        // Warnings are not kept in the snapshot.
        return null
      }

      is ShowLoginAlert -> {
        writeProtoWithLength(screen.alert)
      }
      is PickTwoFactorMethod -> {
        // Enums are stored by ordinal, here and for login below, so reordering an enum's constants
        // changes how saved snapshots decode.
        writeList(screen.methods) { writeEnumByOrdinal(it) }
        writeBooleanAsInt(screen.canSkipEnroll)
      }
      is PickSms -> {
        writeProtosWithLength(screen.smsTwoFactorDetails)
      }
      is EnrollSms -> {
        writeBooleanAsInt(screen.canSkipEnroll)
      }
      is EnrollGoogleAuthQr -> {
        writeProtoWithLength(screen.twoFactorDetails)
      }
      is EnrollGoogleAuthCode -> {
        writeProtoWithLength(screen.twoFactorDetails)
      }
      is VerifyCodeSms -> {
        writeEnumByOrdinal(screen.login)
        writeProtoWithLength(screen.smsTwoFactorDetails)
        writeBooleanAsInt(screen.resendCodeLinkEnabled)
      }
      is VerifyCodeGoogleAuth -> {
        writeEnumByOrdinal(screen.login)
        writeProtoWithLength(screen.googleAuthTwoFactorDetails)
        writeProtosWithLength(screen.allTwoFactorDetails)
      }
    }
  }.readByteString()
}

/**
 * Reads one screen from a block made by writeAuthenticatorScreen. The class name selects the
 * branch, and each branch reads that screen's fields in the order they were written.
 */
private fun BufferedSource.readAuthenticatorScreen(): AuthenticatorScreen {
  return when (val className = readUtf8WithLength()) {
    EmailPassword::class.jvmName ->
      EmailPassword(
          asLandingScreen = readBooleanFromInt(),
          supportsDeviceCode = readBooleanFromInt(),
          emailForPrefill = readUtf8WithLength().takeIf { it.isNotBlank() }
      )
    DeviceCode::class.jvmName -> DeviceCode()
    ForgotPassword::class.jvmName ->
      ForgotPassword(emailForPrefill = readUtf8WithLength().takeIf { it.isNotBlank() })
    ForgotPasswordFailed::class.jvmName ->
      ForgotPasswordFailed(
          title = readUtf8WithLength(),
          body = readUtf8WithLength()
      )
    PickUnit::class.jvmName -> PickUnit(merchantToken = readUtf8WithLength())
    PickMerchant::class.jvmName -> PickMerchant()
    ShowLoginAlert::class.jvmName -> ShowLoginAlert(alert = readProtoWithLength<Alert>())
    PickTwoFactorMethod::class.jvmName -> {
      // The method list comes before canSkipEnroll in the block, so it is read into a local first.
      val methods = readList { readEnumByOrdinal<TwoFactorDetailsMethod>() }
      PickTwoFactorMethod(
          methods = methods,
          canSkipEnroll = readBooleanFromInt()
      )
    }
    PickSms::class.jvmName ->
      PickSms(smsTwoFactorDetails = readProtosWithLength(TwoFactorDetails.ADAPTER))
    EnrollSms::class.jvmName -> EnrollSms(canSkipEnroll = readBooleanFromInt())
    EnrollGoogleAuthQr::class.jvmName ->
      EnrollGoogleAuthQr(twoFactorDetails = readProtoWithLength<TwoFactorDetails>())
    EnrollGoogleAuthCode::class.jvmName ->
      EnrollGoogleAuthCode(twoFactorDetails = readProtoWithLength<TwoFactorDetails>())
    VerifyCodeSms::class.jvmName -> VerifyCodeSms(
        login = readEnumByOrdinal<TwoFactorVerificationEndpoint>(),
        smsTwoFactorDetails = readProtoWithLength<TwoFactorDetails>(),
        resendCodeLinkEnabled = readBooleanFromInt()
    )
    // The reads follow the writer's order for this screen: endpoint ordinal, the single details
    // proto, then the full details list.
    VerifyCodeGoogleAuth::class.jvmName -> VerifyCodeGoogleAuth(
        login = readEnumByOrdinal<TwoFactorVerificationEndpoint>(),
        googleAuthTwoFactorDetails = readProtoWithLength<TwoFactorDetails>(),
        allTwoFactorDetails = readProtosWithLength(TwoFactorDetails.ADAPTER)
    )
    else -> throw IllegalArgumentException(
        "Expected a valid AuthenticatorScreen class name, got $className"
    )
  }
}
