package com.squareup.server.messages;

/** A message of the message center, as the server sends it and the device keeps it (JSON). */
public class Message {
  public final String id;
  public final String title;
  public final String body;
  public final String url;
  public final String created_at;
  public final boolean read;

  public Message(String id, String title, String body, String url, String createdAt,
      boolean read) {
    this.id = id;
    this.title = title;
    this.body = body;
    this.url = url;
    this.created_at = createdAt;
    this.read = read;
  }
}
