package com.squareup.ui.crm

import com.jakewharton.rxrelay.PublishRelay
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.updatecustomerapi.UpdateCustomerFlow.ContactValidationType
import rx.Observable
import shadow.flow.History
import javax.inject.Inject

/**
 * Lets the customer be picked from the directory. Whoever starts the flow passes a result key and
 * listens to [results] for results carrying that key.
 */
@SingleIn(RegisterTreeKey::class)
class ChooseCustomerFlow @Inject constructor() {
  private val resultRelay = PublishRelay.create<Result>()

  /** Every result, of every key; a result sent while nobody listens is lost. */
  val results: Observable<Result> get() = resultRelay

  fun sendResult(result: Result) {
    resultRelay.call(result)
  }

  /** What the customer was chosen for. */
  enum class ChooseCustomerResultKey {
    TRANSFER_LOYALTY
  }

  sealed class Result(val chooseCustomerResultKey: ChooseCustomerResultKey) {
    /**
     * A customer was chosen (or created on the way). [historyFunc] edits the history as the
     * create flow left it; [popUpHistoryFunc] also pops the choose-customer screen.
     */
    data class ContactChosen(
      val key: ChooseCustomerResultKey,
      val contact: Contact,
      val isRecentContacts: Boolean,
      val historyFunc: (History.Builder) -> History.Builder,
      val popUpHistoryFunc: (History.Builder) -> History.Builder,
      val registerTreeKey: RegisterTreeKey
    ) : Result(key)

    data class Cancelled(val key: ChooseCustomerResultKey) : Result(key)
  }

  companion object {
    /**
     * The screen that starts the flow under [parentKey]. A null [createNewCustomerValidationType]
     * hides the create-customer row; [sortByRecentContacts] lists recent customers first until a
     * search term is typed.
     */
    @JvmStatic fun start(
      parentKey: RegisterTreeKey,
      chooseCustomerResultKey: ChooseCustomerResultKey,
      titleResId: Int,
      createNewCustomerValidationType: ContactValidationType?,
      crmScopeType: CrmScopeType?,
      isFirstCardScreen: Boolean,
      sortByRecentContacts: Boolean
    ): ContainerTreeKey = ChooseCustomerScreen(
        ChooseCustomerScope(
            parentKey, chooseCustomerResultKey, titleResId, createNewCustomerValidationType,
            crmScopeType, isFirstCardScreen, sortByRecentContacts
        )
    )
  }
}
