// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// a: AbstractMessageLite, with its builder a.a_2. Inside this class the simple name
// "a" is r.a, so the class itself is named in full.
package com.google.tagmanager.a;

import java.io.IOException;

public abstract class a implements r {

  // The memoized hash code, 0 until a message's hashCode() computes it.
  protected int b_3;

  public abstract static class a_2 implements r.a {

    // mergeFrom(input, registry)
    public abstract com.google.tagmanager.a.a.a_2 b(f input, h registry) throws IOException;

    // clone
    public abstract com.google.tagmanager.a.a.a_2 g();

    // newUninitializedMessageException: what build throws for a message missing a
    // required field (the lite runtime cannot say which).
    protected static x a(r message) {
      return new x();
    }
  }
}
