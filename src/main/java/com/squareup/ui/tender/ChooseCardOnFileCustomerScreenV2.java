/*
 * Card screen for choosing the customer whose card on file pays the current tender. The Presenter
 * loads the customer group for cards on file, points the contact loader at that group, and maps
 * the loader's visual state onto the view's spinner, list and message. Search text is passed to
 * the contact loader, and tapping a contact fetches the full contact, attaches it to the
 * transaction (and to the tender being edited when splitting), then replaces the screen with
 * ChooseCardOnFileScreen for that customer. The card type given to create decides the action bar
 * title and is passed on to the next screen.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.DetailEvent;
import com.squareup.comms.protos.common.TenderType;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.rolodex.AudienceType;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.MortarScopes;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import com.squareup.util.Views;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Subcomponent;

import javax.inject.Inject;

import rx.exceptions.OnErrorNotImplementedException;

import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;
import shadow.retrofit.RetrofitError;

@WithComponent(ChooseCardOnFileCustomerScreenV2.Component.class)
@CardScreen
public class ChooseCardOnFileCustomerScreenV2 extends InTenderScope implements LayoutScreen, MaybePersistent {

  /**
   * Gift card or other card type; picks the title here and is handed to the next screen.
   */
  private final ChooseCardOnFileScreen.CardType cardTypeToSelect;

  public static InTenderScope create(ChooseCardOnFileScreen.CardType cardTypeToSelect) {
    return new ChooseCardOnFileCustomerScreenV2(cardTypeToSelect);
  }

  ChooseCardOnFileCustomerScreenV2(ChooseCardOnFileScreen.CardType cardTypeToSelect) {
    this.cardTypeToSelect = cardTypeToSelect;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_CHOOSE_COF_CUSTOMER;
  }

  @Override public int screenLayout() {
    return R.layout.payment_choose_card_on_file_customer_view_crm_v2;
  }

@Subcomponent
public interface Component extends CustomerLookupView.Component, ContactListViewV2.Component {

    void inject(ChooseCardOnFileCustomerViewV2 view);
  }

  @Override public boolean isPersistent() {
    return false;
  }

  static class Presenter extends ViewPresenter<ChooseCardOnFileCustomerViewV2> {

    /**
     * Delay passed to the contact loader for search requests.
     */
    private static final long SEARCH_DELAY_MS = 200L;

    private final RolodexContactLoader contactLoader;
    private final Flow flow;
    private final Transaction transaction;
    private final Res res;
    private final RolodexServiceHelper rolodexServiceHelper;
    private final RolodexGroupLoader rolodexGroupLoader;
    private final TenderInEdit tenderInEdit;
    private final Analytics analytics;
    private final MaybeX2SellerScreenRunner x2SellerScreenRunner;
    private final Formatter<Money> formatter;

    private ChooseCardOnFileScreen.CardType cardTypeToSelect;

    @Inject Presenter(RolodexContactLoader contactLoader, Flow flow, Transaction transaction,
          Res res, RolodexServiceHelper rolodexServiceHelper,
          RolodexGroupLoader rolodexGroupLoader, TenderInEdit tenderInEdit, Analytics analytics,
          MaybeX2SellerScreenRunner x2SellerScreenRunner, Formatter<Money> formatter) {
      this.contactLoader = contactLoader;
      this.flow = flow;
      this.transaction = transaction;
      this.res = res;
      this.rolodexServiceHelper = rolodexServiceHelper;
      this.rolodexGroupLoader = rolodexGroupLoader;
      this.tenderInEdit = tenderInEdit;
      this.analytics = analytics;
      this.x2SellerScreenRunner = x2SellerScreenRunner;
      this.formatter = formatter;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // Ties the contact loader to this scope, and the group loader when registration applies,
      // before the group refresh starts.
      scope.register(contactLoader);
      MortarScopes.maybeRegister(scope, rolodexGroupLoader);
      rolodexGroupLoader.setIncludeCounts(false);
      rolodexGroupLoader.refresh();

      contactLoader.setSearchDelayMs(SEARCH_DELAY_MS);
      // Reads the card type from the scope's key; the cast assumes the scope belongs to this
      // screen.
      cardTypeToSelect = ((ChooseCardOnFileCustomerScreenV2) RegisterTreeKey.get(scope)).cardTypeToSelect;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // Setup the ActionBar and X2 messaging.
      ChooseCardOnFileCustomerViewV2 view = getView();
      ContactListViewV2 contactListView = view.contactList();
      int actionBarTitle = (cardTypeToSelect == ChooseCardOnFileScreen.CardType.GIFT_CARD) ? R.string.gift_card_on_file_action_bar_title : R.string.card_on_file_action_bar_title;
      // When splitting, the title shows the amount of the tender being edited, otherwise the full
      // amount due. For example, 20.00 of a 50.00 sale being edited shows 20.00.
      Money currentTotal = tenderInEdit.isEditingTender() ? tenderInEdit.getAmount() : transaction.getAmountDue();

      // The chosen title resource is formatted with an "amount" key, so both strings must contain
      // that placeholder.
      String actionBarTitleStr = Phrase.from(view, actionBarTitle)
          .put("amount", formatter.format(currentTotal))
          .format()
          .toString();

      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, actionBarTitleStr)
          .showUpButton(() -> {
            Views.hideSoftKeyboard(view);
            flow.goBack();
          })
          .build());

      // Wire up the rest of the view's contents.
      contactListView.init(contactLoader, 0);

      // Show progress spinner until groups have loaded.
      update(view, RolodexContactLoaderHelper.VisualState.SHOWING_PROGRESS_SPINNER);
      // Every subscription here is tied to the view's detach. The inner subscription is created
      // each time the group loader reports success, and only from then on do loader states reach
      // the view.
      RxViews.unsubscribeOnDetach(view, () ->
          rolodexGroupLoader.success(AudienceType.CARDS_ON_FILE)
              .subscribe(cardsOnFile -> {
                AndroidMainThreadEnforcer.checkMainThread();
                // Once groups have loaded, point the contact loader at the correct group and update UI.
                contactLoader.setGroupToken(cardsOnFile.group_token);
                RxViews.unsubscribeOnDetach(view, () ->
                    RolodexContactLoaderHelper.visualStateOf(contactLoader, cardsOnFile.group_token)
                        .subscribe(state -> {
                          AndroidMainThreadEnforcer.checkMainThread();
                          update(view, state);
                        }));
              }));

      // Handle errors
      RxViews.unsubscribeOnDetach(view, () ->
          rolodexGroupLoader.failure()
              .subscribe(throwable -> {
                AndroidMainThreadEnforcer.checkMainThread();
                // Only a non-null throwable switches the view to the failure message.
                if (throwable != null) {
                  update(view, RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD);
                }
              }));

      // Allow searching.
      RxViews.unsubscribeOnDetach(view, () ->
          view.onSearchTermChanged()
              .subscribe(term ->
                  contactLoader.setSearchTerm(new RolodexContactLoader.SearchTerm(term, true))));

      // We need to fetch the full contact details before proceeding, will show progress until they arrive.
      RxViews.unsubscribeOnDetach(view, () ->
          contactListView.onContactClicked()
              .subscribe(contact -> {
                // The keyboard is hidden before fetching, because the fetch replaces the list with
                // the spinner.
                Views.hideSoftKeyboard(view);
                getFullContact(view, contact);
              }));

      x2SellerScreenRunner.configuringTender(TenderType.CARD_ON_FILE);
    }

    /**
     * Shows the spinner, then loads the full contact by token. On success the contact is set on
     * the transaction, and also on the tender in edit when one is being edited, before flow.set
     * moves to ChooseCardOnFileScreen. A failed status or a RetrofitError shows the failure
     * message; any other error is rethrown as OnErrorNotImplementedException.
     */
    private void getFullContact(ChooseCardOnFileCustomerViewV2 view, Contact contact) {
      update(view, RolodexContactLoaderHelper.VisualState.SHOWING_PROGRESS_SPINNER);
      RxViews.unsubscribeOnDetach(view, () ->
          rolodexServiceHelper.getContact(contact.contact_token)
              .subscribe(response -> {
                if (response.status.success) {
                  if (tenderInEdit.isEditingTender()) {
                    // The analytics detail tells split-tender selections apart from single-tender
                    // ones; the rest differs only by the tenderInEdit.setContact call.
                    analytics.logEvent(new DetailEvent(RegisterActionName.CRM_ADD_CUSTOMER_TO_SALE, "SPLIT_TENDER"));
                    tenderInEdit.setContact(response.contact);
                    transaction.setCustomer(response.contact, null, null);
                    flow.set(ChooseCardOnFileScreen.forSelectedCustomer(cardTypeToSelect));
                  } else {
                    analytics.logEvent(new DetailEvent(RegisterActionName.CRM_ADD_CUSTOMER_TO_SALE, "SINGLE_TENDER"));
                    transaction.setCustomer(response.contact, null, null);
                    flow.set(ChooseCardOnFileScreen.forSelectedCustomer(cardTypeToSelect));
                  }
                } else {
                  update(view, RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD);
                }
              }, throwable -> {
                if (throwable instanceof RetrofitError) {
                  update(view, RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD);
                } else {
                  throw new OnErrorNotImplementedException(throwable);
                }
              }));
    }

    /**
     * Maps each loader state to spinner, list and message visibility. Both empty states show the
     * empty-search message, but only SHOWING_NO_CUSTOMERS_AT_ALL keeps the list visible. Any other
     * state throws IllegalStateException.
     */
    private void update(ChooseCardOnFileCustomerViewV2 view, RolodexContactLoaderHelper.VisualState state) {
      switch (state) {
        case SHOWING_PROGRESS_SPINNER:
          view.showProgress(true);
          view.showContactList(false);
          view.showMessage(false, null);
          break;
        case SHOWING_FAILED_TO_LOAD:
          view.showProgress(false);
          view.showContactList(false);
          view.showMessage(true, res.getString(R.string.crm_failed_to_load_customers));
          break;
        case SHOWING_CUSTOMERS_ALL:
          view.showProgress(false);
          view.showContactList(true);
          view.showMessage(false, null);
          break;
        case SHOWING_CUSTOMERS_FOUND:
          view.showProgress(false);
          view.showContactList(true);
          view.showMessage(false, null);
          break;
        case SHOWING_NO_CUSTOMERS_AT_ALL:
          view.showProgress(false);
          view.showContactList(true);
          view.showMessage(true, res.getString(R.string.crm_contact_search_empty));
          break;
        case SHOWING_NO_CUSTOMERS_FOUND:
          view.showProgress(false);
          view.showContactList(false);
          view.showMessage(true, res.getString(R.string.crm_contact_search_empty));
          break;
        default:
          throw new IllegalStateException("Unexpected visual state " + state.name());
      }
    }
  }
}
