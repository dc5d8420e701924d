// Stand-in for the relocated header-decor library's StickyHeaderAdapter (no registry serves it).
package shadow.ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/** The headers of a list: which header each item falls under, and their views. */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
  /** The id of the header of the item at {@code position}; negative for none. */
  long getHeaderId(int position);

  T onCreateHeaderViewHolder(ViewGroup parent);

  void onBindHeaderViewHolder(T holder, int position);
}
