// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// x: UninitializedMessageException.
package com.google.tagmanager.a;

public class x extends RuntimeException {

  public x() {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }
}
