package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class Cardreaders extends Message<Cardreaders, Cardreaders.Builder> implements Parcelable, PopulatesDefaults<Cardreaders>, OverlaysMessage<Cardreaders> {
  public static final ProtoAdapter<Cardreaders> ADAPTER = new ProtoAdapter_Cardreaders();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_REORDER_IN_APP = "";

  public static final String DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reorder_in_app;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reorder_in_app_email_confirm;

  public Cardreaders(String reorder_in_app, String reorder_in_app_email_confirm) {
    this(reorder_in_app, reorder_in_app_email_confirm, ByteString.EMPTY);
  }

  public Cardreaders(String reorder_in_app, String reorder_in_app_email_confirm, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reorder_in_app = reorder_in_app;
    this.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.reorder_in_app = reorder_in_app;
    builder.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Cardreaders)) return false;
    Cardreaders o = (Cardreaders) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(reorder_in_app, o.reorder_in_app)
        && Internal.equals(reorder_in_app_email_confirm, o.reorder_in_app_email_confirm);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (reorder_in_app != null ? reorder_in_app.hashCode() : 0);
      result = result * 37 + (reorder_in_app_email_confirm != null ? reorder_in_app_email_confirm.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (reorder_in_app != null) builder.append(", reorder_in_app=").append(reorder_in_app);
    if (reorder_in_app_email_confirm != null) builder.append(", reorder_in_app_email_confirm=").append(reorder_in_app_email_confirm);
    return builder.replace(0, 2, "Cardreaders{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Cardreaders> CREATOR = new Parcelable.Creator<Cardreaders>() {
    @Override
    public Cardreaders createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public Cardreaders[] newArray(int size) {
      return new Cardreaders[size];
    }
  };

  @Override
  public Cardreaders populateDefaults() {
    Builder builder = null;
    if (this.reorder_in_app == null) builder = requireBuilder(builder).reorder_in_app(DEFAULT_REORDER_IN_APP);
    if (this.reorder_in_app_email_confirm == null) builder = requireBuilder(builder).reorder_in_app_email_confirm(DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM);
    return builder == null ? this : builder.build();
  }

  @Override
  public Cardreaders overlay(Cardreaders up) {
    Builder builder = null;
    if (up.reorder_in_app != null) builder = requireBuilder(builder).reorder_in_app(up.reorder_in_app);
    if (up.reorder_in_app_email_confirm != null) builder = requireBuilder(builder).reorder_in_app_email_confirm(up.reorder_in_app_email_confirm);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Cardreaders, Builder> {
    public String reorder_in_app;

    public String reorder_in_app_email_confirm;

    public Builder() {
    }

    public Builder reorder_in_app(String reorder_in_app) {
      this.reorder_in_app = reorder_in_app;
      return this;
    }

    public Builder reorder_in_app_email_confirm(String reorder_in_app_email_confirm) {
      this.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
      return this;
    }

    @Override
    public Cardreaders build() {
      return new Cardreaders(reorder_in_app, reorder_in_app_email_confirm, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Cardreaders extends ProtoAdapter<Cardreaders> {
    ProtoAdapter_Cardreaders() {
      super(FieldEncoding.LENGTH_DELIMITED, Cardreaders.class);
    }

    @Override
    public int encodedSize(Cardreaders value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.reorder_in_app)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.reorder_in_app_email_confirm)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Cardreaders value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reorder_in_app);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reorder_in_app_email_confirm);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Cardreaders decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.reorder_in_app(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.reorder_in_app_email_confirm(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Cardreaders redact(Cardreaders value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
