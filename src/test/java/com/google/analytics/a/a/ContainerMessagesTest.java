/*
 * Checks messages in package a against bytes on the wire: each test builds or parses a message,
 * writes it with writeTo, and compares the result with expected bytes or getter values. The helper
 * wire hand-encodes fields, write serializes a message, parse reads bytes without the
 * required-field check, and roundTrip chains write and parse, asserting equal messages and hash
 * codes. Input the builders cannot set, such as unknown fields, packed lists or raw bytes in
 * string fields, is encoded with CodedOutputStream. The tests share no state and need no call
 * order.
 */
package com.google.analytics.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

// The container messages build, serialize (getSerializedSize() size, writeTo write) and parse back equal.
// Input the builders cannot set is written with protobuf-java's own CodedOutputStream.
public class ContainerMessagesTest {

  /**
   * A callback that writes fields onto a CodedOutputStream, so a lambda can spell out the exact
   * tags and values a test wants on the wire.
   */
  private interface Fields {
    void write(CodedOutputStream out) throws IOException;
  }

  private static byte[] wire(Fields fields) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    fields.write(out);
    // CodedOutputStream buffers its writes, so without this flush toByteArray could return fewer
    // bytes than were written.
    out.flush();
    return bytes.toByteArray();
  }

  /**
   * Serializes the message and asserts that getSerializedSize matches the byte count writeTo
   * produced, so a size that is out of step with the fields fails here.
   */
  private static byte[] write(MessageLite message) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream output = CodedOutputStream.newInstance(bytes);
    message.writeTo(output);
    output.flush();
    assertEquals(message.getSerializedSize(), bytes.size());
    return bytes.toByteArray();
  }

  /**
   * parsePartialFrom skips the required-field check, so tests can read messages that lack required
   * fields and then check isInitialized themselves.
   */
  private static <T> T parse(Parser<T> parser, byte[] bytes) throws IOException {
    return parser.parsePartialFrom(CodedInputStream.newInstance(bytes), ExtensionRegistryLite.getEmptyRegistry());
  }

  /**
   * Returns the parsed copy, so later steps work with what came back off the wire rather than the
   * original.
   */
  private static <T extends MessageLite> T roundTrip(T message, Parser<T> parser) throws IOException {
    T back = parse(parser, write(message));
    assertEquals(message, back);
    assertEquals(message.hashCode(), back.hashCode());
    return back;
  }

  @Test
  public void eachMessageRoundTripsThroughItsBuilder() throws IOException {
    // Setters a(3) and b(7) must come back through the getters e() and g(); this pins down which
    // setter feeds which getter.
    a.e range = roundTrip(a.e.newBuilder().a(3).b(7).build(), a.e.PARSER);
    assertEquals(3, range.e());
    assertEquals(7, range.g());

    a.c call = roundTrip(a.c.newBuilder().a(2).b(5).a(true).b(false).build(), a.c.PARSER);
    assertEquals(2, call.g());
    assertEquals(5, call.i());
    assertTrue(call.l() && call.m());
    assertTrue(call.n() && !call.r());

    a.a_2 cache = roundTrip(a.a_2.newBuilder().a(a.a_2.b.PUBLIC).a(60).b(10).build(), a.a_2.PARSER);
    assertEquals(a.a_2.b.PUBLIC, cache.e());
    assertEquals(60, cache.g());
    assertEquals(10, cache.i());

    // Fields 1 and 10 are written by hand and merged into a builder, then round-tripped; 4 and 9
    // reappear as one-element lists from d() and A().
    byte[] ruleBytes = wire(out -> {
      out.writeInt32(1, 4);
      out.writeInt32(10, 9);
    });
    a.i rule = roundTrip(a.i.newBuilder().mergeFrom(CodedInputStream.newInstance(ruleBytes), ExtensionRegistryLite.getEmptyRegistry()).build(), a.i.PARSER);
    assertEquals(Arrays.asList(4), rule.d());
    assertEquals(Arrays.asList(9), rule.A());

    byte[] resourceBytes = wire(out -> {
      out.writeString(1, "key");
      out.writeByteArray(2, wire(value -> value.writeInt32(1, 1)));
      out.writeByteArray(3, write(range));
      out.writeByteArray(4, write(call));
      out.writeByteArray(5, write(call));
      out.writeByteArray(6, write(call));
      out.writeByteArray(7, write(rule));
      out.writeString(9, "auth");
      out.writeString(16, "context");
    });
    // The setters run before mergeFrom, so the merged bytes add to them; the asserts check both
    // the set values (cache, 0.5f, 2) and the parsed ones.
    a.g resource = roundTrip(a.g.newBuilder().a(cache).a(0.5f).a(true).f(2).mergeFrom(CodedInputStream.newInstance(resourceBytes), ExtensionRegistryLite.getEmptyRegistry()).build(), a.g.PARSER);
    assertEquals(Arrays.asList("key"), resource.d());
    assertEquals(1, resource.f().get(0).e());
    assertEquals(Arrays.asList(range), resource.h());
    assertEquals(Arrays.asList(call), resource.l());
    assertEquals(Arrays.asList(call), resource.n());
    assertEquals(Arrays.asList(call), resource.s());
    assertEquals(Arrays.asList(rule), resource.u());
    assertEquals("auth", resource.x());
    assertEquals(cache, resource.J());
    assertEquals(0.5f, resource.L(), 0f);
    assertTrue(resource.M() && resource.N());
    assertEquals(Arrays.asList("context"), resource.O());
    assertEquals(2, resource.R());
  }

  @Test
  public void aMessageMissingARequiredFieldIsRefusedAndReportedUninitialized() throws IOException {
    // With both setters called the builder is initialized; with only a(3) it is not, and build
    // throws while buildPartial still returns a message.
    assertTrue(a.e.newBuilder().a(3).b(7).isInitialized());
    a.e.Builder range = a.e.newBuilder().a(3);
    assertFalse(range.isInitialized());
    assertFalse(range.buildPartial().isInitialized());
    try {
      range.build();
      fail("a.e without its second field was built");
    } catch (UninitializedMessageException expected) {
    }
    try {
      a.c.newBuilder().b(5).build();
      fail("a.c without field 2 was built");
    } catch (UninitializedMessageException expected) {
    }

    // A partially parsed, uninitialized a.c nested in field 4 makes the outer a.g uninitialized
    // too, so building a copy of it throws.
    a.c partial = parse(a.c.PARSER, wire(out -> out.writeInt32(4, 5)));
    assertFalse(partial.isInitialized());
    a.g holding = parse(a.g.PARSER, wire(out -> out.writeByteArray(4, write(partial))));
    assertFalse(holding.isInitialized());
    try {
      a.g.newBuilder(holding).build();
      fail("a.g holding an uninitialized a.c was built");
    } catch (UninitializedMessageException expected) {
    }
    assertFalse(parse(a.g.PARSER, wire(out -> out.writeByteArray(2, new byte[0]))).isInitialized());
  }

  @Test
  public void repeatedFieldsKeepEveryElementInOrder() throws IOException {
    a.i rule = parse(a.i.PARSER, wire(out -> {
      // Packed encoding: a tag with wire type 2, then length 3 and three one-byte varints; the
      // unpacked 4 after it is appended, giving 1, 2, 3, 4.
      out.writeTag(1, 2);
      out.writeUInt32NoTag(3);
      out.writeInt32NoTag(1);
      out.writeInt32NoTag(2);
      out.writeInt32NoTag(3);
      out.writeInt32(1, 4);
      out.writeInt32(2, 7);
    }));
    assertEquals(Arrays.asList(1, 2, 3, 4), rule.d());
    assertEquals(Arrays.asList(7), rule.f());
    assertEquals(rule, roundTrip(rule, a.i.PARSER));
    // Merging a message into a copy of itself appends to repeated fields instead of replacing
    // them, so each list doubles in order.
    a.i twice = a.i.newBuilder(rule).mergeFrom(rule).build();
    assertEquals(Arrays.asList(1, 2, 3, 4, 1, 2, 3, 4), twice.d());
    assertEquals(Arrays.asList(7, 7), twice.f());

    a.c call = parse(a.c.PARSER, wire(out -> {
      out.writeInt32(2, 1);
      out.writeInt32(3, 5);
      out.writeInt32(3, 6);
    }));
    assertEquals(Arrays.asList(5, 6), roundTrip(call, a.c.PARSER).d());

    a.g resource = parse(a.g.PARSER, wire(out -> {
      out.writeString(1, "a");
      out.writeString(1, "b");
      out.writeByteArray(3, write(a.e.newBuilder().a(1).b(2).build()));
      out.writeByteArray(3, write(a.e.newBuilder().a(3).b(4).build()));
    }));
    // Two merges of a message with two field-3 entries give four, and b(3) is the last of them,
    // built with a(3), so its e() is 3.
    a.g doubled = roundTrip(a.g.newBuilder().mergeFrom(resource).mergeFrom(resource).build(), a.g.PARSER);
    assertEquals(Arrays.asList("a", "b", "a", "b"), doubled.d());
    assertEquals(4, doubled.i());
    assertEquals(3, doubled.b(3).e());
  }

  @Test
  public void stringsAreKeptAsTheBytesRead() throws IOException {
    byte[] invalid = {(byte) 0xC3, 0x28};
    byte[] input = wire(out -> {
      out.writeByteArray(1, invalid);
      out.writeString(1, "clé");
      out.writeByteArray(9, invalid);
      out.writeString(10, "née");
      out.writeByteArray(16, invalid);
    });
    // The getters return the decoded text asserted below, yet writing gives back the input bytes
    // exactly, and a copy made through a builder does too.
    a.g resource = parse(a.g.PARSER, input);
    assertEquals("\uFFFD(", resource.x());
    assertEquals("née", resource.A());
    assertEquals(ByteString.copyFromUtf8("née"), resource.B());
    assertEquals(Arrays.asList("\uFFFD(", "clé"), resource.d());
    assertArrayEquals(input, write(resource));
    assertArrayEquals(input, write(a.g.newBuilder(resource).build()));

    byte[] doubled = wire(out -> {
      out.writeByteArray(1, invalid);
      out.writeString(1, "clé");
      out.writeByteArray(1, invalid);
      out.writeString(1, "clé");
      out.writeByteArray(9, invalid);
      out.writeString(10, "née");
      out.writeByteArray(16, invalid);
      out.writeByteArray(16, invalid);
    });
    // Merging twice doubles the repeated fields 1 and 16 in order but keeps the single fields 9
    // and 10 once, each with its original bytes.
    assertArrayEquals(doubled, write(a.g.newBuilder().mergeFrom(resource).mergeFrom(resource).build()));
  }

  @Test
  public void unknownFieldsSurviveARoundTrip() throws IOException {
    byte[] input = wire(out -> {
      out.writeInt32(1, 3);
      out.writeInt32(2, 7);
      out.writeString(9, "later");
      out.writeFixed64(10, 42L);
    });
    // Fields 9 and 10 are unknown here: the parsed message still equals one built from a(3) and
    // b(7), but writing emits them again in their place.
    a.e range = parse(a.e.PARSER, input);
    assertEquals(a.e.newBuilder().a(3).b(7).build(), range);
    assertArrayEquals(input, write(range));
    assertArrayEquals(input, write(a.e.newBuilder(range).build()));

    byte[] cacheInput = wire(out -> {
      out.writeInt32(2, 60);
      out.writeEnum(1, 9);
    });
    // Enum number 9 in field 1 is not accepted as a value, so d() is false, yet the bytes come
    // back unchanged in their written order, field 2 first.
    a.a_2 cache = parse(a.a_2.PARSER, cacheInput);
    assertFalse(cache.d());
    assertArrayEquals(cacheInput, write(cache));

    byte[] resourceInput = wire(out -> {
      out.writeByteArray(2, wire(value -> {
        value.writeInt32(1, 1);
        value.writeString(2, "text");
      }));
      out.writeInt32(20, 5);
    });
    // Field 20 and field 2 of the nested message in field 2 survive parsing, a builder copy and
    // writing, byte for byte.
    assertArrayEquals(resourceInput, write(a.g.newBuilder(parse(a.g.PARSER, resourceInput)).build()));
  }
}
