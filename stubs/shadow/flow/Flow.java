// Stand-in for the Flow of the flow fork the tree uses (over the served flow 1.0.0-alpha3's, which has no public Flow(History, Processor) and no traversal processing); keeps every served member.
package shadow.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a history and moves it, one traversal at a time, through its dispatcher. A flow made
 * with a {@link Processor} hands each traversal to it before dispatch: the processed traversal's
 * destination is what gets dispatched and what the flow's history becomes.
 */
public final class Flow {
  static final Object ROOT_KEY = new Object() {
    @Override public String toString() {
      return Flow.class.getName() + ".ROOT_KEY";
    }
  };

  public static Flow get(View view) {
    return get(view.getContext());
  }

  public static Flow get(Context context) {
    Flow flow = InternalContextWrapper.getFlow(context);
    if (flow == null) {
      throw new IllegalStateException("Context was not wrapped with flow. "
          + "Make sure attachBaseContext was overridden in your main activity");
    }
    return flow;
  }

  public static <T> T getKey(Context context) {
    FlowContextWrapper wrapper = FlowContextWrapper.get(context);
    return wrapper == null ? null : wrapper.services.<T>getKey();
  }

  public static <T> T getKey(View view) {
    return getKey(view.getContext());
  }

  public static <T> T getService(String serviceName, Context context) {
    FlowContextWrapper wrapper = FlowContextWrapper.get(context);
    return wrapper == null ? null : wrapper.services.<T>getService(serviceName);
  }

  public static <T> T getService(String serviceName, View view) {
    return getService(serviceName, view.getContext());
  }

  public static Installer configure(Context baseContext, Activity activity) {
    return new Installer(baseContext, activity);
  }

  public static void addHistory(Intent intent, History history, KeyParceler parceler) {
    InternalLifecycleIntegration.addHistoryToIntent(intent, history, parceler);
  }

  public static boolean onNewIntent(Intent intent, Activity activity) {
    Preconditions.checkArgument(intent != null, "intent may not be null");
    if (intent.hasExtra(InternalLifecycleIntegration.INTENT_KEY)) {
      InternalLifecycleIntegration.require(activity).onNewIntent(intent);
      return true;
    }
    return false;
  }

  private History history;
  private HistoryFilter historyFilter = new NotPersistentHistoryFilter();
  private Dispatcher dispatcher;
  private PendingTraversal pendingTraversal;
  private final List<Object> tearDownKeys = new ArrayList<>();
  private final KeyManager keyManager;
  private final Processor processor;

  /** A flow at {@code history} whose traversals {@code processor} may redirect before dispatch. */
  public Flow(History history, Processor processor) {
    this(new KeyManager(Collections.<ServicesFactory>emptyList()), history, processor);
  }

  Flow(KeyManager keyManager, History history) {
    this(keyManager, history, null);
  }

  private Flow(KeyManager keyManager, History history, Processor processor) {
    Preconditions.checkArgument(history != null && history.size() > 0, "History may not be empty");
    this.keyManager = keyManager;
    this.history = history;
    this.processor = processor;
  }

  public History getHistory() {
    return history;
  }

  History getFilteredHistory() {
    return historyFilter.scrubHistory(getHistory());
  }

  public void setDispatcher(Dispatcher dispatcher) {
    setDispatcher(dispatcher, false);
  }

  public void setHistoryFilter(HistoryFilter historyFilter) {
    this.historyFilter = historyFilter;
  }

  void setDispatcher(Dispatcher dispatcher, final boolean restore) {
    this.dispatcher = Preconditions.checkNotNull(dispatcher, "dispatcher");
    if (pendingTraversal == null
        || (pendingTraversal.state == TraversalState.DISPATCHED && pendingTraversal.next == null)) {
      // Nothing is waiting: show the current history to the new dispatcher.
      move(new PendingTraversal() {
        @Override void doExecute() {
          bootstrap(history, restore);
        }
      });
      return;
    }
    if (pendingTraversal.state == TraversalState.ENQUEUED) {
      pendingTraversal.execute();
      return;
    }
    if (pendingTraversal.state != TraversalState.DISPATCHED) {
      throw new AssertionError("Hanging traversal in unexpected state " + pendingTraversal.state);
    }
  }

  public void removeDispatcher(Dispatcher dispatcher) {
    if (this.dispatcher == Preconditions.checkNotNull(dispatcher, "dispatcher")) {
      this.dispatcher = null;
    }
  }

  public void setHistory(final History history, final Direction direction) {
    move(new PendingTraversal() {
      @Override void doExecute() {
        dispatch(preserveEquivalentPrefix(getHistory(), history), direction);
      }
    });
  }

  public void replaceHistory(Object key, Direction direction) {
    setHistory(getHistory().buildUpon().clear().push(key).build(), direction);
  }

  public void replaceTop(Object key, Direction direction) {
    setHistory(getHistory().buildUpon().pop(1).push(key).build(), direction);
  }

  /** Goes back to {@code newTopKey} if the history holds it, else pushes it. */
  public void set(final Object newTopKey) {
    move(new PendingTraversal() {
      @Override void doExecute() {
        if (newTopKey.equals(history.top())) {
          dispatch(history, Direction.REPLACE);
          return;
        }
        History.Builder builder = history.buildUpon();
        int count = 0;
        Object popped = null;
        for (Iterator<Object> it = history.reverseIterator(); it.hasNext(); ) {
          Object entry = it.next();
          if (entry.equals(newTopKey)) {
            for (int i = 0; i < history.size() - count; i++) {
              popped = builder.pop();
            }
            break;
          }
          count++;
        }
        if (popped != null) {
          builder.push(popped);
          dispatch(builder.build(), Direction.BACKWARD);
        } else {
          builder.push(newTopKey);
          dispatch(builder.build(), Direction.FORWARD);
        }
      }
    });
  }

  public boolean goBack() {
    boolean canGoBack = history.size() > 1
        || (pendingTraversal != null && pendingTraversal.state != TraversalState.FINISHED);
    if (!canGoBack) return false;
    move(new PendingTraversal() {
      @Override void doExecute() {
        // The history shrank while this move waited: nothing to go back to.
        if (history.size() <= 1) return;
        History.Builder builder = history.buildUpon();
        builder.pop();
        dispatch(builder.build(), Direction.BACKWARD);
      }
    });
    return true;
  }

  private void move(PendingTraversal pending) {
    if (pendingTraversal == null) {
      pendingTraversal = pending;
      if (dispatcher != null) pending.execute();
    } else {
      pendingTraversal.enqueue(pending);
    }
  }

  /** The traversal as the processor (if any) redirects it, still served by this flow's keys. */
  private Traversal process(Traversal traversal) {
    // Unlike the public Flow, which dispatches the traversal it builds as is, a flow with a
    // processor dispatches whatever the processor returns. That result is rewrapped with this
    // flow's KeyManager because a traversal the processor builds with the public constructor
    // carries a null KeyManager, so createContext and getState on it would fail.
    return processor == null ? traversal : processor.process(traversal).managedBy(keyManager);
  }

  /** {@code proposed}, reusing {@code current}'s instances of the keys the two share from the bottom. */
  private static History preserveEquivalentPrefix(History current, History proposed) {
    Iterator<Object> oldIt = current.reverseIterator();
    Iterator<Object> newIt = proposed.reverseIterator();
    History.Builder builder = current.buildUpon().clear();
    while (newIt.hasNext()) {
      Object newEntry = newIt.next();
      if (!oldIt.hasNext()) {
        builder.push(newEntry);
        break;
      }
      Object oldEntry = oldIt.next();
      if (oldEntry.equals(newEntry)) {
        builder.push(oldEntry);
      } else {
        builder.push(newEntry);
        break;
      }
    }
    while (newIt.hasNext()) {
      builder.push(newIt.next());
    }
    return builder.build();
  }

  private enum TraversalState {
    ENQUEUED, DISPATCHED, FINISHED
  }

  private abstract class PendingTraversal implements TraversalCallback {
    TraversalState state = TraversalState.ENQUEUED;
    PendingTraversal next;
    History nextHistory;

    void enqueue(PendingTraversal pending) {
      if (next == null) {
        next = pending;
      } else {
        next.enqueue(pending);
      }
    }

    @Override public void onTraversalCompleted() {
      if (state != TraversalState.DISPATCHED) {
        throw new IllegalStateException(state == TraversalState.FINISHED
            ? "onComplete already called for this transition"
            : "transition not yet dispatched!");
      }
      if (nextHistory != null) {
        tearDownKeys.add(history.top());
        history = nextHistory;
      }
      state = TraversalState.FINISHED;
      pendingTraversal = next;
      if (pendingTraversal == null) {
        Iterator<Object> it = tearDownKeys.iterator();
        while (it.hasNext()) {
          keyManager.tearDown(it.next());
          it.remove();
        }
        keyManager.clearStatesExcept(history.asList());
      } else if (dispatcher != null) {
        pendingTraversal.execute();
      }
    }

    void bootstrap(History history, boolean restore) {
      if (dispatcher == null) {
        throw new AssertionError("Bad doExecute method allowed dispatcher to be cleared");
      }
      // A processing flow's processor reads the origin, so its first traversal starts from an
      // empty history rather than none.
      History origin = processor == null ? null : History.emptyBuilder().build();
      Traversal traversal = process(new Traversal(origin, history, Direction.REPLACE, keyManager));
      // A redirect of the first traversal moves the flow there at once: nothing was shown before.
      Flow.this.history = traversal.destination;
      if (!restore) keyManager.setUp(traversal.destination.top());
      dispatcher.dispatch(traversal, this);
    }

    void dispatch(History nextHistory, Direction direction) {
      Preconditions.checkNotNull(nextHistory, "nextHistory");
      if (dispatcher == null) {
        throw new AssertionError("Bad doExecute method allowed dispatcher to be cleared");
      }
      Traversal traversal =
          process(new Traversal(getHistory(), nextHistory, direction, keyManager));
      this.nextHistory = traversal.destination;
      keyManager.setUp(traversal.destination.top());
      dispatcher.dispatch(traversal, this);
    }

    final void execute() {
      if (state != TraversalState.ENQUEUED) throw new AssertionError("unexpected state " + state);
      if (dispatcher == null) throw new AssertionError("Caller must ensure that dispatcher is set");
      state = TraversalState.DISPATCHED;
      doExecute();
    }

    abstract void doExecute();
  }
}
