// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// f: CodedInputStream (a com.google.protobuf.CodedInputStream).
package com.google.tagmanager.a;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class f {
  final CodedInputStream in;

  private f(CodedInputStream in) {
    this.in = in;
  }

  // newInstance: reads the given bytes.
  public static f a(byte[] buffer) {
    return new f(CodedInputStream.newInstance(buffer));
  }

  // readTag: the next field's tag, or 0 at the end of the input or of the current limit.
  public int a() throws IOException {
    return in.readTag();
  }

  // readMessage: a length-delimited message read with its parser.
  public <T> T a(u<T> parser, h registry) throws IOException {
    int length = in.readRawVarint32();
    int oldLimit = in.pushLimit(length);
    T result = parser.b(this, registry);
    in.checkLastTagWas(0);
    in.popLimit(oldLimit);
    return result;
  }

  // readFloat
  public float c() throws IOException {
    return in.readFloat();
  }

  // pushLimit: stops reading byteLimit bytes on; returns the previous limit.
  public int c(int byteLimit) throws IOException {
    return in.pushLimit(byteLimit);
  }

  // popLimit
  public void d(int oldLimit) {
    in.popLimit(oldLimit);
  }

  // readInt32
  public int f() throws IOException {
    return in.readInt32();
  }

  // readBool
  public boolean i() throws IOException {
    return in.readBool();
  }

  // readBytes
  public e l() throws IOException {
    return new e(in.readBytes());
  }

  // readEnum
  public int n() throws IOException {
    return in.readEnum();
  }

  // readRawVarint32
  public int s() throws IOException {
    return in.readRawVarint32();
  }

  // getBytesUntilLimit
  public int w() {
    return in.getBytesUntilLimit();
  }
}
