/*
 * A recycler view that lists what a contact loader has found and asks for more as the user
 * scrolls. init stores the loader and subscribes to its results while the view is attached. Each
 * result flattens every page into one list, records whether more remain, and replaces the
 * adapter's rows. The scroll listener asks for the next page when the last visible row nears the
 * end, and clears hasMore so only one request goes out until the next result sets it again.
 */
package com.squareup.ui.crm.cards.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.dagger.Components;
import com.squareup.datafetch.Rx1AbstractLoader;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.rows.CustomerUnitRow;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;
import rx.Observable;

/**
 * The customers a contact loader finds, one row each (name, then email or phone), loading the next
 * page when the list is scrolled near its end. A tapped row is emitted by {@link
 * #onContactClicked}.
 */
public class ContactListViewV2 extends RecyclerView {
  /** How close to the last row (in rows) the next page is asked for. */
  private static final int LOAD_MORE_THRESHOLD = 5;

  /**
   * The context's component must provide this; the constructor injects through it everywhere
   * except the layout editor.
   */
  public interface Component {
    void inject(ContactListViewV2 view);
  }

  @Inject Res res;
  @Inject PhoneNumberHelper phoneNumberHelper;
  @Inject Locale locale;

  private final PublishRelay<Contact> contactClicked = PublishRelay.create();
  private final Adapter adapter = new Adapter();
  /**
   * Null until init, which keeps the scroll listener from loading anything before then.
   */
  private RolodexContactLoader loader;
  /**
   * Added to each row's 1-based position so numbering continues after the rows shown above.
   */
  private int rowNumberOffset;
  /**
   * False until the first result, and reset to false as soon as a page is requested, so each
   * result allows at most one loadMore.
   */
  private boolean hasMore;

  public ContactListViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutManager(new LinearLayoutManager(context));
    setAdapter(adapter);
    if (!isInEditMode()) {
      Components.component(context, Component.class).inject(this);
    }
    addOnScrollListener(new OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast holds because the constructor installed a LinearLayoutManager.
        LinearLayoutManager layout = (LinearLayoutManager) getLayoutManager();
        if (loader != null && hasMore
            && layout.findLastVisibleItemPosition() >= adapter.getItemCount() - LOAD_MORE_THRESHOLD) {
          hasMore = false;
          loader.loadMore(Rx1AbstractLoader.DEFAULT_PAGE_SIZE);
        }
      }
    });
  }

  /**
   * Lists what {@code loader} finds while the view is attached. Row numbers start after
   * {@code rowNumberOffset} (the rows shown above this list).
   */
  public void init(RolodexContactLoader loader, int rowNumberOffset) {
    this.loader = loader;
    this.rowNumberOffset = rowNumberOffset;
    // The rows are rebuilt from every page in results.items on each emission rather than appended.
    // The subscription ends when the view detaches.
    RxViews.unsubscribeOnDetach(this, () -> loader.results().subscribe(results -> {
      List<Contact> contacts = new ArrayList<>();
      for (List<Contact> page : results.items) {
        contacts.addAll(page);
      }
      // Set before the rows are swapped, which lets the scroll listener request the next page
      // again.
      hasMore = results.hasMore;
      adapter.setContacts(contacts);
    }));
  }

  public Observable<Contact> onContactClicked() {
    return contactClicked;
  }

  private class Adapter extends RecyclerView.Adapter<RowHolder> {
    private List<Contact> contacts = new ArrayList<>();

    void setContacts(List<Contact> contacts) {
      this.contacts = contacts;
      // Redraws the whole list, since it is replaced outright.
      notifyDataSetChanged();
    }

    @Override public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new RowHolder(parent.getContext());
    }

    @Override public void onBindViewHolder(RowHolder holder, int position) {
      Contact contact = contacts.get(position);
      CustomerUnitRow.ViewData data = CustomerUnitRow.getViewDataFromContact(contact,
          rowNumberOffset + position + 1, res, phoneNumberHelper, locale, false, false);
      holder.title.setText(data.getTitle());
      holder.subtitle.setText(data.getSubtitle());
      // Each bind sets a fresh listener that captures this row's contact, so recycled rows emit
      // the right one.
      holder.itemView.setOnClickListener(v -> contactClicked.call(contact));
    }

    @Override public int getItemCount() {
      return contacts.size();
    }
  }

  private static class RowHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final TextView subtitle;

    RowHolder(Context context) {
      super(new LinearLayout(context));
      LinearLayout row = (LinearLayout) itemView;
      row.setOrientation(LinearLayout.VERTICAL);
      row.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      title = new TextView(context);
      subtitle = new TextView(context);
      row.addView(title);
      row.addView(subtitle);
    }
  }
}
