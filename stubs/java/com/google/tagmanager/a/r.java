// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// r: MessageLite, with its builder interface r.a.
package com.google.tagmanager.a;

import java.io.IOException;

public interface r extends s {

  // Writes the message's fields, known and unknown.
  void a(g output) throws IOException;

  // The number of bytes a(g) writes.
  int k();

  // The parser for messages of this type.
  u<? extends r> c();

  // A builder holding this message's fields.
  r.a o();

  // An empty builder for this message type.
  r.a p();

  interface a extends s {

    // buildPartial: the message as it stands.
    r h();

    // build: the message, refused when a required field is missing.
    r i();

    // Merges the fields read from input into the builder.
    r.a c(f input, h registry) throws IOException;
  }
}
