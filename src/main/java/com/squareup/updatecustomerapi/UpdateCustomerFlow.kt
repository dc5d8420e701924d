package com.squareup.updatecustomerapi

import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.main.RegisterTreeKey
import rx.Observable
import shadow.flow.History

/** Creating or editing a customer, as a flow other screens start and listen to. */
interface UpdateCustomerFlow {
  enum class Type {
    CREATE,
    EDIT
  }

  enum class ContactValidationType {
    REQUIRE_AT_LEAST_ONE_FIELD,
    REQUIRE_FIRST_LAST_EMAIL
  }

  /**
   * How the flow ended: the saved contact, or null when it closed without saving, and the
   * history edit that leaves the flow's screens.
   */
  data class Result(
    val contact: Contact?,
    val type: Type,
    val historyFunc: (History.Builder) -> History.Builder
  ) {
    constructor(
      type: Type,
      contact: Contact?,
      historyFunc: (History.Builder) -> History.Builder
    ) : this(contact, type, historyFunc)
  }

  fun getFirstScreen(
    historyRoot: RegisterTreeKey,
    type: Type,
    validationType: ContactValidationType,
    crmScopeType: CrmScopeType,
    contact: Contact?
  ): RegisterTreeKey

  fun results(): Observable<Result>

  fun emitResult(result: Result)
}

/** For parceling: the constant's position. */
fun UpdateCustomerFlow.ContactValidationType.toInt(): Int = ordinal

fun toContactValidationType(value: Int): UpdateCustomerFlow.ContactValidationType =
  UpdateCustomerFlow.ContactValidationType.values()[value]
