/*
 * Abstract view factory that passes its bindings unchanged to the base factory.
 */
package com.squareup.debitcard

import shadow.com.squareup.workflow.AbstractViewFactory

abstract class LinkDebitCardViewFactory(
  vararg _bindings: AbstractViewFactory.Binding<*, *>
) : AbstractViewFactory(*_bindings)
