/*
 * Turns an invoice metrics response into the view data of a simple section. Each paid, outstanding
 * or draft metric becomes one text row, in the order the response lists them, with its amount
 * formatted by the injected money formatter. The header gets no action button, and the view-all
 * label is set only when useLinkedCustomers is true, otherwise null.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Res;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds the invoices section of a profile: the paid, outstanding and draft totals of the
 * customer's invoices, and, when invoices are linked to customers, the button to list them.
 */
public class InvoicesSectionDataRenderer {
  private final Res res;
  private final Formatter<Money> moneyFormatter;

  @Inject public InvoicesSectionDataRenderer(Res res, Formatter<Money> moneyFormatter) {
    this.res = res;
    this.moneyFormatter = moneyFormatter;
  }

  public SimpleSectionView.ViewData generateViewData(GetMetricsResponse response,
      boolean useLinkedCustomers) {
    List<ProfileLineRow.ViewData> rows = new ArrayList<>();
    for (GetMetricsResponse.Metric metric : response.metric) {
      // Both checks must come before the switch, because switching on a null enum throws
      // NullPointerException, and formatting needs an amount.
      if (metric.metric_type == null || metric.money == null) continue;
      int title;
      switch (metric.metric_type) {
        case PAID_MONEY:
          title = R.string.crm_invoices_paid;
          break;
        case OUTSTANDING_MONEY:
          title = R.string.crm_invoices_outstanding;
          break;
        case DRAFT_MONEY:
          title = R.string.crm_invoices_draft;
          break;
        // Other metric types produce no row, so a response with no usable metric gives a section
        // with zero rows.
        default:
          continue;
      }
      rows.add(new ProfileLineRow.ViewData(res.getString(title),
          moneyFormatter.format(metric.money).toString(), ProfileLineRow.ViewData.Type.TEXT));
    }
    // For example, a response holding a paid and a draft metric gives two rows, paid first, then
    // draft.
    return new SimpleSectionView.ViewData(res.getString(R.string.crm_invoices_header), null,
        ProfileSectionHeader.ActionButtonState.GONE, rows,
        useLinkedCustomers ? res.getString(R.string.crm_invoices_view_all) : null);
  }
}
