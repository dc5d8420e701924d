/*
 * Holds a screen's action bar state as one immutable Config and pushes each new Config to the
 * ActionBarView that has taken it. Each setter copies the current Config with buildUpon, changes
 * its settings and stores the result through setConfig, which redraws the attached view if there
 * is one. A view calls takeView when it attaches, which shows the current Config at once, and
 * dropView when it detaches. State set while no view is attached is kept and shown on the next
 * takeView.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.view.View;
import androidx.annotation.Nullable;
import com.squareup.glyph.GlyphTypeface;

/**
 * The state of a screen's action bar: an up button (glyph and text), a primary and a secondary
 * button and an optional custom view, each with the command its tap runs. An {@link ActionBarView}
 * shows it; every change is pushed to the view that is attached.
 */
public class MarinActionBar {

  /** Makes the custom view shown at the end of the bar. */
  public interface CustomViewFactory {
    View create(Context context);
  }

  /**
   * Starts from the Builder defaults: no glyph, text or commands, so every button and the custom
   * view are hidden; all enabled flags are true and the background is 0.
   */
  private Config config = new Config.Builder().build();
  /**
   * Holds at most one view. A takeView from a second view replaces the first without dropping it.
   */
  @Nullable private ActionBarView view;

  public Config getConfig() {
    return config;
  }

  /**
   * Replaces the whole Config, so any setting not carried over from the old one is lost; changing
   * one field goes through buildUpon, as every setter below does.
   */
  public void setConfig(Config config) {
    this.config = config;
    if (view != null) view.show(config);
  }

  void takeView(ActionBarView view) {
    this.view = view;
    view.show(config);
  }

  void dropView(ActionBarView view) {
    // Clears the field only when the dropping view is the current one, so an old view detaching
    // late cannot unhook a newer one that already took over.
    if (this.view == view) this.view = null;
  }

  public void setUpButtonGlyphAndText(@Nullable GlyphTypeface.Glyph glyph,
      @Nullable CharSequence text) {
    // Sets the glyph and the text together, and null clears either one. For example, a null glyph
    // with text gives a text-only up button once a command is shown.
    setConfig(config.buildUpon().setUpButtonGlyphAndText(glyph, text).build());
  }

  public void setUpButtonTextBackArrow(CharSequence text) {
    setConfig(config.buildUpon().setUpButtonTextBackArrow(text).build());
  }

  public void setUpButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setUpButtonEnabled(enabled).build());
  }

  /**
   * Showing means giving a command: the up button appears, and taps run the command, only while
   * upCommand is non-null. Passing null hides it, as hideUpButton does.
   */
  public void showUpButton(Runnable command) {
    setConfig(config.buildUpon().showUpButton(command).build());
  }

  /**
   * Clears only the command; the glyph, text and enabled flag stay for the next showUpButton.
   */
  public void hideUpButton() {
    setConfig(config.buildUpon().hideUpButton().build());
  }

  public void setPrimaryButtonText(CharSequence text) {
    setConfig(config.buildUpon().setPrimaryButtonText(text).build());
  }

  public void setPrimaryButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setPrimaryButtonEnabled(enabled).build());
  }

  public void showPrimaryButton(Runnable command) {
    setConfig(config.buildUpon().showPrimaryButton(command).build());
  }

  public void hidePrimaryButton() {
    setConfig(config.buildUpon().hidePrimaryButton().build());
  }

  /**
   * Sets only the text; Config has no glyph for the secondary button.
   */
  public void setSecondaryButtonTextNoGlyph(CharSequence text) {
    setConfig(config.buildUpon().setSecondaryButtonTextNoGlyph(text).build());
  }

  public void setSecondaryButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setSecondaryButtonEnabled(enabled).build());
  }

  public void showSecondaryButton(Runnable command) {
    setConfig(config.buildUpon().showSecondaryButton(command).build());
  }

  public void hideSecondaryButton() {
    setConfig(config.buildUpon().hideSecondaryButton().build());
  }

  /** What the bar shows. Immutable: change it through {@link #buildUpon}. */
  public static final class Config {
    @Nullable public final GlyphTypeface.Glyph upGlyph;
    @Nullable public final CharSequence upText;
    public final boolean upTextCentered;
    public final boolean upEnabled;
    @Nullable public final Runnable upCommand;
    @Nullable public final CharSequence primaryText;
    public final boolean primaryEnabled;
    @Nullable public final Runnable primaryCommand;
    @Nullable public final CharSequence secondaryText;
    public final boolean secondaryEnabled;
    @Nullable public final Runnable secondaryCommand;
    @Nullable public final CustomViewFactory customViewFactory;
    @Nullable public final String customViewDescription;
    @Nullable public final Runnable customViewCommand;
    /**
     * A drawable resource id; 0 means none, and the view then leaves its background unchanged.
     */
    public final int backgroundResId;

    /**
     * Copies every Builder field. Builder(Config) copies the same fields back, so a field added to
     * one constructor must also be added to the other, or buildUpon will drop it.
     */
    Config(Builder b) {
      upGlyph = b.upGlyph;
      upText = b.upText;
      upTextCentered = b.upTextCentered;
      upEnabled = b.upEnabled;
      upCommand = b.upCommand;
      primaryText = b.primaryText;
      primaryEnabled = b.primaryEnabled;
      primaryCommand = b.primaryCommand;
      secondaryText = b.secondaryText;
      secondaryEnabled = b.secondaryEnabled;
      secondaryCommand = b.secondaryCommand;
      customViewFactory = b.customViewFactory;
      customViewDescription = b.customViewDescription;
      customViewCommand = b.customViewCommand;
      backgroundResId = b.backgroundResId;
    }

    /** The up button shows while it has a command. */
    public boolean isUpButtonVisible() {
      return upCommand != null;
    }

    public boolean isPrimaryButtonVisible() {
      return primaryCommand != null;
    }

    public boolean isSecondaryButtonVisible() {
      return secondaryCommand != null;
    }

    /**
     * Needs both a factory and a command. With a factory alone, ActionBarView still creates the
     * custom view but keeps it hidden.
     */
    public boolean isCustomViewVisible() {
      return customViewFactory != null && customViewCommand != null;
    }

    public Builder buildUpon() {
      return new Builder(this);
    }

    public static final class Builder {
      GlyphTypeface.Glyph upGlyph;
      CharSequence upText;
      boolean upTextCentered;
      /**
       * The enabled flags default to true, so a button shown without setting its flag can be
       * tapped.
       */
      boolean upEnabled = true;
      Runnable upCommand;
      CharSequence primaryText;
      boolean primaryEnabled = true;
      Runnable primaryCommand;
      CharSequence secondaryText;
      boolean secondaryEnabled = true;
      Runnable secondaryCommand;
      CustomViewFactory customViewFactory;
      String customViewDescription;
      Runnable customViewCommand;
      int backgroundResId;

      public Builder() {
      }

      /**
       * Starts from an existing Config and is used by buildUpon; each setter then changes only its
       * own fields.
       */
      Builder(Config c) {
        upGlyph = c.upGlyph;
        upText = c.upText;
        upTextCentered = c.upTextCentered;
        upEnabled = c.upEnabled;
        upCommand = c.upCommand;
        primaryText = c.primaryText;
        primaryEnabled = c.primaryEnabled;
        primaryCommand = c.primaryCommand;
        secondaryText = c.secondaryText;
        secondaryEnabled = c.secondaryEnabled;
        secondaryCommand = c.secondaryCommand;
        customViewFactory = c.customViewFactory;
        customViewDescription = c.customViewDescription;
        customViewCommand = c.customViewCommand;
        backgroundResId = c.backgroundResId;
      }

      public Builder setUpButtonGlyphAndText(@Nullable GlyphTypeface.Glyph glyph,
          @Nullable CharSequence text) {
        upGlyph = glyph;
        upText = text;
        return this;
      }

      /** The up button shows a back arrow before {@code text}. */
      public Builder setUpButtonTextBackArrow(CharSequence text) {
        return setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, text);
      }

      public Builder setUpButtonTextCentered(boolean centered) {
        upTextCentered = centered;
        return this;
      }

      public Builder setUpButtonEnabled(boolean enabled) {
        upEnabled = enabled;
        return this;
      }

      public Builder showUpButton(Runnable command) {
        upCommand = command;
        return this;
      }

      public Builder hideUpButton() {
        upCommand = null;
        return this;
      }

      public Builder setPrimaryButtonText(CharSequence text) {
        primaryText = text;
        return this;
      }

      public Builder setPrimaryButtonEnabled(boolean enabled) {
        primaryEnabled = enabled;
        return this;
      }

      public Builder showPrimaryButton(Runnable command) {
        primaryCommand = command;
        return this;
      }

      public Builder hidePrimaryButton() {
        primaryCommand = null;
        return this;
      }

      public Builder setSecondaryButtonTextNoGlyph(CharSequence text) {
        secondaryText = text;
        return this;
      }

      public Builder setSecondaryButtonEnabled(boolean enabled) {
        secondaryEnabled = enabled;
        return this;
      }

      public Builder showSecondaryButton(Runnable command) {
        secondaryCommand = command;
        return this;
      }

      public Builder hideSecondaryButton() {
        secondaryCommand = null;
        return this;
      }

      /**
       * Sets the factory and the description together; the view applies the description to the
       * holder even while the custom view is hidden.
       */
      public Builder setCustomView(CustomViewFactory factory, String description) {
        customViewFactory = factory;
        customViewDescription = description;
        return this;
      }

      public Builder showCustomView(Runnable command) {
        customViewCommand = command;
        return this;
      }

      public Builder hideCustomView() {
        customViewCommand = null;
        return this;
      }

      public Builder setBackground(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        return this;
      }

      /**
       * Each call makes a new Config, so later changes to the Builder do not touch Configs already
       * built.
       */
      public Config build() {
        return new Config(this);
      }
    }
  }
}
