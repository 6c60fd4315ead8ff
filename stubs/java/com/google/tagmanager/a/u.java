// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// u: Parser.
package com.google.tagmanager.a;

public interface u<T> {

  // parsePartialFrom: reads one message; required fields are not checked.
  T b(f input, h registry) throws m;
}
