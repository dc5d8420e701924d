/*
 * Models a user account record as an immutable protocol buffer message with twelve optional
 * fields: ten strings, an int32 at tag 11, and a nested SquareLocale message at tag 2, plus kept
 * unknown bytes. Values reach a Builder directly, from newBuilder(), or from the adapter's decode
 * loop, and build() turns them into a message. populateDefaults and overlay copy this message into
 * a Builder lazily, and return this unchanged when nothing differs. SquareLocale follows the same
 * pattern for a country code and a repeated list of CurrencyCode values. User's adapter hands tag
 * 2 to SquareLocale.ADAPTER for sizing, encoding, decoding and redaction.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.protos.common.CurrencyCode;

import java.io.IOException;
import java.util.List;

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

public final class User extends Message<User, User.Builder> implements Parcelable, PopulatesDefaults<User>, OverlaysMessage<User> {
  public static final ProtoAdapter<User> ADAPTER = new ProtoAdapter_User();

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults reads these defaults: an empty string for each string field and 0 for mcc.
   * locale has no default constant.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_COUNTRY_CODE = "";

  public static final String DEFAULT_CURRENCY_CODES = "";

  public static final String DEFAULT_JSON = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_BUSINESS_NAME = "";

  public static final String DEFAULT_EMAIL = "";

  public static final Integer DEFAULT_MCC = 0;

  public static final String DEFAULT_CURATED_IMAGE_URL = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.protos.User$SquareLocale#ADAPTER"
  )
  public final User.SquareLocale locale;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String country_code;

  /**
   * A single string at tag 6, separate from the typed CurrencyCode list inside locale. Nothing in
   * this class compares the two.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String currency_codes;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String json;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_name;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer mcc;

  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String curated_image_url;

  /**
   * Arguments follow tag order 1 to 12. The message starts with no unknown fields.
   */
  public User(String id, User.SquareLocale locale, String token, String merchant_token, String country_code, String currency_codes, String json, String name, String business_name, String email, Integer mcc, String curated_image_url) {
    this(id, locale, token, merchant_token, country_code, currency_codes, json, name, business_name, email, mcc, curated_image_url, ByteString.EMPTY);
  }

  public User(String id, User.SquareLocale locale, String token, String merchant_token, String country_code, String currency_codes, String json, String name, String business_name, String email, Integer mcc, String curated_image_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.locale = locale;
    this.token = token;
    this.merchant_token = merchant_token;
    this.country_code = country_code;
    this.currency_codes = currency_codes;
    this.json = json;
    this.name = name;
    this.business_name = business_name;
    this.email = email;
    this.mcc = mcc;
    this.curated_image_url = curated_image_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.locale = locale;
    builder.token = token;
    builder.merchant_token = merchant_token;
    builder.country_code = country_code;
    builder.currency_codes = currency_codes;
    builder.json = json;
    builder.name = name;
    builder.business_name = business_name;
    builder.email = email;
    builder.mcc = mcc;
    builder.curated_image_url = curated_image_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof User)) return false;
    User o = (User) other;
    // Unknown bytes are compared first, then each of the twelve fields with the null-safe
    // Internal.equals. locale is compared through SquareLocale.equals, which includes its currency
    // list.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(locale, o.locale)
        && Internal.equals(this.token, o.token)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(country_code, o.country_code)
        && Internal.equals(currency_codes, o.currency_codes)
        && Internal.equals(json, o.json)
        && Internal.equals(name, o.name)
        && Internal.equals(business_name, o.business_name)
        && Internal.equals(email, o.email)
        && Internal.equals(mcc, o.mcc)
        && Internal.equals(curated_image_url, o.curated_image_url);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // The fields are folded in the same order as in equals, each as result * 37 + its hash, with
      // null counting as 0. If the final sum is 0 the cache never holds and the value is
      // recomputed.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      result = result * 37 + (currency_codes != null ? currency_codes.hashCode() : 0);
      result = result * 37 + (json != null ? json.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (business_name != null ? business_name.hashCode() : 0);
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (mcc != null ? mcc.hashCode() : 0);
      result = result * 37 + (curated_image_url != null ? curated_image_url.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (locale != null) builder.append(", locale=").append(locale);
    if (this.token != null) builder.append(", token=").append(this.token);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (country_code != null) builder.append(", country_code=").append(country_code);
    if (currency_codes != null) builder.append(", currency_codes=").append(currency_codes);
    if (json != null) builder.append(", json=").append(json);
    if (name != null) builder.append(", name=").append(name);
    if (business_name != null) builder.append(", business_name=").append(business_name);
    if (email != null) builder.append(", email=").append(email);
    if (mcc != null) builder.append(", mcc=").append(mcc);
    if (curated_image_url != null) builder.append(", curated_image_url=").append(curated_image_url);
    // With only id = u1 and mcc = 12 set, the buffer holds ", id=u1, mcc=12", and replacing its
    // first two characters gives User{id=u1, mcc=12}. Every field that is present, email and json
    // included, is printed as stored.
    return builder.replace(0, 2, "User{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel holds the full protobuf encoding, including unknown fields and the nested locale.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
    @Override
    public User createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public User[] newArray(int size) {
      return new User[size];
    }
  };

  @Override
  public User populateDefaults() {
    // Each null string field gets an empty string and a null mcc gets 0. A null locale stays null.
    // A present locale has its own defaults filled in, and the result is taken only when it is a
    // different instance, which happens when its country_code was null.
    Builder builder = null;
    if (this.id == null) builder = requireBuilder(builder).id(DEFAULT_ID);
    if (this.locale != null) {
      User.SquareLocale _locale = this.locale.populateDefaults();
      // A comparison by identity is enough here, because SquareLocale.populateDefaults returns the
      // same object when it changes nothing.
      if (_locale != this.locale) builder = requireBuilder(builder).locale(_locale);
    }
    if (this.token == null) builder = requireBuilder(builder).token(DEFAULT_TOKEN);
    if (this.merchant_token == null) builder = requireBuilder(builder).merchant_token(DEFAULT_MERCHANT_TOKEN);
    if (this.country_code == null) builder = requireBuilder(builder).country_code(DEFAULT_COUNTRY_CODE);
    if (this.currency_codes == null) builder = requireBuilder(builder).currency_codes(DEFAULT_CURRENCY_CODES);
    if (this.json == null) builder = requireBuilder(builder).json(DEFAULT_JSON);
    if (this.name == null) builder = requireBuilder(builder).name(DEFAULT_NAME);
    if (this.business_name == null) builder = requireBuilder(builder).business_name(DEFAULT_BUSINESS_NAME);
    if (this.email == null) builder = requireBuilder(builder).email(DEFAULT_EMAIL);
    if (this.mcc == null) builder = requireBuilder(builder).mcc(DEFAULT_MCC);
    if (this.curated_image_url == null) builder = requireBuilder(builder).curated_image_url(DEFAULT_CURATED_IMAGE_URL);
    // A User with every field set and a locale whose country_code is set comes back as the same
    // instance. If one field is missing, a new instance is built with every other value copied
    // from this.
    return builder == null ? this : builder.build();
  }

  @Override
  public User overlay(User up) {
    Builder builder = null;
    // A non-null value in up wins, field by field. locale is replaced whole rather than merged
    // through SquareLocale.overlay, so an up.locale with an empty currency list also replaces this
    // message's codes. up's unknown fields are not carried over.
    if (up.id != null) builder = requireBuilder(builder).id(up.id);
    if (up.locale != null) builder = requireBuilder(builder).locale(up.locale);
    if (up.token != null) builder = requireBuilder(builder).token(up.token);
    if (up.merchant_token != null) builder = requireBuilder(builder).merchant_token(up.merchant_token);
    if (up.country_code != null) builder = requireBuilder(builder).country_code(up.country_code);
    if (up.currency_codes != null) builder = requireBuilder(builder).currency_codes(up.currency_codes);
    if (up.json != null) builder = requireBuilder(builder).json(up.json);
    if (up.name != null) builder = requireBuilder(builder).name(up.name);
    if (up.business_name != null) builder = requireBuilder(builder).business_name(up.business_name);
    if (up.email != null) builder = requireBuilder(builder).email(up.email);
    if (up.mcc != null) builder = requireBuilder(builder).mcc(up.mcc);
    if (up.curated_image_url != null) builder = requireBuilder(builder).curated_image_url(up.curated_image_url);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Creates the Builder only when the first change is found, starting from a copy of this
    // message.
    return builder == null ? newBuilder() : builder;
  }

  /**
   * A mutable holder whose public fields can be assigned directly or through setters that return
   * the Builder for chaining. Passing null to a setter leaves that field unset in the built
   * message.
   */
  public static final class Builder extends Message.Builder<User, Builder> {
    public String id;

    public User.SquareLocale locale;

    public String token;

    public String merchant_token;

    public String country_code;

    public String currency_codes;

    public String json;

    public String name;

    public String business_name;

    public String email;

    public Integer mcc;

    public String curated_image_url;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder locale(User.SquareLocale locale) {
      this.locale = locale;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder country_code(String country_code) {
      this.country_code = country_code;
      return this;
    }

    public Builder currency_codes(String currency_codes) {
      this.currency_codes = currency_codes;
      return this;
    }

    public Builder json(String json) {
      this.json = json;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder business_name(String business_name) {
      this.business_name = business_name;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder mcc(Integer mcc) {
      this.mcc = mcc;
      return this;
    }

    public Builder curated_image_url(String curated_image_url) {
      this.curated_image_url = curated_image_url;
      return this;
    }

    @Override
    public User build() {
      return new User(id, locale, token, merchant_token, country_code, currency_codes, json, name, business_name, email, mcc, curated_image_url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_User extends ProtoAdapter<User> {
    ProtoAdapter_User() {
      super(FieldEncoding.LENGTH_DELIMITED, User.class);
    }

    @Override
    public int encodedSize(User value) {
      // Sizes are added up tag by tag in the same order encode writes them. Null fields add
      // nothing, and the unknown bytes are counted at their stored length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + User.SquareLocale.ADAPTER.encodedSizeWithTag(2, value.locale)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.country_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.currency_codes)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.json)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.business_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.email)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.mcc)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.curated_image_url)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, User value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      // The nested locale goes through its own length-delimited adapter under tag 2, so its size
      // and content come from SquareLocale's encodedSize and encode.
      User.SquareLocale.ADAPTER.encodeWithTag(writer, 2, value.locale);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency_codes);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.json);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.business_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.email);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.mcc);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.curated_image_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public User decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token is the reader's marker returned by beginMessage and has nothing to do with the
      // token field. It must be passed to endMessage after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          // If tag 2 appears twice, the later SquareLocale replaces the earlier one through the
          // setter; the two are not merged.
          case 2: builder.locale(User.SquareLocale.ADAPTER.decode(reader)); break;
          case 3: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.country_code(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.currency_codes(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.json(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.business_name(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          // mcc is read as int32. An unrecognized tag still reaches the default branch, which
          // keeps its encoding.
          case 11: builder.mcc(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.curated_image_url(ProtoAdapter.STRING.decode(reader)); break;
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
    public User redact(User value) {
      Builder builder = value.newBuilder();
      // Redaction goes into locale and removes its unknown fields as well. All twelve fields of
      // User, email and json included, keep their values.
      if (builder.locale != null) builder.locale = User.SquareLocale.ADAPTER.redact(builder.locale);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message that pairs a country code (tag 1) with a repeated list of CurrencyCode enum
   * values (tag 2). The message keeps the list as an immutable copy, while its Builder works on a
   * mutable list.
   */
  public static final class SquareLocale extends Message<SquareLocale, SquareLocale.Builder> implements Parcelable, PopulatesDefaults<SquareLocale>, OverlaysMessage<SquareLocale> {
    public static final ProtoAdapter<SquareLocale> ADAPTER = new ProtoAdapter_SquareLocale();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_COUNTRY_CODE = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String country_code;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.CurrencyCode#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<CurrencyCode> currency_codes;

    public SquareLocale(String country_code, List<CurrencyCode> currency_codes) {
      this(country_code, currency_codes, ByteString.EMPTY);
    }

    public SquareLocale(String country_code, List<CurrencyCode> currency_codes, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.country_code = country_code;
      // The list is frozen with immutableCopyOf, so later changes to the caller's list or the
      // Builder's list do not reach this message.
      this.currency_codes = Internal.immutableCopyOf("currency_codes", currency_codes);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.country_code = country_code;
      // newBuilder hands out a mutable copy of the list, so adding to builder.currency_codes
      // leaves this message unchanged.
      builder.currency_codes = Internal.copyOf("currency_codes", currency_codes);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SquareLocale)) return false;
      SquareLocale o = (SquareLocale) other;
      // currency_codes is compared as a List, which depends on order, so a list of [A, B] is not
      // equal to [B, A].
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(country_code, o.country_code)
          && currency_codes.equals(o.currency_codes);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
        result = result * 37 + currency_codes.hashCode();
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (country_code != null) builder.append(", country_code=").append(country_code);
      // An empty list is left out of the text, just as a null country_code is.
      if (!currency_codes.isEmpty()) builder.append(", currency_codes=").append(currency_codes);
      return builder.replace(0, 2, "SquareLocale{").append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Parcelable.Creator<SquareLocale> CREATOR = new Parcelable.Creator<SquareLocale>() {
      @Override
      public SquareLocale createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public SquareLocale[] newArray(int size) {
        return new SquareLocale[size];
      }
    };

    @Override
    public SquareLocale populateDefaults() {
      Builder builder = null;
      // Only country_code gets a default. The currency list is left as it is, even when empty.
      if (this.country_code == null) builder = requireBuilder(builder).country_code(DEFAULT_COUNTRY_CODE);
      return builder == null ? this : builder.build();
    }

    @Override
    public SquareLocale overlay(SquareLocale up) {
      Builder builder = null;
      if (up.country_code != null) builder = requireBuilder(builder).country_code(up.country_code);
      // An empty list in up counts as unset, so it cannot clear this message's codes. A non-empty
      // list replaces them entirely instead of being appended.
      if (!up.currency_codes.isEmpty()) builder = requireBuilder(builder).currency_codes(up.currency_codes);
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<SquareLocale, Builder> {
      public String country_code;

      public List<CurrencyCode> currency_codes;

      public Builder() {
        // Starts with an empty mutable list, so decode can add codes one at a time without first
        // checking for null.
        currency_codes = Internal.newMutableList();
      }

      public Builder country_code(String country_code) {
        this.country_code = country_code;
        return this;
      }

      public Builder currency_codes(List<CurrencyCode> currency_codes) {
        // Checks the elements for null, then keeps the given list as it is; build() makes the
        // immutable copy.
        Internal.checkElementsNotNull(currency_codes);
        this.currency_codes = currency_codes;
        return this;
      }

      @Override
      public SquareLocale build() {
        return new SquareLocale(country_code, currency_codes, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_SquareLocale extends ProtoAdapter<SquareLocale> {
      ProtoAdapter_SquareLocale() {
        super(FieldEncoding.LENGTH_DELIMITED, SquareLocale.class);
      }

      @Override
      public int encodedSize(SquareLocale value) {
        // asRepeated sizes the whole list under tag 2, and encode writes it with the same adapter
        // so the two stay in step.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code)
            + CurrencyCode.ADAPTER.asRepeated().encodedSizeWithTag(2, value.currency_codes)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SquareLocale value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code);
        CurrencyCode.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.currency_codes);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public SquareLocale decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.country_code(ProtoAdapter.STRING.decode(reader)); break;
            case 2: {
              try {
                // Each occurrence of tag 2 adds one code, so repeated entries build up in the
                // order they arrive.
                builder.currency_codes.add(CurrencyCode.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A number that matches no CurrencyCode constant is not lost. It is kept as an
                // unknown varint under tag 2, so encoding writes it again after the known fields.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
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
      public SquareLocale redact(SquareLocale value) {
        Builder builder = value.newBuilder();
        // Clears the unknown fields, including any unrecognized currency numbers that decode kept.
        // country_code and the known codes stay.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
