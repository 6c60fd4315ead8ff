// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// g: CodedOutputStream (a com.google.protobuf.CodedOutputStream).
package com.google.tagmanager.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

public final class g {
  final CodedOutputStream out;

  private g(CodedOutputStream out) {
    this.out = out;
  }

  // newInstance: writes to the stream; a() flushes.
  public static g a(OutputStream output) {
    return new g(CodedOutputStream.newInstance(output));
  }

  // flush
  public void a() throws IOException {
    out.flush();
  }

  // writeBytes
  public void a(int fieldNumber, e value) throws IOException {
    out.writeBytes(fieldNumber, value.bytes);
  }

  // writeFloat
  public void a(int fieldNumber, float value) throws IOException {
    out.writeFloat(fieldNumber, value);
  }

  // writeInt32
  public void a(int fieldNumber, int value) throws IOException {
    out.writeInt32(fieldNumber, value);
  }

  // writeBool
  public void a(int fieldNumber, boolean value) throws IOException {
    out.writeBool(fieldNumber, value);
  }

  // writeMessage: tag, length, then the message's fields.
  public void b(int fieldNumber, r value) throws IOException {
    out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    out.writeUInt32NoTag(value.k());
    value.a(this);
  }

  // writeRawBytes
  public void c(e value) throws IOException {
    out.writeRawBytes(value.bytes);
  }

  // writeEnum
  public void c(int fieldNumber, int value) throws IOException {
    out.writeEnum(fieldNumber, value);
  }

  // writeRawVarint32
  public void o(int value) throws IOException {
    out.writeUInt32NoTag(value);
  }

  // computeBytesSizeNoTag
  public static int b(e value) {
    return CodedOutputStream.computeBytesSizeNoTag(value.bytes);
  }

  // computeBytesSize
  public static int b(int fieldNumber, e value) {
    return CodedOutputStream.computeBytesSize(fieldNumber, value.bytes);
  }

  // computeFloatSize
  public static int b(int fieldNumber, float value) {
    return CodedOutputStream.computeFloatSize(fieldNumber, value);
  }

  // computeBoolSize
  public static int b(int fieldNumber, boolean value) {
    return CodedOutputStream.computeBoolSize(fieldNumber, value);
  }

  // computeMessageSize
  public static int d(int fieldNumber, r value) {
    int size = value.k();
    return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
  }

  // computeInt32Size
  public static int d(int fieldNumber, int value) {
    return CodedOutputStream.computeInt32Size(fieldNumber, value);
  }

  // computeEnumSize
  public static int e(int fieldNumber, int value) {
    return CodedOutputStream.computeEnumSize(fieldNumber, value);
  }

  // computeInt32SizeNoTag
  public static int g(int value) {
    return CodedOutputStream.computeInt32SizeNoTag(value);
  }
}
