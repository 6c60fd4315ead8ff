// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// s: MessageLiteOrBuilder.
package com.google.tagmanager.a;

public interface s {

  // The default instance of the message type.
  r q();

  // Whether every required field is set, in this message and the messages it holds.
  boolean j();
}
