/*
 * Turns a contact's buyer summary into the view data of a simple profile section: a header with no
 * action button and up to four text rows. Each field is checked on its own, so rows keep the order
 * first visit, last visit, transaction count, total spent, with absent ones skipped.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.rolodex.BuyerSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Res;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds the buyer summary section of a profile: first and last visit, number of sales and total
 * spent, each row only when the summary has it. A customer with no summary gets no rows, which
 * hides the section.
 */
public class BuyerSummaryDataRenderer {
  private final Res res;
  private final DateFormat dateFormat;
  private final Formatter<Money> moneyFormatter;

  @Inject public BuyerSummaryDataRenderer(Res res, DateFormat dateFormat,
      Formatter<Money> moneyFormatter) {
    this.res = res;
    this.dateFormat = dateFormat;
    this.moneyFormatter = moneyFormatter;
  }

  public SimpleSectionView.ViewData generateViewData(Contact contact) {
    List<ProfileLineRow.ViewData> rows = new ArrayList<>();
    BuyerSummary summary = contact.buyer_summary;
    if (summary != null) {
      // Visit times are epoch milliseconds; their locale and style come from the injected
      // DateFormat.
      if (summary.first_visit_ms != null) {
        rows.add(row(R.string.crm_buyer_summary_first_visit,
            dateFormat.format(new Date(summary.first_visit_ms))));
      }
      if (summary.last_visit_ms != null) {
        rows.add(row(R.string.crm_buyer_summary_last_visit,
            dateFormat.format(new Date(summary.last_visit_ms))));
      }
      if (summary.transaction_count != null) {
        rows.add(row(R.string.crm_buyer_summary_transactions,
            String.valueOf(summary.transaction_count)));
      }
      // The Money value goes through the injected formatter, which renders amount and currency.
      if (summary.total_spent != null) {
        rows.add(row(R.string.crm_buyer_summary_total_spent,
            moneyFormatter.format(summary.total_spent).toString()));
      }
    }
    // The header title is always set, even when the row list is empty.
    return new SimpleSectionView.ViewData(res.getString(R.string.crm_buyer_summary_header), null,
        ProfileSectionHeader.ActionButtonState.GONE, rows, null);
  }

  /**
   * Every row here is plain text, titled by the given string resource.
   */
  private ProfileLineRow.ViewData row(int titleId, String value) {
    return new ProfileLineRow.ViewData(res.getString(titleId), value,
        ProfileLineRow.ViewData.Type.TEXT);
  }
}
