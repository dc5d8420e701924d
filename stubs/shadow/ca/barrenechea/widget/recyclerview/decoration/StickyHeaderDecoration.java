// Stand-in for the relocated header-decor library's StickyHeaderDecoration (no registry serves it).
package shadow.ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first item of each group of a vertical list, and keeps the header of
 * the topmost visible group stuck to the top until the next group's header pushes it up.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
  private final StickyHeaderAdapter adapter;
  private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

  public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
    this.adapter = adapter;
  }

  /** Drops the header views made so far, so that the next draw binds them anew. */
  public void clearHeaderCache() {
    headerCache.clear();
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int top = 0;
    if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
      top = getHeader(parent, position).itemView.getHeight();
    }
    outRect.set(0, top, 0, 0);
  }

  @Override public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int count = parent.getChildCount();
    long previousHeaderId = -1;
    for (int i = 0; i < count; i++) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      if (position == RecyclerView.NO_POSITION) continue;
      long headerId = adapter.getHeaderId(position);
      if (headerId < 0 || headerId == previousHeaderId) continue;
      // The first visible child draws its group's header (stuck to the top); every later child
      // that starts a group draws its own.
      if (i != 0 && !startsGroup(position)) continue;
      previousHeaderId = headerId;
      View header = getHeader(parent, position).itemView;
      canvas.save();
      canvas.translate(child.getLeft(), headerTop(parent, child, header, position, i == 0));
      header.draw(canvas);
      canvas.restore();
    }
  }

  private boolean startsGroup(int position) {
    long headerId = adapter.getHeaderId(position);
    return headerId >= 0 && (position == 0 || adapter.getHeaderId(position - 1) != headerId);
  }

  /** Where {@code header} is drawn above {@code child}. */
  private int headerTop(RecyclerView parent, View child, View header, int position,
      boolean firstVisible) {
    int height = header.getHeight();
    int top = (int) child.getY() - height;
    if (!firstVisible) return top;
    // Stuck to the top, but pushed up by the next group's header when it comes near.
    top = Math.max(0, top);
    long headerId = adapter.getHeaderId(position);
    for (int i = 1; i < parent.getChildCount(); i++) {
      View next = parent.getChildAt(i);
      int nextPosition = parent.getChildAdapterPosition(next);
      if (nextPosition == RecyclerView.NO_POSITION) continue;
      long nextId = adapter.getHeaderId(nextPosition);
      if (nextId != headerId && nextId >= 0) {
        int nextHeaderTop = (int) next.getY() - getHeader(parent, nextPosition).itemView.getHeight();
        return Math.min(top, nextHeaderTop - height);
      }
    }
    return top;
  }

  @SuppressWarnings("unchecked")
  private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
    long key = adapter.getHeaderId(position);
    RecyclerView.ViewHolder holder = headerCache.get(key);
    if (holder == null) {
      holder = adapter.onCreateHeaderViewHolder(parent);
      adapter.onBindHeaderViewHolder(holder, position);
      View header = holder.itemView;
      if (header.getLayoutParams() == null) {
        header.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
      int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
          View.MeasureSpec.UNSPECIFIED);
      int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
          parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
      int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
          parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
      header.measure(childWidth, childHeight);
      header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
      headerCache.put(key, holder);
    }
    return holder;
  }
}
