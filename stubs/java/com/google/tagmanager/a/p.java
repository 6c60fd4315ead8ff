// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// p: LazyStringList, a list of strings each kept as String or as its UTF-8 bytes.
package com.google.tagmanager.a;

import java.util.List;

public interface p extends List<String> {

  // The element's bytes, exactly as read.
  e c(int index);

  // Adds an element given as bytes.
  void a(e element);
}
