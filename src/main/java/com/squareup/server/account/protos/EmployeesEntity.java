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

public final class EmployeesEntity extends Message<EmployeesEntity, EmployeesEntity.Builder> implements Parcelable, PopulatesDefaults<EmployeesEntity>, OverlaysMessage<EmployeesEntity> {
  public static final ProtoAdapter<EmployeesEntity> ADAPTER = new ProtoAdapter_EmployeesEntity();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_SALT = "";

  public static final String DEFAULT_ITERATIONS = "";

  public static final String DEFAULT_HASHED_PASSCODE = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String salt;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iterations;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String hashed_passcode;

  public EmployeesEntity(String token, String salt, String iterations, String hashed_passcode) {
    this(token, salt, iterations, hashed_passcode, ByteString.EMPTY);
  }

  public EmployeesEntity(String token, String salt, String iterations, String hashed_passcode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.salt = salt;
    this.iterations = iterations;
    this.hashed_passcode = hashed_passcode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.salt = salt;
    builder.iterations = iterations;
    builder.hashed_passcode = hashed_passcode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmployeesEntity)) return false;
    EmployeesEntity o = (EmployeesEntity) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(this.token, o.token)
        && Internal.equals(salt, o.salt)
        && Internal.equals(iterations, o.iterations)
        && Internal.equals(hashed_passcode, o.hashed_passcode);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
      result = result * 37 + (salt != null ? salt.hashCode() : 0);
      result = result * 37 + (iterations != null ? iterations.hashCode() : 0);
      result = result * 37 + (hashed_passcode != null ? hashed_passcode.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.token != null) builder.append(", token=").append(this.token);
    if (salt != null) builder.append(", salt=").append(salt);
    if (iterations != null) builder.append(", iterations=").append(iterations);
    if (hashed_passcode != null) builder.append(", hashed_passcode=").append(hashed_passcode);
    return builder.replace(0, 2, "EmployeesEntity{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<EmployeesEntity> CREATOR = new Parcelable.Creator<EmployeesEntity>() {
    @Override
    public EmployeesEntity createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public EmployeesEntity[] newArray(int size) {
      return new EmployeesEntity[size];
    }
  };

  @Override
  public EmployeesEntity populateDefaults() {
    Builder builder = null;
    if (this.token == null) builder = requireBuilder(builder).token(DEFAULT_TOKEN);
    if (this.salt == null) builder = requireBuilder(builder).salt(DEFAULT_SALT);
    if (this.iterations == null) builder = requireBuilder(builder).iterations(DEFAULT_ITERATIONS);
    if (this.hashed_passcode == null) builder = requireBuilder(builder).hashed_passcode(DEFAULT_HASHED_PASSCODE);
    return builder == null ? this : builder.build();
  }

  @Override
  public EmployeesEntity overlay(EmployeesEntity up) {
    Builder builder = null;
    if (up.token != null) builder = requireBuilder(builder).token(up.token);
    if (up.salt != null) builder = requireBuilder(builder).salt(up.salt);
    if (up.iterations != null) builder = requireBuilder(builder).iterations(up.iterations);
    if (up.hashed_passcode != null) builder = requireBuilder(builder).hashed_passcode(up.hashed_passcode);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<EmployeesEntity, Builder> {
    public String token;

    public String salt;

    public String iterations;

    public String hashed_passcode;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder salt(String salt) {
      this.salt = salt;
      return this;
    }

    public Builder iterations(String iterations) {
      this.iterations = iterations;
      return this;
    }

    public Builder hashed_passcode(String hashed_passcode) {
      this.hashed_passcode = hashed_passcode;
      return this;
    }

    @Override
    public EmployeesEntity build() {
      return new EmployeesEntity(token, salt, iterations, hashed_passcode, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmployeesEntity extends ProtoAdapter<EmployeesEntity> {
    ProtoAdapter_EmployeesEntity() {
      super(FieldEncoding.LENGTH_DELIMITED, EmployeesEntity.class);
    }

    @Override
    public int encodedSize(EmployeesEntity value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.salt)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iterations)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.hashed_passcode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmployeesEntity value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.salt);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iterations);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hashed_passcode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmployeesEntity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.salt(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.iterations(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.hashed_passcode(ProtoAdapter.STRING.decode(reader)); break;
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
    public EmployeesEntity redact(EmployeesEntity value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class PasscodeOnlyCredential extends Message<PasscodeOnlyCredential, PasscodeOnlyCredential.Builder> implements Parcelable, PopulatesDefaults<PasscodeOnlyCredential>, OverlaysMessage<PasscodeOnlyCredential> {
    public static final ProtoAdapter<PasscodeOnlyCredential> ADAPTER = new ProtoAdapter_PasscodeOnlyCredential();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SALT = "";

    public static final String DEFAULT_ITERATIONS = "";

    public static final String DEFAULT_HASHED_PASSCODE = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String salt;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String iterations;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String hashed_passcode;

    public PasscodeOnlyCredential(String salt, String iterations, String hashed_passcode) {
      this(salt, iterations, hashed_passcode, ByteString.EMPTY);
    }

    public PasscodeOnlyCredential(String salt, String iterations, String hashed_passcode, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.salt = salt;
      this.iterations = iterations;
      this.hashed_passcode = hashed_passcode;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.salt = salt;
      builder.iterations = iterations;
      builder.hashed_passcode = hashed_passcode;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PasscodeOnlyCredential)) return false;
      PasscodeOnlyCredential o = (PasscodeOnlyCredential) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(salt, o.salt)
          && Internal.equals(iterations, o.iterations)
          && Internal.equals(hashed_passcode, o.hashed_passcode);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (salt != null ? salt.hashCode() : 0);
        result = result * 37 + (iterations != null ? iterations.hashCode() : 0);
        result = result * 37 + (hashed_passcode != null ? hashed_passcode.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (salt != null) builder.append(", salt=").append(salt);
      if (iterations != null) builder.append(", iterations=").append(iterations);
      if (hashed_passcode != null) builder.append(", hashed_passcode=").append(hashed_passcode);
      return builder.replace(0, 2, "PasscodeOnlyCredential{").append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Parcelable.Creator<PasscodeOnlyCredential> CREATOR = new Parcelable.Creator<PasscodeOnlyCredential>() {
      @Override
      public PasscodeOnlyCredential createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public PasscodeOnlyCredential[] newArray(int size) {
        return new PasscodeOnlyCredential[size];
      }
    };

    @Override
    public PasscodeOnlyCredential populateDefaults() {
      Builder builder = null;
      if (this.salt == null) builder = requireBuilder(builder).salt(DEFAULT_SALT);
      if (this.iterations == null) builder = requireBuilder(builder).iterations(DEFAULT_ITERATIONS);
      if (this.hashed_passcode == null) builder = requireBuilder(builder).hashed_passcode(DEFAULT_HASHED_PASSCODE);
      return builder == null ? this : builder.build();
    }

    @Override
    public PasscodeOnlyCredential overlay(PasscodeOnlyCredential up) {
      Builder builder = null;
      if (up.salt != null) builder = requireBuilder(builder).salt(up.salt);
      if (up.iterations != null) builder = requireBuilder(builder).iterations(up.iterations);
      if (up.hashed_passcode != null) builder = requireBuilder(builder).hashed_passcode(up.hashed_passcode);
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<PasscodeOnlyCredential, Builder> {
      public String salt;

      public String iterations;

      public String hashed_passcode;

      public Builder() {
      }

      public Builder salt(String salt) {
        this.salt = salt;
        return this;
      }

      public Builder iterations(String iterations) {
        this.iterations = iterations;
        return this;
      }

      public Builder hashed_passcode(String hashed_passcode) {
        this.hashed_passcode = hashed_passcode;
        return this;
      }

      @Override
      public PasscodeOnlyCredential build() {
        return new PasscodeOnlyCredential(salt, iterations, hashed_passcode, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PasscodeOnlyCredential extends ProtoAdapter<PasscodeOnlyCredential> {
      ProtoAdapter_PasscodeOnlyCredential() {
        super(FieldEncoding.LENGTH_DELIMITED, PasscodeOnlyCredential.class);
      }

      @Override
      public int encodedSize(PasscodeOnlyCredential value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.salt)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.iterations)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.hashed_passcode)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PasscodeOnlyCredential value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.salt);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.iterations);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hashed_passcode);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PasscodeOnlyCredential decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.salt(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.iterations(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.hashed_passcode(ProtoAdapter.STRING.decode(reader)); break;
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
      public PasscodeOnlyCredential redact(PasscodeOnlyCredential value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
