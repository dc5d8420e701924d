@file:JvmName("SecretStringKt")

package com.squareup.ui.login

/**
 * Sort-of serves as an extension function similar to CharSequence.toString()
 */
fun CharSequence.toSecretString(): SecretString =
  SecretString(toString())
