package com.squareup.ui.tender;

import android.os.Bundle;
import com.squareup.analytics.RegisterViewName;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import dagger.Subcomponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/**
 * Card screen listing the cards on file of the customer picked for the sale, of one {@link
 * CardType}. Tapping a card asks to confirm the charge ({@link ChooseCardOnFileConfirmationScreen}).
 */
@WithComponent(ChooseCardOnFileScreen.Component.class)
@CardScreen
public class ChooseCardOnFileScreen extends InTenderScope implements LayoutScreen, MaybePersistent {

  /** Which of the customer's cards can be charged: gift cards, or every other card. */
  public enum CardType {
    CREDIT_CARD,
    GIFT_CARD
  }

  private final CardType cardTypeToSelect;

  /** The cards of {@code cardTypeToSelect} of the customer already set on the transaction. */
  public static InTenderScope forSelectedCustomer(CardType cardTypeToSelect) {
    return new ChooseCardOnFileScreen(cardTypeToSelect);
  }

  private ChooseCardOnFileScreen(CardType cardTypeToSelect) {
    this.cardTypeToSelect = cardTypeToSelect;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_CHOOSE_COF_CUSTOMER;
  }

  @Override public int screenLayout() {
    return R.layout.payment_choose_card_on_file_view;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    void inject(ChooseCardOnFileView view);
  }

  static class Presenter extends ViewPresenter<ChooseCardOnFileView> {
    private final Transaction transaction;
    private final TenderInEdit tenderInEdit;
    private final Flow flow;
    private final Res res;
    private final Formatter<Money> formatter;

    private CardType cardTypeToSelect;
    private List<Cart.FeatureDetails.InstrumentDetails> cards = Collections.emptyList();

    @Inject Presenter(Transaction transaction, TenderInEdit tenderInEdit, Flow flow, Res res,
        Formatter<Money> formatter) {
      this.transaction = transaction;
      this.tenderInEdit = tenderInEdit;
      this.flow = flow;
      this.res = res;
      this.formatter = formatter;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      cardTypeToSelect = ((ChooseCardOnFileScreen) RegisterTreeKey.get(scope)).cardTypeToSelect;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      List<Cart.FeatureDetails.InstrumentDetails> ofType = cardTypeToSelect == CardType.GIFT_CARD
          ? transaction.getCustomerGiftCardInstrumentDetails()
          : transaction.getCustomerNonGiftCardInstrumentDetails();
      // The transaction answers null when the customer has no cards at all.
      cards = ofType == null ? Collections.emptyList() : ofType;

      List<String> names = new ArrayList<>(cards.size());
      for (Cart.FeatureDetails.InstrumentDetails card : cards) {
        names.add(StoredInstrumentHelper.formatNameAndNumber(card.display_details));
      }
      int title = cardTypeToSelect == CardType.GIFT_CARD
          ? R.string.gift_card_on_file_action_bar_title
          : R.string.card_on_file_action_bar_title;
      getView().showCards(
          Phrase.from(res.getString(title)).put("amount", amountText()).format().toString(),
          names);
    }

    /** Asks to confirm charging the card at {@code index} of the list shown. */
    void onCardClicked(int index) {
      Cart.FeatureDetails.InstrumentDetails card = cards.get(index);
      String message = Phrase.from(res.getString(R.string.card_on_file_charge_confirmation_body))
          .put("amount", amountText())
          .put("customer_name", transaction.getCustomerDisplayNameOrBlank())
          .put("card_name", StoredInstrumentHelper.formatNameAndNumber(card.display_details))
          .format()
          .toString();
      flow.set(new ChooseCardOnFileConfirmationScreen(card, message));
    }

    void onBack() {
      flow.goBack();
    }

    /** The tender being edited during a split tender, else the whole amount due. */
    private CharSequence amountText() {
      Money amount =
          tenderInEdit.isEditingTender() ? tenderInEdit.getAmount() : transaction.getAmountDue();
      return formatter.format(amount);
    }
  }
}
