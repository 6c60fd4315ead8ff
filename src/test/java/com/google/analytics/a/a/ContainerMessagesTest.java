package com.google.analytics.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import com.google.tagmanager.a.f;
import com.google.tagmanager.a.g;
import com.google.tagmanager.a.h;
import com.google.tagmanager.a.r;
import com.google.tagmanager.a.u;
import com.google.tagmanager.a.x;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

// The container messages build, serialize (k() size, a(g) write) and parse back equal.
// Input the builders cannot set is written with protobuf-java's own CodedOutputStream.
public class ContainerMessagesTest {

  private interface Fields {
    void write(CodedOutputStream out) throws IOException;
  }

  private static byte[] wire(Fields fields) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    fields.write(out);
    out.flush();
    return bytes.toByteArray();
  }

  private static byte[] write(r message) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    g output = g.a(bytes);
    message.a(output);
    output.a();
    assertEquals(message.k(), bytes.size());
    return bytes.toByteArray();
  }

  private static <T> T parse(u<T> parser, byte[] bytes) throws IOException {
    return parser.b(f.a(bytes), new h());
  }

  private static <T extends r> T roundTrip(T message, u<T> parser) throws IOException {
    T back = parse(parser, write(message));
    assertEquals(message, back);
    assertEquals(message.hashCode(), back.hashCode());
    return back;
  }

  @Test
  public void eachMessageRoundTripsThroughItsBuilder() throws IOException {
    a.e range = roundTrip(a.e.h().a(3).b(7).c(), a.e.a_4);
    assertEquals(3, range.e());
    assertEquals(7, range.g());

    a.c call = roundTrip(a.c.s().a(2).b(5).a(true).b(false).c(), a.c.a_4);
    assertEquals(2, call.g());
    assertEquals(5, call.i());
    assertTrue(call.l() && call.m());
    assertTrue(call.n() && !call.r());

    a.a_2 cache = roundTrip(a.a_2.l().a(a.a_2.b.PUBLIC).a(60).b(10).c(), a.a_2.a_4);
    assertEquals(a.a_2.b.PUBLIC, cache.e());
    assertEquals(60, cache.g());
    assertEquals(10, cache.i());

    byte[] ruleBytes = wire(out -> {
      out.writeInt32(1, 4);
      out.writeInt32(10, 9);
    });
    a.i rule = roundTrip(a.i.C().a(f.a(ruleBytes), new h()).c(), a.i.a_4);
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
    a.g resource = roundTrip(a.g.S().a(cache).a(0.5f).a(true).f(2).a(f.a(resourceBytes), new h()).c(), a.g.a_4);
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
    assertTrue(a.e.h().a(3).b(7).j());
    a.e.a_2 range = a.e.h().a(3);
    assertFalse(range.j());
    assertFalse(range.d().j());
    try {
      range.c();
      fail("a.e without its second field was built");
    } catch (x expected) {
    }
    try {
      a.c.s().b(5).c();
      fail("a.c without field 2 was built");
    } catch (x expected) {
    }

    a.c partial = parse(a.c.a_4, wire(out -> out.writeInt32(4, 5)));
    assertFalse(partial.j());
    a.g holding = parse(a.g.a_4, wire(out -> out.writeByteArray(4, write(partial))));
    assertFalse(holding.j());
    try {
      a.g.a(holding).c();
      fail("a.g holding an uninitialized a.c was built");
    } catch (x expected) {
    }
    assertFalse(parse(a.g.a_4, wire(out -> out.writeByteArray(2, new byte[0]))).j());
  }

  @Test
  public void repeatedFieldsKeepEveryElementInOrder() throws IOException {
    a.i rule = parse(a.i.a_4, wire(out -> {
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
    assertEquals(rule, roundTrip(rule, a.i.a_4));
    a.i twice = a.i.a(rule).a(rule).c();
    assertEquals(Arrays.asList(1, 2, 3, 4, 1, 2, 3, 4), twice.d());
    assertEquals(Arrays.asList(7, 7), twice.f());

    a.c call = parse(a.c.a_4, wire(out -> {
      out.writeInt32(2, 1);
      out.writeInt32(3, 5);
      out.writeInt32(3, 6);
    }));
    assertEquals(Arrays.asList(5, 6), roundTrip(call, a.c.a_4).d());

    a.g resource = parse(a.g.a_4, wire(out -> {
      out.writeString(1, "a");
      out.writeString(1, "b");
      out.writeByteArray(3, write(a.e.h().a(1).b(2).c()));
      out.writeByteArray(3, write(a.e.h().a(3).b(4).c()));
    }));
    a.g doubled = roundTrip(a.g.S().a(resource).a(resource).c(), a.g.a_4);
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
    a.g resource = parse(a.g.a_4, input);
    assertEquals("\uFFFD(", resource.x());
    assertEquals("née", resource.A());
    assertEquals(com.google.tagmanager.a.e.a("née"), resource.B());
    assertEquals(Arrays.asList("\uFFFD(", "clé"), resource.d());
    assertArrayEquals(input, write(resource));
    assertArrayEquals(input, write(a.g.a(resource).c()));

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
    assertArrayEquals(doubled, write(a.g.S().a(resource).a(resource).c()));
  }

  @Test
  public void unknownFieldsSurviveARoundTrip() throws IOException {
    byte[] input = wire(out -> {
      out.writeInt32(1, 3);
      out.writeInt32(2, 7);
      out.writeString(9, "later");
      out.writeFixed64(10, 42L);
    });
    a.e range = parse(a.e.a_4, input);
    assertEquals(a.e.h().a(3).b(7).c(), range);
    assertArrayEquals(input, write(range));
    assertArrayEquals(input, write(a.e.a(range).c()));

    byte[] cacheInput = wire(out -> {
      out.writeInt32(2, 60);
      out.writeEnum(1, 9);
    });
    a.a_2 cache = parse(a.a_2.a_4, cacheInput);
    assertFalse(cache.d());
    assertArrayEquals(cacheInput, write(cache));

    byte[] resourceInput = wire(out -> {
      out.writeByteArray(2, wire(value -> {
        value.writeInt32(1, 1);
        value.writeString(2, "text");
      }));
      out.writeInt32(20, 5);
    });
    assertArrayEquals(resourceInput, write(a.g.a(parse(a.g.a_4, resourceInput)).c()));
  }
}
