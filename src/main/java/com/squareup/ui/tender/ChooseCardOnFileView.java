/*
 * Lays out, in code, a title that goes back when tapped, above a list of card names that fills the
 * rest. While attached, the view belongs to the presenter, which fills it through showCards. A
 * tapped row's position goes back as the index of a card in the presenter's list.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.squareup.dagger.Components;
import java.util.List;
import javax.inject.Inject;

/** The cards of {@link ChooseCardOnFileScreen}: a title, then one row per card. */
public class ChooseCardOnFileView extends LinearLayout {
  @Inject ChooseCardOnFileScreen.Presenter presenter;

  private final TextView title;
  private final ListView cards;

  public ChooseCardOnFileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    title = new TextView(context);
    title.setOnClickListener(v -> presenter.onBack());
    addView(title);
    cards = new ListView(context);
    cards.setOnItemClickListener((parent, view, position, id) -> presenter.onCardClicked(position));
    addView(cards, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    if (!isInEditMode()) {
      // Skipped in the layout editor, where no component exists, so presenter stays null there.
      Components.component(context, ChooseCardOnFileScreen.Component.class).inject(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void showCards(CharSequence titleText, List<String> names) {
    title.setText(titleText);
    // Row positions follow the order of names, so they line up with the presenter's cards.
    cards.setAdapter(
        new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
  }
}
