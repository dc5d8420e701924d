package com.squareup.crm;

import com.squareup.datafetch.Rx1AbstractLoader;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.util.Optional;
import java.util.List;
import javax.inject.Scope;
import rx.Observable;
import shadow.mortar.Scoped;

/**
 * The merchant's most recent contacts; a contact passed to {@link #addContact} shows first in
 * {@link #contacts}. See RealRolodexRecentContactLoader.
 */
public interface RolodexRecentContactLoader extends Scoped {
  Observable<List<Contact>> contacts();

  Observable<Optional<Rx1AbstractLoader.Progress<RolodexContactLoader.Input>>> progress();

  boolean getFirstContactJustSaved();

  void setFirstContactJustSaved(boolean justSaved);

  void addContact(Contact contact);

  void removeContact(String contactToken);

  /** Components bound to this scope share one loader instance. */
  @Scope
  @interface SharedScope {
  }
}
