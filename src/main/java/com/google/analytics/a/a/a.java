/*
 * Defines five immutable protocol buffer lite messages, each with its own Builder and an empty
 * marker interface; g is the only one that holds the others: lists of e, three separate lists of
 * c, a list of i, a nested a_2, and a list of a message type from another package. Bytes enter
 * through each PARSER, whose private stream constructor reads tags until the end and freezes any
 * lists it created, while builders gather values and hand them over in buildPartial. Every message
 * memoises its validity, serialized size and hash, which holds because a built message's field
 * values do not change. Builders and messages share lists copy-on-write, tracked by per-list
 * ownership bits in the builder's bitField0_.
 */
package com.google.analytics.a.a;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only nested types: five message classes and five marker interfaces, with no state or
 * methods of its own.
 */
public final class a {

  /**
   * Empty marker implemented by both g and g.Builder; it adds nothing beyond the library's
   * MessageLiteOrBuilder.
   */
  public interface h extends
      MessageLiteOrBuilder {
  }

  /**
   * Message with repeated fields 1 to 7, optional strings 9, 10, 12 and 13, an optional nested a_2
   * as field 14, a float as 15, repeated strings as 16, an int32 as 17 and a bool as 18. Field
   * numbers 8 and 11 have no case in the parser, so any such field read from the wire is kept only
   * in unknownFields and written back unchanged.
   */
  public static final class g extends
      GeneratedMessageLite implements
      h {
    private static final long serialVersionUID = 0L;

    /**
     * Every stream path builds a g through the private stream constructor, so an
     * InvalidProtocolBufferException thrown here carries the partly filled message for
     * Builder.mergeFrom to recover.
     */
    public static Parser<a.g> PARSER =
        new AbstractParser<a.g>() {
      @Override
      public a.g parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new a.g(input, registry);
      }
    };

    /**
     * Built with the no-init constructor and filled by initFields in the static block;
     * Builder.mergeFrom compares against it by identity to skip merging an empty message.
     */
    private static final a.g defaultInstance = new a.g(true);
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits for the singular fields: 0x01 m (field 9), 0x02 n (10), 0x04 o_2 (12), 0x08 p
     * (13), 0x10 q (14), 0x20 r (15), 0x40 s (18), 0x80 u (17). Repeated fields have no bit; an
     * empty list stands for absence.
     */
    private int bitField0_;
    private boolean s;
    private int u;
    private LazyStringList t;
    private float r;
    private a.a_2 q;
    /**
     * p, o_2, n and m each hold either a String or the raw ByteString read from the wire; the
     * accessor pairs below convert between the two forms on demand and store the converted form
     * back.
     */
    private Object p;
    private Object o_2;
    private Object n;
    private Object m;
    private List<i> l_2;
    private List<a.c> k;
    private List<a.c> j;
    private List<a.c> i_2;
    private List<a.e> h;
    private List<com.google.analytics.b.a.a.a.a_2> g_2;
    /**
     * Field 1, stored as a lazy list so each element can stay as raw bytes until read as a String.
     */
    private LazyStringList f;
    /**
     * Raw bytes of every field the parser did not recognise, in input order; writeTo appends them
     * after all known fields and getSerializedSize counts them.
     */
    private final ByteString unknownFields;

    static {
      // Must run after defaultInstance exists: the no-init constructor leaves the list fields
      // null, so getters such as e() would throw NullPointerException on the default instance
      // without this call.
      defaultInstance.initFields();
    }

    /**
     * Used only by Builder.buildPartial, which assigns every field and the presence bits after
     * this returns; only the unknown fields are taken here.
     */
    private g(GeneratedMessageLite.Builder builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves all fields at Java defaults; only the default instance is built this way and the
     * static block then fills it.
     */
    private g(boolean noInit) {
      unknownFields = ByteString.EMPTY;
    }

    public static a.g getDefaultInstance() {
      return defaultInstance;
    }

    public a.g getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private g(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      // Sets every field to its default first, so fields absent from the input read as empty
      // lists, default strings or the default a_2 rather than null.
      initFields();
      // Unrecognised fields are re-encoded into this buffer as they are met; the finally block
      // turns it into unknownFields.
      ByteString.Output unknownBytes = ByteString.newOutput();
      CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknownBytes);
      // Marks which repeated fields got a fresh ArrayList during this parse: 0x01 f, 0x02 g_2,
      // 0x04 h, 0x08 i_2, 0x10 j, 0x20 k, 0x40 l_2 and 0x4000 t. Only marked lists are wrapped as
      // unmodifiable at the end; unmarked ones are still the shared immutable empties.
      int mutableBits = 0;
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, OR-ed with the wire type; readTag
          // returns 0 at the end of the input or of the current length limit, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (length-delimited); each occurrence appends one
            // element, stored as raw bytes without a UTF-8 check.
            case 10: {
              ByteString bytes = input.readBytes();
              // The first element replaces the shared LazyStringArrayList.EMPTY with a private
              // list; adding to the shared empty list would fail.
              if ((mutableBits & 0x00000001) != 0x00000001) {
                f = new LazyStringArrayList();
                mutableBits |= 0x00000001;
              }
              f.add(bytes);
              break;
            }
            // Tag 18 is field 2 as a length-delimited nested message, parsed with the other
            // package's PARSER and appended in wire order.
            case 18: {
              if ((mutableBits & 0x00000002) != 0x00000002) {
                g_2 = new ArrayList<>();
                mutableBits |= 0x00000002;
              }
              g_2.add(input.readMessage(com.google.analytics.b.a.a.a.a_2.PARSER, registry));
              break;
            }
            // Tag 26 is field 3; each element is parsed fully by a.e.PARSER, including its own
            // required-field state, which isInitialized checks later.
            case 26: {
              if ((mutableBits & 0x00000004) != 0x00000004) {
                h = new ArrayList<>();
                mutableBits |= 0x00000004;
              }
              h.add(input.readMessage(a.e.PARSER, registry));
              break;
            }
            // Tags 34, 42 and 50 are fields 4, 5 and 6; all three parse into a.c but land in the
            // separate lists i_2, j and k.
            case 34: {
              if ((mutableBits & 0x00000008) != 0x00000008) {
                i_2 = new ArrayList<>();
                mutableBits |= 0x00000008;
              }
              i_2.add(input.readMessage(a.c.PARSER, registry));
              break;
            }
            case 42: {
              if ((mutableBits & 0x00000010) != 0x00000010) {
                j = new ArrayList<>();
                mutableBits |= 0x00000010;
              }
              j.add(input.readMessage(a.c.PARSER, registry));
              break;
            }
            case 50: {
              if ((mutableBits & 0x00000020) != 0x00000020) {
                k = new ArrayList<>();
                mutableBits |= 0x00000020;
              }
              k.add(input.readMessage(a.c.PARSER, registry));
              break;
            }
            // Tag 58 is field 7, elements of type i.
            case 58: {
              if ((mutableBits & 0x00000040) != 0x00000040) {
                l_2 = new ArrayList<>();
                mutableBits |= 0x00000040;
              }
              l_2.add(input.readMessage(i.PARSER, registry));
              break;
            }
            // Tag 74 is field 9 with wire type 2; the bytes are kept as a ByteString until x()
            // decodes them. A later occurrence overwrites an earlier one, so the last value on the
            // wire wins.
            case 74: {
              ByteString bytes = input.readBytes();
              bitField0_ |= 0x00000001;
              m = bytes;
              break;
            }
            case 82: {
              ByteString bytes = input.readBytes();
              bitField0_ |= 0x00000002;
              n = bytes;
              break;
            }
            // Tag 98 is field 12; field 11 (tag 90) has no case and falls to the default branch.
            case 98: {
              ByteString bytes = input.readBytes();
              bitField0_ |= 0x00000004;
              o_2 = bytes;
              break;
            }
            case 106: {
              ByteString bytes = input.readBytes();
              bitField0_ |= 0x00000008;
              p = bytes;
              break;
            }
            // Tag 114 is field 14. When the field was already seen, the new occurrence is merged
            // into the earlier value instead of replacing it, matching the rule for repeated
            // singular message fields.
            case 114: {
              a.a_2.Builder subBuilder = null;
              // For example, if a first occurrence sets a_2 field 2 and a second sets field 3, q
              // ends up with both; the second occurrence overrides only the fields it carries.
              if ((bitField0_ & 0x00000010) == 0x00000010) {
                subBuilder = q.toBuilder();
              }
              q = input.readMessage(a.a_2.PARSER, registry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(q);
                q = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            // Tag 125 is field 15 with wire type 5, a fixed 32-bit value read as a float.
            case 125: {
              bitField0_ |= 0x00000020;
              r = input.readFloat();
              break;
            }
            // Tag 130 is field 16 with wire type 2; since 130 exceeds 127 its varint tag takes two
            // bytes. Its ownership mask 0x4000 matches the bit the Builder uses for the same list.
            case 130: {
              ByteString bytes = input.readBytes();
              if ((mutableBits & 0x00004000) != 0x00004000) {
                t = new LazyStringArrayList();
                mutableBits |= 0x00004000;
              }
              t.add(bytes);
              break;
            }
            // Tag 136 is field 17, a varint int32, marked with bit 0x80.
            case 136: {
              bitField0_ |= 0x00000080;
              u = input.readInt32();
              break;
            }
            // Tag 144 is field 18, a varint bool, marked with bit 0x40; the bit order here does
            // not follow the field numbers.
            case 144: {
              bitField0_ |= 0x00000040;
              s = input.readBool();
              break;
            }
            // parseUnknownField copies the field into unknownOutput and returns false only for an
            // end-group tag, which stops the loop as the end of input does.
            default: {
              if (!parseUnknownField(input, unknownOutput, registry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException ex) {
        // Attaches this partly filled message so a caller such as Builder.mergeFrom can keep what
        // was read before the failure.
        throw ex.setUnfinishedMessage(this);
      } catch (IOException ex) {
        // Other I/O failures are wrapped so callers only ever see InvalidProtocolBufferException,
        // again with the partial message attached.
        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message handed out with an
        // exception holds only unmodifiable lists.
        if ((mutableBits & 0x00000001) == 0x00000001) {
          f = new UnmodifiableLazyStringList(f);
        }
        if ((mutableBits & 0x00000002) == 0x00000002) {
          g_2 = Collections.unmodifiableList(g_2);
        }
        if ((mutableBits & 0x00000004) == 0x00000004) {
          h = Collections.unmodifiableList(h);
        }
        if ((mutableBits & 0x00000008) == 0x00000008) {
          i_2 = Collections.unmodifiableList(i_2);
        }
        if ((mutableBits & 0x00000010) == 0x00000010) {
          j = Collections.unmodifiableList(j);
        }
        if ((mutableBits & 0x00000020) == 0x00000020) {
          k = Collections.unmodifiableList(k);
        }
        if ((mutableBits & 0x00000040) == 0x00000040) {
          l_2 = Collections.unmodifiableList(l_2);
        }
        if ((mutableBits & 0x00004000) == 0x00004000) {
          t = new UnmodifiableLazyStringList(t);
        }
        // Flushing moves buffered unknown bytes into unknownBytes before the snapshot; a flush
        // failure is swallowed and whatever was already written is kept.
        try {
          unknownOutput.flush();
        } catch (IOException ex) {
        } finally {
          unknownFields = unknownBytes.toByteString();
        }
        makeExtensionsImmutable();
      }
    }

    @Override
    public Parser<a.g> getParserForType() {
      return PARSER;
    }

    /**
     * Each list getter returns the stored list itself; after parsing or buildPartial it is
     * unmodifiable, so callers cannot change the message through it.
     */
    public List<String> d() {
      return f;
    }

    public int e() {
      return f.size();
    }

    public List<com.google.analytics.b.a.a.a.a_2> f() {
      return g_2;
    }

    public int g() {
      return g_2.size();
    }

    /**
     * The index must lie between 0 and g() - 1, otherwise the list throws
     * IndexOutOfBoundsException; b, c, d and e below follow the same rule for their lists.
     */
    public com.google.analytics.b.a.a.a.a_2 a(int index) {
      return g_2.get(index);
    }

    public List<a.e> h() {
      return h;
    }

    public int i() {
      return h.size();
    }

    public a.e b(int index) {
      return h.get(index);
    }

    public List<a.c> l() {
      return i_2;
    }

    public int m() {
      return i_2.size();
    }

    public a.c c(int index) {
      return i_2.get(index);
    }

    public List<a.c> n() {
      return j;
    }

    public int r() {
      return j.size();
    }

    public a.c d(int index) {
      return j.get(index);
    }

    public List<a.c> s() {
      return k;
    }

    public int t() {
      return k.size();
    }

    public a.c e(int index) {
      return k.get(index);
    }

    public List<i> u() {
      return l_2;
    }

    public int v() {
      return l_2.size();
    }

    /**
     * Presence of field 9; x() still returns the default string when this is false, so only this
     * check tells an unset field from one set to the default.
     */
    public boolean w() {
      return (bitField0_ & 0x00000001) == 0x00000001;
    }

    /**
     * Decodes the bytes on each call until a decode succeeds on valid UTF-8, then stores the
     * String so later calls skip decoding. Invalid bytes stay stored as the ByteString, so y() and
     * writeTo still yield the exact original bytes while x() returns text with replacement
     * characters.
     */
    public String x() {
      Object ref = m;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bytes =
            (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
          m = value;
        }
        return value;
      }
    }

    /**
     * Reverse of x(): encodes a stored String to UTF-8 once and stores the ByteString, which
     * writeTo and getSerializedSize use; calls to x() and y() can switch the stored form back and
     * forth.
     */
    public ByteString y() {
      Object ref = m;
      if (ref instanceof String) {
        ByteString bytes =
            ByteString.copyFromUtf8((String) ref);
        m = bytes;
        return bytes;
      } else {
        return (ByteString) ref;
      }
    }

    public boolean z() {
      return (bitField0_ & 0x00000002) == 0x00000002;
    }

    /**
     * Same caching scheme as x(), applied to n, field 10.
     */
    public String A() {
      Object ref = n;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bytes =
            (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
          n = value;
        }
        return value;
      }
    }

    /**
     * Same as y(), for n.
     */
    public ByteString B() {
      Object ref = n;
      if (ref instanceof String) {
        ByteString bytes =
            ByteString.copyFromUtf8((String) ref);
        n = bytes;
        return bytes;
      } else {
        return (ByteString) ref;
      }
    }

    public boolean C() {
      return (bitField0_ & 0x00000004) == 0x00000004;
    }

    /**
     * Same caching scheme for o_2, field 12, whose default is "0" instead of an empty string.
     */
    public String D() {
      Object ref = o_2;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bytes =
            (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
          o_2 = value;
        }
        return value;
      }
    }

    /**
     * Same as y(), for o_2.
     */
    public ByteString E() {
      Object ref = o_2;
      if (ref instanceof String) {
        ByteString bytes =
            ByteString.copyFromUtf8((String) ref);
        o_2 = bytes;
        return bytes;
      } else {
        return (ByteString) ref;
      }
    }

    public boolean F() {
      return (bitField0_ & 0x00000008) == 0x00000008;
    }

    /**
     * Same caching scheme for p, field 13.
     */
    public String G() {
      Object ref = p;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bytes =
            (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
          p = value;
        }
        return value;
      }
    }

    /**
     * Same as y(), for p.
     */
    public ByteString H() {
      Object ref = p;
      if (ref instanceof String) {
        ByteString bytes =
            ByteString.copyFromUtf8((String) ref);
        p = bytes;
        return bytes;
      } else {
        return (ByteString) ref;
      }
    }

    public boolean I() {
      return (bitField0_ & 0x00000010) == 0x00000010;
    }

    /**
     * Returns the default a_2 instance rather than null when field 14 was never set; I() tells the
     * two apart.
     */
    public a.a_2 J() {
      return q;
    }

    public boolean K() {
      return (bitField0_ & 0x00000020) == 0x00000020;
    }

    /**
     * Returns 0F when K() is false.
     */
    public float L() {
      return r;
    }

    public boolean M() {
      return (bitField0_ & 0x00000040) == 0x00000040;
    }

    public boolean N() {
      return s;
    }

    /**
     * Field 16; elements come back as Strings decoded from the stored bytes.
     */
    public List<String> O() {
      return t;
    }

    public int P() {
      return t.size();
    }

    public boolean Q() {
      return (bitField0_ & 0x00000080) == 0x00000080;
    }

    /**
     * Returns 0 when Q() is false.
     */
    public int R() {
      return u;
    }

    /**
     * Lists get shared immutable empties, so a message that never saw a list field allocates
     * nothing for it.
     */
    private void initFields() {
      f = LazyStringArrayList.EMPTY;
      g_2 = Collections.emptyList();
      h = Collections.emptyList();
      i_2 = Collections.emptyList();
      j = Collections.emptyList();
      k = Collections.emptyList();
      l_2 = Collections.emptyList();
      m = "";
      n = "";
      // D() returns "0" when field 12 is absent, while C() reports false.
      o_2 = "0";
      p = "";
      q = a.a_2.getDefaultInstance();
      r = 0F;
      s = false;
      t = LazyStringArrayList.EMPTY;
      u = 0;
    }

    /**
     * Walks only the lists g_2, h, i_2, j and k, asking each element; the first element that fails
     * makes the whole message uninitialized. Nothing else affects the result. For example, one e
     * in h that lacks its field 2 makes this return false, so Builder.build throws.
     */
    @Override
    public final boolean isInitialized() {
      byte initialized = memoizedIsInitialized;
      // Answers from the cache after the first call.
      if (initialized != -1) return initialized == 1;

      for (int index = 0; index < g(); index++) {
        if (!a(index).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int index = 0; index < i(); index++) {
        if (!b(index).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int index = 0; index < m(); index++) {
        if (!c(index).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int index = 0; index < r(); index++) {
        if (!d(index).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int index = 0; index < t(); index++) {
        if (!e(index).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes known fields by field number, then appends unknownFields, so unrecognised fields move
     * after all known fields when a message is re-serialized.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the size before any output starts.
      getSerializedSize();
      for (int index = 0; index < f.size(); index++) {
        output.writeBytes(1, f.getByteString(index));
      }
      for (int index = 0; index < g_2.size(); index++) {
        output.writeMessage(2, g_2.get(index));
      }
      for (int index = 0; index < h.size(); index++) {
        output.writeMessage(3, h.get(index));
      }
      for (int index = 0; index < i_2.size(); index++) {
        output.writeMessage(4, i_2.get(index));
      }
      for (int index = 0; index < j.size(); index++) {
        output.writeMessage(5, j.get(index));
      }
      for (int index = 0; index < k.size(); index++) {
        output.writeMessage(6, k.get(index));
      }
      for (int index = 0; index < l_2.size(); index++) {
        output.writeMessage(7, l_2.get(index));
      }
      // Each optional field is written only when its bit is set; y() may switch m to its
      // ByteString form as a side effect.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(9, y());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(10, B());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(12, E());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(13, H());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(14, q);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeFloat(15, r);
      }
      // Field 16, one two-byte tag per element.
      for (int index = 0; index < t.size(); index++) {
        output.writeBytes(16, t.getByteString(index));
      }
      // Field 17 is written before field 18 even though field 18's bit is lower.
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(17, u);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(18, s);
      }
      // Unknown bytes go out exactly as they were read, after every known field.
      output.writeRawBytes(unknownFields);
    }

    /**
     * Computed once and cached; each term pairs a field's tag length with its encoded value.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        // Tag plus length prefix plus bytes per element; for f = ["ab", "c"], dataSize is (1 + 2)
        // + (1 + 1) = 5, and one tag byte each adds 2, giving 7.
        int dataSize = 0;
        for (int index = 0; index < f.size(); index++) {
          dataSize += CodedOutputStream
              .computeBytesSizeNoTag(f.getByteString(index));
        }
        size += dataSize;
        size += 1 * d().size();
      }
      // computeMessageSize counts the tag, the length prefix and the nested message's own size.
      for (int index = 0; index < g_2.size(); index++) {
        size += CodedOutputStream
            .computeMessageSize(2, g_2.get(index));
      }
      for (int index = 0; index < h.size(); index++) {
        size += CodedOutputStream
            .computeMessageSize(3, h.get(index));
      }
      for (int index = 0; index < i_2.size(); index++) {
        size += CodedOutputStream
            .computeMessageSize(4, i_2.get(index));
      }
      for (int index = 0; index < j.size(); index++) {
        size += CodedOutputStream
            .computeMessageSize(5, j.get(index));
      }
      for (int index = 0; index < k.size(); index++) {
        size += CodedOutputStream
            .computeMessageSize(6, k.get(index));
      }
      for (int index = 0; index < l_2.size(); index++) {
        size += CodedOutputStream
            .computeMessageSize(7, l_2.get(index));
      }
      // Each optional term is added only when its presence bit is set, matching what writeTo
      // emits.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(9, y());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(10, B());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(12, E());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(13, H());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeMessageSize(14, q);
      }
      // A float always costs one tag byte plus four data bytes.
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeFloatSize(15, r);
      }
      {
        int dataSize = 0;
        for (int index = 0; index < t.size(); index++) {
          dataSize += CodedOutputStream
              .computeBytesSizeNoTag(t.getByteString(index));
        }
        size += dataSize;
        // Two tag bytes per element because tag 130 needs a two-byte varint; for t = ["ab", ""],
        // dataSize is 3 + 1 = 4 and tags add 2 * 2 = 4, giving 8.
        size += 2 * O().size();
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(17, u);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBoolSize(18, s);
      }
      // Unknown bytes are counted exactly as stored.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through the superclass's replacement object instead of these fields.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Lists compare by contents; each optional field must have the same presence on both sides
     * and, when present, an equal value. unknownFields take no part in the comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of any other type are handed to the superclass to decide.
      if (!(obj instanceof a.g)) {
        return super.equals(obj);
      }
      a.g other = (a.g) obj;

      boolean result = true;
      result = result && d()
          .equals(other.d());
      result = result && f()
          .equals(other.f());
      result = result && h()
          .equals(other.h());
      result = result && l()
          .equals(other.l());
      result = result && n()
          .equals(other.n());
      result = result && s()
          .equals(other.s());
      result = result && u()
          .equals(other.u());
      result = result && (w() == other.w());
      if (w()) {
        result = result && x()
            .equals(other.x());
      }
      result = result && (z() == other.z());
      if (z()) {
        result = result && A()
            .equals(other.A());
      }
      result = result && (C() == other.C());
      if (C()) {
        result = result && D()
            .equals(other.D());
      }
      result = result && (F() == other.F());
      if (F()) {
        result = result && G()
            .equals(other.G());
      }
      result = result && (I() == other.I());
      if (I()) {
        result = result && J()
            .equals(other.J());
      }
      result = result && (K() == other.K());
      if (K()) {
        // Compares float bit patterns, so NaN equals NaN while 0.0f and -0.0f differ (0x00000000
        // versus 0x80000000).
        result = result && (
            Float.floatToIntBits(L())
            == Float.floatToIntBits(other.L()));
      }
      result = result && (M() == other.M());
      if (M()) {
        result = result && (N()
            == other.N());
      }
      result = result && O()
          .equals(other.O());
      result = result && (Q() == other.Q());
      if (Q()) {
        result = result && (R()
            == other.R());
      }
      return result;
    }

    /**
     * Seeds with 779 plus the class hash, then for each present field mixes 37 times the hash plus
     * the field number, then 53 times the hash plus the value's hash. The result is cached in the
     * inherited memoizedHashCode, where 0 means not yet computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779 + a.g.class.hashCode();
      // Lists count as present only when non-empty, which agrees with equals treating any two
      // empty lists as equal.
      if (e() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + d().hashCode();
      }
      if (g() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + f().hashCode();
      }
      if (i() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + h().hashCode();
      }
      if (m() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + l().hashCode();
      }
      if (r() > 0) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + n().hashCode();
      }
      if (t() > 0) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + s().hashCode();
      }
      if (v() > 0) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + u().hashCode();
      }
      if (w()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + x().hashCode();
      }
      if (z()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + A().hashCode();
      }
      if (C()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + D().hashCode();
      }
      if (F()) {
        hash = (37 * hash) + 13;
        hash = (53 * hash) + G().hashCode();
      }
      if (I()) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + J().hashCode();
      }
      if (K()) {
        hash = (37 * hash) + 15;
        hash = (53 * hash) + Float.floatToIntBits(
            L());
      }
      // Field 18 is folded in before fields 16 and 17; reordering these steps would change every
      // hash value.
      if (M()) {
        hash = (37 * hash) + 18;
        hash = (53 * hash) + Internal.hashBoolean(N());
      }
      if (P() > 0) {
        hash = (37 * hash) + 16;
        hash = (53 * hash) + O().hashCode();
      }
      if (Q()) {
        hash = (37 * hash) + 17;
        hash = (53 * hash) + R();
      }
      // Unknown fields are mixed in last with factor 29.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * newBuilder(prototype) copies a message through mergeFrom, so toBuilder starts from this
     * message's values and shares its lists until the first change.
     */
    public static a.g.Builder newBuilder() { return a.g.Builder.create(); }
    public a.g.Builder newBuilderForType() { return newBuilder(); }
    public static a.g.Builder newBuilder(a.g prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public a.g.Builder toBuilder() { return newBuilder(this); }

    /**
     * In bitField0_, bits 0x01 to 0x40 and 0x4000 mean the matching list is privately owned and
     * mutable; 0x80 to 0x2000 and 0x8000 mark which singular values were set. Fields map to
     * message fields in order: b to f, c to g_2, d to h, e to i_2, f to j, g_2 to k, h to l_2, i
     * to m, j to n, k to o_2, l to p, m to q, n to r, o_2 to s, p to t, q to u.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<a.g, a.g.Builder> implements
        h {
      private int bitField0_;
      private float n;
      private boolean o_2;
      private int q;
      /**
       * Starts as the shared EMPTY list; u() replaces it with a private copy before the first
       * mutation.
       */
      private LazyStringList b = LazyStringArrayList.EMPTY;
      private List<com.google.analytics.b.a.a.a.a_2> c = Collections.emptyList();
      private List<a.e> d = Collections.emptyList();
      private List<a.c> e = Collections.emptyList();
      private List<a.c> f = Collections.emptyList();
      private List<a.c> g_2 = Collections.emptyList();
      private List<i> h = Collections.emptyList();
      private Object i = "";
      private Object j = "";
      private Object k = "0";
      private Object l = "";
      private a.a_2 m = a.a_2.getDefaultInstance();
      private LazyStringList p = LazyStringArrayList.EMPTY;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private static a.g.Builder create() {
        return new a.g.Builder();
      }

      /**
       * Snapshots through buildPartial, which also freezes this builder's lists, so both builders
       * then share immutable lists and each copies before its next change.
       */
      public a.g.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public a.g getDefaultInstanceForType() {
        return a.g.getDefaultInstance();
      }

      /**
       * Throws the library's uninitialized-message exception when any element of the five checked
       * lists is incomplete; buildPartial skips this check.
       */
      public a.g build() {
        a.g result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands each list to the message; an owned list is wrapped as unmodifiable and its ownership
       * bit cleared, so the next builder change copies it instead of altering the built message.
       */
      public a.g buildPartial() {
        a.g result = new a.g(this);
        // Captured before the list bits are cleared below; only the singular-value bits are read
        // from it.
        int fromBits = bitField0_;
        int toBits = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          b = new UnmodifiableLazyStringList(b);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.f = b;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          c = Collections.unmodifiableList(c);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.g_2 = c;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          d = Collections.unmodifiableList(d);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.h = d;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          e = Collections.unmodifiableList(e);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.i_2 = e;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          f = Collections.unmodifiableList(f);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.j = f;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          g_2 = Collections.unmodifiableList(g_2);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.k = g_2;
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          h = Collections.unmodifiableList(h);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.l_2 = h;
        // Builder value bits map onto the message's compact layout: 0x80 becomes 0x01, 0x100 0x02,
        // 0x200 0x04, 0x400 0x08, 0x800 0x10, 0x1000 0x20, 0x2000 0x40 and 0x8000 0x80. For
        // example a bool set through a(boolean) has bit 0x2000 here and becomes 0x40, the bit M()
        // tests.
        if (((fromBits & 0x00000080) == 0x00000080)) {
          toBits |= 0x00000001;
        }
        // Values are copied whether or not they were set; an unset value is still its default, and
        // the cleared bit keeps it marked absent.
        result.m = i;
        if (((fromBits & 0x00000100) == 0x00000100)) {
          toBits |= 0x00000002;
        }
        result.n = j;
        if (((fromBits & 0x00000200) == 0x00000200)) {
          toBits |= 0x00000004;
        }
        result.o_2 = k;
        if (((fromBits & 0x00000400) == 0x00000400)) {
          toBits |= 0x00000008;
        }
        result.p = l;
        if (((fromBits & 0x00000800) == 0x00000800)) {
          toBits |= 0x00000010;
        }
        result.q = m;
        if (((fromBits & 0x00001000) == 0x00001000)) {
          toBits |= 0x00000020;
        }
        result.r = n;
        if (((fromBits & 0x00002000) == 0x00002000)) {
          toBits |= 0x00000040;
        }
        result.s = o_2;
        // Field 16 uses ownership bit 0x4000, after the value bits, but follows the same
        // freeze-and-clear rule.
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
          p = new UnmodifiableLazyStringList(p);
          bitField0_ = (bitField0_ & ~0x00004000);
        }
        result.t = p;
        if (((fromBits & 0x00008000) == 0x00008000)) {
          toBits |= 0x00000080;
        }
        result.u = q;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Appends the other message's repeated fields, overwrites singular fields that are present
       * there, merges the nested a_2 field by field and appends the other's unknown bytes. Merging
       * the default instance returns at once.
       */
      public a.g.Builder mergeFrom(a.g other) {
        if (other == a.g.getDefaultInstance()) return this;
        if (!other.f.isEmpty()) {
          // An empty builder list simply adopts the other message's immutable list without
          // copying; clearing the ownership bit makes the next addition copy it first.
          if (b.isEmpty()) {
            b = other.f;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // u() ensures b is a private LazyStringArrayList before addAll; the same pairing holds
            // for v, w, x, y, z, A and B below.
            u();
            b.addAll(other.f);
          }
        }
        if (!other.g_2.isEmpty()) {
          if (c.isEmpty()) {
            c = other.g_2;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            v();
            c.addAll(other.g_2);
          }
        }
        if (!other.h.isEmpty()) {
          if (d.isEmpty()) {
            d = other.h;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            w();
            d.addAll(other.h);
          }
        }
        if (!other.i_2.isEmpty()) {
          if (e.isEmpty()) {
            e = other.i_2;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            x();
            e.addAll(other.i_2);
          }
        }
        if (!other.j.isEmpty()) {
          if (f.isEmpty()) {
            f = other.j;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            y();
            f.addAll(other.j);
          }
        }
        if (!other.k.isEmpty()) {
          if (g_2.isEmpty()) {
            g_2 = other.k;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            z();
            g_2.addAll(other.k);
          }
        }
        if (!other.l_2.isEmpty()) {
          if (h.isEmpty()) {
            h = other.l_2;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            A();
            h.addAll(other.l_2);
          }
        }
        // String values are copied in whatever form the other message holds, String or ByteString.
        if (other.w()) {
          bitField0_ |= 0x00000080;
          i = other.m;
        }
        if (other.z()) {
          bitField0_ |= 0x00000100;
          j = other.n;
        }
        if (other.C()) {
          bitField0_ |= 0x00000200;
          k = other.o_2;
        }
        if (other.F()) {
          bitField0_ |= 0x00000400;
          l = other.p;
        }
        // Goes through a(a_2), so a nested value already in this builder is merged with the other
        // one rather than replaced.
        if (other.I()) {
          a(other.J());
        }
        if (other.K()) {
          a(other.L());
        }
        if (other.M()) {
          a(other.N());
        }
        if (!other.t.isEmpty()) {
          if (p.isEmpty()) {
            p = other.t;
            bitField0_ = (bitField0_ & ~0x00004000);
          } else {
            B();
            p.addAll(other.t);
          }
        }
        if (other.Q()) {
          f(other.R());
        }
        // The other message's unknown bytes go after this builder's, keeping both.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Checks the same five lists as the message but without caching, since a builder's contents
       * can still change.
       */
      @Override
      public final boolean isInitialized() {
        for (int index = 0; index < k(); index++) {
          if (!a(index).isInitialized()) {
            return false;
          }
        }
        for (int index = 0; index < l(); index++) {
          if (!b(index).isInitialized()) {
            return false;
          }
        }
        for (int index = 0; index < m(); index++) {
          if (!c(index).isInitialized()) {
            return false;
          }
        }
        for (int index = 0; index < n(); index++) {
          if (!d(index).isInitialized()) {
            return false;
          }
        }
        for (int index = 0; index < o(); index++) {
          if (!e(index).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * When parsing fails partway, whatever was read is merged into this builder in the finally
       * block before the exception propagates; for a stream cut off after some field 1 strings,
       * the builder keeps those strings.
       */
      public a.g.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        a.g parsed = null;
        try {
          parsed = a.g.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException ex) {
          parsed = (a.g) ex.getUnfinishedMessage();
          throw ex;
        } finally {
          if (parsed != null) {
            mergeFrom(parsed);
          }
        }
        return this;
      }

      /**
       * Copy-on-write: the first call copies the current, possibly shared, list into a new private
       * one and marks it owned; later calls do nothing until buildPartial or mergeFrom clears the
       * bit.
       */
      private void u() {
        if ((bitField0_ & 0x00000001) != 0x00000001) {
          b = new LazyStringArrayList(b);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Same copy-on-write for c, using a plain ArrayList; w, x, y, z and A do the same for d, e,
       * f, g_2 and h.
       */
      private void v() {
        if ((bitField0_ & 0x00000002) != 0x00000002) {
          c = new ArrayList<>(c);
          bitField0_ |= 0x00000002;
        }
      }

      /**
       * k, l, m, n and o return the sizes of c, d, e, f and g_2, which isInitialized uses to walk
       * them.
       */
      public int k() {
        return c.size();
      }

      public com.google.analytics.b.a.a.a.a_2 a(int index) {
        return c.get(index);
      }

      private void w() {
        if ((bitField0_ & 0x00000004) != 0x00000004) {
          d = new ArrayList<>(d);
          bitField0_ |= 0x00000004;
        }
      }

      public int l() {
        return d.size();
      }

      public a.e b(int index) {
        return d.get(index);
      }

      private void x() {
        if ((bitField0_ & 0x00000008) != 0x00000008) {
          e = new ArrayList<>(e);
          bitField0_ |= 0x00000008;
        }
      }

      public int m() {
        return e.size();
      }

      public a.c c(int index) {
        return e.get(index);
      }

      private void y() {
        if ((bitField0_ & 0x00000010) != 0x00000010) {
          f = new ArrayList<>(f);
          bitField0_ |= 0x00000010;
        }
      }

      public int n() {
        return f.size();
      }

      public a.c d(int index) {
        return f.get(index);
      }

      private void z() {
        if ((bitField0_ & 0x00000020) != 0x00000020) {
          g_2 = new ArrayList<>(g_2);
          bitField0_ |= 0x00000020;
        }
      }

      public int o() {
        return g_2.size();
      }

      public a.c e(int index) {
        return g_2.get(index);
      }

      private void A() {
        if ((bitField0_ & 0x00000040) != 0x00000040) {
          h = new ArrayList<>(h);
          bitField0_ |= 0x00000040;
        }
      }

      /**
       * When field 14 was already set to a non-default value, the new value is merged into it
       * field by field; otherwise it replaces the value. For example, an existing value with field
       * 2 set merged with one carrying field 3 keeps both.
       */
      public a.g.Builder a(a.a_2 value) {
        if (((bitField0_ & 0x00000800) == 0x00000800) &&
            m != a.a_2.getDefaultInstance()) {
          m =
            a.a_2.newBuilder(m).mergeFrom(value).buildPartial();
        } else {
          m = value;
        }
        bitField0_ |= 0x00000800;
        return this;
      }

      /**
       * Field 15; bit 0x1000 becomes message bit 0x20 in buildPartial.
       */
      public a.g.Builder a(float value) {
        bitField0_ |= 0x00001000;
        n = value;
        return this;
      }

      /**
       * Field 18; bit 0x2000 becomes message bit 0x40.
       */
      public a.g.Builder a(boolean value) {
        bitField0_ |= 0x00002000;
        o_2 = value;
        return this;
      }

      /**
       * Copy-on-write for p, field 16, owned under bit 0x4000.
       */
      private void B() {
        if ((bitField0_ & 0x00004000) != 0x00004000) {
          p = new LazyStringArrayList(p);
          bitField0_ |= 0x00004000;
        }
      }

      /**
       * Field 17; bit 0x8000 becomes message bit 0x80.
       */
      public a.g.Builder f(int value) {
        bitField0_ |= 0x00008000;
        q = value;
        return this;
      }

      private void maybeForceBuilderInitialization() {
      }
    }
  }

  /**
   * Empty marker implemented by i and its Builder.
   */
  public interface j extends
      MessageLiteOrBuilder {
  }

  /**
   * Message with ten repeated int32 fields numbered 1 to 10 and no singular fields, so it has no
   * presence bits and always counts as initialized. The parser accepts each field in both unpacked
   * and packed encodings, while writeTo always emits the unpacked form.
   */
  public static final class i extends
      GeneratedMessageLite implements
      j {
    private static final long serialVersionUID = 0L;

    public static Parser<i> PARSER =
        new AbstractParser<i>() {
      @Override
      public i parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new i(input, registry);
      }
    };

    private static final i defaultInstance = new i(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Fields map to numbers in reverse declaration order: e_3 is field 1, f 2, g_2 3, h 4, i_2 5,
     * j 6, k 7, l 8, m 9 and n 10.
     */
    private List<Integer> n;
    private List<Integer> m;
    private List<Integer> l;
    private List<Integer> k;
    private List<Integer> j;
    private List<Integer> i_2;
    private List<Integer> h;
    private List<Integer> g_2;
    private List<Integer> f;
    private List<Integer> e_3;
    private final ByteString unknownFields;

    static {
      defaultInstance.initFields();
    }

    private i(GeneratedMessageLite.Builder builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    private i(boolean noInit) {
      unknownFields = ByteString.EMPTY;
    }

    public static i getDefaultInstance() {
      return defaultInstance;
    }

    public i getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private i(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownBytes = ByteString.newOutput();
      CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknownBytes);
      // Ownership bits for lists created during this parse, 0x001 for e_3 up to 0x200 for n,
      // following field order.
      int mutableBits = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 as a single varint, one element per tag.
            case 8: {
              if ((mutableBits & 0x00000001) != 0x00000001) {
                e_3 = new ArrayList<>();
                mutableBits |= 0x00000001;
              }
              e_3.add(Integer.valueOf(input.readInt32()));
              break;
            }
            // Tag 10 is field 1 in packed form: a length, then back-to-back varints. For bytes 0A
            // 03 01 96 01 the length is 3 and the values are 1 and 150 (0x96 0x01 is 22 + 128), so
            // e_3 becomes [1, 150].
            case 10: {
              // pushLimit confines reads to the declared length so the loop stops at the block's
              // end instead of reading into the next field; popLimit restores the outer limit.
              int limit = input.pushLimit(input.readRawVarint32());
              // A list is allocated only for a non-empty block; a zero-length block leaves the
              // shared empty list in place, and the loop below then adds nothing.
              if ((mutableBits & 0x00000001) != 0x00000001 && input.getBytesUntilLimit() > 0) {
                e_3 = new ArrayList<>();
                mutableBits |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                e_3.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            // Tags 16/18 up to 80/82 repeat the same unpacked and packed pair for fields 2 to 10;
            // both forms append to the same list, so mixed encodings build up in wire order.
            case 16: {
              if ((mutableBits & 0x00000002) != 0x00000002) {
                f = new ArrayList<>();
                mutableBits |= 0x00000002;
              }
              f.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 18: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000002) != 0x00000002 && input.getBytesUntilLimit() > 0) {
                f = new ArrayList<>();
                mutableBits |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                f.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 24: {
              if ((mutableBits & 0x00000004) != 0x00000004) {
                g_2 = new ArrayList<>();
                mutableBits |= 0x00000004;
              }
              g_2.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 26: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000004) != 0x00000004 && input.getBytesUntilLimit() > 0) {
                g_2 = new ArrayList<>();
                mutableBits |= 0x00000004;
              }
              while (input.getBytesUntilLimit() > 0) {
                g_2.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 32: {
              if ((mutableBits & 0x00000008) != 0x00000008) {
                h = new ArrayList<>();
                mutableBits |= 0x00000008;
              }
              h.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 34: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000008) != 0x00000008 && input.getBytesUntilLimit() > 0) {
                h = new ArrayList<>();
                mutableBits |= 0x00000008;
              }
              while (input.getBytesUntilLimit() > 0) {
                h.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 40: {
              if ((mutableBits & 0x00000010) != 0x00000010) {
                i_2 = new ArrayList<>();
                mutableBits |= 0x00000010;
              }
              i_2.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 42: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000010) != 0x00000010 && input.getBytesUntilLimit() > 0) {
                i_2 = new ArrayList<>();
                mutableBits |= 0x00000010;
              }
              while (input.getBytesUntilLimit() > 0) {
                i_2.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 48: {
              if ((mutableBits & 0x00000020) != 0x00000020) {
                j = new ArrayList<>();
                mutableBits |= 0x00000020;
              }
              j.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 50: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000020) != 0x00000020 && input.getBytesUntilLimit() > 0) {
                j = new ArrayList<>();
                mutableBits |= 0x00000020;
              }
              while (input.getBytesUntilLimit() > 0) {
                j.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 56: {
              if ((mutableBits & 0x00000040) != 0x00000040) {
                k = new ArrayList<>();
                mutableBits |= 0x00000040;
              }
              k.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 58: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000040) != 0x00000040 && input.getBytesUntilLimit() > 0) {
                k = new ArrayList<>();
                mutableBits |= 0x00000040;
              }
              while (input.getBytesUntilLimit() > 0) {
                k.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 64: {
              if ((mutableBits & 0x00000080) != 0x00000080) {
                l = new ArrayList<>();
                mutableBits |= 0x00000080;
              }
              l.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 66: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000080) != 0x00000080 && input.getBytesUntilLimit() > 0) {
                l = new ArrayList<>();
                mutableBits |= 0x00000080;
              }
              while (input.getBytesUntilLimit() > 0) {
                l.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 72: {
              if ((mutableBits & 0x00000100) != 0x00000100) {
                m = new ArrayList<>();
                mutableBits |= 0x00000100;
              }
              m.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 74: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000100) != 0x00000100 && input.getBytesUntilLimit() > 0) {
                m = new ArrayList<>();
                mutableBits |= 0x00000100;
              }
              while (input.getBytesUntilLimit() > 0) {
                m.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 80: {
              if ((mutableBits & 0x00000200) != 0x00000200) {
                n = new ArrayList<>();
                mutableBits |= 0x00000200;
              }
              n.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 82: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000200) != 0x00000200 && input.getBytesUntilLimit() > 0) {
                n = new ArrayList<>();
                mutableBits |= 0x00000200;
              }
              while (input.getBytesUntilLimit() > 0) {
                n.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            // Anything else, including fields above 10 or other wire types, is kept in
            // unknownFields.
            default: {
              if (!parseUnknownField(input, unknownOutput, registry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException ex) {
        throw ex.setUnfinishedMessage(this);
      } catch (IOException ex) {
        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes only the lists created here, even when parsing failed.
        if ((mutableBits & 0x00000001) == 0x00000001) {
          e_3 = Collections.unmodifiableList(e_3);
        }
        if ((mutableBits & 0x00000002) == 0x00000002) {
          f = Collections.unmodifiableList(f);
        }
        if ((mutableBits & 0x00000004) == 0x00000004) {
          g_2 = Collections.unmodifiableList(g_2);
        }
        if ((mutableBits & 0x00000008) == 0x00000008) {
          h = Collections.unmodifiableList(h);
        }
        if ((mutableBits & 0x00000010) == 0x00000010) {
          i_2 = Collections.unmodifiableList(i_2);
        }
        if ((mutableBits & 0x00000020) == 0x00000020) {
          j = Collections.unmodifiableList(j);
        }
        if ((mutableBits & 0x00000040) == 0x00000040) {
          k = Collections.unmodifiableList(k);
        }
        if ((mutableBits & 0x00000080) == 0x00000080) {
          l = Collections.unmodifiableList(l);
        }
        if ((mutableBits & 0x00000100) == 0x00000100) {
          m = Collections.unmodifiableList(m);
        }
        if ((mutableBits & 0x00000200) == 0x00000200) {
          n = Collections.unmodifiableList(n);
        }
        try {
          unknownOutput.flush();
        } catch (IOException ex) {
        } finally {
          unknownFields = unknownBytes.toByteString();
        }
        makeExtensionsImmutable();
      }
    }

    @Override
    public Parser<i> getParserForType() {
      return PARSER;
    }

    /**
     * Getters come in pairs of list and count: d/e for e_3, f/g for f, h/i for g_2, l/m for h, n/r
     * for i_2, s/t for j, u/v for k, w/x for l, y/z for m and A/B for n.
     */
    public List<Integer> d() {
      return e_3;
    }

    public int e() {
      return e_3.size();
    }

    public List<Integer> f() {
      return f;
    }

    public int g() {
      return f.size();
    }

    public List<Integer> h() {
      return g_2;
    }

    public int i() {
      return g_2.size();
    }

    public List<Integer> l() {
      return h;
    }

    public int m() {
      return h.size();
    }

    public List<Integer> n() {
      return i_2;
    }

    public int r() {
      return i_2.size();
    }

    public List<Integer> s() {
      return j;
    }

    public int t() {
      return j.size();
    }

    public List<Integer> u() {
      return k;
    }

    public int v() {
      return k.size();
    }

    public List<Integer> w() {
      return l;
    }

    public int x() {
      return l.size();
    }

    public List<Integer> y() {
      return m;
    }

    public int z() {
      return m.size();
    }

    public List<Integer> A() {
      return n;
    }

    public int B() {
      return n.size();
    }

    private void initFields() {
      e_3 = Collections.emptyList();
      f = Collections.emptyList();
      g_2 = Collections.emptyList();
      h = Collections.emptyList();
      i_2 = Collections.emptyList();
      j = Collections.emptyList();
      k = Collections.emptyList();
      l = Collections.emptyList();
      m = Collections.emptyList();
      n = Collections.emptyList();
    }

    /**
     * With no required fields and no nested messages, the answer is always true; the cache only
     * records that.
     */
    @Override
    public final boolean isInitialized() {
      byte initialized = memoizedIsInitialized;
      if (initialized != -1) return initialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Always writes one tag per element, even for lists that came in packed; [1, 2, 3] read as the
     * five bytes 0A 03 01 02 03 is written back as the six bytes 08 01 08 02 08 03.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      for (int index = 0; index < e_3.size(); index++) {
        output.writeInt32(1, e_3.get(index).intValue());
      }
      for (int index = 0; index < f.size(); index++) {
        output.writeInt32(2, f.get(index).intValue());
      }
      for (int index = 0; index < g_2.size(); index++) {
        output.writeInt32(3, g_2.get(index).intValue());
      }
      for (int index = 0; index < h.size(); index++) {
        output.writeInt32(4, h.get(index).intValue());
      }
      for (int index = 0; index < i_2.size(); index++) {
        output.writeInt32(5, i_2.get(index).intValue());
      }
      for (int index = 0; index < j.size(); index++) {
        output.writeInt32(6, j.get(index).intValue());
      }
      for (int index = 0; index < k.size(); index++) {
        output.writeInt32(7, k.get(index).intValue());
      }
      for (int index = 0; index < l.size(); index++) {
        output.writeInt32(8, l.get(index).intValue());
      }
      for (int index = 0; index < m.size(); index++) {
        output.writeInt32(9, m.get(index).intValue());
      }
      for (int index = 0; index < n.size(); index++) {
        output.writeInt32(10, n.get(index).intValue());
      }
      output.writeRawBytes(unknownFields);
    }

    /**
     * Each element costs its varint length plus one tag byte, since field numbers 1 to 10 all give
     * single-byte tags. For e_3 = [1, 150] that is 1 + 2 + 2 = 5 bytes. A negative value is
     * sign-extended and costs ten bytes plus its tag.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int index = 0; index < e_3.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(e_3.get(index).intValue());
        }
        size += dataSize;
        size += 1 * d().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < f.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(f.get(index).intValue());
        }
        size += dataSize;
        size += 1 * f().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < g_2.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(g_2.get(index).intValue());
        }
        size += dataSize;
        size += 1 * h().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < h.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(h.get(index).intValue());
        }
        size += dataSize;
        size += 1 * l().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < i_2.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(i_2.get(index).intValue());
        }
        size += dataSize;
        size += 1 * n().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < j.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(j.get(index).intValue());
        }
        size += dataSize;
        size += 1 * s().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < k.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(k.get(index).intValue());
        }
        size += dataSize;
        size += 1 * u().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < l.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(l.get(index).intValue());
        }
        size += dataSize;
        size += 1 * w().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < m.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(m.get(index).intValue());
        }
        size += dataSize;
        size += 1 * y().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < n.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(n.get(index).intValue());
        }
        size += dataSize;
        size += 1 * A().size();
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Compares all ten lists by contents; unknownFields take no part.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof i)) {
        return super.equals(obj);
      }
      i other = (i) obj;

      boolean result = true;
      result = result && d()
          .equals(other.d());
      result = result && f()
          .equals(other.f());
      result = result && h()
          .equals(other.h());
      result = result && l()
          .equals(other.l());
      result = result && n()
          .equals(other.n());
      result = result && s()
          .equals(other.s());
      result = result && u()
          .equals(other.u());
      result = result && w()
          .equals(other.w());
      result = result && y()
          .equals(other.y());
      result = result && A()
          .equals(other.A());
      return result;
    }

    /**
     * Same mixing scheme as g, folding in each non-empty list with its field number.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779 + i.class.hashCode();
      if (e() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + d().hashCode();
      }
      if (g() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + f().hashCode();
      }
      if (i() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + h().hashCode();
      }
      if (m() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + l().hashCode();
      }
      if (r() > 0) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + n().hashCode();
      }
      if (t() > 0) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + s().hashCode();
      }
      if (v() > 0) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + u().hashCode();
      }
      if (x() > 0) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + w().hashCode();
      }
      if (z() > 0) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + y().hashCode();
      }
      if (B() > 0) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + A().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static i.Builder newBuilder() { return i.Builder.create(); }
    public i.Builder newBuilderForType() { return newBuilder(); }
    public static i.Builder newBuilder(i prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public i.Builder toBuilder() { return newBuilder(this); }

    /**
     * Lists b to k hold fields 1 to 10; bits 0x001 to 0x200 in bitField0_ mark which of them are
     * privately owned and mutable.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<i, i.Builder> implements
        j {
      private int bitField0_;
      private List<Integer> b = Collections.emptyList();
      private List<Integer> c = Collections.emptyList();
      private List<Integer> d = Collections.emptyList();
      private List<Integer> e = Collections.emptyList();
      private List<Integer> f = Collections.emptyList();
      private List<Integer> g = Collections.emptyList();
      private List<Integer> h = Collections.emptyList();
      private List<Integer> i_2 = Collections.emptyList();
      private List<Integer> j = Collections.emptyList();
      private List<Integer> k = Collections.emptyList();

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private static i.Builder create() {
        return new i.Builder();
      }

      public i.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public i getDefaultInstanceForType() {
        return i.getDefaultInstance();
      }

      public i build() {
        i result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Each owned list is frozen and handed to the message, and its bit cleared so the next
       * change in this builder copies it first.
       */
      public i buildPartial() {
        i result = new i(this);
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          b = Collections.unmodifiableList(b);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.e_3 = b;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          c = Collections.unmodifiableList(c);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.f = c;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          d = Collections.unmodifiableList(d);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.g_2 = d;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          e = Collections.unmodifiableList(e);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.h = e;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          f = Collections.unmodifiableList(f);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.i_2 = f;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          g = Collections.unmodifiableList(g);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.j = g;
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          h = Collections.unmodifiableList(h);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.k = h;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          i_2 = Collections.unmodifiableList(i_2);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.l = i_2;
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          j = Collections.unmodifiableList(j);
          bitField0_ = (bitField0_ & ~0x00000100);
        }
        result.m = j;
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          k = Collections.unmodifiableList(k);
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.n = k;
        return result;
      }

      /**
       * Adopts the other message's list when its own list is empty, otherwise copies on write and
       * appends; unknown bytes are appended too.
       */
      public i.Builder mergeFrom(i other) {
        if (other == i.getDefaultInstance()) return this;
        if (!other.e_3.isEmpty()) {
          if (b.isEmpty()) {
            b = other.e_3;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            n();
            b.addAll(other.e_3);
          }
        }
        if (!other.f.isEmpty()) {
          if (c.isEmpty()) {
            c = other.f;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            o();
            c.addAll(other.f);
          }
        }
        if (!other.g_2.isEmpty()) {
          if (d.isEmpty()) {
            d = other.g_2;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            p();
            d.addAll(other.g_2);
          }
        }
        if (!other.h.isEmpty()) {
          if (e.isEmpty()) {
            e = other.h;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            r();
            e.addAll(other.h);
          }
        }
        if (!other.i_2.isEmpty()) {
          if (f.isEmpty()) {
            f = other.i_2;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            t();
            f.addAll(other.i_2);
          }
        }
        if (!other.j.isEmpty()) {
          if (g.isEmpty()) {
            g = other.j;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            u();
            g.addAll(other.j);
          }
        }
        if (!other.k.isEmpty()) {
          if (h.isEmpty()) {
            h = other.k;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            v();
            h.addAll(other.k);
          }
        }
        if (!other.l.isEmpty()) {
          if (i_2.isEmpty()) {
            i_2 = other.l;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            w();
            i_2.addAll(other.l);
          }
        }
        if (!other.m.isEmpty()) {
          if (j.isEmpty()) {
            j = other.m;
            bitField0_ = (bitField0_ & ~0x00000100);
          } else {
            x();
            j.addAll(other.m);
          }
        }
        if (!other.n.isEmpty()) {
          if (k.isEmpty()) {
            k = other.n;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            y();
            k.addAll(other.n);
          }
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Partly read data is merged before the parse failure propagates, as in g.Builder.
       */
      public i.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        i parsed = null;
        try {
          parsed = i.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException ex) {
          parsed = (i) ex.getUnfinishedMessage();
          throw ex;
        } finally {
          if (parsed != null) {
            mergeFrom(parsed);
          }
        }
        return this;
      }

      /**
       * Copy-on-write for b; o, p, r, t, u, v, w, x and y do the same for c through k with bits
       * 0x002 to 0x200.
       */
      private void n() {
        if ((bitField0_ & 0x00000001) != 0x00000001) {
          b = new ArrayList<>(b);
          bitField0_ |= 0x00000001;
        }
      }

      private void o() {
        if ((bitField0_ & 0x00000002) != 0x00000002) {
          c = new ArrayList<>(c);
          bitField0_ |= 0x00000002;
        }
      }

      private void p() {
        if ((bitField0_ & 0x00000004) != 0x00000004) {
          d = new ArrayList<>(d);
          bitField0_ |= 0x00000004;
        }
      }

      private void r() {
        if ((bitField0_ & 0x00000008) != 0x00000008) {
          e = new ArrayList<>(e);
          bitField0_ |= 0x00000008;
        }
      }

      private void t() {
        if ((bitField0_ & 0x00000010) != 0x00000010) {
          f = new ArrayList<>(f);
          bitField0_ |= 0x00000010;
        }
      }

      private void u() {
        if ((bitField0_ & 0x00000020) != 0x00000020) {
          g = new ArrayList<>(g);
          bitField0_ |= 0x00000020;
        }
      }

      private void v() {
        if ((bitField0_ & 0x00000040) != 0x00000040) {
          h = new ArrayList<>(h);
          bitField0_ |= 0x00000040;
        }
      }

      private void w() {
        if ((bitField0_ & 0x00000080) != 0x00000080) {
          i_2 = new ArrayList<>(i_2);
          bitField0_ |= 0x00000080;
        }
      }

      private void x() {
        if ((bitField0_ & 0x00000100) != 0x00000100) {
          j = new ArrayList<>(j);
          bitField0_ |= 0x00000100;
        }
      }

      private void y() {
        if ((bitField0_ & 0x00000200) != 0x00000200) {
          k = new ArrayList<>(k);
          bitField0_ |= 0x00000200;
        }
      }

      private void maybeForceBuilderInitialization() {
      }

      /**
       * Always true because i has no required fields.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

  /**
   * Empty marker implemented by e and its Builder.
   */
  public interface f extends
      MessageLiteOrBuilder {
  }

  /**
   * Message with two int32 fields, 1 and 2, both of which must be present for isInitialized to
   * pass.
   */
  public static final class e extends
      GeneratedMessageLite implements
      a.f {
    private static final long serialVersionUID = 0L;

    public static Parser<a.e> PARSER =
        new AbstractParser<a.e>() {
      @Override
      public a.e parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new a.e(input, registry);
      }
    };

    private static final a.e defaultInstance = new a.e(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * 0x01 marks f (field 1) and 0x02 marks g_2 (field 2).
     */
    private int bitField0_;
    private int g_2;
    private int f;
    private final ByteString unknownFields;

    static {
      defaultInstance.initFields();
    }

    private e(GeneratedMessageLite.Builder builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    private e(boolean noInit) {
      unknownFields = ByteString.EMPTY;
    }

    public static a.e getDefaultInstance() {
      return defaultInstance;
    }

    public a.e getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private e(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownBytes = ByteString.newOutput();
      CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknownBytes);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 as a varint; a repeated occurrence overwrites, so the last value
            // wins.
            case 8: {
              bitField0_ |= 0x00000001;
              f = input.readInt32();
              break;
            }
            // Tag 16 is field 2.
            case 16: {
              bitField0_ |= 0x00000002;
              g_2 = input.readInt32();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownOutput, registry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException ex) {
        throw ex.setUnfinishedMessage(this);
      } catch (IOException ex) {
        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownOutput.flush();
        } catch (IOException ex) {
        } finally {
          unknownFields = unknownBytes.toByteString();
        }
        makeExtensionsImmutable();
      }
    }

    @Override
    public Parser<a.e> getParserForType() {
      return PARSER;
    }

    /**
     * d() and f() report presence of fields 1 and 2; e() and g() return 0 when the field is
     * absent.
     */
    public boolean d() {
      return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public int e() {
      return f;
    }

    public boolean f() {
      return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public int g() {
      return g_2;
    }

    private void initFields() {
      f = 0;
      g_2 = 0;
    }

    /**
     * Fails unless both fields are present; a message carrying only field 1 caches 0 here, and any
     * g holding it in h is then uninitialized too.
     */
    @Override
    public final boolean isInitialized() {
      byte initialized = memoizedIsInitialized;
      if (initialized != -1) return initialized == 1;

      if (!d()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!f()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only fields that are present, then the unknown bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, f);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, g_2);
      }
      output.writeRawBytes(unknownFields);
    }

    /**
     * For f = 5 and g_2 = 300, field 1 takes 1 tag byte plus 1 value byte and field 2 takes 1 tag
     * byte plus 2 value bytes (300 is AC 02), giving 5 plus any unknown bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, f);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, g_2);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Presence must match, and values are compared only where present, so an absent field equals
     * an absent field whatever value it stores.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof a.e)) {
        return super.equals(obj);
      }
      a.e other = (a.e) obj;

      boolean result = true;
      result = result && (d() == other.d());
      if (d()) {
        result = result && (e()
            == other.e());
      }
      result = result && (f() == other.f());
      if (f()) {
        result = result && (g()
            == other.g());
      }
      return result;
    }

    /**
     * Same mixing scheme as g, over the two optional fields.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779 + a.e.class.hashCode();
      if (d()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + e();
      }
      if (f()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + g();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static a.e.Builder newBuilder() { return a.e.Builder.create(); }
    public a.e.Builder newBuilderForType() { return newBuilder(); }
    public static a.e.Builder newBuilder(a.e prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public a.e.Builder toBuilder() { return newBuilder(this); }

    /**
     * b holds field 1 under bit 0x01 and c holds field 2 under bit 0x02; buildPartial copies these
     * bits over unchanged.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<a.e, a.e.Builder> implements
        a.f {
      private int bitField0_;
      private int b;
      private int c;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private static a.e.Builder create() {
        return new a.e.Builder();
      }

      public a.e.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public a.e getDefaultInstanceForType() {
        return a.e.getDefaultInstance();
      }

      public a.e build() {
        a.e result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public a.e buildPartial() {
        a.e result = new a.e(this);
        int fromBits = bitField0_;
        int toBits = 0;
        if (((fromBits & 0x00000001) == 0x00000001)) {
          toBits |= 0x00000001;
        }
        result.f = b;
        if (((fromBits & 0x00000002) == 0x00000002)) {
          toBits |= 0x00000002;
        }
        result.g_2 = c;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Overwrites each field that is present in the other message and appends its unknown bytes.
       */
      public a.e.Builder mergeFrom(a.e other) {
        if (other == a.e.getDefaultInstance()) return this;
        if (other.d()) {
          a(other.e());
        }
        if (other.f()) {
          b(other.g());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Same rule as the message: both fields must have been set.
       */
      @Override
      public final boolean isInitialized() {
        if (!k()) {
          return false;
        }
        if (!l()) {
          return false;
        }
        return true;
      }

      public a.e.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        a.e parsed = null;
        try {
          parsed = a.e.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException ex) {
          parsed = (a.e) ex.getUnfinishedMessage();
          throw ex;
        } finally {
          if (parsed != null) {
            mergeFrom(parsed);
          }
        }
        return this;
      }

      public boolean k() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }

      /**
       * Sets field 1; b(int) below sets field 2.
       */
      public a.e.Builder a(int value) {
        bitField0_ |= 0x00000001;
        b = value;
        return this;
      }

      public boolean l() {
        return (bitField0_ & 0x00000002) == 0x00000002;
      }

      public a.e.Builder b(int value) {
        bitField0_ |= 0x00000002;
        c = value;
        return this;
      }

      private void maybeForceBuilderInitialization() {
      }
    }
  }

  /**
   * Empty marker implemented by c and its Builder.
   */
  public interface d extends
      MessageLiteOrBuilder {
  }

  /**
   * Message with a bool as field 1, a required int32 as field 2, repeated int32 as field 3, an
   * int32 as field 4 and a bool as field 6; field 5 has no case and goes to unknownFields.
   */
  public static final class c extends
      GeneratedMessageLite implements
      a.d {
    private static final long serialVersionUID = 0L;

    public static Parser<a.c> PARSER =
        new AbstractParser<a.c>() {
      @Override
      public a.c parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new a.c(input, registry);
      }
    };

    private static final a.c defaultInstance = new a.c(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * 0x01 marks g_2 (field 2), 0x02 h (field 4), 0x04 i (field 6) and 0x08 j (field 1); the bit
     * order does not follow field numbers.
     */
    private int bitField0_;
    private boolean i;
    private int h;
    private List<Integer> f;
    private int g_2;
    private boolean j;
    private final ByteString unknownFields;

    static {
      defaultInstance.initFields();
    }

    private c(GeneratedMessageLite.Builder builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    private c(boolean noInit) {
      unknownFields = ByteString.EMPTY;
    }

    public static a.c getDefaultInstance() {
      return defaultInstance;
    }

    public a.c getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private c(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownBytes = ByteString.newOutput();
      CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknownBytes);
      // Bit 0x01 marks that f, field 3, was allocated during this parse.
      int mutableBits = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1, a bool, marked with bit 0x08.
            case 8: {
              bitField0_ |= 0x00000008;
              j = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000001;
              g_2 = input.readInt32();
              break;
            }
            // Tag 24 is field 3 unpacked; tag 26 below is the packed form, and both append to the
            // same list.
            case 24: {
              if ((mutableBits & 0x00000001) != 0x00000001) {
                f = new ArrayList<>();
                mutableBits |= 0x00000001;
              }
              f.add(Integer.valueOf(input.readInt32()));
              break;
            }
            case 26: {
              // Confines the packed read to its declared length; an empty block allocates nothing.
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutableBits & 0x00000001) != 0x00000001 && input.getBytesUntilLimit() > 0) {
                f = new ArrayList<>();
                mutableBits |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                f.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            // Tag 32 is field 4 and tag 48 is field 6.
            case 32: {
              bitField0_ |= 0x00000002;
              h = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000004;
              i = input.readBool();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownOutput, registry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException ex) {
        throw ex.setUnfinishedMessage(this);
      } catch (IOException ex) {
        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes f only when this parse created it.
        if ((mutableBits & 0x00000001) == 0x00000001) {
          f = Collections.unmodifiableList(f);
        }
        try {
          unknownOutput.flush();
        } catch (IOException ex) {
        } finally {
          unknownFields = unknownBytes.toByteString();
        }
        makeExtensionsImmutable();
      }
    }

    @Override
    public Parser<a.c> getParserForType() {
      return PARSER;
    }

    /**
     * Pairs: d/e give field 3 and its count, f/g field 2, h/i field 4, l/m field 6, and n/r field
     * 1.
     */
    public List<Integer> d() {
      return f;
    }

    public int e() {
      return f.size();
    }

    public boolean f() {
      return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public int g() {
      return g_2;
    }

    public boolean h() {
      return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public int i() {
      return h;
    }

    public boolean l() {
      return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public boolean m() {
      return i;
    }

    public boolean n() {
      return (bitField0_ & 0x00000008) == 0x00000008;
    }

    public boolean r() {
      return j;
    }

    private void initFields() {
      f = Collections.emptyList();
      g_2 = 0;
      h = 0;
      i = false;
      j = false;
    }

    /**
     * Only field 2 is required; fields 1, 3, 4 and 6 may all be absent.
     */
    @Override
    public final boolean isInitialized() {
      byte initialized = memoizedIsInitialized;
      if (initialized != -1) return initialized == 1;

      if (!f()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes in field-number order 1, 2, 3, 4, 6 with field 3 unpacked.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(1, j);
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(2, g_2);
      }
      for (int index = 0; index < f.size(); index++) {
        output.writeInt32(3, f.get(index).intValue());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(4, h);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(6, i);
      }
      output.writeRawBytes(unknownFields);
    }

    /**
     * For j = true, g_2 = 7 and f = [1, 2], field 1 costs 2 bytes, field 2 costs 2 and field 3
     * costs 2 values plus 2 tags, giving 8.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(1, j);
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(2, g_2);
      }
      {
        int dataSize = 0;
        for (int index = 0; index < f.size(); index++) {
          dataSize += CodedOutputStream
              .computeInt32SizeNoTag(f.get(index).intValue());
        }
        size += dataSize;
        size += 1 * d().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(4, h);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBoolSize(6, i);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Field 3 compares by list contents; the other fields compare by presence and, where present,
     * by value.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof a.c)) {
        return super.equals(obj);
      }
      a.c other = (a.c) obj;

      boolean result = true;
      result = result && d()
          .equals(other.d());
      result = result && (f() == other.f());
      if (f()) {
        result = result && (g()
            == other.g());
      }
      result = result && (h() == other.h());
      if (h()) {
        result = result && (i()
            == other.i());
      }
      result = result && (l() == other.l());
      if (l()) {
        result = result && (m()
            == other.m());
      }
      result = result && (n() == other.n());
      if (n()) {
        result = result && (r()
            == other.r());
      }
      return result;
    }

    /**
     * Folds in fields in the order 3, 2, 4, 6, 1 using the same mixing as g.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779 + a.c.class.hashCode();
      if (e() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + d().hashCode();
      }
      if (f()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + g();
      }
      if (h()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + i();
      }
      if (l()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + Internal.hashBoolean(m());
      }
      if (n()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashBoolean(r());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static a.c.Builder newBuilder() { return a.c.Builder.create(); }
    public a.c.Builder newBuilderForType() { return newBuilder(); }
    public static a.c.Builder newBuilder(a.c prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public a.c.Builder toBuilder() { return newBuilder(this); }

    /**
     * In bitField0_, 0x01 marks list b as owned, while 0x02 c_3 (field 2), 0x04 d (field 4), 0x08
     * e (field 6) and 0x10 f (field 1) mark set values; buildPartial shifts each value bit down
     * one place.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<a.c, a.c.Builder> implements
        a.d {
      private int bitField0_;
      private int c_3;
      private int d;
      private boolean e;
      private boolean f;
      private List<Integer> b = Collections.emptyList();

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private static a.c.Builder create() {
        return new a.c.Builder();
      }

      public a.c.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public a.c getDefaultInstanceForType() {
        return a.c.getDefaultInstance();
      }

      public a.c build() {
        a.c result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezes b if owned and clears its bit, so later builder changes copy it instead of
       * altering the built message.
       */
      public a.c buildPartial() {
        a.c result = new a.c(this);
        int fromBits = bitField0_;
        int toBits = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          b = Collections.unmodifiableList(b);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.f = b;
        // Builder bit 0x02 becomes message bit 0x01, and so on; for example the field 1 bit 0x10
        // becomes 0x08, the bit n() reads.
        if (((fromBits & 0x00000002) == 0x00000002)) {
          toBits |= 0x00000001;
        }
        result.g_2 = c_3;
        if (((fromBits & 0x00000004) == 0x00000004)) {
          toBits |= 0x00000002;
        }
        result.h = d;
        if (((fromBits & 0x00000008) == 0x00000008)) {
          toBits |= 0x00000004;
        }
        result.i = e;
        if (((fromBits & 0x00000010) == 0x00000010)) {
          toBits |= 0x00000008;
        }
        result.j = f;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Overloads are chosen by argument type: a(int) sets field 2, b(int) field 4, a(boolean)
       * field 6 and b(boolean) field 1.
       */
      public a.c.Builder mergeFrom(a.c other) {
        if (other == a.c.getDefaultInstance()) return this;
        if (!other.f.isEmpty()) {
          if (b.isEmpty()) {
            b = other.f;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            o();
            b.addAll(other.f);
          }
        }
        if (other.f()) {
          a(other.g());
        }
        if (other.h()) {
          b(other.i());
        }
        if (other.l()) {
          a(other.m());
        }
        if (other.n()) {
          b(other.r());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * k() reports whether field 2 was set, the only required field.
       */
      @Override
      public final boolean isInitialized() {
        if (!k()) {
          return false;
        }
        return true;
      }

      public a.c.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        a.c parsed = null;
        try {
          parsed = a.c.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException ex) {
          parsed = (a.c) ex.getUnfinishedMessage();
          throw ex;
        } finally {
          if (parsed != null) {
            mergeFrom(parsed);
          }
        }
        return this;
      }

      /**
       * Copy-on-write for b under bit 0x01, as in the other builders.
       */
      private void o() {
        if ((bitField0_ & 0x00000001) != 0x00000001) {
          b = new ArrayList<>(b);
          bitField0_ |= 0x00000001;
        }
      }

      public boolean k() {
        return (bitField0_ & 0x00000002) == 0x00000002;
      }

      /**
       * Sets field 2, the required one.
       */
      public a.c.Builder a(int value) {
        bitField0_ |= 0x00000002;
        c_3 = value;
        return this;
      }

      /**
       * Sets field 4.
       */
      public a.c.Builder b(int value) {
        bitField0_ |= 0x00000004;
        d = value;
        return this;
      }

      /**
       * Sets field 6.
       */
      public a.c.Builder a(boolean value) {
        bitField0_ |= 0x00000008;
        e = value;
        return this;
      }

      /**
       * Sets field 1.
       */
      public a.c.Builder b(boolean value) {
        bitField0_ |= 0x00000010;
        f = value;
        return this;
      }

      private void maybeForceBuilderInitialization() {
      }
    }
  }

  /**
   * Empty marker implemented by a_2 and its Builder.
   */
  public interface b extends
      MessageLiteOrBuilder {
  }

  /**
   * Message with an optional enum as field 1 and optional int32 fields 2 and 3; none are required.
   */
  public static final class a_2 extends
      GeneratedMessageLite implements
      a.b {
    private static final long serialVersionUID = 0L;

    public static Parser<a.a_2> PARSER =
        new AbstractParser<a.a_2>() {
      @Override
      public a.a_2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new a.a_2(input, registry);
      }
    };

    private static final a.a_2 defaultInstance = new a.a_2(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * 0x01 marks f (field 1), 0x02 g_2 (field 2) and 0x04 h (field 3).
     */
    private int bitField0_;
    private int h;
    private int g_2;
    private a.a_2.b f;
    private final ByteString unknownFields;

    static {
      defaultInstance.initFields();
    }

    private a_2(GeneratedMessageLite.Builder builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    private a_2(boolean noInit) {
      unknownFields = ByteString.EMPTY;
    }

    public static a.a_2 getDefaultInstance() {
      return defaultInstance;
    }

    public a.a_2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Wire numbers are 1, 2 and 3 for NO_CACHE, PRIVATE and PUBLIC; no constant has wire number 0.
     */
    public enum b
        implements Internal.EnumLite {
      NO_CACHE(0, 1),
      PRIVATE(1, 2),
      PUBLIC(2, 3);

      /**
       * Lookup from wire number to constant; it simply defers to valueOf.
       */
      private static Internal.EnumLiteMap<a.a_2.b> internalValueMap =
          new Internal.EnumLiteMap<a.a_2.b>() {
            @Override
            public a.a_2.b findValueByNumber(int value) {
              return a.a_2.b.valueOf(value);
            }
          };

      private final int value;

      @Override
      public final int getNumber() { return value; }

      /**
       * Maps a wire number back to its constant, returning null for any other number; valueOf(2)
       * gives PRIVATE and valueOf(0) gives null.
       */
      public static a.a_2.b valueOf(int value) {
        switch (value) {
          case 1: return NO_CACHE;
          case 2: return PRIVATE;
          case 3: return PUBLIC;
          default: return null;
        }
      }

      /**
       * getNumber returns the second argument, so NO_CACHE reports 1, not 0.
       */
      b(int index, int value) {
        this.value = value;
      }
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private a_2(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownBytes = ByteString.newOutput();
      CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknownBytes);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // A number that valueOf cannot map is copied into the unknown fields as its tag and
              // raw value, leaving the presence bit clear; bytes 08 07 make d() false and e()
              // NO_CACHE, while writeTo still emits 08 07.
              int rawValue = input.readEnum();
              a.a_2.b value = a.a_2.b.valueOf(rawValue);
              if (value == null) {
                unknownOutput.writeRawVarint32(tag);
                unknownOutput.writeRawVarint32(rawValue);
              } else {
                bitField0_ |= 0x00000001;
                f = value;
              }
              break;
            }
            // Tag 16 is field 2 and tag 24 is field 3, each a varint where the last value wins.
            case 16: {
              bitField0_ |= 0x00000002;
              g_2 = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              h = input.readInt32();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownOutput, registry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException ex) {
        throw ex.setUnfinishedMessage(this);
      } catch (IOException ex) {
        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownOutput.flush();
        } catch (IOException ex) {
        } finally {
          unknownFields = unknownBytes.toByteString();
        }
        makeExtensionsImmutable();
      }
    }

    @Override
    public Parser<a.a_2> getParserForType() {
      return PARSER;
    }

    public boolean d() {
      return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public a.a_2.b e() {
      return f;
    }

    public boolean f() {
      return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public int g() {
      return g_2;
    }

    public boolean h() {
      return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public int i() {
      return h;
    }

    /**
     * e() returns NO_CACHE when d() is false.
     */
    private void initFields() {
      f = a.a_2.b.NO_CACHE;
      g_2 = 0;
      h = 0;
    }

    /**
     * Always true because no field is required.
     */
    @Override
    public final boolean isInitialized() {
      byte initialized = memoizedIsInitialized;
      if (initialized != -1) return initialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The enum is written by its wire number, not its ordinal.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, f.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, g_2);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, h);
      }
      output.writeRawBytes(unknownFields);
    }

    /**
     * For f = PUBLIC and g_2 = 0 with its bit set, field 1 costs 2 bytes and field 2 costs 2,
     * giving 4; a set field with value 0 is still counted.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, f.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, g_2);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, h);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Enum constants are compared by reference, which works because each constant is a single
     * instance.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof a.a_2)) {
        return super.equals(obj);
      }
      a.a_2 other = (a.a_2) obj;

      boolean result = true;
      result = result && (d() == other.d());
      if (d()) {
        result = result &&
            (e() == other.e());
      }
      result = result && (f() == other.f());
      if (f()) {
        result = result && (g()
            == other.g());
      }
      result = result && (h() == other.h());
      if (h()) {
        result = result && (i()
            == other.i());
      }
      return result;
    }

    /**
     * Same mixing scheme as g; the enum goes through Internal.hashEnum.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779 + a.a_2.class.hashCode();
      if (d()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashEnum(e());
      }
      if (f()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + g();
      }
      if (h()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + i();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(a.a_2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * b_3 holds field 1 under bit 0x01, c field 2 under 0x02 and d field 3 under 0x04;
     * buildPartial copies these bits unchanged.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<a.a_2, a.a_2.Builder> implements
        a.b {
      private int bitField0_;
      private int c;
      private int d;
      private a.a_2.b b_3 = a.a_2.b.NO_CACHE;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public a.a_2 getDefaultInstanceForType() {
        return a.a_2.getDefaultInstance();
      }

      public a.a_2 build() {
        a.a_2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public a.a_2 buildPartial() {
        a.a_2 result = new a.a_2(this);
        int fromBits = bitField0_;
        int toBits = 0;
        if (((fromBits & 0x00000001) == 0x00000001)) {
          toBits |= 0x00000001;
        }
        result.f = b_3;
        if (((fromBits & 0x00000002) == 0x00000002)) {
          toBits |= 0x00000002;
        }
        result.g_2 = c;
        if (((fromBits & 0x00000004) == 0x00000004)) {
          toBits |= 0x00000004;
        }
        result.h = d;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * a(b) sets the enum, a(int) field 2 and b(int) field 3, each only when present in the other
       * message.
       */
      public Builder mergeFrom(a.a_2 other) {
        if (other == a.a_2.getDefaultInstance()) return this;
        if (other.d()) {
          a(other.e());
        }
        if (other.f()) {
          a(other.g());
        }
        if (other.h()) {
          b(other.i());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        a.a_2 parsed = null;
        try {
          parsed = a.a_2.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException ex) {
          parsed = (a.a_2) ex.getUnfinishedMessage();
          throw ex;
        } finally {
          if (parsed != null) {
            mergeFrom(parsed);
          }
        }
        return this;
      }

      /**
       * A null is rejected with NullPointerException before any state changes.
       */
      public Builder a(a.a_2.b value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        b_3 = value;
        return this;
      }

      public Builder a(int value) {
        bitField0_ |= 0x00000002;
        c = value;
        return this;
      }

      public Builder b(int value) {
        bitField0_ |= 0x00000004;
        d = value;
        return this;
      }

      private void maybeForceBuilderInitialization() {
      }

      /**
       * Always true because a_2 has no required fields.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }
}
