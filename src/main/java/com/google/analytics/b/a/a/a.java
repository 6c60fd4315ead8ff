package com.google.analytics.b.a.a;

import com.google.tagmanager.a.m;
import com.google.tagmanager.a.r;
import com.google.tagmanager.a.u;

import java.io.IOException;

// Message container whose value message a_2 the container messages in
// com.google.analytics.a.a.a hold (repeated field 2 of a.g): a required type
// (field 1); every other field it carries is kept as unknown bytes and written back.
public final class a {

  public static final class a_2 extends
      com.google.tagmanager.a.j {
    private static final long serialVersionUID = 0L;

    public static u<com.google.analytics.b.a.a.a.a_2> a_5 =
        new com.google.tagmanager.a.c() {
      @Override
      public Object b(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return a(input, registry);
      }

      public com.google.analytics.b.a.a.a.a_2 a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return new com.google.analytics.b.a.a.a.a_2(input, registry);
      }
    };

    private static final com.google.analytics.b.a.a.a.a_2 c = new com.google.analytics.b.a.a.a.a_2(true);
    private byte g = -1;
    private int h = -1;
    private int e_3;
    private int f;
    private final com.google.tagmanager.a.e d;

    @Override
    public r.a o() {
      return com.google.analytics.b.a.a.a.a_2.a(this);
    }

    @Override
    public r.a p() {
      return com.google.analytics.b.a.a.a.a_2.a_3.l();
    }

    @Override
    public r q() {
      return c;
    }

    private a_2(com.google.tagmanager.a.j.a builder) {
      super(builder);
      d = builder.s();
    }

    private a_2(boolean noInit) {
      d = com.google.tagmanager.a.e.a_4;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private a_2(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
      try {
        com.google.tagmanager.a.e.b unknownBytes = com.google.tagmanager.a.e.i();
        com.google.tagmanager.a.g unknownOutput = com.google.tagmanager.a.g.a(unknownBytes);
        try {
          boolean done = false;
          while (!done) {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                e_3 |= 0x00000001;
                f = input.f();
                break;
              }
              default: {
                if (!a(input, unknownOutput, registry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (m ex) {
          throw ex.a(this);
        } catch (IOException ex) {
          throw new m(ex.getMessage()).a(this);
        } finally {
          try {
            unknownOutput.a();
          } catch (IOException ex) {
          } finally {
            d = unknownBytes.a();
          }
          X();
        }
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    @Override
    public u<com.google.analytics.b.a.a.a.a_2> c() {
      return a_5;
    }

    public boolean d() {
      return (e_3 & 0x00000001) == 0x00000001;
    }

    public int e() {
      return f;
    }

    @Override
    public final boolean j() {
      byte initialized = g;
      if (initialized != -1) return initialized == 1;

      if (!d()) {
        g = 0;
        return false;
      }
      g = 1;
      return true;
    }

    @Override
    public void a(com.google.tagmanager.a.g output)
                        throws IOException {
      k();
      if (((e_3 & 0x00000001) == 0x00000001)) {
        output.a(1, f);
      }
      output.c(d);
    }

    @Override
    public int k() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((e_3 & 0x00000001) == 0x00000001)) {
        size += com.google.tagmanager.a.g
          .d(1, f);
      }
      size += d.a();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.google.analytics.b.a.a.a.a_2)) {
        return super.equals(obj);
      }
      com.google.analytics.b.a.a.a.a_2 other = (com.google.analytics.b.a.a.a.a_2) obj;

      boolean result = true;
      result = result && (d() == other.d());
      if (d()) {
        result = result && (e()
            == other.e());
      }
      result = result && d.equals(other.d);
      return result;
    }

    @Override
    public int hashCode() {
      if (b_3 != 0) {
        return b_3;
      }
      int hash = 779 + com.google.analytics.b.a.a.a.a_2.class.hashCode();
      if (d()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + e();
      }
      hash = (29 * hash) + d.hashCode();
      b_3 = hash;
      return hash;
    }

    public static com.google.analytics.b.a.a.a.a_2.a_3 a(com.google.analytics.b.a.a.a.a_2 prototype) {
      return com.google.analytics.b.a.a.a.a_2.a_3.l().a(prototype);
    }

    // Rethrows any throwable without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    // The builder that o() and p() hand out: it merges messages and input, and builds.
    public static final class a_3 extends
        com.google.tagmanager.a.j.a {
      private int a_5;
      private int b;

      @Override
      public com.google.tagmanager.a.j.a a(com.google.tagmanager.a.j message) {
        return a((com.google.analytics.b.a.a.a.a_2) message);
      }

      @Override
      public com.google.tagmanager.a.a.a_2 b(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return a(input, registry);
      }

      @Override
      public r.a c(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return a(input, registry);
      }

      @Override
      public com.google.tagmanager.a.j e() {
        return com.google.analytics.b.a.a.a.a_2.c;
      }

      @Override
      public com.google.tagmanager.a.j.a f() {
        return a();
      }

      @Override
      public com.google.tagmanager.a.a.a_2 g() {
        return a();
      }

      @Override
      public r h() {
        return d();
      }

      @Override
      public r i() {
        return c();
      }

      @Override
      public r q() {
        return com.google.analytics.b.a.a.a.a_2.c;
      }

      private a_3() {
      }

      private static com.google.analytics.b.a.a.a.a_2.a_3 l() {
        return new com.google.analytics.b.a.a.a.a_2.a_3();
      }

      public com.google.analytics.b.a.a.a.a_2.a_3 a() {
        return l().a(d());
      }

      public com.google.analytics.b.a.a.a.a_2 c() {
        com.google.analytics.b.a.a.a.a_2 result = d();
        if (!result.j()) {
          throw a((r) result);
        }
        return result;
      }

      public com.google.analytics.b.a.a.a.a_2 d() {
        com.google.analytics.b.a.a.a.a_2 result = new com.google.analytics.b.a.a.a.a_2(this);
        result.f = b;
        result.e_3 = a_5;
        return result;
      }

      public com.google.analytics.b.a.a.a.a_2.a_3 a(com.google.analytics.b.a.a.a.a_2 other) {
        if (other == com.google.analytics.b.a.a.a.a_2.c) return this;
        if (other.d()) {
          a_5 |= 0x00000001;
          b = other.e();
        }
        a(s().a(other.d));
        return this;
      }

      @Override
      public final boolean j() {
        return (a_5 & 0x00000001) == 0x00000001;
      }

      public com.google.analytics.b.a.a.a.a_2.a_3 a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        try {
          com.google.analytics.b.a.a.a.a_2 parsed = null;
          try {
            if (false) {
              throw (m) null;
            }
            parsed = com.google.analytics.b.a.a.a.a_2.a_5.b(input, registry);
          } catch (m ex) {
            parsed = (com.google.analytics.b.a.a.a.a_2) ex.a();
            throw ex;
          } finally {
            if (parsed != null) {
              a(parsed);
            }
          }
          return this;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
