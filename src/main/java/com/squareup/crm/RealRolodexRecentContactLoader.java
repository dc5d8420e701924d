package com.squareup.crm;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.datafetch.Rx1AbstractLoader;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.util.Main;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.ThreadEnforcer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;

import shadow.mortar.MortarScope;

/**
 * Loads recently added Contacts.  If a new contact is added in
 * {@link RolodexRecentContactLoader#addContact}, that contact will appear
 * as the top result returned by {@link RolodexRecentContactLoader#contacts}.
 *
 * Currently only supports loading the most recent contacts.
 */
@RolodexRecentContactLoader.SharedScope
@Deprecated
public class RealRolodexRecentContactLoader implements RolodexRecentContactLoader {

  /**
   * The maximum number of contacts that may be returned in
   * this loader's response.
   */
  private static final int RECENT_RESULT_LIMIT = 10;

  private static final List<Contact> EMPTY_CONTACT_LIST = Collections.emptyList();

  private final RolodexContactLoader contactLoader;
  private final BehaviorRelay<List<Contact>> topmostContacts =
      BehaviorRelay.create(EMPTY_CONTACT_LIST);
  private Observable<List<Contact>> contacts;
  private boolean firstContactJustSaved;

  RealRolodexRecentContactLoader(RolodexContactLoader contactLoader) {
    this.contactLoader = contactLoader;

    // Setting up contactLoader to only query for the most recent contacts.
    contactLoader.setSortType(ListContactsSortType.CREATED_AT_DESCENDING);
    contactLoader.setDefaultPageSize(RECENT_RESULT_LIMIT);

    // Starting with null makes the combined stream emit at once with an empty loaded list, so
    // added contacts show before the first server page arrives.
    Observable<List<Contact>> loadedContacts = contactLoader.results()
        .startWith((Rx1AbstractLoader.Results<RolodexContactLoader.Input, Contact>) null)
        .map(contactResults -> {
          if (contactResults == null || contactResults.items == null
              || contactResults.items.isEmpty()) {
            return EMPTY_CONTACT_LIST;
          }
          // Page size is RECENT_RESULT_LIMIT and only the first page is ever wanted, so more than
          // one loaded page throws IllegalStateException.
          Preconditions.checkState(contactResults.items.size() == 1,
              "Only one page of contacts is expected.");
          return contactResults.items.get(0);
        });

    // Any change to either the added contacts or the server page recomputes the combined list.
    contacts = Observable.combineLatest(topmostContacts, loadedContacts, (topmost, loaded) -> {
      return combineContacts(topmost, loaded);
    });
  }

  @Inject public RealRolodexRecentContactLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    this(new RolodexContactLoader(connectivityMonitor, mainScheduler, threadEnforcer, rolodex));
  }

  /**
   * Registering the delegate ties its loading to this scope's lifecycle.
   */
  @Override public void onEnterScope(MortarScope scope) {
    scope.register(contactLoader);
  }

  @Override public void onExitScope() {}

  @Override public Observable<List<Contact>> contacts() {
    return contacts;
  }

  @Override
  public Observable<Optional<Rx1AbstractLoader.Progress<RolodexContactLoader.Input>>> progress() {
    // We're really just interested in whatever the delegate is doing here.
    return contactLoader.progress();
  }

  @Override public boolean getFirstContactJustSaved() {
    return firstContactJustSaved;
  }

  @Override public void setFirstContactJustSaved(boolean justSaved) {
    firstContactJustSaved = justSaved;
  }

  @Override public void addContact(Contact contact) {
    setFirstContactJustSaved(true);
    // Copy the relay's current list rather than changing it, so the emitted list is new and
    // earlier emissions stay unchanged.
    List<Contact> topmost = new ArrayList<>(topmostContacts.getValue());
    topmost.add(0, Preconditions.nonNull(contact, "contact"));
    topmostContacts.call(topmost);
  }

  @Override public void removeContact(String contactToken) {
    // We don't know that the contact we are about to remove is one of the
    // most recently added, so we reload from the server to recompute the
    // most recent contacts. But we change the visual state immediately so
    // we don't have to wait.
    contactLoader.refresh();

    // Only the first entry with the token is removed, and the relay emits only when something was
    // removed; the refresh above updates the server list.
    List<Contact> topmost = new ArrayList<>(topmostContacts.getValue());
    for (int i = 0; i < topmost.size(); ++i) {
      Contact contact = topmost.get(i);
      if (contact.contact_token.equals(contactToken)) {
        topmost.remove(i);
        topmostContacts.call(topmost);
        break;
      }
    }
  }

  /**
   * Given {@param topContacts}, the list of recently-added contact objects,
   * and {@param loadedContacts}, the contact objects loaded in the first page
   * by the delegate contact loader, returns up to RECENT_RESULT_LIMIT contacts,
   * preferring recently-added ones.
   *
   * Contacts are identified by their contact token, so at most one representative
   * of each contact is present in the final result.
   */
  private static List<Contact> combineContacts(List<Contact> topContacts,
      List<Contact> loadedContacts) {
    // Added contacts go first so they win over server copies with the same token. Example: 3 added
    // plus 10 loaded, one shared, gives 3 + 7 = 10.
    List<Contact> combinedContacts = new ArrayList<>();
    Set<String> seenTokens = new HashSet<>();
    // Tokens are counted only when kept, so seenTokens.size() is the result size and the cap is
    // RECENT_RESULT_LIMIT.
    for (Contact contact : topContacts) {
      if (seenTokens.size() < RECENT_RESULT_LIMIT
          && !seenTokens.contains(contact.contact_token)) {
        seenTokens.add(contact.contact_token);
        combinedContacts.add(contact);
      }
    }
    for (Contact contact : loadedContacts) {
      if (seenTokens.size() < RECENT_RESULT_LIMIT
          && !seenTokens.contains(contact.contact_token)) {
        seenTokens.add(contact.contact_token);
        combinedContacts.add(contact);
      }
    }
    return combinedContacts;
  }
}
