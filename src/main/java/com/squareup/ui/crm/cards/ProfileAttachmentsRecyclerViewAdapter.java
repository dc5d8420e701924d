/*
 * Builds each attachment row in code as a vertical pair of text views and fills them from the list
 * the adapter holds. The runner formats the date and handles a tap by opening that attachment's
 * preview. setAttachments swaps the list without notifying, so the new rows appear only after the
 * caller redraws the list.
 */
package com.squareup.ui.crm.cards;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.ui.crm.flow.ProfileAttachmentsScopeRunner;
import java.util.ArrayList;
import java.util.List;

/**
 * The list of a customer's attachments: one row per file with its name and when it was last
 * changed. Tapping a row opens its preview.
 */
public class ProfileAttachmentsRecyclerViewAdapter
    extends RecyclerView.Adapter<ProfileAttachmentsRecyclerViewAdapter.ViewHolder> {
  private final ProfileAttachmentsScopeRunner runner;
  /**
   * Starts empty, so getItemCount is 0 before the first setAttachments; after that the caller's
   * list is held by reference.
   */
  private List<Attachment> attachments = new ArrayList<>();

  public ProfileAttachmentsRecyclerViewAdapter(ProfileAttachmentsScopeRunner runner) {
    this.runner = runner;
  }

  /** Replaces the rows; the caller tells the list to redraw. */
  public void setAttachments(List<Attachment> attachments) {
    // There is no notify call here, so until the caller redraws, the RecyclerView may still go by
    // the old list's count.
    this.attachments = attachments;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LinearLayout row = new LinearLayout(parent.getContext());
    row.setOrientation(LinearLayout.VERTICAL);
    // RecyclerView.LayoutParams let the row span the list's width and wrap its two lines of text.
    row.setLayoutParams(new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new ViewHolder(row);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    Attachment attachment = attachments.get(position);
    holder.name.setText(attachment.file_name);
    // A missing updated_at leaves the date line blank rather than passing null to the formatter.
    holder.date.setText(
        attachment.updated_at == null ? null : runner.getFormattedDateTime(attachment.updated_at));
    // Each bind installs a fresh listener that captures this position's attachment, so a recycled
    // row never opens the previous file.
    holder.itemView.setOnClickListener(v -> runner.showPreviewScreen(attachment));
  }

  @Override public int getItemCount() {
    return attachments.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final TextView name;
    final TextView date;

    ViewHolder(LinearLayout row) {
      super(row);
      name = new TextView(row.getContext());
      date = new TextView(row.getContext());
      row.addView(name);
      row.addView(date);
    }
  }
}
