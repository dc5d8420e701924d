package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Profile section of the customer's activity: the conversations and payments of the customer of
 * {@link #setContact}, each opening its card when tapped, and the link to the whole activity list.
 * The rows come from the customer's events; the event protos of this build carry no
 * conversation or payment yet, so only the link is shown.
 */
public class ActivityListSectionView extends LinearLayout {
  private final PublishRelay<String> conversationClicked = PublishRelay.create();
  private final PublishRelay<PaymentClicked> paymentClicked = PublishRelay.create();
  private final PublishRelay<Unit> viewAllClicked = PublishRelay.create();
  private String contactToken;

  public ActivityListSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    ProfileSectionHeader sectionHeader = new ProfileSectionHeader(context);
    sectionHeader.setTitle(getResources().getString(R.string.crm_activity_header));
    sectionHeader.setActionButton(null, ProfileSectionHeader.ActionButtonState.GONE);
    Button viewAll = new Button(context);
    viewAll.setText(R.string.crm_view_all);
    viewAll.setOnClickListener(v -> viewAllClicked.accept(Unit.INSTANCE));
    addView(sectionHeader);
    addView(viewAll);
  }

  /** The customer whose activity is shown; a new customer starts a new list. */
  public void setContact(Contact contact) {
    contactToken = contact.contact_token;
  }

  /** Emits the token of the conversation tapped. */
  public Observable<String> onConversationClicked() {
    return conversationClicked;
  }

  /** Emits the title and token of the payment tapped. */
  public Observable<PaymentClicked> onPaymentClicked() {
    return paymentClicked;
  }

  public Observable<Unit> onViewAllClicked() {
    return viewAllClicked;
  }

  /** A tapped payment row: its title and the payment's token. */
  public static final class PaymentClicked {
    public final String title;
    public final String token;

    public PaymentClicked(String title, String token) {
      this.title = title;
      this.token = token;
    }
  }
}
