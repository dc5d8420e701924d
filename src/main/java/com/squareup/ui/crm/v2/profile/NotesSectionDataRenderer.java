package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.settings.server.Features;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds the notes section of a profile: the first {@link #MAX_NOTES} notes, the link to all
 * notes when there are more, and the reminders when the reminders feature is on.
 */
public class NotesSectionDataRenderer {
  static final int MAX_NOTES = 3;

  private final Features features;

  @Inject public NotesSectionDataRenderer(Features features) {
    this.features = features;
  }

  public NotesSectionView.ViewData generateViewData(Contact contact) {
    List<Note> notes = contact.note;
    boolean showAll = notes.size() > MAX_NOTES;
    return new NotesSectionView.ViewData(showAll,
        features.isEnabled(Features.Feature.CRM_REMINDERS),
        showAll ? notes.subList(0, MAX_NOTES) : notes);
  }
}
