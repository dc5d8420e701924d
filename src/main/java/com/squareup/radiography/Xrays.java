package com.squareup.radiography;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Writes out the view hierarchies on screen as text, one view a line, indented by depth: its class,
 * id name, size and, when not visible, its visibility.
 */
public final class Xrays {
  private Xrays() {
  }

  public static Xrays create() {
    return new Xrays();
  }

  /** Every window's hierarchy; empty when the windows can't be reached. */
  public String scanAllWindows() {
    StringBuilder out = new StringBuilder();
    for (View root : rootViews()) {
      scan(root, out);
    }
    return out.toString();
  }

  /** The hierarchy under {@code root}. */
  public String scan(View root) {
    StringBuilder out = new StringBuilder();
    scan(root, out);
    return out.toString();
  }

  /** The root views of the app's windows, which the platform keeps in WindowManagerGlobal. */
  @SuppressWarnings("unchecked")
  static List<View> rootViews() {
    try {
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Method getInstance = global.getMethod("getInstance");
      Field views = global.getDeclaredField("mViews");
      views.setAccessible(true);
      Object list = views.get(getInstance.invoke(null));
      return list instanceof List ? (List<View>) list : Collections.emptyList();
    } catch (ReflectiveOperationException | RuntimeException e) {
      return Collections.emptyList();
    }
  }

  private static void scan(View root, StringBuilder out) {
    out.append("window ").append(root.getClass().getSimpleName())
        .append(root.hasWindowFocus() ? " (focused)" : "").append('\n');
    append(root, 1, out);
  }

  private static void append(View view, int depth, StringBuilder out) {
    for (int i = 0; i < depth; i++) out.append("  ");
    out.append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (Resources.NotFoundException e) {
        out.append(" #").append(view.getId());
      }
    }
    out.append(" {").append(view.getWidth()).append('x').append(view.getHeight()).append('}');
    if (view.getVisibility() == View.GONE) out.append(" GONE");
    if (view.getVisibility() == View.INVISIBLE) out.append(" INVISIBLE");
    out.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        append(group.getChildAt(i), depth + 1, out);
      }
    }
  }
}
