// Stand-in for the History of the flow fork the tree uses (over the served flow 1.0.0-alpha3's, which lacks framesFromTop/Bottom, from/getParcelable, addAll); keeps every served member.
package shadow.flow;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A stack of keys, bottom first. Iterating it goes from the top down. It may be empty (the origin
 * of a flow's first traversal); {@link Flow} itself never holds an empty one.
 */
public final class History implements Iterable<Object> {
  private static final String KEYS = "shadow.flow.History.keys";

  private final List<Object> history;

  public static Builder emptyBuilder() {
    return new Builder(Collections.emptyList());
  }

  public static History single(Object key) {
    return emptyBuilder().push(key).build();
  }

  /** The history that {@link #getParcelable} saved, its keys read back through {@code parceler}. */
  public static History from(Parcelable parcelable, KeyParceler parceler) {
    ArrayList<Parcelable> keys = ((Bundle) parcelable).getParcelableArrayList(KEYS);
    Builder builder = emptyBuilder();
    for (Parcelable key : keys) {
      builder.push(parceler.toKey(key));
    }
    return builder.build();
  }

  private History(List<Object> history) {
    this.history = history;
  }

  /** This history as a parcelable, each key turned into one by {@code parceler}, bottom first. */
  public Parcelable getParcelable(KeyParceler parceler) {
    ArrayList<Parcelable> keys = new ArrayList<>(history.size());
    for (Object key : history) {
      keys.add(parceler.toParcelable(key));
    }
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(KEYS, keys);
    return bundle;
  }

  /** Iterates from the bottom up. */
  public <T> Iterator<T> reverseIterator() {
    return new ReadStateIterator<>(history.iterator());
  }

  /** Iterates from the top down. */
  @Override public Iterator<Object> iterator() {
    return new ReadStateIterator<>(new ReverseIterator<>(history));
  }

  /** The keys, top first. */
  public <T> Iterable<T> framesFromTop() {
    return () -> new ReadStateIterator<>(new ReverseIterator<>(history));
  }

  /** The keys, bottom first. */
  public <T> Iterable<T> framesFromBottom() {
    return () -> new ReadStateIterator<>(history.iterator());
  }

  public int size() {
    return history.size();
  }

  /** The top key, or null when the history is empty. */
  public <T> T top() {
    return history.isEmpty() ? null : peek(0);
  }

  /** The key {@code index} frames below the top (0 is the top). */
  @SuppressWarnings("unchecked")
  public <T> T peek(int index) {
    return (T) history.get(history.size() - index - 1);
  }

  List<Object> asList() {
    return Collections.unmodifiableList(new ArrayList<>(history));
  }

  public Builder buildUpon() {
    return new Builder(history);
  }

  @Override public boolean equals(Object o) {
    return o instanceof History && history.equals(((History) o).history);
  }

  @Override public int hashCode() {
    return history.hashCode();
  }

  @Override public String toString() {
    return Arrays.deepToString(history.toArray());
  }

  public static final class Builder {
    private final List<Object> history;

    private Builder(Collection<Object> history) {
      this.history = new ArrayList<>(history);
    }

    public Builder clear() {
      while (!isEmpty()) {
        pop();
      }
      return this;
    }

    public Builder push(Object key) {
      history.add(key);
      return this;
    }

    public Builder pushAll(Collection<?> keys) {
      for (Object key : keys) {
        push(key);
      }
      return this;
    }

    /** Pushes {@code keys} in their order, so the last one ends on top. */
    public Builder addAll(Collection<?> keys) {
      return pushAll(keys);
    }

    /** The top key, or null when empty. */
    @SuppressWarnings("unchecked")
    public <T> T peek() {
      return history.isEmpty() ? null : (T) history.get(history.size() - 1);
    }

    public boolean isEmpty() {
      return history.isEmpty();
    }

    /** The keys pushed so far, bottom first. */
    public <T> Iterable<T> framesFromBottom() {
      return () -> new ReadStateIterator<>(history.iterator());
    }

    public Object pop() {
      if (isEmpty()) {
        throw new IllegalStateException("Cannot pop from an empty builder");
      }
      return history.remove(history.size() - 1);
    }

    public Builder popTo(Object key) {
      while (!isEmpty() && !peek().equals(key)) {
        pop();
      }
      Preconditions.checkArgument(!isEmpty(), String.format("%s not found in history", key));
      return this;
    }

    public Builder pop(int count) {
      int size = history.size();
      Preconditions.checkArgument(count <= size,
          String.format((java.util.Locale) null, "Cannot pop %d elements, history only has %d", count, size));
      while (count-- > 0) {
        pop();
      }
      return this;
    }

    public History build() {
      return new History(history);
    }

    @Override public String toString() {
      return Arrays.deepToString(history.toArray());
    }
  }

  private static final class ReverseIterator<T> implements Iterator<T> {
    private final ListIterator<T> wrapped;

    ReverseIterator(List<T> list) {
      wrapped = list.listIterator(list.size());
    }

    @Override public boolean hasNext() {
      return wrapped.hasPrevious();
    }

    @Override public T next() {
      return wrapped.previous();
    }

    @Override public void remove() {
      wrapped.remove();
    }
  }

  /** A read-only iterator. */
  private static final class ReadStateIterator<T> implements Iterator<T> {
    private final Iterator<?> iterator;

    ReadStateIterator(Iterator<?> iterator) {
      this.iterator = iterator;
    }

    @Override public boolean hasNext() {
      return iterator.hasNext();
    }

    @SuppressWarnings("unchecked")
    @Override public T next() {
      return (T) iterator.next();
    }

    @Override public void remove() {
      throw new UnsupportedOperationException();
    }
  }
}
