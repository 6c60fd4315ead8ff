// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// l: Internal, with EnumLite (l.a) and EnumLiteMap (l.b).
package com.google.tagmanager.a;

public final class l {

  private l() {
  }

  public interface a {
    // The enum value's field number.
    int a();
  }

  public interface b<T extends l.a> {
    // The enum value with that number, or null.
    T b(int value);
  }

  // hashBoolean
  public static int a(boolean value) {
    return value ? 1231 : 1237;
  }

  // hashEnum
  public static int a(l.a value) {
    return value.a();
  }
}
