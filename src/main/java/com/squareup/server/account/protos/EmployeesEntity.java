/*
 * Holds an immutable protobuf employee record: string identity and name fields, an optional nested
 * PasscodeOnlyCredential at tag 8, five optional booleans, a role token and a repeated string list
 * at tag 17, plus retained unknown fields. ProtoAdapter_EmployeesEntity encodes and decodes it and
 * hands tag 8 to the nested type's own ADAPTER. Builder collects the values; its permissions list
 * stays mutable, and the constructor stores it through Internal.immutableCopyOf. populateDefaults
 * recurses into the nested credential, while overlay replaces the credential whole. Both return
 * this when nothing changes, so callers can test for change by reference.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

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

public final class EmployeesEntity extends Message<EmployeesEntity, EmployeesEntity.Builder> implements Parcelable, PopulatesDefaults<EmployeesEntity>, OverlaysMessage<EmployeesEntity> {
  public static final ProtoAdapter<EmployeesEntity> ADAPTER = new ProtoAdapter_EmployeesEntity();

  private static final long serialVersionUID = 0L;

  /**
   * Every string default is the empty string and every boolean default is false. Only
   * populateDefaults applies them, replacing nulls; build and decode leave absent fields null.
   */
  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_SALT = "";

  public static final String DEFAULT_ITERATIONS = "";

  public static final String DEFAULT_HASHED_PASSCODE = "";

  public static final String DEFAULT_FIRST_NAME = "";

  public static final String DEFAULT_LAST_NAME = "";

  public static final String DEFAULT_EMPLOYEE_NUMBER = "";

  public static final String DEFAULT_TIMECARD_ID = "";

  public static final String DEFAULT_CLOCKIN_TIME = "";

  public static final Boolean DEFAULT_ACTIVE = false;

  public static final Boolean DEFAULT_CAN_ACCESS_REGISTER_WITH_PASSCODE = false;

  public static final Boolean DEFAULT_CAN_TRACK_TIME = false;

  public static final Boolean DEFAULT_IS_ACCOUNT_OWNER = false;

  public static final Boolean DEFAULT_IS_OWNER = false;

  public static final String DEFAULT_ROLE_TOKEN = "";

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

  /**
   * This field is a string here, while the nested credential's field of the same name is an INT32.
   */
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

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String first_name;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_name;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_number;

  /**
   * The annotation names the nested adapter as a string, and encodedSize, encode, decode and
   * redact below call PasscodeOnlyCredential.ADAPTER directly, so tag 8 appears in both.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.server.account.protos.EmployeesEntity$PasscodeOnlyCredential#ADAPTER"
  )
  public final EmployeesEntity.PasscodeOnlyCredential passcode_only_credential;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String timecard_id;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String clockin_time;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean active;

  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_access_register_with_passcode;

  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_track_time;

  @WireField(
      tag = 14,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_account_owner;

  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_owner;

  @WireField(
      tag = 16,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String role_token;

  /**
   * Each string element is written as its own tag-17 record, because strings are length-delimited
   * and cannot be packed.
   */
  @WireField(
      tag = 17,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> permissions;

  /**
   * Passes ByteString.EMPTY as the unknown fields. Most of the 17 positional parameters are
   * Strings, so swapped arguments still compile; Builder names each field instead.
   */
  public EmployeesEntity(String token, String salt, String iterations, String hashed_passcode, String first_name, String last_name, String employee_number, EmployeesEntity.PasscodeOnlyCredential passcode_only_credential, String timecard_id, String clockin_time, Boolean active, Boolean can_access_register_with_passcode, Boolean can_track_time, Boolean is_account_owner, Boolean is_owner, String role_token, List<String> permissions) {
    this(token, salt, iterations, hashed_passcode, first_name, last_name, employee_number, passcode_only_credential, timecard_id, clockin_time, active, can_access_register_with_passcode, can_track_time, is_account_owner, is_owner, role_token, permissions, ByteString.EMPTY);
  }

  public EmployeesEntity(String token, String salt, String iterations, String hashed_passcode, String first_name, String last_name, String employee_number, EmployeesEntity.PasscodeOnlyCredential passcode_only_credential, String timecard_id, String clockin_time, Boolean active, Boolean can_access_register_with_passcode, Boolean can_track_time, Boolean is_account_owner, Boolean is_owner, String role_token, List<String> permissions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.salt = salt;
    this.iterations = iterations;
    this.hashed_passcode = hashed_passcode;
    this.first_name = first_name;
    this.last_name = last_name;
    this.employee_number = employee_number;
    this.passcode_only_credential = passcode_only_credential;
    this.timecard_id = timecard_id;
    this.clockin_time = clockin_time;
    this.active = active;
    this.can_access_register_with_passcode = can_access_register_with_passcode;
    this.can_track_time = can_track_time;
    this.is_account_owner = is_account_owner;
    this.is_owner = is_owner;
    this.role_token = role_token;
    // The message keeps the result of Internal.immutableCopyOf, not the list it was given. That is
    // why newBuilder has to hand the builder its own list before anything is added to it.
    this.permissions = Internal.immutableCopyOf("permissions", permissions);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.salt = salt;
    builder.iterations = iterations;
    builder.hashed_passcode = hashed_passcode;
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.employee_number = employee_number;
    builder.passcode_only_credential = passcode_only_credential;
    builder.timecard_id = timecard_id;
    builder.clockin_time = clockin_time;
    builder.active = active;
    builder.can_access_register_with_passcode = can_access_register_with_passcode;
    builder.can_track_time = can_track_time;
    builder.is_account_owner = is_account_owner;
    builder.is_owner = is_owner;
    builder.role_token = role_token;
    // Internal.copyOf gives the builder a separate list, so adds or removals on
    // builder.permissions do not reach this message.
    builder.permissions = Internal.copyOf("permissions", permissions);
    // Unknown fields are carried over, so a message rebuilt from this builder still writes the
    // tags this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmployeesEntity)) return false;
    EmployeesEntity o = (EmployeesEntity) other;
    // Unknown-field bytes count toward equality. permissions is compared as an ordered list, so
    // ["a","b"] and ["b","a"] make different messages.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(this.token, o.token)
        && Internal.equals(salt, o.salt)
        && Internal.equals(iterations, o.iterations)
        && Internal.equals(hashed_passcode, o.hashed_passcode)
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(employee_number, o.employee_number)
        && Internal.equals(passcode_only_credential, o.passcode_only_credential)
        && Internal.equals(timecard_id, o.timecard_id)
        && Internal.equals(clockin_time, o.clockin_time)
        && Internal.equals(active, o.active)
        && Internal.equals(can_access_register_with_passcode, o.can_access_register_with_passcode)
        && Internal.equals(can_track_time, o.can_track_time)
        && Internal.equals(is_account_owner, o.is_account_owner)
        && Internal.equals(is_owner, o.is_owner)
        && Internal.equals(role_token, o.role_token)
        && permissions.equals(o.permissions);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and folds in each field in declaration order with
      // factor 37, where a null adds 0, and ends with the list's hash. Example: with every scalar
      // null, the result is u*37^17 plus the list hash, with int overflow wrapping. The value is
      // cached in super.hashCode, where 0 means not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
      result = result * 37 + (salt != null ? salt.hashCode() : 0);
      result = result * 37 + (iterations != null ? iterations.hashCode() : 0);
      result = result * 37 + (hashed_passcode != null ? hashed_passcode.hashCode() : 0);
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (employee_number != null ? employee_number.hashCode() : 0);
      result = result * 37 + (passcode_only_credential != null ? passcode_only_credential.hashCode() : 0);
      result = result * 37 + (timecard_id != null ? timecard_id.hashCode() : 0);
      result = result * 37 + (clockin_time != null ? clockin_time.hashCode() : 0);
      result = result * 37 + (active != null ? active.hashCode() : 0);
      result = result * 37 + (can_access_register_with_passcode != null ? can_access_register_with_passcode.hashCode() : 0);
      result = result * 37 + (can_track_time != null ? can_track_time.hashCode() : 0);
      result = result * 37 + (is_account_owner != null ? is_account_owner.hashCode() : 0);
      result = result * 37 + (is_owner != null ? is_owner.hashCode() : 0);
      result = result * 37 + (role_token != null ? role_token.hashCode() : 0);
      result = result * 37 + permissions.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds ", name=value", and the first two characters are replaced by the
    // prefix at the end. Example: only active set to true gives "EmployeesEntity{active=true}".
    if (this.token != null) builder.append(", token=").append(this.token);
    if (salt != null) builder.append(", salt=").append(salt);
    if (iterations != null) builder.append(", iterations=").append(iterations);
    if (hashed_passcode != null) builder.append(", hashed_passcode=").append(hashed_passcode);
    if (first_name != null) builder.append(", first_name=").append(first_name);
    if (last_name != null) builder.append(", last_name=").append(last_name);
    if (employee_number != null) builder.append(", employee_number=").append(employee_number);
    if (passcode_only_credential != null) builder.append(", passcode_only_credential=").append(passcode_only_credential);
    if (timecard_id != null) builder.append(", timecard_id=").append(timecard_id);
    if (clockin_time != null) builder.append(", clockin_time=").append(clockin_time);
    if (active != null) builder.append(", active=").append(active);
    if (can_access_register_with_passcode != null) builder.append(", can_access_register_with_passcode=").append(can_access_register_with_passcode);
    if (can_track_time != null) builder.append(", can_track_time=").append(can_track_time);
    if (is_account_owner != null) builder.append(", is_account_owner=").append(is_account_owner);
    if (is_owner != null) builder.append(", is_owner=").append(is_owner);
    if (role_token != null) builder.append(", role_token=").append(role_token);
    // An empty list is left out, as null scalars are, so a message with nothing set prints
    // "EmployeesEntity{}".
    if (!permissions.isEmpty()) builder.append(", permissions=").append(permissions);
    return builder.replace(0, 2, "EmployeesEntity{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel holds only the protobuf bytes as one byte array, and createFromParcel reads them
    // back in the same shape.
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
        // A malformed byte array surfaces as an unchecked RuntimeException, since createFromParcel
        // cannot declare IOException.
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
    // builder is created only when the first null field is found, so a fully set message comes
    // back as the same instance.
    Builder builder = null;
    if (this.token == null) builder = requireBuilder(builder).token(DEFAULT_TOKEN);
    if (this.salt == null) builder = requireBuilder(builder).salt(DEFAULT_SALT);
    if (this.iterations == null) builder = requireBuilder(builder).iterations(DEFAULT_ITERATIONS);
    if (this.hashed_passcode == null) builder = requireBuilder(builder).hashed_passcode(DEFAULT_HASHED_PASSCODE);
    if (this.first_name == null) builder = requireBuilder(builder).first_name(DEFAULT_FIRST_NAME);
    if (this.last_name == null) builder = requireBuilder(builder).last_name(DEFAULT_LAST_NAME);
    if (this.employee_number == null) builder = requireBuilder(builder).employee_number(DEFAULT_EMPLOYEE_NUMBER);
    // An absent nested credential stays null and is not created. A present one is populated
    // recursively and swapped in only when that returns a different instance, so a fully set
    // credential does not force a rebuild.
    if (this.passcode_only_credential != null) {
      EmployeesEntity.PasscodeOnlyCredential _passcode_only_credential = this.passcode_only_credential.populateDefaults();
      if (_passcode_only_credential != this.passcode_only_credential) builder = requireBuilder(builder).passcode_only_credential(_passcode_only_credential);
    }
    if (this.timecard_id == null) builder = requireBuilder(builder).timecard_id(DEFAULT_TIMECARD_ID);
    if (this.clockin_time == null) builder = requireBuilder(builder).clockin_time(DEFAULT_CLOCKIN_TIME);
    if (this.active == null) builder = requireBuilder(builder).active(DEFAULT_ACTIVE);
    if (this.can_access_register_with_passcode == null) builder = requireBuilder(builder).can_access_register_with_passcode(DEFAULT_CAN_ACCESS_REGISTER_WITH_PASSCODE);
    if (this.can_track_time == null) builder = requireBuilder(builder).can_track_time(DEFAULT_CAN_TRACK_TIME);
    if (this.is_account_owner == null) builder = requireBuilder(builder).is_account_owner(DEFAULT_IS_ACCOUNT_OWNER);
    if (this.is_owner == null) builder = requireBuilder(builder).is_owner(DEFAULT_IS_OWNER);
    // permissions has no default step: an empty list stays empty, and a non-empty one is kept as
    // is.
    if (this.role_token == null) builder = requireBuilder(builder).role_token(DEFAULT_ROLE_TOKEN);
    return builder == null ? this : builder.build();
  }

  @Override
  public EmployeesEntity overlay(EmployeesEntity up) {
    Builder builder = null;
    // Each non-null scalar in up replaces the one here, and each null in up keeps this message's
    // value. The unknown fields come from this message only, through newBuilder.
    if (up.token != null) builder = requireBuilder(builder).token(up.token);
    if (up.salt != null) builder = requireBuilder(builder).salt(up.salt);
    if (up.iterations != null) builder = requireBuilder(builder).iterations(up.iterations);
    if (up.hashed_passcode != null) builder = requireBuilder(builder).hashed_passcode(up.hashed_passcode);
    if (up.first_name != null) builder = requireBuilder(builder).first_name(up.first_name);
    if (up.last_name != null) builder = requireBuilder(builder).last_name(up.last_name);
    if (up.employee_number != null) builder = requireBuilder(builder).employee_number(up.employee_number);
    // The credential from up replaces this one whole, with no recursive overlay, so its null
    // fields do not fall back to this message's credential values.
    if (up.passcode_only_credential != null) builder = requireBuilder(builder).passcode_only_credential(up.passcode_only_credential);
    if (up.timecard_id != null) builder = requireBuilder(builder).timecard_id(up.timecard_id);
    if (up.clockin_time != null) builder = requireBuilder(builder).clockin_time(up.clockin_time);
    if (up.active != null) builder = requireBuilder(builder).active(up.active);
    if (up.can_access_register_with_passcode != null) builder = requireBuilder(builder).can_access_register_with_passcode(up.can_access_register_with_passcode);
    if (up.can_track_time != null) builder = requireBuilder(builder).can_track_time(up.can_track_time);
    if (up.is_account_owner != null) builder = requireBuilder(builder).is_account_owner(up.is_account_owner);
    if (up.is_owner != null) builder = requireBuilder(builder).is_owner(up.is_owner);
    if (up.role_token != null) builder = requireBuilder(builder).role_token(up.role_token);
    // A non-empty list in up replaces this list rather than being appended, and an empty one
    // cannot clear it. Example: this ["a"] with up ["b","c"] gives ["b","c"]; with up [] the
    // result keeps ["a"].
    if (!up.permissions.isEmpty()) builder = requireBuilder(builder).permissions(up.permissions);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Returns the builder already started or a fresh newBuilder copy, so every change in one
    // populateDefaults or overlay call collects in one builder.
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<EmployeesEntity, Builder> {
    public String token;

    public String salt;

    public String iterations;

    public String hashed_passcode;

    public String first_name;

    public String last_name;

    public String employee_number;

    public EmployeesEntity.PasscodeOnlyCredential passcode_only_credential;

    public String timecard_id;

    public String clockin_time;

    public Boolean active;

    public Boolean can_access_register_with_passcode;

    public Boolean can_track_time;

    public Boolean is_account_owner;

    public Boolean is_owner;

    public String role_token;

    public List<String> permissions;

    public Builder() {
      // Starts with an empty mutable list so that decode can add tag-17 elements one at a time.
      permissions = Internal.newMutableList();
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

    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    public Builder employee_number(String employee_number) {
      this.employee_number = employee_number;
      return this;
    }

    public Builder passcode_only_credential(EmployeesEntity.PasscodeOnlyCredential passcode_only_credential) {
      this.passcode_only_credential = passcode_only_credential;
      return this;
    }

    public Builder timecard_id(String timecard_id) {
      this.timecard_id = timecard_id;
      return this;
    }

    public Builder clockin_time(String clockin_time) {
      this.clockin_time = clockin_time;
      return this;
    }

    public Builder active(Boolean active) {
      this.active = active;
      return this;
    }

    public Builder can_access_register_with_passcode(Boolean can_access_register_with_passcode) {
      this.can_access_register_with_passcode = can_access_register_with_passcode;
      return this;
    }

    public Builder can_track_time(Boolean can_track_time) {
      this.can_track_time = can_track_time;
      return this;
    }

    public Builder is_account_owner(Boolean is_account_owner) {
      this.is_account_owner = is_account_owner;
      return this;
    }

    public Builder is_owner(Boolean is_owner) {
      this.is_owner = is_owner;
      return this;
    }

    public Builder role_token(String role_token) {
      this.role_token = role_token;
      return this;
    }

    public Builder permissions(List<String> permissions) {
      // Checks the elements with Internal.checkElementsNotNull and then keeps the list object it
      // was given; build later stores an immutable copy of it.
      Internal.checkElementsNotNull(permissions);
      this.permissions = permissions;
      return this;
    }

    @Override
    public EmployeesEntity build() {
      // buildUnknownFields passes on whatever decode or newBuilder put into this builder.
      return new EmployeesEntity(token, salt, iterations, hashed_passcode, first_name, last_name, employee_number, passcode_only_credential, timecard_id, clockin_time, active, can_access_register_with_passcode, can_track_time, is_account_owner, is_owner, role_token, permissions, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmployeesEntity extends ProtoAdapter<EmployeesEntity> {
    ProtoAdapter_EmployeesEntity() {
      // Length-delimited is the wire type used when this message is nested inside another.
      super(FieldEncoding.LENGTH_DELIMITED, EmployeesEntity.class);
    }

    @Override
    public int encodedSize(EmployeesEntity value) {
      // A null field adds 0, and each list element pays its own key. Keys for tags 1 to 15 take
      // one byte, while tags 16 and 17 take two. Example: permissions ["a","bc"] costs (2+1+1) +
      // (2+1+2) = 9 bytes; active true alone costs 2.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.salt)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iterations)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.hashed_passcode)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.first_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.last_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.employee_number)
          + EmployeesEntity.PasscodeOnlyCredential.ADAPTER.encodedSizeWithTag(8, value.passcode_only_credential)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.timecard_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.clockin_time)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.active)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.can_access_register_with_passcode)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.can_track_time)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.is_account_owner)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_owner)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.role_token)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(17, value.permissions)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmployeesEntity value) throws IOException {
      // Known fields are written in ascending tag order with nulls skipped, then the unknown
      // bytes. encodedSize has to add up the same parts, or an enclosing message's length prefix
      // would not match.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.salt);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iterations);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hashed_passcode);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.last_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.employee_number);
      EmployeesEntity.PasscodeOnlyCredential.ADAPTER.encodeWithTag(writer, 8, value.passcode_only_credential);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.timecard_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.clockin_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.active);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.can_access_register_with_passcode);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.can_track_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_account_owner);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_owner);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.role_token);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.permissions);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmployeesEntity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage once the loop reaches tag
      // -1, which closes this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.salt(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.iterations(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.hashed_passcode(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.employee_number(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag-8 record replaces the first through the setter instead of being merged
          // with it; a repeated scalar tag is handled the same way, so the last one wins.
          case 8: builder.passcode_only_credential(EmployeesEntity.PasscodeOnlyCredential.ADAPTER.decode(reader)); break;
          case 9: builder.timecard_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.clockin_time(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.active(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.can_access_register_with_passcode(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.can_track_time(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.is_account_owner(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.is_owner(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.role_token(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-17 record adds one element, so elements keep their wire order and duplicates
          // are kept.
          case 17: builder.permissions.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognized tag is decoded with the raw adapter for its wire type and kept, so
            // re-encoding writes it back.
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
      // The nested credential is redacted through its own adapter, which drops its unknown fields.
      // The outer scalar fields and the list are copied as they are, and only the outer unknown
      // fields are cleared.
      if (builder.passcode_only_credential != null) builder.passcode_only_credential = EmployeesEntity.PasscodeOnlyCredential.ADAPTER.redact(builder.passcode_only_credential);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message with a salt, an iteration count and a hashed passcode at tags 1 to 3. It has
   * the same structure as the outer class (builder, adapter, parcel support, defaults, overlay)
   * for its own three fields and its unknown fields.
   */
  public static final class PasscodeOnlyCredential extends Message<PasscodeOnlyCredential, PasscodeOnlyCredential.Builder> implements Parcelable, PopulatesDefaults<PasscodeOnlyCredential>, OverlaysMessage<PasscodeOnlyCredential> {
    public static final ProtoAdapter<PasscodeOnlyCredential> ADAPTER = new ProtoAdapter_PasscodeOnlyCredential();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SALT = "";

    /**
     * Numeric default that populateDefaults writes into a null iterations.
     */
    public static final Integer DEFAULT_ITERATIONS = 0;

    public static final String DEFAULT_HASHED_PASSCODE = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String salt;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer iterations;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String hashed_passcode;

    public PasscodeOnlyCredential(String salt, Integer iterations, String hashed_passcode) {
      this(salt, iterations, hashed_passcode, ByteString.EMPTY);
    }

    public PasscodeOnlyCredential(String salt, Integer iterations, String hashed_passcode, ByteString unknownFields) {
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
      // Unknown fields count toward equality along with the three declared fields.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(salt, o.salt)
          && Internal.equals(iterations, o.iterations)
          && Internal.equals(hashed_passcode, o.hashed_passcode);
    }

    @Override
    public int hashCode() {
      // Cached in super.hashCode with 0 meaning not yet computed. Example: with only iterations 5
      // set and unknown-field hash u, the result is (u*37*37 + 5)*37.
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
      // Example: only iterations 5 set gives ", iterations=5", which becomes
      // "PasscodeOnlyCredential{iterations=5}".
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
          // Decodes the byte array written by writeToParcel and rethrows a decoding IOException
          // unchecked.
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
      // Fills each null field with its default and returns this when all three are already set;
      // the outer populateDefaults uses that identity to decide whether to rebuild.
      Builder builder = null;
      if (this.salt == null) builder = requireBuilder(builder).salt(DEFAULT_SALT);
      if (this.iterations == null) builder = requireBuilder(builder).iterations(DEFAULT_ITERATIONS);
      if (this.hashed_passcode == null) builder = requireBuilder(builder).hashed_passcode(DEFAULT_HASHED_PASSCODE);
      return builder == null ? this : builder.build();
    }

    @Override
    public PasscodeOnlyCredential overlay(PasscodeOnlyCredential up) {
      // Each non-null field of up replaces the one here, and unknown fields come from this message
      // only.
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

      public Integer iterations;

      public String hashed_passcode;

      public Builder() {
      }

      public Builder salt(String salt) {
        this.salt = salt;
        return this;
      }

      public Builder iterations(Integer iterations) {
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
        // INT32 values are varints. Example: iterations 1000 takes a one-byte key plus two value
        // bytes, 3 in total, while a negative value takes the key plus ten bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.salt)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.iterations)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.hashed_passcode)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PasscodeOnlyCredential value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.salt);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.iterations);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hashed_passcode);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PasscodeOnlyCredential decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads until nextTag returns -1, and a later record for the same tag overwrites an
        // earlier one.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.salt(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.iterations(ProtoAdapter.INT32.decode(reader)); break;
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
        // Only unknown fields are dropped; salt, iterations and hashed_passcode are copied as they
        // are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
