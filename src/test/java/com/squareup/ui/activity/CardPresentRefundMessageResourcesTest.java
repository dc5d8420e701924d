package com.squareup.ui.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The message shown when the buyer is asked to tap the card for a refund. */
@RunWith(RobolectricTestRunner.class)
public class CardPresentRefundMessageResourcesTest {
  @Test public void pleaseTapCardTitleAsksForATap() {
    CardPresentRefundMessageResources messages =
        CardPresentRefundMessageResources.ofPleaseTapCard();
    String title = RuntimeEnvironment.getApplication().getString(messages.getTitleId());
    assertTrue(title, title.toLowerCase().contains("tap"));
  }
}
