/*
 * Conversation is an immutable protocol-buffer message with fourteen tagged fields: tokens,
 * timestamps, a contact, flags, two enums, three repeated lists and a bill. Instances come from
 * the Builder, which is filled either by hand or by ProtoAdapter_Conversation.decode; decode reads
 * tags from the wire into the builder and then calls build. Encoding goes the other way through
 * the same adapter. It writes fields in tag order and then any unknown bytes kept from decoding,
 * so data this class does not model survives a round trip. newBuilder turns an instance back into
 * a builder, and redact uses it to redact nested messages and drop unknown fields.
 */
package com.squareup.protos.client.dialogue;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.common.time.DateTime;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * The Message base receives ADAPTER and the unknown-field bytes from the constructor. Equality,
 * hashing and the string form are defined here over all fourteen fields plus those unknown bytes.
 */
public final class Conversation extends shadow.com.squareup.wire.Message<Conversation, Conversation.Builder> {
  /**
   * One shared adapter sizes, encodes, decodes and redacts every Conversation; the constructor
   * hands it to the Message base.
   */
  public static final ProtoAdapter<Conversation> ADAPTER = new ProtoAdapter_Conversation();

  private static final long serialVersionUID = 0L;

  /**
   * Schema options for individual fields. token is marked not_empty, and opened, sentiment,
   * created_at, allow_merchant_response and channel are marked required for validation. build does
   * not consult any of them, so it accepts values that break these marks.
   */
  public static final FieldOptions FIELD_OPTIONS_TOKEN = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_OPENED = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_SENTIMENT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CREATED_AT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_ALLOW_MERCHANT_RESPONSE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CHANNEL = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * messages and bill each carry an AppVersionRanges holding a single range that has only a since
   * bound.
   */
  public static final FieldOptions FIELD_OPTIONS_MESSAGES = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
      .value(Arrays.asList(new AppVersionRange.Builder()
      .since("4.50")
      .build()))
      .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_BILL = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
      .value(Arrays.asList(new AppVersionRange.Builder()
      .since("4.84")
      .build()))
      .build())
      .build();

  /**
   * Schema defaults exposed as constants. build never substitutes them, so a field left unset
   * stays null and is skipped by encode and toString.
   */
  public static final String DEFAULT_TOKEN = "";

  public static final Boolean DEFAULT_OPENED = false;

  public static final Sentiment DEFAULT_SENTIMENT = Sentiment.INVALID_SENTIMENT;

  public static final String DEFAULT_PAYMENT_TOKEN = "";

  public static final Boolean DEFAULT_ALLOW_MERCHANT_RESPONSE = false;

  public static final String DEFAULT_REFERENCE_TOKEN = "";

  public static final Channel DEFAULT_CHANNEL = Channel.UNKNOWN_CHANNEL;

  /**
   * Identifier for this conversation.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * The tag numbers in these annotations must match the literal tags used in encodedSize, encode
   * and decode. Changing a number in only one place makes encoded bytes unreadable to the other
   * side.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime last_comment_created_at;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.dialogue.Contact#ADAPTER"
  )
  public final Contact contact;

  /**
   * Whether the conversation has been opened.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean opened;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.dialogue.Sentiment#ADAPTER"
  )
  public final Sentiment sentiment;

  /**
   * Zero or more dialogue facets.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> facets;

  @Deprecated
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.dialogue.Comment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Comment> comments;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  /**
   * Controls whether replying is available to the seller.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_merchant_response;

  /**
   * Optional reference token for the conversation.
   */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reference_token;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.dialogue.Channel#ADAPTER"
  )
  public final Channel channel;

  /**
   * Each tag-13 entry read by decode appends one Message, so the list order follows the order of
   * entries on the wire.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.dialogue.Message#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Message> messages;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.bills.Bill#ADAPTER"
  )
  public final Bill bill;

  /**
   * Convenience constructor for values with no unknown fields; it delegates with ByteString.EMPTY.
   */
  public Conversation(String token, DateTime last_comment_created_at, String payment_token,
      Contact contact, Boolean opened, Sentiment sentiment, List<String> facets,
      List<Comment> comments, DateTime created_at, Boolean allow_merchant_response,
      String reference_token, Channel channel, List<Message> messages, Bill bill) {
    this(token, last_comment_created_at, payment_token, contact, opened, sentiment, facets, comments, created_at, allow_merchant_response, reference_token, channel, messages, bill, ByteString.EMPTY);
  }

  public Conversation(String token, DateTime last_comment_created_at, String payment_token,
      Contact contact, Boolean opened, Sentiment sentiment, List<String> facets,
      List<Comment> comments, DateTime created_at, Boolean allow_merchant_response,
      String reference_token, Channel channel, List<Message> messages, Bill bill,
      ByteString unknownFields) {
    // The unknown bytes stored by super are what encode appends verbatim after the known fields
    // and what equals and hashCode compare first.
    super(ADAPTER, unknownFields);
    this.token = token;
    this.last_comment_created_at = last_comment_created_at;
    this.payment_token = payment_token;
    this.contact = contact;
    this.opened = opened;
    this.sentiment = sentiment;
    // equals, hashCode and toString call methods on facets, comments and messages without null
    // checks, so these three must come out of the constructor non-null. Builder starts them as
    // empty lists so that build satisfies this when no list was set.
    this.facets = Internal.immutableCopyOf("facets", facets);
    this.comments = Internal.immutableCopyOf("comments", comments);
    this.created_at = created_at;
    this.allow_merchant_response = allow_merchant_response;
    this.reference_token = reference_token;
    this.channel = channel;
    this.messages = Internal.immutableCopyOf("messages", messages);
    this.bill = bill;
  }

  /**
   * Produces a builder holding every field of this value, so a caller can change a few fields and
   * build a new Conversation while the original stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.last_comment_created_at = last_comment_created_at;
    builder.payment_token = payment_token;
    builder.contact = contact;
    builder.opened = opened;
    builder.sentiment = sentiment;
    // Lists pass through Internal.copyOf instead of being handed over directly. redact depends on
    // the builder's lists accepting in-place element replacement.
    builder.facets = Internal.copyOf("facets", facets);
    builder.comments = Internal.copyOf("comments", comments);
    builder.created_at = created_at;
    builder.allow_merchant_response = allow_merchant_response;
    builder.reference_token = reference_token;
    builder.channel = channel;
    builder.messages = Internal.copyOf("messages", messages);
    builder.bill = bill;
    // Unknown fields are carried over, so build on this builder reproduces them unless
    // clearUnknownFields is called first, as redact does.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity is checked first as a shortcut. The unknown bytes are then compared before the
    // named fields, so two conversations differing only in an unrecognised tag are not equal.
    if (other == this) return true;
    if (!(other instanceof Conversation)) return false;
    Conversation o = (Conversation) other;
    // Internal.equals treats two nulls as equal, while the lists are compared with List.equals,
    // which is order-sensitive.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(last_comment_created_at, o.last_comment_created_at)
        && Internal.equals(payment_token, o.payment_token)
        && Internal.equals(contact, o.contact)
        && Internal.equals(opened, o.opened)
        && Internal.equals(sentiment, o.sentiment)
        && facets.equals(o.facets)
        && comments.equals(o.comments)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(allow_merchant_response, o.allow_merchant_response)
        && Internal.equals(reference_token, o.reference_token)
        && Internal.equals(channel, o.channel)
        && messages.equals(o.messages)
        && Internal.equals(bill, o.bill);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from the base class, and 0 means "not yet computed". A
    // hash that truly works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, starting from an unknown-field hash of 1 with a token hash of
      // 5 gives 1*37+5=42 after the token step.
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (last_comment_created_at != null ? last_comment_created_at.hashCode() : 0);
      result = result * 37 + (payment_token != null ? payment_token.hashCode() : 0);
      result = result * 37 + (contact != null ? contact.hashCode() : 0);
      result = result * 37 + (opened != null ? opened.hashCode() : 0);
      result = result * 37 + (sentiment != null ? sentiment.hashCode() : 0);
      result = result * 37 + facets.hashCode();
      result = result * 37 + comments.hashCode();
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (allow_merchant_response != null ? allow_merchant_response.hashCode() : 0);
      result = result * 37 + (reference_token != null ? reference_token.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + messages.hashCode();
      result = result * 37 + (bill != null ? bill.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field is appended with a leading ", ", and null fields and empty lists are
    // omitted entirely.
    if (token != null) builder.append(", token=").append(token);
    if (last_comment_created_at != null) builder.append(", last_comment_created_at=").append(last_comment_created_at);
    if (payment_token != null) builder.append(", payment_token=").append(payment_token);
    if (contact != null) builder.append(", contact=").append(contact);
    if (opened != null) builder.append(", opened=").append(opened);
    if (sentiment != null) builder.append(", sentiment=").append(sentiment);
    if (!facets.isEmpty()) builder.append(", facets=").append(facets);
    if (!comments.isEmpty()) builder.append(", comments=").append(comments);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (allow_merchant_response != null) builder.append(", allow_merchant_response=").append(allow_merchant_response);
    if (reference_token != null) builder.append(", reference_token=").append(reference_token);
    if (channel != null) builder.append(", channel=").append(channel);
    if (!messages.isEmpty()) builder.append(", messages=").append(messages);
    if (bill != null) builder.append(", bill=").append(bill);
    // The first two characters, the leading ", " of the first field, are swapped for the
    // class-name prefix. With only token "t" set, ", token=t" becomes "Conversation{token=t}".
    // With nothing set, the builder is empty, the replace range is clamped to length 0, and the
    // result is "Conversation{}".
    return builder.replace(0, 2, "Conversation{").append('}').toString();
  }

  /**
   * Reads and writes Conversation in protobuf binary form, one case or term per tag. Any field
   * added to the message needs a matching entry in encodedSize, encode, decode and, if it is a
   * message type, redact.
   */
  private static final class ProtoAdapter_Conversation extends ProtoAdapter<Conversation> {
    public ProtoAdapter_Conversation() {
      // LENGTH_DELIMITED is the wire type used when a Conversation is embedded as a field of
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, Conversation.class);
    }

    @Override
    public int encodedSize(Conversation value) {
      // The size is the sum of each field's tagged size plus the raw unknown bytes, with a null
      // field contributing nothing. The sum must equal the byte count encode writes, because a
      // length prefix for an embedded Conversation is taken from it.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + DateTime.ADAPTER.encodedSizeWithTag(2, value.last_comment_created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.payment_token)
          + Contact.ADAPTER.encodedSizeWithTag(4, value.contact)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.opened)
          + Sentiment.ADAPTER.encodedSizeWithTag(6, value.sentiment)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.facets)
          + Comment.ADAPTER.asRepeated().encodedSizeWithTag(8, value.comments)
          + DateTime.ADAPTER.encodedSizeWithTag(9, value.created_at)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.allow_merchant_response)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.reference_token)
          + Channel.ADAPTER.encodedSizeWithTag(12, value.channel)
          + Message.ADAPTER.asRepeated().encodedSizeWithTag(13, value.messages)
          + Bill.ADAPTER.encodedSizeWithTag(14, value.bill)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Conversation value) throws IOException {
      // Fields are written in ascending tag order, and repeated adapters write one tagged entry
      // per list element.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.last_comment_created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.payment_token);
      Contact.ADAPTER.encodeWithTag(writer, 4, value.contact);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.opened);
      Sentiment.ADAPTER.encodeWithTag(writer, 6, value.sentiment);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.facets);
      Comment.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.comments);
      DateTime.ADAPTER.encodeWithTag(writer, 9, value.created_at);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.allow_merchant_response);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.reference_token);
      Channel.ADAPTER.encodeWithTag(writer, 12, value.channel);
      Message.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.messages);
      Bill.ADAPTER.encodeWithTag(writer, 14, value.bill);
      // Unknown bytes go last and unchanged, so fields kept from decode are re-emitted even though
      // this class has no name for them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Conversation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's position marker for endMessage, not the conversation's
      // token field.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop. A tag that
      // appears twice for a single-valued field simply overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.last_comment_created_at(DateTime.ADAPTER.decode(reader)); break;
          case 3: builder.payment_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.contact(Contact.ADAPTER.decode(reader)); break;
          case 5: builder.opened(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: {
            try {
              // A sentiment varint that maps to no Sentiment constant throws, and the raw number
              // is kept as an unknown tag-6 varint instead. sentiment stays unset and the value is
              // still written back out by encode.
              builder.sentiment(Sentiment.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Repeated fields add to the builder's lists directly rather than through the setters.
          // This works because the Builder constructor creates those lists.
          case 7: builder.facets.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.comments.add(Comment.ADAPTER.decode(reader)); break;
          case 9: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          case 10: builder.allow_merchant_response(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.reference_token(ProtoAdapter.STRING.decode(reader)); break;
          case 12: {
            try {
              // Channel uses the same fallback as sentiment: an unrecognised number is kept as an
              // unknown tag-12 varint rather than failing the whole decode.
              builder.channel(Channel.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 13: builder.messages.add(Message.ADAPTER.decode(reader)); break;
          case 14: builder.bill(Bill.ADAPTER.decode(reader)); break;
          // For a tag this class does not know, the field's wire encoding is peeked and the raw
          // value is decoded with the matching raw adapter. It is then stored as an unknown field,
          // so later encoding round-trips it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must be given the marker from beginMessage, after the loop has consumed all
      // tags.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Conversation redact(Conversation value) {
      // Works on a builder from newBuilder. Nested message fields are redacted through their own
      // adapters, while plain strings, booleans, enums and the facets list are kept as they are.
      Builder builder = value.newBuilder();
      if (builder.last_comment_created_at != null) builder.last_comment_created_at = DateTime.ADAPTER.redact(builder.last_comment_created_at);
      if (builder.contact != null) builder.contact = Contact.ADAPTER.redact(builder.contact);
      // redactElements replaces each comment in the builder's list with its redacted form; the
      // messages list is handled the same way below.
      Internal.redactElements(builder.comments, Comment.ADAPTER);
      if (builder.created_at != null) builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      Internal.redactElements(builder.messages, Message.ADAPTER);
      if (builder.bill != null) builder.bill = Bill.ADAPTER.redact(builder.bill);
      // Unknown fields are dropped, because their contents cannot be inspected for values that
      // need redacting.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A mutable builder with public fields, used by callers, newBuilder and decode. Setters return
   * this for chaining, and nothing is validated until the constructor runs in build.
   */
  public static final class Builder extends shadow.com.squareup.wire.Message.Builder<Conversation, Builder> {
    public String token;

    public DateTime last_comment_created_at;

    public String payment_token;

    public Contact contact;

    public Boolean opened;

    public Sentiment sentiment;

    public List<String> facets;

    public List<Comment> comments;

    public DateTime created_at;

    public Boolean allow_merchant_response;

    public String reference_token;

    public Channel channel;

    public List<Message> messages;

    public Bill bill;

    /**
     * The three repeated fields start as empty mutable lists, so decode can add to them and build
     * never receives null for them unless a caller assigns null to the public field.
     */
    public Builder() {
      facets = Internal.newMutableList();
      comments = Internal.newMutableList();
      messages = Internal.newMutableList();
    }

    /**
     * Identifier for this conversation.
     */
    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder last_comment_created_at(DateTime last_comment_created_at) {
      this.last_comment_created_at = last_comment_created_at;
      return this;
    }

    public Builder payment_token(String payment_token) {
      this.payment_token = payment_token;
      return this;
    }

    public Builder contact(Contact contact) {
      this.contact = contact;
      return this;
    }

    /**
     * Whether the conversation has been opened.
     */
    public Builder opened(Boolean opened) {
      this.opened = opened;
      return this;
    }

    public Builder sentiment(Sentiment sentiment) {
      this.sentiment = sentiment;
      return this;
    }

    /**
     * Zero or more dialogue facets.
     */
    public Builder facets(List<String> facets) {
      // Null elements are rejected when the list is set. The list itself is stored as given, so
      // changes the caller makes to it before build are seen by build.
      Internal.checkElementsNotNull(facets);
      this.facets = facets;
      return this;
    }

    @Deprecated
    public Builder comments(List<Comment> comments) {
      // Same rule as facets: null elements are rejected, and the caller's list is kept by
      // reference until build.
      Internal.checkElementsNotNull(comments);
      this.comments = comments;
      return this;
    }

    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    /**
     * Controls whether replying is available to the seller.
     */
    public Builder allow_merchant_response(Boolean allow_merchant_response) {
      this.allow_merchant_response = allow_merchant_response;
      return this;
    }

    /**
     * Optional reference token for the conversation.
     */
    public Builder reference_token(String reference_token) {
      this.reference_token = reference_token;
      return this;
    }

    public Builder channel(Channel channel) {
      this.channel = channel;
      return this;
    }

    public Builder messages(List<Message> messages) {
      // Same rule as facets: null elements are rejected, and the caller's list is kept by
      // reference until build.
      Internal.checkElementsNotNull(messages);
      this.messages = messages;
      return this;
    }

    public Builder bill(Bill bill) {
      this.bill = bill;
      return this;
    }

    @Override
    public Conversation build() {
      // Passes every field as it stands, with no defaults applied, plus the unknown fields
      // gathered by addUnknownField or addUnknownFields. The constructor then makes the repeated
      // lists immutable.
      return new Conversation(token, last_comment_created_at, payment_token, contact, opened, sentiment, facets, comments, created_at, allow_merchant_response, reference_token, channel, messages, bill, super.buildUnknownFields());
    }
  }
}
