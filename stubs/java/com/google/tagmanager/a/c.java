// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// c: AbstractParser; a.java's parsers subclass it and implement u.b.
package com.google.tagmanager.a;

public abstract class c<T> implements u<T> {
}
