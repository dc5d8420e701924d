/*
 * Keeps the customer contact being edited in a BehaviorRelay, fills a ContactEditView from it, and
 * turns each field edit into a new contact value built from the relay's current one. updateView
 * clears the view's earlier subscriptions and binds them again; it runs from onLoad and whenever
 * setContact brings a different contact instance. When the custom attributes feature is on, it
 * merges the merchant's attribute schema with the contact's attributes to build the view's
 * attribute rows. Edits also send field names through a relay that drops consecutive repeats
 * before logging to analytics, and signal the x2 runner once that the seller is typing.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.crm.RolodexProtoHelper;
import com.squareup.protos.client.rolodex.AttributeSchema;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.time.DateTime;
import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.receiving.StandardReceiver;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.cards.birthday.BirthdayFormatter;
import com.squareup.ui.crm.cards.birthday.BirthdayInfo;
import com.squareup.ui.crm.v2.CrmDynamicEvent;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.ProtoTimes;
import com.squareup.util.RxViews;
import com.squareup.util.Strings;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import shadow.com.squareup.mortar.PopupPresenter;
import shadow.mortar.ViewPresenter;

class ContactEditPresenter extends ViewPresenter<ContactEditView> {
  /**
   * Current year minus 20, fixed once when the class is initialized; the birthday picker starts on
   * this year when no year is stored.
   */
  private static final int DEFAULT_BIRTH_YEAR = Calendar.getInstance().get(Calendar.YEAR) - 20;

  private final BirthdayFormatter birthdayFormatter;

  private final RolodexMerchantLoader rolodexMerchantLoader;
  private final Features features;
  private final Locale locale;
  private final DateFormat dateFormatCustomAttr;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final Analytics analytics;

  /**
   * Starts with an empty new contact, so getValue has a value before setContact is called. Every
   * edit replaces the value with an updated copy, and contact() exposes the stream.
   */
  private final BehaviorRelay<Contact> contact =
      BehaviorRelay.create(RolodexProtoHelper.newContactBuilder().build());
  /**
   * Every edit pushes true here; the subscription at the end of updateView forwards only the first
   * one.
   */
  private final PublishRelay<Boolean> sellerTyping = PublishRelay.create();
  /**
   * Nothing shown resets this, so sellerCreatingCustomer runs at most once per presenter instance.
   */
  private Boolean isTyping = false;

  /**
   * Keyed by attribute definition key in schema order, with null values for definitions the
   * contact has no attribute for.
   */
  private LinkedHashMap<String,
      com.squareup.protos.client.rolodex.AttributeSchema.Attribute> attributes = new LinkedHashMap<>();
  private String analyticsPathName;
  private UpdateCustomerFlow.Type type;
  /**
   * distinctUntilChanged drops only consecutive repeats. Typing several characters into First Name
   * logs once, but First Name, then Email, then First Name logs three events.
   */
  private PublishRelay<String> analyticsDeduplicater = PublishRelay.create();
  private Subscription analyticsSubscription;

  /**
   * A null result means the seller cleared the birthday, so it is removed rather than set.
   */
  final PopupPresenter<BirthdayInfo, BirthdayInfo> birthdayPopupPresenter =
      new PopupPresenter<BirthdayInfo, BirthdayInfo>("BIRTHDAY") {
        @Override protected void onPopupResult(BirthdayInfo birthdayInfo) {
          if (birthdayInfo != null) {
            onBirthdayPicked(birthdayInfo);
          } else {
            onBirthdayRemoved();
          }
        }
      };

  @Inject ContactEditPresenter(
      BirthdayFormatter birthdayFormatter,
      RolodexMerchantLoader rolodexMerchantLoader,
      Features features,
      Locale locale,
      DateFormat dateFormatCustomAttr,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      Analytics analytics) {
    this.birthdayFormatter = birthdayFormatter;
    this.rolodexMerchantLoader = rolodexMerchantLoader;
    this.features = features;
    this.locale = locale;
    this.dateFormatCustomAttr = dateFormatCustomAttr;
    this.x2ScreenRunner = x2ScreenRunner;
    this.analytics = analytics;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    updateView(getView());

    // Drops the previous subscription so a repeated load does not log each event twice.
    if (analyticsSubscription != null) {
      analyticsSubscription.unsubscribe();
    }
    analyticsSubscription = analyticsDeduplicater.distinctUntilChanged()
        .subscribe(fieldName -> {
          // analyticsPathName and type are read when the event fires, so values set later by
          // setAnalyticsPathType still apply.
          analytics.logEvent(CrmDynamicEvent.createEditContactEvent(analyticsPathName, type, fieldName));
        });
  }

  /**
   * Nothing is saved, so edits live only in the relay for the presenter's lifetime.
   */
  @Override protected void onSave(Bundle outState) {
    // Not persisting at the moment.
  }

  void setContact(ContactEditView view, Contact contact) {
    AndroidMainThreadEnforcer.checkMainThread();
    // Compares references, not equals: an equal but distinct Contact still replaces the value and
    // rebinds the view.
    if (this.contact.getValue() != contact) {
      this.contact.call(contact);
      updateView(view);
    }
  }

  /**
   * With no usable birthday the picker opens on January 1 of the default year with both known
   * flags false. A stored date needs day and month, and the year is optional. Proto months are
   * 1-based and the picker's are 0-based, so month_of_year 3 becomes 2.
   */
  void onBirthdayClicked() {
    sellerTyping.call(true);

    int year = DEFAULT_BIRTH_YEAR;
    int month = 0;
    int day = 1;
    boolean dateIsKnown = false;
    boolean yearIsKnown = false;

    YearMonthDay birthday = RolodexProtoHelper.getBirthday(contact.getValue());
    if (birthday != null && birthday.day_of_month != null && birthday.month_of_year != null) {
      dateIsKnown = true;
      year = birthday.year != null ? birthday.year : DEFAULT_BIRTH_YEAR;
      yearIsKnown = birthday.year != null;
      month = birthday.month_of_year - 1;
      day = birthday.day_of_month;
    }

    birthdayPopupPresenter.show(new BirthdayInfo(year, month, day, dateIsKnown, yearIsKnown));
  }

  private void onBirthdayPicked(BirthdayInfo birthdayInfo) {
    // Reverses the conversion in onBirthdayClicked: month 2 becomes 3. The picker's year is stored
    // only when yearIsKnown is set.
    YearMonthDay birthday =
        new YearMonthDay.Builder().day_of_month(birthdayInfo.day)
            .month_of_year(birthdayInfo.month + 1)
            .year(birthdayInfo.yearIsKnown ? birthdayInfo.year : null)
            .build();

    contact.call(RolodexProtoHelper.setBirthday(contact.getValue(), birthday));
    getView().showBirthday(birthdayFormatter.format(birthday));
    logAnalyticsEvent("Birthday");
  }

  private void onBirthdayRemoved() {
    // Unlike picking a birthday, removing one is not logged to analytics.
    contact.call(RolodexProtoHelper.setBirthday(contact.getValue(), null));
    getView().showBirthday(null);
  }

  Observable<Contact> contact() {
    return contact;
  }

  private void updateView(ContactEditView view) {
    // Drops every subscription registered through RxViews on this view, so binding again does not
    // stack duplicate handlers. The view is filled from the current contact before the
    // subscriptions are added.
    RxViews.unsubscribeOnDetachNow(view);
    Contact contact = this.contact.getValue();

    view.setFirstName(RolodexProtoHelper.getFirstName(contact));
    view.setLastName(RolodexProtoHelper.getLastName(contact));
    view.setEmail(RolodexProtoHelper.getEmail(contact));
    view.setPhone(RolodexProtoHelper.getPhone(contact));
    view.setCompany(RolodexProtoHelper.getCompany(contact));
    view.setReferenceId(RolodexProtoHelper.getReferenceId(contact));
    view.setGroups(RolodexProtoHelper.formatManualGroups(contact));
    view.setAddress(RolodexProtoHelper.getAddress(contact));
    view.setNote(RolodexProtoHelper.getNote(contact));
    view.showBirthday(birthdayFormatter.format(RolodexProtoHelper.getBirthday(contact)));

    // The trim flag strips surrounding whitespace, so " Ann " is stored as "Ann". Only the note
    // keeps its text as typed.
    subscribeFieldChangeToContact(view, view.firstName(), RolodexProtoHelper::setFirstName, true,
        "First Name");
    subscribeFieldChangeToContact(view, view.lastName(), RolodexProtoHelper::setLastName, true,
        "Last Name");
    subscribeFieldChangeToContact(view, view.email(), RolodexProtoHelper::setEmail, true, "Email");
    subscribeFieldChangeToContact(view, view.phone(), RolodexProtoHelper::setPhone, true, "Phone");
    subscribeFieldChangeToContact(view, view.company(), RolodexProtoHelper::setCompany, true,
        "Company");
    subscribeFieldChangeToContact(view, view.referenceId(), RolodexProtoHelper::setReferenceId, true,
        "Reference Id");
    subscribeFieldChangeToContact(view, view.note(), RolodexProtoHelper::setNote, false, "Memo");

    // Registered through RxViews, so the unsubscribeOnDetachNow above drops it like the others.
    RxViews.unsubscribeOnDetach(view, () -> {
      // view.address() yields an RxJava 2 Disposable, which is wrapped as an RxJava 1 Subscription
      // so RxViews can drop it.
      Disposable disposable = view.address().subscribe(address -> {
        AndroidMainThreadEnforcer.checkMainThread();
        this.contact.call(RolodexProtoHelper.setAddress(this.contact.getValue(), address));
        logAnalyticsEvent("Address");
        sellerTyping.call(true);
      });
      return Subscriptions.create(disposable::dispose);
    });

    if (features.isEnabled(Features.Feature.CRM_CUSTOM_ATTRIBUTES)) {
      // Converts the merchant stream to RxJava 1, keeping only the latest item under backpressure
      // and only successful responses. Each schema is paired with the contact's current value; a
      // contact edit alone does not emit here.
      RxViews.unsubscribeOnDetach(view,
          () -> RxJavaInterop.toV1Observable(
              rolodexMerchantLoader.merchant().compose(StandardReceiver.filterSuccess()),
              BackpressureStrategy.LATEST)
              .map(classifiedResponse -> classifiedResponse.attribute_schema)
              .withLatestFrom(this.contact, (attributeSchema, updatedContact) ->
                  new Pair<>(attributeSchema, updatedContact))
              .subscribe(latestSchemaAndContact -> {
                AndroidMainThreadEnforcer.checkMainThread();
                final AttributeSchema latestSchema = latestSchemaAndContact.getFirst();
                final com.squareup.protos.client.rolodex.Contact updatedContact =
                    latestSchemaAndContact.getSecond();
                // A blank schema version on the contact counts as compatible. A different
                // non-blank version triggers a refresh and skips drawing, and the next successful
                // response draws the rows.
                if (!Strings.isBlank(updatedContact.schema_version) && !latestSchema.version
                    .equals(updatedContact.schema_version)) {
                  // The contact uses a different schema version; reload the merchant's schema.
                  rolodexMerchantLoader.refresh();
                } else {
                  // Clears the rows and the map first, so each schema emission rebuilds them
                  // instead of appending to them.
                  view.showAttributeRows();
                  view.clearAttributeRows();
                  attributes.clear();

                  final Map<String, AttributeSchema.Attribute> attributeMapping =
                      RolodexProtoHelper.getAttributeMapping(updatedContact);
                  // rowIndex grows only past definitions that have a value. For definitions A
                  // (set), B (missing) and C (set), the indices passed are 0, 1 and 1.
                  int rowIndex = 0;
                  for (int i = 0; i < latestSchema.attribute_definitions.size(); i++) {
                    final AttributeSchema.AttributeDefinition
                        definition = latestSchema.attribute_definitions.get(i);
                    final AttributeSchema.Attribute attribute = attributeMapping.get(definition.key);
                    attributes.put(definition.key, attribute);
                    view.addAttributeRow(definition, attribute, rowIndex);
                    if (attribute != null) {
                      rowIndex++;
                    }
                  }
                  // Stamps the schema version on a contact that lacks one. Because withLatestFrom
                  // fires only on schema emissions, this new contact value does not re-run this
                  // block.
                  if (Strings.isBlank(updatedContact.schema_version)) {
                    this.contact.call(
                        RolodexProtoHelper.setSchemaVersion(updatedContact, latestSchema.version));
                  }
                }
              })
      );

      RxViews.unsubscribeOnDetach(view,
          () -> view.onAttributeChanged().subscribe(attributeEvent -> {
            // Rebuild the full attribute list from the latest value of every attribute.
            attributes.put(attributeEvent.attributeKey, attributeEvent.attribute);
            List<AttributeSchema.Attribute> updateList = new ArrayList<>(attributes.values());
            updateList.removeAll(Collections.singleton(null)); // Don't include any null entries.
            // Cleared attributes update the contact but are not logged.
            if (attributeEvent.attribute != null) {
              logAnalyticsEvent("Custom Field:"
                  + RolodexProtoHelper
                  .getAnalyticsNameForAttributeType(attributeEvent.attribute.type)
                  + "-"
                  + attributeEvent.attribute.name);
            }
            this.contact.call(
                RolodexProtoHelper.setAttributesForContact(this.contact.getValue(), updateList));
          }));
    }

   // Emissions of false, and any emission after the first true, do nothing.
   RxViews.unsubscribeOnDetach(view, () -> sellerTyping.subscribe(creating -> {
      if (!isTyping && creating) {
        x2ScreenRunner.sellerCreatingCustomer();
        isTyping = true;
      }
    }));
  }

  /**
   * Matches the shape of the RolodexProtoHelper setters so they can be passed as method
   * references.
   */
  private interface SetContactFieldFunc {
    Contact call(Contact contact, String value);
  }

  private void subscribeFieldChangeToContact(View v, Observable<String> fieldText, SetContactFieldFunc
      setFieldFunc, boolean trim, String fieldName) {
    // Each emitted value is applied to the relay's current contact, so edits to different fields
    // build on one another.
    RxViews.unsubscribeOnDetach(v, () -> fieldText.subscribe(fieldValue -> {
      AndroidMainThreadEnforcer.checkMainThread();
      contact.call(setFieldFunc.call(contact.getValue(), trim? fieldValue.trim():fieldValue));
      sellerTyping.call(true);
      logAnalyticsEvent(fieldName);
    }));
  }

  String getFormattedDateAttribute(DateTime date) {
    // Converts the proto DateTime to a Date in the injected locale, then formats it with the
    // injected custom-attribute format.
    return dateFormatCustomAttr.format(ProtoTimes.asDate(date, locale));
  }

  /**
   * Must be called before edits occur for the logged events to carry this path and type.
   */
  void setAnalyticsPathType(String pathName, UpdateCustomerFlow.Type type) {
    analyticsPathName = pathName;
    this.type = type;
  }

  private void logAnalyticsEvent(String fieldName) {
    // Goes through the relay instead of logging directly, so repeated edits to the same field log
    // once.
    analyticsDeduplicater.call(fieldName);
  }
}
