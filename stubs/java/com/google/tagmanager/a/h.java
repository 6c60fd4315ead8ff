// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// h: ExtensionRegistryLite; a.java's messages declare no extensions, so it holds none.
package com.google.tagmanager.a;

public class h {
}
