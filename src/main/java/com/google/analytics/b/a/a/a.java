/*
 * A protocol buffer lite message with a single int32 field, number 1, which isInitialized treats
 * as required; its presence is bit 0 of bitField0_, so an explicit 0 and an absent field differ.
 * The stream constructor behind PARSER reads field 1 and copies every other field into
 * unknownFields; writeTo writes field 1 and then those bytes back. Builder gathers the value and
 * its presence bit, and buildPartial copies them into a new message. Messages are not changed
 * after construction, so the initialized flag, the serialized size and the hash are each computed
 * once and cached.
 */
package com.google.analytics.b.a.a;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

// Message container whose value message a_2 the container messages in
// com.google.analytics.a.a.a hold (repeated field 2 of a.g): a required type
// (field 1); every other field it carries is kept as unknown bytes and written back.
public final class a {

  public static final class a_2 extends
      GeneratedMessageLite {
    private static final long serialVersionUID = 0L;

    /**
     * parsePartialFrom runs the stream constructor and does not check that field 1 is set; build
     * and isInitialized do that.
     */
    public static Parser<a.a_2> PARSER =
        new AbstractParser<a.a_2>() {
      @Override
      public a.a_2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new a.a_2(input, registry);
      }
    };

    /**
     * Built by the noInit constructor, so no field is set and the unknown bytes are empty;
     * isInitialized is false for it, and Builder.mergeFrom skips it by identity.
     */
    private static final a.a_2 defaultInstance = new a.a_2(true);
    /**
     * -1 means not yet checked, 0 means field 1 is missing, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;
    private int bitField0_;
    private int f;
    private final ByteString unknownFields;

    @Override
    public a.a_2.Builder toBuilder() {
      return a.a_2.newBuilder(this);
    }

    @Override
    public a.a_2.Builder newBuilderForType() {
      return a.a_2.Builder.create();
    }

    @Override
    public a.a_2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Takes only the unknown bytes from the builder; buildPartial then copies the value and the
     * presence bit in itself.
     */
    private a_2(GeneratedMessageLite.Builder builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    private a_2(boolean noInit) {
      unknownFields = ByteString.EMPTY;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private a_2(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      // Unknown fields are re-encoded into this buffer as they are met, then frozen into
      // unknownFields when reading stops.
      ByteString.Output unknownBytes = ByteString.newOutput();
      CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknownBytes);
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, OR'd with the wire type; 0 means the
          // input has ended. Tag 8 is 1 << 3 | 0, which is field 1 as a varint.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              bitField0_ |= 0x00000001;
              f = input.readInt32();
              break;
            }
            default: {
              // parseUnknownField copies the field into unknownOutput, and it returns false on a
              // tag that ends a group, which also ends this message.
              if (!parseUnknownField(input, unknownOutput, registry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException ex) {
        // The partly read message travels with the exception, so Builder.mergeFrom can still merge
        // what was read.
        throw ex.setUnfinishedMessage(this);
      } catch (IOException ex) {
        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
      } finally {
        // unknownFields is final and must be set on every path, including the exception paths
        // above, so the assignment sits in nested finally blocks and a failed flush is ignored.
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

    public int e() {
      return f;
    }

    @Override
    public final boolean isInitialized() {
      byte initialized = memoizedIsInitialized;
      // The cached answer is reused, since the fields cannot change.
      if (initialized != -1) return initialized == 1;

      if (!d()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills memoizedSerializedSize before anything is written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, f);
      }
      // The unknown bytes go after field 1, in the order they were read, so a parse and write
      // round trip keeps them.
      output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // One tag byte plus the varint: f = 5 takes 2 bytes, and a negative f takes 11, because
        // negative int32 values are sign-extended to 10 varint bytes.
        size += CodedOutputStream
          .computeInt32Size(1, f);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects that are not a_2 are left to the superclass's equality.
      if (!(obj instanceof a.a_2)) {
        return super.equals(obj);
      }
      a.a_2 other = (a.a_2) obj;

      boolean result = true;
      // Presence is compared first, and the values only when field 1 is present, so two messages
      // without it are equal whatever f holds.
      result = result && (d() == other.d());
      if (d()) {
        result = result && (e()
            == other.e());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode comes from GeneratedMessageLite; 0 counts as not computed.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the class hash, then the field number and value only when field 1 is present,
      // then the unknown bytes.
      int hash = 779 + a.a_2.class.hashCode();
      if (d()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + e();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static a.a_2.Builder newBuilder() {
      return a.a_2.Builder.create();
    }

    public static a.a_2.Builder newBuilder(a.a_2 prototype) {
      return a.a_2.Builder.create().mergeFrom(prototype);
    }

    // The builder that toBuilder() and newBuilderForType() hand out: it merges messages and input, and builds.
    public static final class Builder extends
        GeneratedMessageLite.Builder<a.a_2, a.a_2.Builder> {
      /**
       * Mirrors the message: bit 0 marks that b, the pending value of field 1, has been set.
       */
      private int bitField0_;
      private int b;

      @Override
      public a.a_2 getDefaultInstanceForType() {
        return a.a_2.defaultInstance;
      }

      private Builder() {
      }

      private static a.a_2.Builder create() {
        return new a.a_2.Builder();
      }

      /**
       * Copies through a partial message, so an unset field 1 copies without an exception.
       */
      public a.a_2.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      /**
       * Throws when field 1 was never set; use buildPartial to skip that check.
       */
      public a.a_2 build() {
        a.a_2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public a.a_2 buildPartial() {
        a.a_2 result = new a.a_2(this);
        // b is copied even when its bit is clear; it is then 0 and the clear bit marks it absent.
        result.f = b;
        result.bitField0_ = bitField0_;
        return result;
      }

      public a.a_2.Builder mergeFrom(a.a_2 other) {
        if (other == a.a_2.defaultInstance) return this;
        // Only a present field overwrites, so when both sides hold field 1 the merged message's
        // value wins.
        if (other.d()) {
          bitField0_ |= 0x00000001;
          b = other.e();
        }
        // The other message's unknown bytes are appended after the builder's own.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }

      public a.a_2.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        a.a_2 parsed = null;
        try {
          // On a parse error the partly read message is taken from the exception, merged in the
          // finally block, and the error is still rethrown.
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
    }
  }
}
