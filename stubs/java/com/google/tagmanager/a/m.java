// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// m: InvalidProtocolBufferException.
package com.google.tagmanager.a;

import java.io.IOException;

public class m extends IOException {
  private r unfinishedMessage;

  public m(String description) {
    super(description);
  }

  // Keeps the message read so far; returns this exception.
  public m a(r unfinishedMessage) {
    this.unfinishedMessage = unfinishedMessage;
    return this;
  }

  // The message read so far, or null.
  public r a() {
    return unfinishedMessage;
  }
}
