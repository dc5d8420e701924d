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

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();
    @WireField(adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Employee#ADAPTER", tag = 142)
    public final Employee employee;

    public static final class Employee extends Message<Employee, Employee.Builder> implements Parcelable, PopulatesDefaults<Employee>, OverlaysMessage<Employee> {
        private static final long serialVersionUID = 0L;
        public static final ProtoAdapter<Employee> ADAPTER = new ProtoAdapter_Employee();
        public static final Boolean DEFAULT_UPDATED_GUEST_ACCESS = false;
        public static final Boolean DEFAULT_TIME_TRACKING_DEVICE_LEVEL = Employee.DEFAULT_UPDATED_GUEST_ACCESS;
        public static final Parcelable.Creator<Employee> CREATOR = new Parcelable.Creator<Employee>() {
            public Employee createFromParcel(Parcel in) {
                try {
                    // The parcel holds the protobuf bytes written by writeToParcel. A decode
                    // failure surfaces unchecked, because this method cannot throw IOException.
                    return Employee.ADAPTER.decode(in.createByteArray());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            public Employee[] newArray(int size) {
                return new Employee[size];
            }
        };
        /**
         * Tags 1 and 2 define the wire format. Renumbering breaks data that is already encoded.
         */
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean updated_guest_access;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
        public final Boolean time_tracking_device_level;

        public Employee(Boolean updated_guest_access, Boolean time_tracking_device_level) {
            this(updated_guest_access, time_tracking_device_level, ByteString.EMPTY);
        }

        public Employee(Boolean updated_guest_access, Boolean time_tracking_device_level, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.updated_guest_access = updated_guest_access;
            this.time_tracking_device_level = time_tracking_device_level;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.updated_guest_access = this.updated_guest_access;
            builder.time_tracking_device_level = this.time_tracking_device_level;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Employee)) {
                return false;
            }
            Employee o = (Employee) other;
            // Unknown fields take part in equality, so two messages with equal known fields can
            // still differ.
            return Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.updated_guest_access, o.updated_guest_access) && Internal.equals(this.time_tracking_device_level, o.time_tracking_device_level);
        }

        public int hashCode() {
            // A cached value of 0 means "not computed yet". A message whose hash really is 0 is
            // recomputed on every call.
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // With h the hash of the unknown fields and a, b the field hashes (0 for null), the
            // result is (h*37 + a)*37 + b. For example, h=0 and both false (1237) gives 46006.
            result = unknownFields().hashCode() * 37;
            Boolean updated_guest_access = this.updated_guest_access;
            result = (result + (updated_guest_access != null ? updated_guest_access.hashCode() : 0)) * 37;
            Boolean time_tracking_device_level = this.time_tracking_device_level;
            result += time_tracking_device_level != null ? time_tracking_device_level.hashCode() : 0;
            this.hashCode = result;
            return result;
        }

        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(ADAPTER.encode(this));
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.updated_guest_access != null) {
                builder.append(", updated_guest_access=");
                builder.append(this.updated_guest_access);
            }
            if (this.time_tracking_device_level != null) {
                builder.append(", time_tracking_device_level=");
                builder.append(this.time_tracking_device_level);
            }
            // Each field appends a leading ", ". Replacing the first two characters turns that
            // into "Employee{". With both fields null the buffer is empty, and the result is
            // "Employee{}".
            return builder.replace(0, 2, "Employee{").append('}').toString();
        }

        public Employee populateDefaults() {
            Builder builder = null;
            if (this.updated_guest_access == null) {
                builder = requireBuilder(null).updated_guest_access(DEFAULT_UPDATED_GUEST_ACCESS);
            }
            if (this.time_tracking_device_level == null) {
                builder = requireBuilder(builder).time_tracking_device_level(DEFAULT_TIME_TRACKING_DEVICE_LEVEL);
            }
            // Returns the same instance when no field was null, so callers can compare by identity
            // to see whether anything changed.
            return builder == null ? this : builder.build();
        }

        /**
         * Non-null fields of source win, and null fields keep this message's value. The unknown
         * fields come only from this message. A null source throws.
         */
        public Employee overlay(Employee source) {
            Builder builder = null;
            if (source.updated_guest_access != null) {
                builder = requireBuilder(null).updated_guest_access(source.updated_guest_access);
            }
            if (source.time_tracking_device_level != null) {
                builder = requireBuilder(builder).time_tracking_device_level(source.time_tracking_device_level);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Creates the builder lazily on the first change. Later changes then reuse it, so at most
         * one copy is built.
         */
        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

        public int describeContents() {
            return 0;
        }

        private static final class ProtoAdapter_Employee extends ProtoAdapter<Employee> {
            ProtoAdapter_Employee() {
                super(FieldEncoding.LENGTH_DELIMITED, Employee.class);
            }

            public int encodedSize(Employee value) {
                // This must match encode() byte for byte. Null fields are never written, so they
                // add 0.
                return (value.updated_guest_access != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.updated_guest_access) : 0) + (value.time_tracking_device_level != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.time_tracking_device_level) : 0) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, Employee value) throws IOException {
                if (value.updated_guest_access != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.updated_guest_access);
                }
                if (value.time_tracking_device_level != null) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.time_tracking_device_level);
                }
                // Unknown fields are re-emitted after the known ones, so fields from newer schemas
                // survive a decode and encode round trip.
                writer.writeBytes(value.unknownFields());
            }

            public Employee decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    // -1 marks the end of this message's bytes.
                    if (tag == -1) {
                        break;
                    } else if (tag == 1) {
                        builder.updated_guest_access(ProtoAdapter.BOOL.decode(reader));
                    } else if (tag == 2) {
                        builder.time_tracking_device_level(ProtoAdapter.BOOL.decode(reader));
                    } else {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * No field is marked for redaction, so only unknown fields are dropped and both
             * booleans survive.
             */
            public Employee redact(Employee value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<Employee, Builder> {
            public Boolean time_tracking_device_level;
            public Boolean updated_guest_access;

            public Builder updated_guest_access(Boolean updated_guest_access) {
                this.updated_guest_access = updated_guest_access;
                return this;
            }

            public Builder time_tracking_device_level(Boolean time_tracking_device_level) {
                this.time_tracking_device_level = time_tracking_device_level;
                return this;
            }

            public Employee build() {
                return new Employee(this.updated_guest_access, this.time_tracking_device_level, buildUnknownFields());
            }
        }
    }
}
