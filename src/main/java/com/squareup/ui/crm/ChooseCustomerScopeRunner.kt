/*
 * Runs the choose-customer screen inside a Mortar scope. On scope entry it sets up the main
 * contact loader, plus a recent-contacts loader when the scope asks for one. The `searchTerm`
 * relay decides which loader is active. Each batch of loaded results is rebuilt into list rows: a
 * create-customer row, letter headers, contact rows and a loading or error footer. Further pages
 * load once the view reports it is near the end. A picked, created or cancelled customer is
 * reported through `chooseCustomerFlow`. `onEnterScope` must run before any method that reads the
 * lateinit fields.
 */
package com.squareup.ui.crm

import android.os.Bundle
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.squareup.container.ContainerTreeKey
import com.squareup.container.Flows
import com.squareup.container.Histories
import com.squareup.crm.RolodexContactLoader
import com.squareup.crm.RolodexContactLoader.Input
import com.squareup.crm.RolodexContactLoader.SearchTerm
import com.squareup.crm.RolodexContactLoaderHelper.VisualState
import com.squareup.crm.RolodexProtoHelper
import com.squareup.dagger.SingleIn
import com.squareup.datafetch.Rx1AbstractLoader.Results
import com.squareup.permissions.Permission.MANAGE_CUSTOMERS
import com.squareup.permissions.PermissionGatekeeper
import com.squareup.permissions.PermissionGatekeeper.When
import com.squareup.phrase.Phrase
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ListContactsSortType.CREATED_AT_DESCENDING
import com.squareup.protos.client.rolodex.ListContactsSortType.DISPLAY_NAME_ASCENDING
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.crm.BaseCustomerListItem.ContactItem
import com.squareup.ui.crm.BaseCustomerListItem.CreateCustomerItem
import com.squareup.ui.crm.BaseCustomerListItem.ErrorItem
import com.squareup.ui.crm.BaseCustomerListItem.HeaderItem
import com.squareup.ui.crm.BaseCustomerListItem.LoadingItem
import com.squareup.ui.crm.ChooseCustomerFlow.Result.Cancelled
import com.squareup.ui.crm.rows.CustomerUnitRow
import com.squareup.ui.crm.rows.CustomerUnitRow.getViewDataFromContact
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.updatecustomerapi.UpdateCustomerFlow
import com.squareup.updatecustomerapi.UpdateCustomerFlow.Type.CREATE
import com.squareup.util.Main
import com.squareup.util.Res
import com.squareup.util.ThreadEnforcer
import com.squareup.util.subscribeWith
import com.squareup.x2.MaybeX2SellerScreenRunner
import rx.Observable
import shadow.flow.Direction.BACKWARD
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.bundler.Bundler
import java.util.Locale
import javax.inject.Inject

@SingleIn(ChooseCustomerScope::class)
class ChooseCustomerScopeRunner @Inject constructor(
  private val flow: Flow,
  private val res: Res,
  private val locale: Locale,
  private val phoneNumberHelper: PhoneNumberHelper,
  private val chooseCustomerFlow: ChooseCustomerFlow,
  private val updateCustomerFlow: UpdateCustomerFlow,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val permissionGatekeeper: PermissionGatekeeper,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
  @ChooseCustomerScope.ChooseCustomerRolodexContactLoader
  private val rolodexContactLoader: RolodexContactLoader,
  @ChooseCustomerScope.ChooseCustomerRecentRolodexContactLoader
  private val recentRolodexContactLoader: RolodexContactLoader
) : Bundler, ChooseCustomerScreen.Runner {

  /**
   * Set in `onEnterScope`. It emits whichever loader currently feeds the list, and reading it
   * earlier throws.
   */
  private lateinit var activeRolodexContactLoader: Observable<RolodexContactLoader>
  private lateinit var chooseCustomerScope: ChooseCustomerScope

  /**
   * Seeded with an empty string, so `value` is readable before `onLoad`. Changes to it switch the
   * active loader and move the create row.
   */
  private var searchTerm = BehaviorRelay.create("")

  /**
   * Last position reported by the view, saved in the bundle. `overrideScrollPosition` carries only
   * forced jumps: a restore or a reset to the top.
   */
  private var scrollPosition = 0
  private val overrideScrollPosition = PublishRelay.create<Int>()

  // Stream for notifying when we starting loading new pages. More requests with be fired when
  // something else emits on the associated observer.
  private val requestNewPageObservables = PublishRelay.create<Observable<Unit>>()

  // Clients should call onNearEndOfListChanged when they are ready for us to load more data.
  private val isNearEndOfList = PublishRelay.create<Boolean>()

  /**
   * Starts as a single loading row, so the view shows progress until the first results arrive.
   */
  private val customerListItems: BehaviorRelay<List<BaseCustomerListItem>> =
    BehaviorRelay.create(listOf(LoadingItem()))

  override fun actionBarGlyphIsX(): Boolean = chooseCustomerScope.isFirstCardScreen

  override fun onNearEndOfListChanged(nearEndOfList: Boolean) {
    isNearEndOfList.call(nearEndOfList)
  }

  /**
   * The class name serves as the bundle key, so it is unique to this runner class.
   */
  override fun getMortarBundleKey(): String = javaClass.name

  override fun onEnterScope(scope: MortarScope) {
    chooseCustomerScope = RegisterTreeKey.get<ContainerTreeKey>(scope) as ChooseCustomerScope
    scope.register(rolodexContactLoader)

    // In recent mode the recent loader lists the 10 most recently created contacts. The main
    // loader is restricted to searching only.
    if (chooseCustomerScope.sortByRecentContacts) {
      scope.register(recentRolodexContactLoader)
      recentRolodexContactLoader.setDefaultPageSize(RECENT_CUSTOMERS_PAGE_SIZE)
      recentRolodexContactLoader.setSortType(CREATED_AT_DESCENDING)
      rolodexContactLoader.setRestrictToSearchingOnly(true)
    }

    x2SellerScreenRunner.enteringSaveCustomer()

    rolodexContactLoader.setDefaultPageSize(PAGE_SIZE)
    rolodexContactLoader.setSortType(DISPLAY_NAME_ASCENDING)
    rolodexContactLoader.setSearchDelayMs(SEARCH_DELAY_MS)

    // `switchOnNext` listens only to the newest trigger from `generateItems`, and a newer list
    // drops any older pending request. Each trigger fires once, and then `loadMore` fetches 50
    // more contacts.
    Observable.switchOnNext(requestNewPageObservables).subscribeWith(scope) {
      mainThreadEnforcer.confine()
      rolodexContactLoader.loadMore(EXTRA_BATCH_SIZE)
    }

    activeRolodexContactLoader =
        if (chooseCustomerScope.sortByRecentContacts) {
          // A blank term selects the recent loader and anything else selects the main one. For
          // example, "" gives the recent list and "al" gives search results.
          // `sortByRecentContacts` is always true inside this branch.
          searchTerm
              .map { chooseCustomerScope.sortByRecentContacts && it.isBlank() }
              .switchMap { showRecentContacts ->
                Observable.just(
                    when (showRecentContacts) {
                      true -> recentRolodexContactLoader
                      else -> rolodexContactLoader
                    }
                )
              }
        } else {
          Observable.just(rolodexContactLoader)
        }

    // `switchMap` discards results from a loader that is no longer active. The pair carries the
    // results and whether the last page load failed.
    activeRolodexContactLoader.switchMap { it.mergedLoadResultsAndErrorAtEnd() }.subscribeWith(scope) { (loadResults, displayErrorItemAtEnd) ->
      mainThreadEnforcer.confine()
      generateItems(loadResults, displayErrorItemAtEnd)
    }

    // Only create results count here. A created contact is reported as chosen, and it is marked as
    // not coming from the recent list.
    updateCustomerFlow.results()
        .filter { (_, type) -> type === CREATE }
        .subscribeWith(scope) { result ->
          // Without a new contact, only the history is edited.
          result.contact?.let { newContact ->
            sendResult(newContact, result, isRecentContacts = false)
          } ?: Flows.editHistory(flow, BACKWARD, result.historyFunc)
        }
  }

  /**
   * A null bundle means a fresh start, so there is nothing to restore. On a restore, the saved
   * position is also pushed through the override relay so the view jumps to it.
   */
  override fun onLoad(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) {
      return
    }

    searchTerm.call(savedInstanceState.getString(SEARCH_TERM_EXTRA))
    scrollPosition = savedInstanceState.getInt(SCROLL_POSITION_EXTRA)
    overrideScrollPosition.call(scrollPosition)
  }

  override fun onSave(outState: Bundle) {
    outState.putString(SEARCH_TERM_EXTRA, searchTerm.value)
    outState.putInt(SCROLL_POSITION_EXTRA, scrollPosition)
  }

  private fun generateItems(
    results: Results<Input, Contact>,
    displayErrorItemAtEnd: Boolean
  ) {
    // Only the recent loader sorts by `CREATED_AT_DESCENDING`, so the sort type in the results
    // shows which loader produced them.
    val isRecentContacts = results.input.sortType == CREATED_AT_DESCENDING
    val items = mutableListOf<BaseCustomerListItem>()

    // With a blank search the create row goes at the top. With a search term it goes at the
    // bottom, below the results. Either way it appears only when `canCreateCustomer()` holds.
    if (searchTerm.value.isBlank() && canCreateCustomer()) {
      items.add(createCreateCustomerRow())
    }

    if (isRecentContacts) {
      items.add(HeaderItem(res.getString(R.string.crm_recent_header_uppercase)))
    }

    // A header is added only when the first initial changes, which relies on the display-name
    // ordering. For example, Adam, Alice, Bob yields headers A and B. Contacts without initials
    // share a default header.
    var lastHeader = ""
    var customerRowNumber = 0

    results.items.forEach { batch ->
      batch
          .forEach { contact ->
            if (!isRecentContacts) {
              val newHeader = getHeaderValue(contact)
              if (lastHeader != newHeader) {
                lastHeader = newHeader
                items.add(HeaderItem(newHeader))
              }
            }

            // Row numbers continue across batches, starting at 1 for the first contact.
            customerRowNumber++
            items.add(
                ContactItem(
                    getViewDataFromContact(
                        contact,
                        customerRowNumber,
                        res,
                        phoneNumberHelper,
                        locale,
                        false,
                        false
                    )
                ) {
                  customerClicked(contact, isRecentContacts)
                }
            )
          }
    }

    // Only the main loader pages, so the recent list never gets a footer. The footer shows an
    // error row if the last load failed, otherwise a loading row.
    if (results.hasMore && !isRecentContacts) {
      if (displayErrorItemAtEnd) {
        items.add(ErrorItem())
      } else {
        items.add(LoadingItem())
      }
      // `isNearEndOfList` does not replay, so this trigger waits for the next time the view
      // reports true. `take(1)` limits it to a single page request.
      requestNewPageObservables.call(
          isNearEndOfList.distinctUntilChanged()
              .filter { it }
              .map { Unit }
              .take(1)
      )
    }

    if (!searchTerm.value.isBlank() && canCreateCustomer()) {
      items.add(createCreateCustomerRow())
    }

    customerListItems.call(items)

    // A first page comes from a new search or reload, so the list scrolls back to the top.
    if (results.isFirstPage) {
      scrollPosition = 0
      overrideScrollPosition.call(0)
    }
  }

  override fun getTitle(): String {
    return res.getString(chooseCustomerScope.titleResId)
  }

  override fun getSearchTerm(): String {
    return searchTerm.value
  }

  /**
   * The flag is computed from the previous term, before the relay is updated. It is true only when
   * that term was blank and recent mode is on, and the loader then receives false as the second
   * argument. Updating the relay afterwards switches the active loader.
   */
  override fun setSearchTerm(value: String) {
    val searchingForRecentContacts =
      searchTerm.value.isBlank() && chooseCustomerScope.sortByRecentContacts

    val loader = rolodexContactLoader
    loader.setSearchTerm(
        SearchTerm(value, !searchingForRecentContacts)
    )
    searchTerm.call(value)
  }

  override fun getCustomerListItems() = customerListItems

  /**
   * Follows whichever loader is active, switching along with the list.
   */
  override fun getScreenLoadingState(): Observable<VisualState?> {
    return activeRolodexContactLoader.switchMap { it.visualState }
  }

  override fun setContactListScrollPosition(newScrollPosition: Int) {
    scrollPosition = newScrollPosition
  }

  /**
   * New subscribers first get the last known position, then any forced jumps.
   */
  override fun getScrollPosition(): Observable<Int> {
    return overrideScrollPosition.startWith(scrollPosition)
  }

  private fun canCreateCustomer(): Boolean =
    chooseCustomerScope.createNewCustomerValidationType != null

  /**
   * Navigation to the create flow runs only once `MANAGE_CUSTOMERS` access is granted. The new
   * contact is prefilled from the current search term. The create row exists only when the
   * validation type is non-null.
   */
  override fun showCreateCustomerScreen() {
    permissionGatekeeper.runWhenAccessGranted(MANAGE_CUSTOMERS,
        object : When() {
          override fun success() {
            flow.set(
                updateCustomerFlow.getFirstScreen(
                    chooseCustomerScope,
                    CREATE,
                    chooseCustomerScope.createNewCustomerValidationType!!,
                    chooseCustomerScope.crmScopeType!!,
                    RolodexProtoHelper.newContactFromSearchTermOrGroup(searchTerm.value, null)
                )
            )
          }
        })
  }

  private fun customerClicked(
    contact: Contact,
    isRecentContacts: Boolean
  ) {
    sendResult(contact, null, isRecentContacts)
  }

  /**
   * `historyFunc` applies the create flow's history edit when there is one, and otherwise returns
   * the builder unchanged. `popUpHistoryFunc` removes the last `ChooseCustomerScreen`.
   */
  private fun sendResult(
    contact: Contact,
    maybeCreateResult: UpdateCustomerFlow.Result?,
    isRecentContacts: Boolean
  ) {
    chooseCustomerFlow.sendResult(
        ChooseCustomerFlow.Result.ContactChosen(
            chooseCustomerScope.chooseCustomerResultKey,
            contact,
            isRecentContacts,
            historyFunc = { builder: History.Builder ->
              maybeCreateResult?.historyFunc?.invoke(builder) ?: builder
            },
            popUpHistoryFunc = { builder: History.Builder -> Histories.popLastScreen(builder, ChooseCustomerScreen::class.java) },
            registerTreeKey = chooseCustomerScope
        )
    )
  }

  /**
   * Navigates back off this screen first, then reports the cancellation under the scope's result
   * key.
   */
  override fun cancelChooseCustomer() {
    Flows.goBackFrom(flow, ChooseCustomerScreen::class.java)
    chooseCustomerFlow.sendResult(Cancelled(chooseCustomerScope.chooseCustomerResultKey))
  }

  /**
   * A blank term gives the plain label. Otherwise the term fills the "term" slot, so searching
   * "Ann" puts Ann into the label.
   */
  private fun createCreateCustomerRow(): CreateCustomerItem {
    val label: String = if (searchTerm.value.isBlank()) {
      res.getString(R.string.crm_create_new_customer_label)
    } else {
      Phrase.from(res.getString(R.string.crm_create_new_customer_label_format))
          .put("term", searchTerm.value)
          .format()
          .toString()
    }
    return CreateCustomerItem(label) {
      showCreateCustomerScreen()
    }
  }

  /**
   * Uses the first character of the initials, or a default label when the initials are empty.
   */
  private fun getHeaderValue(contact: Contact): String {
    val initials = CustomerUnitRow.getInitials(contact, locale)
    return if (initials.isEmpty())
      res.getString(R.string.crm_contact_default_display_header_label)
    else
      initials.substring(0, 1)
  }

  override fun onExitScope() {
  }

  /**
   * Page sizes are 10 for recent contacts, 20 for the first page and 50 for each further load.
   * Searches wait 200 ms before running, and the two strings are bundle keys.
   */
  companion object {
    private const val RECENT_CUSTOMERS_PAGE_SIZE = 10
    private const val PAGE_SIZE = 20
    private const val EXTRA_BATCH_SIZE = 50
    private const val SCROLL_POSITION_EXTRA = "scrollPosition"
    private const val SEARCH_TERM_EXTRA = "searchTerm"
    private const val SEARCH_DELAY_MS = 200L
  }
}
