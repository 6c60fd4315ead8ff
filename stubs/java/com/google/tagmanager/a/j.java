// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// j: GeneratedMessageLite, with its builder j.a.
package com.google.tagmanager.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class j extends com.google.tagmanager.a.a implements Serializable {
  private static final long serialVersionUID = 1L;

  protected j() {
  }

  protected j(j.a builder) {
  }

  // parseUnknownField: copies the field with this tag to the unknown fields; false
  // when the tag ends a group.
  protected boolean a(f input, g unknownFields, h registry, int tag) throws IOException {
    return input.in.skipField(tag, unknownFields.out);
  }

  // makeExtensionsImmutable: these messages have no extensions, so nothing to do.
  protected void X() {
  }

  // Java serialization writes the message's encoded bytes.
  protected Object writeReplace() {
    return new SerializedForm(this);
  }

  private static final class SerializedForm implements Serializable {
    private static final long serialVersionUID = 0L;
    private final String messageClassName;
    private final byte[] asBytes;

    SerializedForm(r message) {
      messageClassName = message.getClass().getName();
      try {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(message.k());
        g output = g.a(bytes);
        message.a(output);
        output.a();
        asBytes = bytes.toByteArray();
      } catch (IOException ex) {
        throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", ex);
      }
    }

    // Parses the bytes back with the message class's parser.
    private Object readResolve() throws ObjectStreamException {
      try {
        for (Field field : Class.forName(messageClassName).getFields()) {
          if (Modifier.isStatic(field.getModifiers()) && u.class.isAssignableFrom(field.getType())) {
            return ((u<?>) field.get(null)).b(f.a(asBytes), new h());
          }
        }
        throw new RuntimeException("Unable to find the parser of " + messageClassName);
      } catch (ReflectiveOperationException | IOException ex) {
        throw new RuntimeException("Unable to understand proto buffer", ex);
      }
    }
  }

  public abstract static class a extends com.google.tagmanager.a.a.a_2 {
    private e unknownFields = e.a_4;

    // mergeFrom(message)
    public abstract j.a a(j message);

    // getDefaultInstanceForType
    public abstract j e();

    // clone
    public abstract j.a f();

    // getUnknownFields
    public final e s() {
      return unknownFields;
    }

    // setUnknownFields
    public final j.a a(e unknownFields) {
      this.unknownFields = unknownFields;
      return this;
    }
  }
}
