/*
 * Immutable value describing a card-reader warning screen (texts or resource ids, glyph or vector,
 * buttons, link and reader id), built through the nested Builder and carried between Android
 * components as a Parcelable. writeToParcel and CREATOR must stay in lockstep: fields are written
 * and read in one fixed order, with sentinels for absent values (-1 for the id, 0 for the glyph, 0
 * or 1 for each button). equals and hashCode cover every field, so two instances built from
 * identical inputs compare equal.
 */
package com.squareup.cardreader.ui.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.glyph.GlyphTypeface;

import java.util.Objects;

@Deprecated
public final class ReaderWarningParameters implements Parcelable {
  /**
   * Boxed so an absent vector survives a round trip; writeValue and readValue carry null where a
   * plain int could not.
   */
  public final Integer vectorId;
  public final GlyphTypeface.Glyph glyph;
  public final int titleId;
  public final int messageId;
  public final String localizedTitle;
  public final String localizedMessage;
  public final CardReaderDispatch.UserInteractionMessage userInteractionMessage;
  public final int importantMessageId;
  /**
   * Only whether each button is present is parceled; an unparceled copy gets a new empty
   * ButtonDescriptor, so equality after a round trip rests on ButtonDescriptor's own equals.
   */
  public final ButtonDescriptor secondButton;
  public final ButtonDescriptor defaultButton;
  public final String url;
  public final ReaderWarningType warningType;
  public final CardReader.Id cardReaderId;

  public static final Parcelable.Creator<ReaderWarningParameters> CREATOR =
      new Parcelable.Creator<ReaderWarningParameters>() {
        @Override public ReaderWarningParameters createFromParcel(Parcel in) {
          // The ordinal written first selects the type; this assumes writer and reader share the
          // same constant order, and a value outside the enum throws
          // ArrayIndexOutOfBoundsException.
          ReaderWarningType warningType = ReaderWarningType.values()[in.readInt()];

          // Reads follow writeToParcel exactly: type, title, message, url, the three ids,
          // interaction message and reader id, then glyph, vector and the two button flags.
          Builder builder = new Builder().warningType(warningType)
              .localizedTitle(in.readString())
              .localizedMessage(in.readString())
              .url(in.readString())
              .titleId(in.readInt())
              .messageId(in.readInt())
              .importantMessageId(in.readInt())
              .userInteractionMessage(
                  in.readParcelable(CardReaderDispatch.UserInteractionMessage.class.getClassLoader()))
              .cardReaderId(readCardReaderId(in));

          // Ordinal 0 is written for a missing glyph.
          int glyphOrdinal = in.readInt();
          // A null glyph therefore comes back as CIRCLE_WARNING rather than null after a round
          // trip.
          if (glyphOrdinal == 0) {
            builder.glyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
          } else {
            builder.glyph(GlyphTypeface.Glyph.ALL_GLYPHS.get(glyphOrdinal));
          }

          // Null means no vector was written, so the builder keeps its default null instead of
          // being given a value.
          Integer vectorId = (Integer) in.readValue(Integer.class.getClassLoader());
          if (vectorId != null) {
            builder.vector(vectorId);
          }
          // A button carries no state, so only whether it was set travels.
          if (in.readInt() != 0) builder.secondButton(new ButtonDescriptor());
          if (in.readInt() != 0) builder.defaultButton(new ButtonDescriptor());

          return builder.build();
        }

        @Override public ReaderWarningParameters[] newArray(int size) {
          return new ReaderWarningParameters[size];
        }
      };

  private ReaderWarningParameters(Builder builder) {
    this.vectorId = builder.vectorId;
    this.glyph = builder.glyph;
    this.titleId = builder.titleId;
    this.messageId = builder.messageId;
    this.localizedTitle = builder.localizedTitle;
    this.localizedMessage = builder.localizedMessage;
    this.userInteractionMessage = builder.userInteractionMessage;
    this.importantMessageId = builder.importantMessageId;
    this.secondButton = builder.secondButton;
    this.defaultButton = builder.defaultButton;
    this.url = builder.url;
    this.warningType = builder.warningType;
    this.cardReaderId = builder.cardReaderId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ReaderWarningParameters that = (ReaderWarningParameters) o;
    // Primitive ids and enums compare with ==; the nullable object fields use Objects.equals so
    // two nulls match.
    return titleId == that.titleId
        && messageId == that.messageId
        && importantMessageId == that.importantMessageId
        && Objects.equals(vectorId, that.vectorId)
        && glyph == that.glyph
        && Objects.equals(localizedTitle, that.localizedTitle)
        && Objects.equals(localizedMessage, that.localizedMessage)
        && Objects.equals(userInteractionMessage, that.userInteractionMessage)
        && Objects.equals(secondButton, that.secondButton)
        && Objects.equals(defaultButton, that.defaultButton)
        && Objects.equals(url, that.url)
        && warningType == that.warningType
        && Objects.equals(cardReaderId, that.cardReaderId);
  }

  @Override public int hashCode() {
    // Hashes the same thirteen fields that equals compares, so equal instances always hash alike.
    return Objects.hash(
        vectorId,
        glyph,
        titleId,
        messageId,
        localizedTitle,
        localizedMessage,
        userInteractionMessage,
        importantMessageId,
        secondButton,
        defaultButton,
        url,
        warningType,
        cardReaderId);
  }

  @Deprecated
  public static class Builder {
    private Integer vectorId;
    private GlyphTypeface.Glyph glyph;
    private int titleId;
    private int messageId;
    private String localizedTitle;
    private String localizedMessage;
    private CardReaderDispatch.UserInteractionMessage userInteractionMessage;
    private int importantMessageId;
    private ButtonDescriptor secondButton;
    private ButtonDescriptor defaultButton;
    private String url;
    private ReaderWarningType warningType;
    private CardReader.Id cardReaderId;

    /**
     * Boxes into vectorId; never calling this leaves it null, which is how absence is stored and
     * parceled.
     */
    public Builder vector(int vectorId) {
      this.vectorId = vectorId;
      return this;
    }

    @Deprecated public Builder glyph(GlyphTypeface.Glyph glyph) {
      this.glyph = glyph;
      return this;
    }

    public Builder titleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    public Builder messageId(int messageId) {
      this.messageId = messageId;
      return this;
    }

    public Builder localizedTitle(String localizedTitle) {
      this.localizedTitle = localizedTitle;
      return this;
    }

    public Builder localizedMessage(String localizedMessage) {
      this.localizedMessage = localizedMessage;
      return this;
    }

    public Builder userInteractionMessage(
        CardReaderDispatch.UserInteractionMessage userInteractionMessage) {
      this.userInteractionMessage = userInteractionMessage;
      return this;
    }

    public Builder importantMessageId(int importantMessageId) {
      this.importantMessageId = importantMessageId;
      return this;
    }

    public Builder secondButton(ButtonDescriptor secondButton) {
      this.secondButton = secondButton;
      return this;
    }

    public Builder defaultButton(ButtonDescriptor defaultButton) {
      this.defaultButton = defaultButton;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder warningType(ReaderWarningType warningType) {
      this.warningType = warningType;
      return this;
    }

    public Builder cardReaderId(CardReader.Id cardReaderId) {
      this.cardReaderId = cardReaderId;
      return this;
    }

    /**
     * Each call creates a new instance from the current field values, so one builder can produce
     * several.
     */
    public ReaderWarningParameters build() {
      return new ReaderWarningParameters(this);
    }
  }

  /**
   * Reads a reader id written by writeToParcel, where -1 stands for a missing id.
   */
  private static CardReader.Id readCardReaderId(Parcel in) {
    // Any value other than -1, including 0, becomes an Id; for example 7 reads back as an Id
    // holding 7.
    int id = in.readInt();
    return id == -1 ? null : new CardReader.Id(id);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(warningType.ordinal());
    dest.writeString(localizedTitle);
    dest.writeString(localizedMessage);

    dest.writeString(url);
    dest.writeInt(titleId);
    dest.writeInt(messageId);
    dest.writeInt(importantMessageId);
    dest.writeParcelable(userInteractionMessage, 0);
    // A null id writes -1, so a real reader id of -1 would read back as null.
    dest.writeInt(cardReaderId != null ? cardReaderId.id : -1);
    dest.writeInt(glyph != null ? glyph.ordinal() : 0);
    dest.writeValue(vectorId);
    dest.writeInt(secondButton != null ? 1 : 0);
    dest.writeInt(defaultButton != null ? 1 : 0);
  }
}
