/*
 * Maps a contact's instruments to the rows of the cards-on-file section. viewData builds one row
 * per instrument in list order and passes the editable flag both to each row, for its remove
 * button, and to the section, for its add button. row reads brand, last digits and expiry from
 * nested optional fields, falling back to blank text and no status, and isExpired compares the
 * expiry month with the injected clock.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.rows.CardOnFileRow;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;

/**
 * Builds the cards-on-file section of a profile: one row per card (brand and last digits, and its
 * expiry, in red once it passed); cards can be removed and added only when the profile is
 * editable.
 */
public class CardOnFileViewDataRenderer {
  private final Res res;
  private final Clock clock;

  @Inject public CardOnFileViewDataRenderer(Res res, Clock clock) {
    this.res = res;
    this.clock = clock;
  }

  public CardOnFileSectionView.ViewData viewData(Contact contact, boolean editable) {
    List<CardOnFileRow.ViewData> rows = new ArrayList<>();
    for (InstrumentSummary instrument : contact.instrument) {
      rows.add(row(instrument, editable));
    }
    return new CardOnFileSectionView.ViewData(rows, editable);
  }

  private CardOnFileRow.ViewData row(InstrumentSummary instrument, boolean editable) {
    // Fallbacks for a missing card or field: the name line still formats with an empty brand or
    // suffix, and no expiry line is shown.
    String brand = "";
    String suffix = "";
    CharSequence status = null;
    boolean expired = false;
    if (instrument.card != null) {
      if (instrument.card.card != null) {
        if (instrument.card.card.brand != null) {
          // Underscores become spaces and all but the first character is lowercased, so an enum
          // name FOO_BAR shows as Foo bar.
          String name = instrument.card.card.brand.name().replace('_', ' ');
          brand = name.charAt(0) + name.substring(1).toLowerCase(Locale.US);
        }
        if (instrument.card.card.pan_suffix != null) suffix = instrument.card.card.pan_suffix;
      }
      CardData.KeyedCard.Expiry expiry = instrument.card.expiration_date;
      // Both month and year are needed for a status; if either is missing the row has no status
      // line and is not marked expired.
      if (expiry != null && expiry.month != null && expiry.year != null) {
        expired = isExpired(expiry);
        status = res.phrase(expired ? R.string.crm_cardonfile_expired : R.string.crm_cardonfile_expires)
            .put("month", expiry.month)
            .put("year", expiry.year)
            .format();
      }
    }
    CharSequence nameAndNumber = res.phrase(R.string.crm_cardonfile_name_and_number)
        .put("brand", brand)
        .put("suffix", suffix)
        .format();
    return new CardOnFileRow.ViewData(R.drawable.crm_card_on_file, nameAndNumber, status, expired,
        editable, instrument);
  }

  /** A card is good through the last day of its expiry month. */
  private boolean isExpired(CardData.KeyedCard.Expiry expiry) {
    try {
      int month = Integer.parseInt(expiry.month);
      int year = Integer.parseInt(expiry.year);
      // Two-digit years are read as 2000-based: 27 becomes 2027.
      if (year < 100) year += 2000;
      Calendar now = Calendar.getInstance();
      now.setTimeInMillis(clock.getCurrentTimeMillis());
      int nowYear = now.get(Calendar.YEAR);
      // Calendar months count from 0, so 1 is added to match the expiry's 1-based month.
      int nowMonth = now.get(Calendar.MONTH) + 1;
      // A card is still good during its expiry month: with expiry month 6, a clock in month 6 of
      // the same year gives false and month 7 gives true.
      return year < nowYear || (year == nowYear && month < nowMonth);
    } catch (NumberFormatException e) {
      // An unparsable month or year counts as not expired, while the status text still shows the
      // raw strings with the expires wording.
      return false;
    }
  }
}
