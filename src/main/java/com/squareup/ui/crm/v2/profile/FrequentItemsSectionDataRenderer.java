package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.FrequentItem;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.util.Res;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds the frequent items section of a profile: the first {@link #MAX_ITEMS} items the
 * customer buys most, each with how many times it was bought.
 */
public class FrequentItemsSectionDataRenderer {
  static final int MAX_ITEMS = 3;

  private final Res res;

  @Inject public FrequentItemsSectionDataRenderer(Res res) {
    this.res = res;
  }

  public FrequentItemsSectionView.ViewData generateViewData(Contact contact) {
    List<ProfileLineRow.ViewData> rows = new ArrayList<>();
    for (FrequentItem item : contact.frequent_items) {
      if (rows.size() == MAX_ITEMS) break;
      long count = item.purchase_count == null ? 0 : item.purchase_count;
      rows.add(new ProfileLineRow.ViewData(item.display_name,
          res.phrase(R.string.crm_frequent_items_count).put("count", String.valueOf(count))
              .format().toString(),
          ProfileLineRow.ViewData.Type.TEXT));
    }
    return new FrequentItemsSectionView.ViewData(rows,
        contact.frequent_items.size() > MAX_ITEMS);
  }
}
