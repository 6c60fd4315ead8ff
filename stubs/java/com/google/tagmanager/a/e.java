// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// e: ByteString, an immutable sequence of bytes (a com.google.protobuf.ByteString).
package com.google.tagmanager.a;

import com.google.protobuf.ByteString;

import java.io.OutputStream;

public final class e {

  // The empty byte string.
  public static final e a_4 = new e(ByteString.EMPTY);

  final ByteString bytes;

  e(ByteString bytes) {
    this.bytes = bytes;
  }

  // copyFromUtf8
  public static e a(String text) {
    return new e(ByteString.copyFromUtf8(text));
  }

  // newOutput: a stream whose written bytes become a byte string.
  public static e.b i() {
    return new e.b();
  }

  // size
  public int a() {
    return bytes.size();
  }

  // concat
  public e a(e other) {
    return new e(bytes.concat(other.bytes));
  }

  // toStringUtf8 (invalid sequences become U+FFFD)
  public String f() {
    return bytes.toStringUtf8();
  }

  // isValidUtf8
  public boolean g() {
    return bytes.isValidUtf8();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof e && bytes.equals(((e) other).bytes);
  }

  @Override
  public int hashCode() {
    return bytes.hashCode();
  }

  // ByteString.Output
  public static final class b extends OutputStream {
    private final ByteString.Output output = ByteString.newOutput();

    @Override
    public void write(int value) {
      output.write(value);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
      output.write(buffer, offset, length);
    }

    // toByteString: the bytes written so far.
    public e a() {
      return new e(output.toByteString());
    }
  }
}
