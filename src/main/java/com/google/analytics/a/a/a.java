package com.google.analytics.a.a;

import com.google.tagmanager.a.l;
import com.google.tagmanager.a.m;
import com.google.tagmanager.a.o;
import com.google.tagmanager.a.p;
import com.google.tagmanager.a.r;
import com.google.tagmanager.a.s;
import com.google.tagmanager.a.t;
import com.google.tagmanager.a.u;
import com.google.tagmanager.a.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a {

  public interface h extends
      s {
  }

  public static final class g extends
      com.google.tagmanager.a.j implements
      h {
    private static final long serialVersionUID = 0L;

    public static u<com.google.analytics.a.a.a.g> a_4 =
        new com.google.tagmanager.a.c() {
      @Override
      public Object b(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return a(input, registry);
      }

      public com.google.analytics.a.a.a.g a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return new com.google.analytics.a.a.a.g(input, registry);
      }
    };

    private static volatile t x = null;
    private static final com.google.analytics.a.a.a.g c_3 = new com.google.analytics.a.a.a.g(true);
    private byte v = -1;
    private int w = -1;
    private int e_3;
    private boolean s;
    private int u;
    private p t;
    private float r;
    private com.google.analytics.a.a.a.a_2 q;
    private Object p;
    private Object o_2;
    private Object n;
    private Object m;
    private List<i> l_2;
    private List<com.google.analytics.a.a.a.c> k;
    private List<com.google.analytics.a.a.a.c> j;
    private List<com.google.analytics.a.a.a.c> i_2;
    private List<com.google.analytics.a.a.a.e> h;
    private List<com.google.analytics.b.a.a.a.a_2> g_2;
    private p f;
    private final com.google.tagmanager.a.e d;

    static {
      c_3.Y();
    }

    @Override
    public r.a o() {
      return U();
    }

    @Override
    public r.a p() {
      return T();
    }

    @Override
    public r q() {
      return b();
    }

    private g(com.google.tagmanager.a.j.a builder) {
      super(builder);
      d = builder.s();
    }

    private g(boolean noInit) {
      d = com.google.tagmanager.a.e.a_4;
    }

    public static com.google.analytics.a.a.a.g a() {
      return c_3;
    }

    public com.google.analytics.a.a.a.g b() {
      return c_3;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private g(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
      try {
        Y();
        com.google.tagmanager.a.e.b unknownBytes = com.google.tagmanager.a.e.i();
        com.google.tagmanager.a.g unknownOutput = com.google.tagmanager.a.g.a(unknownBytes);
        int mutableBits = 0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                com.google.tagmanager.a.e bytes = input.l();
                if ((mutableBits & 0x00000001) != 0x00000001) {
                  f = new o();
                  mutableBits |= 0x00000001;
                }
                f.a(bytes);
                break;
              }
              case 18: {
                if ((mutableBits & 0x00000002) != 0x00000002) {
                  g_2 = new ArrayList<>();
                  mutableBits |= 0x00000002;
                }
                g_2.add(input.a(com.google.analytics.b.a.a.a.a_2.a_5, registry));
                break;
              }
              case 26: {
                if ((mutableBits & 0x00000004) != 0x00000004) {
                  h = new ArrayList<>();
                  mutableBits |= 0x00000004;
                }
                h.add(input.a(com.google.analytics.a.a.a.e.a_4, registry));
                break;
              }
              case 34: {
                if ((mutableBits & 0x00000008) != 0x00000008) {
                  i_2 = new ArrayList<>();
                  mutableBits |= 0x00000008;
                }
                i_2.add(input.a(com.google.analytics.a.a.a.c.a_4, registry));
                break;
              }
              case 42: {
                if ((mutableBits & 0x00000010) != 0x00000010) {
                  j = new ArrayList<>();
                  mutableBits |= 0x00000010;
                }
                j.add(input.a(com.google.analytics.a.a.a.c.a_4, registry));
                break;
              }
              case 50: {
                if ((mutableBits & 0x00000020) != 0x00000020) {
                  k = new ArrayList<>();
                  mutableBits |= 0x00000020;
                }
                k.add(input.a(com.google.analytics.a.a.a.c.a_4, registry));
                break;
              }
              case 58: {
                if ((mutableBits & 0x00000040) != 0x00000040) {
                  l_2 = new ArrayList<>();
                  mutableBits |= 0x00000040;
                }
                l_2.add(input.a(i.a_4, registry));
                break;
              }
              case 74: {
                com.google.tagmanager.a.e bytes = input.l();
                e_3 |= 0x00000001;
                m = bytes;
                break;
              }
              case 82: {
                com.google.tagmanager.a.e bytes = input.l();
                e_3 |= 0x00000002;
                n = bytes;
                break;
              }
              case 98: {
                com.google.tagmanager.a.e bytes = input.l();
                e_3 |= 0x00000004;
                o_2 = bytes;
                break;
              }
              case 106: {
                com.google.tagmanager.a.e bytes = input.l();
                e_3 |= 0x00000008;
                p = bytes;
                break;
              }
              case 114: {
                com.google.analytics.a.a.a.a_2.a_3 subBuilder = null;
                if ((e_3 & 0x00000010) == 0x00000010) {
                  subBuilder = q.n();
                }
                q = input.a(com.google.analytics.a.a.a.a_2.a_4, registry);
                if (subBuilder != null) {
                  subBuilder.a(q);
                  q = subBuilder.d();
                }
                e_3 |= 0x00000010;
                break;
              }
              case 125: {
                e_3 |= 0x00000020;
                r = input.c();
                break;
              }
              case 130: {
                com.google.tagmanager.a.e bytes = input.l();
                if ((mutableBits & 0x00004000) != 0x00004000) {
                  t = new o();
                  mutableBits |= 0x00004000;
                }
                t.a(bytes);
                break;
              }
              case 136: {
                e_3 |= 0x00000080;
                u = input.f();
                break;
              }
              case 144: {
                e_3 |= 0x00000040;
                s = input.i();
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
          if ((mutableBits & 0x00000001) == 0x00000001) {
            f = new y(f);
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
            t = new y(t);
          }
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
    public u<com.google.analytics.a.a.a.g> c() {
      return a_4;
    }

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

    public com.google.analytics.b.a.a.a.a_2 a(int index) {
      return g_2.get(index);
    }

    public List<com.google.analytics.a.a.a.e> h() {
      return h;
    }

    public int i() {
      return h.size();
    }

    public com.google.analytics.a.a.a.e b(int index) {
      return h.get(index);
    }

    public List<com.google.analytics.a.a.a.c> l() {
      return i_2;
    }

    public int m() {
      return i_2.size();
    }

    public com.google.analytics.a.a.a.c c(int index) {
      return i_2.get(index);
    }

    public List<com.google.analytics.a.a.a.c> n() {
      return j;
    }

    public int r() {
      return j.size();
    }

    public com.google.analytics.a.a.a.c d(int index) {
      return j.get(index);
    }

    public List<com.google.analytics.a.a.a.c> s() {
      return k;
    }

    public int t() {
      return k.size();
    }

    public com.google.analytics.a.a.a.c e(int index) {
      return k.get(index);
    }

    public List<i> u() {
      return l_2;
    }

    public int v() {
      return l_2.size();
    }

    public boolean w() {
      return (e_3 & 0x00000001) == 0x00000001;
    }

    public String x() {
      Object ref = m;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.tagmanager.a.e bytes =
            (com.google.tagmanager.a.e) ref;
        String value = bytes.f();
        if (bytes.g()) {
          m = value;
        }
        return value;
      }
    }

    public com.google.tagmanager.a.e y() {
      Object ref = m;
      if (ref instanceof String) {
        com.google.tagmanager.a.e bytes =
            com.google.tagmanager.a.e.a((String) ref);
        m = bytes;
        return bytes;
      } else {
        return (com.google.tagmanager.a.e) ref;
      }
    }

    public boolean z() {
      return (e_3 & 0x00000002) == 0x00000002;
    }

    public String A() {
      Object ref = n;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.tagmanager.a.e bytes =
            (com.google.tagmanager.a.e) ref;
        String value = bytes.f();
        if (bytes.g()) {
          n = value;
        }
        return value;
      }
    }

    public com.google.tagmanager.a.e B() {
      Object ref = n;
      if (ref instanceof String) {
        com.google.tagmanager.a.e bytes =
            com.google.tagmanager.a.e.a((String) ref);
        n = bytes;
        return bytes;
      } else {
        return (com.google.tagmanager.a.e) ref;
      }
    }

    public boolean C() {
      return (e_3 & 0x00000004) == 0x00000004;
    }

    public String D() {
      Object ref = o_2;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.tagmanager.a.e bytes =
            (com.google.tagmanager.a.e) ref;
        String value = bytes.f();
        if (bytes.g()) {
          o_2 = value;
        }
        return value;
      }
    }

    public com.google.tagmanager.a.e E() {
      Object ref = o_2;
      if (ref instanceof String) {
        com.google.tagmanager.a.e bytes =
            com.google.tagmanager.a.e.a((String) ref);
        o_2 = bytes;
        return bytes;
      } else {
        return (com.google.tagmanager.a.e) ref;
      }
    }

    public boolean F() {
      return (e_3 & 0x00000008) == 0x00000008;
    }

    public String G() {
      Object ref = p;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.tagmanager.a.e bytes =
            (com.google.tagmanager.a.e) ref;
        String value = bytes.f();
        if (bytes.g()) {
          p = value;
        }
        return value;
      }
    }

    public com.google.tagmanager.a.e H() {
      Object ref = p;
      if (ref instanceof String) {
        com.google.tagmanager.a.e bytes =
            com.google.tagmanager.a.e.a((String) ref);
        p = bytes;
        return bytes;
      } else {
        return (com.google.tagmanager.a.e) ref;
      }
    }

    public boolean I() {
      return (e_3 & 0x00000010) == 0x00000010;
    }

    public com.google.analytics.a.a.a.a_2 J() {
      return q;
    }

    public boolean K() {
      return (e_3 & 0x00000020) == 0x00000020;
    }

    public float L() {
      return r;
    }

    public boolean M() {
      return (e_3 & 0x00000040) == 0x00000040;
    }

    public boolean N() {
      return s;
    }

    public List<String> O() {
      return t;
    }

    public int P() {
      return t.size();
    }

    public boolean Q() {
      return (e_3 & 0x00000080) == 0x00000080;
    }

    public int R() {
      return u;
    }

    private void Y() {
      f = o.a;
      g_2 = Collections.emptyList();
      h = Collections.emptyList();
      i_2 = Collections.emptyList();
      j = Collections.emptyList();
      k = Collections.emptyList();
      l_2 = Collections.emptyList();
      m = "";
      n = "";
      o_2 = "0";
      p = "";
      q = com.google.analytics.a.a.a.a_2.a();
      r = 0F;
      s = false;
      t = o.a;
      u = 0;
    }

    @Override
    public final boolean j() {
      byte initialized = v;
      if (initialized != -1) return initialized == 1;

      for (int index = 0; index < g(); index++) {
        if (!a(index).j()) {
          v = 0;
          return false;
        }
      }
      for (int index = 0; index < i(); index++) {
        if (!b(index).j()) {
          v = 0;
          return false;
        }
      }
      for (int index = 0; index < m(); index++) {
        if (!c(index).j()) {
          v = 0;
          return false;
        }
      }
      for (int index = 0; index < r(); index++) {
        if (!d(index).j()) {
          v = 0;
          return false;
        }
      }
      for (int index = 0; index < t(); index++) {
        if (!e(index).j()) {
          v = 0;
          return false;
        }
      }
      v = 1;
      return true;
    }

    @Override
    public void a(com.google.tagmanager.a.g output)
                        throws IOException {
      k();
      for (int index = 0; index < f.size(); index++) {
        output.a(1, f.c(index));
      }
      for (int index = 0; index < g_2.size(); index++) {
        output.b(2, g_2.get(index));
      }
      for (int index = 0; index < h.size(); index++) {
        output.b(3, h.get(index));
      }
      for (int index = 0; index < i_2.size(); index++) {
        output.b(4, i_2.get(index));
      }
      for (int index = 0; index < j.size(); index++) {
        output.b(5, j.get(index));
      }
      for (int index = 0; index < k.size(); index++) {
        output.b(6, k.get(index));
      }
      for (int index = 0; index < l_2.size(); index++) {
        output.b(7, l_2.get(index));
      }
      if (((e_3 & 0x00000001) == 0x00000001)) {
        output.a(9, y());
      }
      if (((e_3 & 0x00000002) == 0x00000002)) {
        output.a(10, B());
      }
      if (((e_3 & 0x00000004) == 0x00000004)) {
        output.a(12, E());
      }
      if (((e_3 & 0x00000008) == 0x00000008)) {
        output.a(13, H());
      }
      if (((e_3 & 0x00000010) == 0x00000010)) {
        output.b(14, q);
      }
      if (((e_3 & 0x00000020) == 0x00000020)) {
        output.a(15, r);
      }
      for (int index = 0; index < t.size(); index++) {
        output.a(16, t.c(index));
      }
      if (((e_3 & 0x00000080) == 0x00000080)) {
        output.a(17, u);
      }
      if (((e_3 & 0x00000040) == 0x00000040)) {
        output.a(18, s);
      }
      output.c(d);
    }

    @Override
    public int k() {
      int size = w;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int index = 0; index < f.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .b(f.c(index));
        }
        size += dataSize;
        size += 1 * d().size();
      }
      for (int index = 0; index < g_2.size(); index++) {
        size += com.google.tagmanager.a.g
            .d(2, g_2.get(index));
      }
      for (int index = 0; index < h.size(); index++) {
        size += com.google.tagmanager.a.g
            .d(3, h.get(index));
      }
      for (int index = 0; index < i_2.size(); index++) {
        size += com.google.tagmanager.a.g
            .d(4, i_2.get(index));
      }
      for (int index = 0; index < j.size(); index++) {
        size += com.google.tagmanager.a.g
            .d(5, j.get(index));
      }
      for (int index = 0; index < k.size(); index++) {
        size += com.google.tagmanager.a.g
            .d(6, k.get(index));
      }
      for (int index = 0; index < l_2.size(); index++) {
        size += com.google.tagmanager.a.g
            .d(7, l_2.get(index));
      }
      if (((e_3 & 0x00000001) == 0x00000001)) {
        size += com.google.tagmanager.a.g
          .b(9, y());
      }
      if (((e_3 & 0x00000002) == 0x00000002)) {
        size += com.google.tagmanager.a.g
          .b(10, B());
      }
      if (((e_3 & 0x00000004) == 0x00000004)) {
        size += com.google.tagmanager.a.g
          .b(12, E());
      }
      if (((e_3 & 0x00000008) == 0x00000008)) {
        size += com.google.tagmanager.a.g
          .b(13, H());
      }
      if (((e_3 & 0x00000010) == 0x00000010)) {
        size += com.google.tagmanager.a.g
          .d(14, q);
      }
      if (((e_3 & 0x00000020) == 0x00000020)) {
        size += com.google.tagmanager.a.g
          .b(15, r);
      }
      {
        int dataSize = 0;
        for (int index = 0; index < t.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .b(t.c(index));
        }
        size += dataSize;
        size += 2 * O().size();
      }
      if (((e_3 & 0x00000080) == 0x00000080)) {
        size += com.google.tagmanager.a.g
          .d(17, u);
      }
      if (((e_3 & 0x00000040) == 0x00000040)) {
        size += com.google.tagmanager.a.g
          .b(18, s);
      }
      size += d.a();
      w = size;
      return size;
    }

    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.google.analytics.a.a.a.g)) {
        return super.equals(obj);
      }
      com.google.analytics.a.a.a.g other = (com.google.analytics.a.a.a.g) obj;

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

    @Override
    public int hashCode() {
      if (b_3 != 0) {
        return b_3;
      }
      int hash = 779 + com.google.analytics.a.a.a.g.class.hashCode();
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
      if (M()) {
        hash = (37 * hash) + 18;
        hash = (53 * hash) + l.a(N());
      }
      if (P() > 0) {
        hash = (37 * hash) + 16;
        hash = (53 * hash) + O().hashCode();
      }
      if (Q()) {
        hash = (37 * hash) + 17;
        hash = (53 * hash) + R();
      }
      hash = (29 * hash) + d.hashCode();
      b_3 = hash;
      return hash;
    }

    public static com.google.analytics.a.a.a.g.a_2 S() { return com.google.analytics.a.a.a.g.a_2.t(); }
    public com.google.analytics.a.a.a.g.a_2 T() { return S(); }
    public static com.google.analytics.a.a.a.g.a_2 a(com.google.analytics.a.a.a.g prototype) {
      return S().a(prototype);
    }
    public com.google.analytics.a.a.a.g.a_2 U() { return a(this); }

    // Rethrows any throwable without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class a_2 extends
        com.google.tagmanager.a.j.a implements
        h {
      private int a_5;
      private float n;
      private boolean o_2;
      private int q;
      private p b = o.a;
      private List<com.google.analytics.b.a.a.a.a_2> c = Collections.emptyList();
      private List<com.google.analytics.a.a.a.e> d = Collections.emptyList();
      private List<com.google.analytics.a.a.a.c> e = Collections.emptyList();
      private List<com.google.analytics.a.a.a.c> f = Collections.emptyList();
      private List<com.google.analytics.a.a.a.c> g_2 = Collections.emptyList();
      private List<i> h = Collections.emptyList();
      private Object i = "";
      private Object j = "";
      private Object k = "0";
      private Object l = "";
      private com.google.analytics.a.a.a.a_2 m = com.google.analytics.a.a.a.a_2.a();
      private p p = o.a;

      @Override
      public com.google.tagmanager.a.j.a a(com.google.tagmanager.a.j message) {
        return a((com.google.analytics.a.a.a.g) message);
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
      public Object clone() {
        return a();
      }

      @Override
      public com.google.tagmanager.a.j e() {
        return b();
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
        return b();
      }

      private a_2() {
        r();
      }

      private static com.google.analytics.a.a.a.g.a_2 t() {
        return new com.google.analytics.a.a.a.g.a_2();
      }

      public com.google.analytics.a.a.a.g.a_2 a() {
        return t().a(d());
      }

      public com.google.analytics.a.a.a.g b() {
        return com.google.analytics.a.a.a.g.a();
      }

      public com.google.analytics.a.a.a.g c() {
        com.google.analytics.a.a.a.g result = d();
        if (!result.j()) {
          throw a((r) result);
        }
        return result;
      }

      public com.google.analytics.a.a.a.g d() {
        com.google.analytics.a.a.a.g result = new com.google.analytics.a.a.a.g(this);
        int fromBits = a_5;
        int toBits = 0;
        if (((a_5 & 0x00000001) == 0x00000001)) {
          b = new y(b);
          a_5 = (a_5 & ~0x00000001);
        }
        result.f = b;
        if (((a_5 & 0x00000002) == 0x00000002)) {
          c = Collections.unmodifiableList(c);
          a_5 = (a_5 & ~0x00000002);
        }
        result.g_2 = c;
        if (((a_5 & 0x00000004) == 0x00000004)) {
          d = Collections.unmodifiableList(d);
          a_5 = (a_5 & ~0x00000004);
        }
        result.h = d;
        if (((a_5 & 0x00000008) == 0x00000008)) {
          e = Collections.unmodifiableList(e);
          a_5 = (a_5 & ~0x00000008);
        }
        result.i_2 = e;
        if (((a_5 & 0x00000010) == 0x00000010)) {
          f = Collections.unmodifiableList(f);
          a_5 = (a_5 & ~0x00000010);
        }
        result.j = f;
        if (((a_5 & 0x00000020) == 0x00000020)) {
          g_2 = Collections.unmodifiableList(g_2);
          a_5 = (a_5 & ~0x00000020);
        }
        result.k = g_2;
        if (((a_5 & 0x00000040) == 0x00000040)) {
          h = Collections.unmodifiableList(h);
          a_5 = (a_5 & ~0x00000040);
        }
        result.l_2 = h;
        if (((fromBits & 0x00000080) == 0x00000080)) {
          toBits |= 0x00000001;
        }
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
        if (((a_5 & 0x00004000) == 0x00004000)) {
          p = new y(p);
          a_5 = (a_5 & ~0x00004000);
        }
        result.t = p;
        if (((fromBits & 0x00008000) == 0x00008000)) {
          toBits |= 0x00000080;
        }
        result.u = q;
        result.e_3 = toBits;
        return result;
      }

      public com.google.analytics.a.a.a.g.a_2 a(com.google.analytics.a.a.a.g other) {
        if (other == com.google.analytics.a.a.a.g.a()) return this;
        if (!other.f.isEmpty()) {
          if (b.isEmpty()) {
            b = other.f;
            a_5 = (a_5 & ~0x00000001);
          } else {
            u();
            b.addAll(other.f);
          }
        }
        if (!other.g_2.isEmpty()) {
          if (c.isEmpty()) {
            c = other.g_2;
            a_5 = (a_5 & ~0x00000002);
          } else {
            v();
            c.addAll(other.g_2);
          }
        }
        if (!other.h.isEmpty()) {
          if (d.isEmpty()) {
            d = other.h;
            a_5 = (a_5 & ~0x00000004);
          } else {
            w();
            d.addAll(other.h);
          }
        }
        if (!other.i_2.isEmpty()) {
          if (e.isEmpty()) {
            e = other.i_2;
            a_5 = (a_5 & ~0x00000008);
          } else {
            x();
            e.addAll(other.i_2);
          }
        }
        if (!other.j.isEmpty()) {
          if (f.isEmpty()) {
            f = other.j;
            a_5 = (a_5 & ~0x00000010);
          } else {
            y();
            f.addAll(other.j);
          }
        }
        if (!other.k.isEmpty()) {
          if (g_2.isEmpty()) {
            g_2 = other.k;
            a_5 = (a_5 & ~0x00000020);
          } else {
            z();
            g_2.addAll(other.k);
          }
        }
        if (!other.l_2.isEmpty()) {
          if (h.isEmpty()) {
            h = other.l_2;
            a_5 = (a_5 & ~0x00000040);
          } else {
            A();
            h.addAll(other.l_2);
          }
        }
        if (other.w()) {
          a_5 |= 0x00000080;
          i = other.m;
        }
        if (other.z()) {
          a_5 |= 0x00000100;
          j = other.n;
        }
        if (other.C()) {
          a_5 |= 0x00000200;
          k = other.o_2;
        }
        if (other.F()) {
          a_5 |= 0x00000400;
          l = other.p;
        }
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
            a_5 = (a_5 & ~0x00004000);
          } else {
            B();
            p.addAll(other.t);
          }
        }
        if (other.Q()) {
          f(other.R());
        }
        a(s().a(other.d));
        return this;
      }

      @Override
      public final boolean j() {
        for (int index = 0; index < k(); index++) {
          if (!a(index).j()) {
            return false;
          }
        }
        for (int index = 0; index < l(); index++) {
          if (!b(index).j()) {
            return false;
          }
        }
        for (int index = 0; index < m(); index++) {
          if (!c(index).j()) {
            return false;
          }
        }
        for (int index = 0; index < n(); index++) {
          if (!d(index).j()) {
            return false;
          }
        }
        for (int index = 0; index < o(); index++) {
          if (!e(index).j()) {
            return false;
          }
        }
        return true;
      }

      public com.google.analytics.a.a.a.g.a_2 a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        try {
          com.google.analytics.a.a.a.g parsed = null;
          try {
            if (false) {
              throw (m) null;
            }
            parsed = com.google.analytics.a.a.a.g.a_4.b(input, registry);
          } catch (m ex) {
            parsed = (com.google.analytics.a.a.a.g) ex.a();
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

      private void u() {
        if ((a_5 & 0x00000001) != 0x00000001) {
          b = new o(b);
          a_5 |= 0x00000001;
        }
      }

      private void v() {
        if ((a_5 & 0x00000002) != 0x00000002) {
          c = new ArrayList<>(c);
          a_5 |= 0x00000002;
        }
      }

      public int k() {
        return c.size();
      }

      public com.google.analytics.b.a.a.a.a_2 a(int index) {
        return c.get(index);
      }

      private void w() {
        if ((a_5 & 0x00000004) != 0x00000004) {
          d = new ArrayList<>(d);
          a_5 |= 0x00000004;
        }
      }

      public int l() {
        return d.size();
      }

      public com.google.analytics.a.a.a.e b(int index) {
        return d.get(index);
      }

      private void x() {
        if ((a_5 & 0x00000008) != 0x00000008) {
          e = new ArrayList<>(e);
          a_5 |= 0x00000008;
        }
      }

      public int m() {
        return e.size();
      }

      public com.google.analytics.a.a.a.c c(int index) {
        return e.get(index);
      }

      private void y() {
        if ((a_5 & 0x00000010) != 0x00000010) {
          f = new ArrayList<>(f);
          a_5 |= 0x00000010;
        }
      }

      public int n() {
        return f.size();
      }

      public com.google.analytics.a.a.a.c d(int index) {
        return f.get(index);
      }

      private void z() {
        if ((a_5 & 0x00000020) != 0x00000020) {
          g_2 = new ArrayList<>(g_2);
          a_5 |= 0x00000020;
        }
      }

      public int o() {
        return g_2.size();
      }

      public com.google.analytics.a.a.a.c e(int index) {
        return g_2.get(index);
      }

      private void A() {
        if ((a_5 & 0x00000040) != 0x00000040) {
          h = new ArrayList<>(h);
          a_5 |= 0x00000040;
        }
      }

      public com.google.analytics.a.a.a.g.a_2 a(com.google.analytics.a.a.a.a_2 value) {
        if (((a_5 & 0x00000800) == 0x00000800) &&
            m != com.google.analytics.a.a.a.a_2.a()) {
          m =
            com.google.analytics.a.a.a.a_2.a(m).a(value).d();
        } else {
          m = value;
        }
        a_5 |= 0x00000800;
        return this;
      }

      public com.google.analytics.a.a.a.g.a_2 a(float value) {
        a_5 |= 0x00001000;
        n = value;
        return this;
      }

      public com.google.analytics.a.a.a.g.a_2 a(boolean value) {
        a_5 |= 0x00002000;
        o_2 = value;
        return this;
      }

      private void B() {
        if ((a_5 & 0x00004000) != 0x00004000) {
          p = new o(p);
          a_5 |= 0x00004000;
        }
      }

      public com.google.analytics.a.a.a.g.a_2 f(int value) {
        a_5 |= 0x00008000;
        q = value;
        return this;
      }

      private void r() {
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public interface j extends
      s {
  }

  public static final class i extends
      com.google.tagmanager.a.j implements
      j {
    private static final long serialVersionUID = 0L;

    public static u<i> a_4 =
        new com.google.tagmanager.a.c() {
      @Override
      public Object b(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return a(input, registry);
      }

      public i a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return new i(input, registry);
      }
    };

    private static volatile t q = null;
    private static final i c = new i(true);
    private byte o = -1;
    private int p = -1;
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
    private final com.google.tagmanager.a.e d;

    static {
      c.F();
    }

    @Override
    public r.a o() {
      return E();
    }

    @Override
    public r.a p() {
      return D();
    }

    @Override
    public r q() {
      return b();
    }

    private i(com.google.tagmanager.a.j.a builder) {
      super(builder);
      d = builder.s();
    }

    private i(boolean noInit) {
      d = com.google.tagmanager.a.e.a_4;
    }

    public static i a() {
      return c;
    }

    public i b() {
      return c;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private i(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
      try {
        F();
        com.google.tagmanager.a.e.b unknownBytes = com.google.tagmanager.a.e.i();
        com.google.tagmanager.a.g unknownOutput = com.google.tagmanager.a.g.a(unknownBytes);
        int mutableBits = 0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                if ((mutableBits & 0x00000001) != 0x00000001) {
                  e_3 = new ArrayList<>();
                  mutableBits |= 0x00000001;
                }
                e_3.add(Integer.valueOf(input.f()));
                break;
              }
              case 10: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000001) != 0x00000001 && input.w() > 0) {
                  e_3 = new ArrayList<>();
                  mutableBits |= 0x00000001;
                }
                while (input.w() > 0) {
                  e_3.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 16: {
                if ((mutableBits & 0x00000002) != 0x00000002) {
                  f = new ArrayList<>();
                  mutableBits |= 0x00000002;
                }
                f.add(Integer.valueOf(input.f()));
                break;
              }
              case 18: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000002) != 0x00000002 && input.w() > 0) {
                  f = new ArrayList<>();
                  mutableBits |= 0x00000002;
                }
                while (input.w() > 0) {
                  f.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 24: {
                if ((mutableBits & 0x00000004) != 0x00000004) {
                  g_2 = new ArrayList<>();
                  mutableBits |= 0x00000004;
                }
                g_2.add(Integer.valueOf(input.f()));
                break;
              }
              case 26: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000004) != 0x00000004 && input.w() > 0) {
                  g_2 = new ArrayList<>();
                  mutableBits |= 0x00000004;
                }
                while (input.w() > 0) {
                  g_2.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 32: {
                if ((mutableBits & 0x00000008) != 0x00000008) {
                  h = new ArrayList<>();
                  mutableBits |= 0x00000008;
                }
                h.add(Integer.valueOf(input.f()));
                break;
              }
              case 34: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000008) != 0x00000008 && input.w() > 0) {
                  h = new ArrayList<>();
                  mutableBits |= 0x00000008;
                }
                while (input.w() > 0) {
                  h.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 40: {
                if ((mutableBits & 0x00000010) != 0x00000010) {
                  i_2 = new ArrayList<>();
                  mutableBits |= 0x00000010;
                }
                i_2.add(Integer.valueOf(input.f()));
                break;
              }
              case 42: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000010) != 0x00000010 && input.w() > 0) {
                  i_2 = new ArrayList<>();
                  mutableBits |= 0x00000010;
                }
                while (input.w() > 0) {
                  i_2.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 48: {
                if ((mutableBits & 0x00000020) != 0x00000020) {
                  j = new ArrayList<>();
                  mutableBits |= 0x00000020;
                }
                j.add(Integer.valueOf(input.f()));
                break;
              }
              case 50: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000020) != 0x00000020 && input.w() > 0) {
                  j = new ArrayList<>();
                  mutableBits |= 0x00000020;
                }
                while (input.w() > 0) {
                  j.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 56: {
                if ((mutableBits & 0x00000040) != 0x00000040) {
                  k = new ArrayList<>();
                  mutableBits |= 0x00000040;
                }
                k.add(Integer.valueOf(input.f()));
                break;
              }
              case 58: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000040) != 0x00000040 && input.w() > 0) {
                  k = new ArrayList<>();
                  mutableBits |= 0x00000040;
                }
                while (input.w() > 0) {
                  k.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 64: {
                if ((mutableBits & 0x00000080) != 0x00000080) {
                  l = new ArrayList<>();
                  mutableBits |= 0x00000080;
                }
                l.add(Integer.valueOf(input.f()));
                break;
              }
              case 66: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000080) != 0x00000080 && input.w() > 0) {
                  l = new ArrayList<>();
                  mutableBits |= 0x00000080;
                }
                while (input.w() > 0) {
                  l.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 72: {
                if ((mutableBits & 0x00000100) != 0x00000100) {
                  m = new ArrayList<>();
                  mutableBits |= 0x00000100;
                }
                m.add(Integer.valueOf(input.f()));
                break;
              }
              case 74: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000100) != 0x00000100 && input.w() > 0) {
                  m = new ArrayList<>();
                  mutableBits |= 0x00000100;
                }
                while (input.w() > 0) {
                  m.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 80: {
                if ((mutableBits & 0x00000200) != 0x00000200) {
                  n = new ArrayList<>();
                  mutableBits |= 0x00000200;
                }
                n.add(Integer.valueOf(input.f()));
                break;
              }
              case 82: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000200) != 0x00000200 && input.w() > 0) {
                  n = new ArrayList<>();
                  mutableBits |= 0x00000200;
                }
                while (input.w() > 0) {
                  n.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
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
    public u<i> c() {
      return a_4;
    }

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

    private void F() {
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

    @Override
    public final boolean j() {
      byte initialized = o;
      if (initialized != -1) return initialized == 1;

      o = 1;
      return true;
    }

    @Override
    public void a(com.google.tagmanager.a.g output)
                        throws IOException {
      k();
      for (int index = 0; index < e_3.size(); index++) {
        output.a(1, e_3.get(index).intValue());
      }
      for (int index = 0; index < f.size(); index++) {
        output.a(2, f.get(index).intValue());
      }
      for (int index = 0; index < g_2.size(); index++) {
        output.a(3, g_2.get(index).intValue());
      }
      for (int index = 0; index < h.size(); index++) {
        output.a(4, h.get(index).intValue());
      }
      for (int index = 0; index < i_2.size(); index++) {
        output.a(5, i_2.get(index).intValue());
      }
      for (int index = 0; index < j.size(); index++) {
        output.a(6, j.get(index).intValue());
      }
      for (int index = 0; index < k.size(); index++) {
        output.a(7, k.get(index).intValue());
      }
      for (int index = 0; index < l.size(); index++) {
        output.a(8, l.get(index).intValue());
      }
      for (int index = 0; index < m.size(); index++) {
        output.a(9, m.get(index).intValue());
      }
      for (int index = 0; index < n.size(); index++) {
        output.a(10, n.get(index).intValue());
      }
      output.c(d);
    }

    @Override
    public int k() {
      int size = p;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int index = 0; index < e_3.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(e_3.get(index).intValue());
        }
        size += dataSize;
        size += 1 * d().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < f.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(f.get(index).intValue());
        }
        size += dataSize;
        size += 1 * f().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < g_2.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(g_2.get(index).intValue());
        }
        size += dataSize;
        size += 1 * h().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < h.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(h.get(index).intValue());
        }
        size += dataSize;
        size += 1 * l().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < i_2.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(i_2.get(index).intValue());
        }
        size += dataSize;
        size += 1 * n().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < j.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(j.get(index).intValue());
        }
        size += dataSize;
        size += 1 * s().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < k.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(k.get(index).intValue());
        }
        size += dataSize;
        size += 1 * u().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < l.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(l.get(index).intValue());
        }
        size += dataSize;
        size += 1 * w().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < m.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(m.get(index).intValue());
        }
        size += dataSize;
        size += 1 * y().size();
      }
      {
        int dataSize = 0;
        for (int index = 0; index < n.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(n.get(index).intValue());
        }
        size += dataSize;
        size += 1 * A().size();
      }
      size += d.a();
      p = size;
      return size;
    }

    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }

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

    @Override
    public int hashCode() {
      if (b_3 != 0) {
        return b_3;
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
      hash = (29 * hash) + d.hashCode();
      b_3 = hash;
      return hash;
    }

    public static i.a_2 C() { return i.a_2.m(); }
    public i.a_2 D() { return C(); }
    public static i.a_2 a(i prototype) {
      return C().a(prototype);
    }
    public i.a_2 E() { return a(this); }

    // Rethrows any throwable without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class a_2 extends
        com.google.tagmanager.a.j.a implements
        j {
      private int a_5;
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

      @Override
      public com.google.tagmanager.a.j.a a(com.google.tagmanager.a.j message) {
        return a((i) message);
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
      public Object clone() {
        return a();
      }

      @Override
      public com.google.tagmanager.a.j e() {
        return b();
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
        return b();
      }

      private a_2() {
        l();
      }

      private static i.a_2 m() {
        return new i.a_2();
      }

      public i.a_2 a() {
        return m().a(d());
      }

      public i b() {
        return i.a();
      }

      public i c() {
        i result = d();
        if (!result.j()) {
          throw a((r) result);
        }
        return result;
      }

      public i d() {
        i result = new i(this);
        if (((a_5 & 0x00000001) == 0x00000001)) {
          b = Collections.unmodifiableList(b);
          a_5 = (a_5 & ~0x00000001);
        }
        result.e_3 = b;
        if (((a_5 & 0x00000002) == 0x00000002)) {
          c = Collections.unmodifiableList(c);
          a_5 = (a_5 & ~0x00000002);
        }
        result.f = c;
        if (((a_5 & 0x00000004) == 0x00000004)) {
          d = Collections.unmodifiableList(d);
          a_5 = (a_5 & ~0x00000004);
        }
        result.g_2 = d;
        if (((a_5 & 0x00000008) == 0x00000008)) {
          e = Collections.unmodifiableList(e);
          a_5 = (a_5 & ~0x00000008);
        }
        result.h = e;
        if (((a_5 & 0x00000010) == 0x00000010)) {
          f = Collections.unmodifiableList(f);
          a_5 = (a_5 & ~0x00000010);
        }
        result.i_2 = f;
        if (((a_5 & 0x00000020) == 0x00000020)) {
          g = Collections.unmodifiableList(g);
          a_5 = (a_5 & ~0x00000020);
        }
        result.j = g;
        if (((a_5 & 0x00000040) == 0x00000040)) {
          h = Collections.unmodifiableList(h);
          a_5 = (a_5 & ~0x00000040);
        }
        result.k = h;
        if (((a_5 & 0x00000080) == 0x00000080)) {
          i_2 = Collections.unmodifiableList(i_2);
          a_5 = (a_5 & ~0x00000080);
        }
        result.l = i_2;
        if (((a_5 & 0x00000100) == 0x00000100)) {
          j = Collections.unmodifiableList(j);
          a_5 = (a_5 & ~0x00000100);
        }
        result.m = j;
        if (((a_5 & 0x00000200) == 0x00000200)) {
          k = Collections.unmodifiableList(k);
          a_5 = (a_5 & ~0x00000200);
        }
        result.n = k;
        return result;
      }

      public i.a_2 a(i other) {
        if (other == i.a()) return this;
        if (!other.e_3.isEmpty()) {
          if (b.isEmpty()) {
            b = other.e_3;
            a_5 = (a_5 & ~0x00000001);
          } else {
            n();
            b.addAll(other.e_3);
          }
        }
        if (!other.f.isEmpty()) {
          if (c.isEmpty()) {
            c = other.f;
            a_5 = (a_5 & ~0x00000002);
          } else {
            o();
            c.addAll(other.f);
          }
        }
        if (!other.g_2.isEmpty()) {
          if (d.isEmpty()) {
            d = other.g_2;
            a_5 = (a_5 & ~0x00000004);
          } else {
            p();
            d.addAll(other.g_2);
          }
        }
        if (!other.h.isEmpty()) {
          if (e.isEmpty()) {
            e = other.h;
            a_5 = (a_5 & ~0x00000008);
          } else {
            r();
            e.addAll(other.h);
          }
        }
        if (!other.i_2.isEmpty()) {
          if (f.isEmpty()) {
            f = other.i_2;
            a_5 = (a_5 & ~0x00000010);
          } else {
            t();
            f.addAll(other.i_2);
          }
        }
        if (!other.j.isEmpty()) {
          if (g.isEmpty()) {
            g = other.j;
            a_5 = (a_5 & ~0x00000020);
          } else {
            u();
            g.addAll(other.j);
          }
        }
        if (!other.k.isEmpty()) {
          if (h.isEmpty()) {
            h = other.k;
            a_5 = (a_5 & ~0x00000040);
          } else {
            v();
            h.addAll(other.k);
          }
        }
        if (!other.l.isEmpty()) {
          if (i_2.isEmpty()) {
            i_2 = other.l;
            a_5 = (a_5 & ~0x00000080);
          } else {
            w();
            i_2.addAll(other.l);
          }
        }
        if (!other.m.isEmpty()) {
          if (j.isEmpty()) {
            j = other.m;
            a_5 = (a_5 & ~0x00000100);
          } else {
            x();
            j.addAll(other.m);
          }
        }
        if (!other.n.isEmpty()) {
          if (k.isEmpty()) {
            k = other.n;
            a_5 = (a_5 & ~0x00000200);
          } else {
            y();
            k.addAll(other.n);
          }
        }
        a(s().a(other.d));
        return this;
      }

      public i.a_2 a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        try {
          i parsed = null;
          try {
            if (false) {
              throw (m) null;
            }
            parsed = i.a_4.b(input, registry);
          } catch (m ex) {
            parsed = (i) ex.a();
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

      private void n() {
        if ((a_5 & 0x00000001) != 0x00000001) {
          b = new ArrayList<>(b);
          a_5 |= 0x00000001;
        }
      }

      private void o() {
        if ((a_5 & 0x00000002) != 0x00000002) {
          c = new ArrayList<>(c);
          a_5 |= 0x00000002;
        }
      }

      private void p() {
        if ((a_5 & 0x00000004) != 0x00000004) {
          d = new ArrayList<>(d);
          a_5 |= 0x00000004;
        }
      }

      private void r() {
        if ((a_5 & 0x00000008) != 0x00000008) {
          e = new ArrayList<>(e);
          a_5 |= 0x00000008;
        }
      }

      private void t() {
        if ((a_5 & 0x00000010) != 0x00000010) {
          f = new ArrayList<>(f);
          a_5 |= 0x00000010;
        }
      }

      private void u() {
        if ((a_5 & 0x00000020) != 0x00000020) {
          g = new ArrayList<>(g);
          a_5 |= 0x00000020;
        }
      }

      private void v() {
        if ((a_5 & 0x00000040) != 0x00000040) {
          h = new ArrayList<>(h);
          a_5 |= 0x00000040;
        }
      }

      private void w() {
        if ((a_5 & 0x00000080) != 0x00000080) {
          i_2 = new ArrayList<>(i_2);
          a_5 |= 0x00000080;
        }
      }

      private void x() {
        if ((a_5 & 0x00000100) != 0x00000100) {
          j = new ArrayList<>(j);
          a_5 |= 0x00000100;
        }
      }

      private void y() {
        if ((a_5 & 0x00000200) != 0x00000200) {
          k = new ArrayList<>(k);
          a_5 |= 0x00000200;
        }
      }

      private void l() {
      }

      @Override
      public final boolean j() {
        return true;
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public interface f extends
      s {
  }

  public static final class e extends
      com.google.tagmanager.a.j implements
      com.google.analytics.a.a.a.f {
    private static final long serialVersionUID = 0L;

    public static u<com.google.analytics.a.a.a.e> a_4 =
        new com.google.tagmanager.a.c() {
      @Override
      public Object b(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return a(input, registry);
      }

      public com.google.analytics.a.a.a.e a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return new com.google.analytics.a.a.a.e(input, registry);
      }
    };

    private static volatile t j = null;
    private static final com.google.analytics.a.a.a.e c = new com.google.analytics.a.a.a.e(true);
    private byte h = -1;
    private int i = -1;
    private int e_3;
    private int g_2;
    private int f;
    private final com.google.tagmanager.a.e d;

    static {
      c.m();
    }

    @Override
    public r.a o() {
      return l();
    }

    @Override
    public r.a p() {
      return i();
    }

    @Override
    public r q() {
      return b();
    }

    private e(com.google.tagmanager.a.j.a builder) {
      super(builder);
      d = builder.s();
    }

    private e(boolean noInit) {
      d = com.google.tagmanager.a.e.a_4;
    }

    public static com.google.analytics.a.a.a.e a() {
      return c;
    }

    public com.google.analytics.a.a.a.e b() {
      return c;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private e(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
      try {
        m();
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
              case 16: {
                e_3 |= 0x00000002;
                g_2 = input.f();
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
    public u<com.google.analytics.a.a.a.e> c() {
      return a_4;
    }

    public boolean d() {
      return (e_3 & 0x00000001) == 0x00000001;
    }

    public int e() {
      return f;
    }

    public boolean f() {
      return (e_3 & 0x00000002) == 0x00000002;
    }

    public int g() {
      return g_2;
    }

    private void m() {
      f = 0;
      g_2 = 0;
    }

    @Override
    public final boolean j() {
      byte initialized = h;
      if (initialized != -1) return initialized == 1;

      if (!d()) {
        h = 0;
        return false;
      }
      if (!f()) {
        h = 0;
        return false;
      }
      h = 1;
      return true;
    }

    @Override
    public void a(com.google.tagmanager.a.g output)
                        throws IOException {
      k();
      if (((e_3 & 0x00000001) == 0x00000001)) {
        output.a(1, f);
      }
      if (((e_3 & 0x00000002) == 0x00000002)) {
        output.a(2, g_2);
      }
      output.c(d);
    }

    @Override
    public int k() {
      int size = i;
      if (size != -1) return size;

      size = 0;
      if (((e_3 & 0x00000001) == 0x00000001)) {
        size += com.google.tagmanager.a.g
          .d(1, f);
      }
      if (((e_3 & 0x00000002) == 0x00000002)) {
        size += com.google.tagmanager.a.g
          .d(2, g_2);
      }
      size += d.a();
      i = size;
      return size;
    }

    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.google.analytics.a.a.a.e)) {
        return super.equals(obj);
      }
      com.google.analytics.a.a.a.e other = (com.google.analytics.a.a.a.e) obj;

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

    @Override
    public int hashCode() {
      if (b_3 != 0) {
        return b_3;
      }
      int hash = 779 + com.google.analytics.a.a.a.e.class.hashCode();
      if (d()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + e();
      }
      if (f()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + g();
      }
      hash = (29 * hash) + d.hashCode();
      b_3 = hash;
      return hash;
    }

    public static com.google.analytics.a.a.a.e.a_2 h() { return com.google.analytics.a.a.a.e.a_2.o(); }
    public com.google.analytics.a.a.a.e.a_2 i() { return h(); }
    public static com.google.analytics.a.a.a.e.a_2 a(com.google.analytics.a.a.a.e prototype) {
      return h().a(prototype);
    }
    public com.google.analytics.a.a.a.e.a_2 l() { return a(this); }

    // Rethrows any throwable without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class a_2 extends
        com.google.tagmanager.a.j.a implements
        com.google.analytics.a.a.a.f {
      private int a_5;
      private int b;
      private int c;

      @Override
      public com.google.tagmanager.a.j.a a(com.google.tagmanager.a.j message) {
        return a((com.google.analytics.a.a.a.e) message);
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
      public Object clone() {
        return a();
      }

      @Override
      public com.google.tagmanager.a.j e() {
        return b();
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
        return b();
      }

      private a_2() {
        n();
      }

      private static com.google.analytics.a.a.a.e.a_2 o() {
        return new com.google.analytics.a.a.a.e.a_2();
      }

      public com.google.analytics.a.a.a.e.a_2 a() {
        return o().a(d());
      }

      public com.google.analytics.a.a.a.e b() {
        return com.google.analytics.a.a.a.e.a();
      }

      public com.google.analytics.a.a.a.e c() {
        com.google.analytics.a.a.a.e result = d();
        if (!result.j()) {
          throw a((r) result);
        }
        return result;
      }

      public com.google.analytics.a.a.a.e d() {
        com.google.analytics.a.a.a.e result = new com.google.analytics.a.a.a.e(this);
        int fromBits = a_5;
        int toBits = 0;
        if (((fromBits & 0x00000001) == 0x00000001)) {
          toBits |= 0x00000001;
        }
        result.f = b;
        if (((fromBits & 0x00000002) == 0x00000002)) {
          toBits |= 0x00000002;
        }
        result.g_2 = c;
        result.e_3 = toBits;
        return result;
      }

      public com.google.analytics.a.a.a.e.a_2 a(com.google.analytics.a.a.a.e other) {
        if (other == com.google.analytics.a.a.a.e.a()) return this;
        if (other.d()) {
          a(other.e());
        }
        if (other.f()) {
          b(other.g());
        }
        a(s().a(other.d));
        return this;
      }

      @Override
      public final boolean j() {
        if (!k()) {
          return false;
        }
        if (!l()) {
          return false;
        }
        return true;
      }

      public com.google.analytics.a.a.a.e.a_2 a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        try {
          com.google.analytics.a.a.a.e parsed = null;
          try {
            if (false) {
              throw (m) null;
            }
            parsed = com.google.analytics.a.a.a.e.a_4.b(input, registry);
          } catch (m ex) {
            parsed = (com.google.analytics.a.a.a.e) ex.a();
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

      public boolean k() {
        return (a_5 & 0x00000001) == 0x00000001;
      }

      public com.google.analytics.a.a.a.e.a_2 a(int value) {
        a_5 |= 0x00000001;
        b = value;
        return this;
      }

      public boolean l() {
        return (a_5 & 0x00000002) == 0x00000002;
      }

      public com.google.analytics.a.a.a.e.a_2 b(int value) {
        a_5 |= 0x00000002;
        c = value;
        return this;
      }

      private void n() {
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public interface d extends
      s {
  }

  public static final class c extends
      com.google.tagmanager.a.j implements
      com.google.analytics.a.a.a.d {
    private static final long serialVersionUID = 0L;

    public static u<com.google.analytics.a.a.a.c> a_4 =
        new com.google.tagmanager.a.c() {
      @Override
      public Object b(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return a(input, registry);
      }

      public com.google.analytics.a.a.a.c a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return new com.google.analytics.a.a.a.c(input, registry);
      }
    };

    private static volatile t m = null;
    private static final com.google.analytics.a.a.a.c c_3 = new com.google.analytics.a.a.a.c(true);
    private byte k = -1;
    private int l_2 = -1;
    private int e_3;
    private boolean i;
    private int h;
    private List<Integer> f;
    private int g_2;
    private boolean j;
    private final com.google.tagmanager.a.e d;

    static {
      c_3.v();
    }

    @Override
    public r.a o() {
      return u();
    }

    @Override
    public r.a p() {
      return t();
    }

    @Override
    public r q() {
      return b();
    }

    private c(com.google.tagmanager.a.j.a builder) {
      super(builder);
      d = builder.s();
    }

    private c(boolean noInit) {
      d = com.google.tagmanager.a.e.a_4;
    }

    public static com.google.analytics.a.a.a.c a() {
      return c_3;
    }

    public com.google.analytics.a.a.a.c b() {
      return c_3;
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private c(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
      try {
        v();
        com.google.tagmanager.a.e.b unknownBytes = com.google.tagmanager.a.e.i();
        com.google.tagmanager.a.g unknownOutput = com.google.tagmanager.a.g.a(unknownBytes);
        int mutableBits = 0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                e_3 |= 0x00000008;
                j = input.i();
                break;
              }
              case 16: {
                e_3 |= 0x00000001;
                g_2 = input.f();
                break;
              }
              case 24: {
                if ((mutableBits & 0x00000001) != 0x00000001) {
                  f = new ArrayList<>();
                  mutableBits |= 0x00000001;
                }
                f.add(Integer.valueOf(input.f()));
                break;
              }
              case 26: {
                int limit = input.c(input.s());
                if ((mutableBits & 0x00000001) != 0x00000001 && input.w() > 0) {
                  f = new ArrayList<>();
                  mutableBits |= 0x00000001;
                }
                while (input.w() > 0) {
                  f.add(Integer.valueOf(input.f()));
                }
                input.d(limit);
                break;
              }
              case 32: {
                e_3 |= 0x00000002;
                h = input.f();
                break;
              }
              case 48: {
                e_3 |= 0x00000004;
                i = input.i();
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
          if ((mutableBits & 0x00000001) == 0x00000001) {
            f = Collections.unmodifiableList(f);
          }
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
    public u<com.google.analytics.a.a.a.c> c() {
      return a_4;
    }

    public List<Integer> d() {
      return f;
    }

    public int e() {
      return f.size();
    }

    public boolean f() {
      return (e_3 & 0x00000001) == 0x00000001;
    }

    public int g() {
      return g_2;
    }

    public boolean h() {
      return (e_3 & 0x00000002) == 0x00000002;
    }

    public int i() {
      return h;
    }

    public boolean l() {
      return (e_3 & 0x00000004) == 0x00000004;
    }

    public boolean m() {
      return i;
    }

    public boolean n() {
      return (e_3 & 0x00000008) == 0x00000008;
    }

    public boolean r() {
      return j;
    }

    private void v() {
      f = Collections.emptyList();
      g_2 = 0;
      h = 0;
      i = false;
      j = false;
    }

    @Override
    public final boolean j() {
      byte initialized = k;
      if (initialized != -1) return initialized == 1;

      if (!f()) {
        k = 0;
        return false;
      }
      k = 1;
      return true;
    }

    @Override
    public void a(com.google.tagmanager.a.g output)
                        throws IOException {
      k();
      if (((e_3 & 0x00000008) == 0x00000008)) {
        output.a(1, j);
      }
      if (((e_3 & 0x00000001) == 0x00000001)) {
        output.a(2, g_2);
      }
      for (int index = 0; index < f.size(); index++) {
        output.a(3, f.get(index).intValue());
      }
      if (((e_3 & 0x00000002) == 0x00000002)) {
        output.a(4, h);
      }
      if (((e_3 & 0x00000004) == 0x00000004)) {
        output.a(6, i);
      }
      output.c(d);
    }

    @Override
    public int k() {
      int size = l_2;
      if (size != -1) return size;

      size = 0;
      if (((e_3 & 0x00000008) == 0x00000008)) {
        size += com.google.tagmanager.a.g
          .b(1, j);
      }
      if (((e_3 & 0x00000001) == 0x00000001)) {
        size += com.google.tagmanager.a.g
          .d(2, g_2);
      }
      {
        int dataSize = 0;
        for (int index = 0; index < f.size(); index++) {
          dataSize += com.google.tagmanager.a.g
              .g(f.get(index).intValue());
        }
        size += dataSize;
        size += 1 * d().size();
      }
      if (((e_3 & 0x00000002) == 0x00000002)) {
        size += com.google.tagmanager.a.g
          .d(4, h);
      }
      if (((e_3 & 0x00000004) == 0x00000004)) {
        size += com.google.tagmanager.a.g
          .b(6, i);
      }
      size += d.a();
      l_2 = size;
      return size;
    }

    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.google.analytics.a.a.a.c)) {
        return super.equals(obj);
      }
      com.google.analytics.a.a.a.c other = (com.google.analytics.a.a.a.c) obj;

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

    @Override
    public int hashCode() {
      if (b_3 != 0) {
        return b_3;
      }
      int hash = 779 + com.google.analytics.a.a.a.c.class.hashCode();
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
        hash = (53 * hash) + l.a(m());
      }
      if (n()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + l.a(r());
      }
      hash = (29 * hash) + d.hashCode();
      b_3 = hash;
      return hash;
    }

    public static com.google.analytics.a.a.a.c.a_2 s() { return com.google.analytics.a.a.a.c.a_2.n(); }
    public com.google.analytics.a.a.a.c.a_2 t() { return s(); }
    public static com.google.analytics.a.a.a.c.a_2 a(com.google.analytics.a.a.a.c prototype) {
      return s().a(prototype);
    }
    public com.google.analytics.a.a.a.c.a_2 u() { return a(this); }

    // Rethrows any throwable without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class a_2 extends
        com.google.tagmanager.a.j.a implements
        com.google.analytics.a.a.a.d {
      private int a_5;
      private int c_3;
      private int d;
      private boolean e;
      private boolean f;
      private List<Integer> b = Collections.emptyList();

      @Override
      public com.google.tagmanager.a.j.a a(com.google.tagmanager.a.j message) {
        return a((com.google.analytics.a.a.a.c) message);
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
      public Object clone() {
        return a();
      }

      @Override
      public com.google.tagmanager.a.j e() {
        return b();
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
        return b();
      }

      private a_2() {
        m();
      }

      private static com.google.analytics.a.a.a.c.a_2 n() {
        return new com.google.analytics.a.a.a.c.a_2();
      }

      public com.google.analytics.a.a.a.c.a_2 a() {
        return n().a(d());
      }

      public com.google.analytics.a.a.a.c b() {
        return com.google.analytics.a.a.a.c.a();
      }

      public com.google.analytics.a.a.a.c c() {
        com.google.analytics.a.a.a.c result = d();
        if (!result.j()) {
          throw a((r) result);
        }
        return result;
      }

      public com.google.analytics.a.a.a.c d() {
        com.google.analytics.a.a.a.c result = new com.google.analytics.a.a.a.c(this);
        int fromBits = a_5;
        int toBits = 0;
        if (((a_5 & 0x00000001) == 0x00000001)) {
          b = Collections.unmodifiableList(b);
          a_5 = (a_5 & ~0x00000001);
        }
        result.f = b;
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
        result.e_3 = toBits;
        return result;
      }

      public com.google.analytics.a.a.a.c.a_2 a(com.google.analytics.a.a.a.c other) {
        if (other == com.google.analytics.a.a.a.c.a()) return this;
        if (!other.f.isEmpty()) {
          if (b.isEmpty()) {
            b = other.f;
            a_5 = (a_5 & ~0x00000001);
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
        a(s().a(other.d));
        return this;
      }

      @Override
      public final boolean j() {
        if (!k()) {
          return false;
        }
        return true;
      }

      public com.google.analytics.a.a.a.c.a_2 a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        try {
          com.google.analytics.a.a.a.c parsed = null;
          try {
            if (false) {
              throw (m) null;
            }
            parsed = com.google.analytics.a.a.a.c.a_4.b(input, registry);
          } catch (m ex) {
            parsed = (com.google.analytics.a.a.a.c) ex.a();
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

      private void o() {
        if ((a_5 & 0x00000001) != 0x00000001) {
          b = new ArrayList<>(b);
          a_5 |= 0x00000001;
        }
      }

      public boolean k() {
        return (a_5 & 0x00000002) == 0x00000002;
      }

      public com.google.analytics.a.a.a.c.a_2 a(int value) {
        a_5 |= 0x00000002;
        c_3 = value;
        return this;
      }

      public com.google.analytics.a.a.a.c.a_2 b(int value) {
        a_5 |= 0x00000004;
        d = value;
        return this;
      }

      public com.google.analytics.a.a.a.c.a_2 a(boolean value) {
        a_5 |= 0x00000008;
        e = value;
        return this;
      }

      public com.google.analytics.a.a.a.c.a_2 b(boolean value) {
        a_5 |= 0x00000010;
        f = value;
        return this;
      }

      private void m() {
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public interface b extends
      s {
  }

  public static final class a_2 extends
      com.google.tagmanager.a.j implements
      com.google.analytics.a.a.a.b {
    private static final long serialVersionUID = 0L;

    public static u<com.google.analytics.a.a.a.a_2> a_4 =
        new com.google.tagmanager.a.c() {
      @Override
      public Object b(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return a(input, registry);
      }

      public com.google.analytics.a.a.a.a_2 a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        return new com.google.analytics.a.a.a.a_2(input, registry);
      }
    };

    private static volatile t k = null;
    private static final com.google.analytics.a.a.a.a_2 c = new com.google.analytics.a.a.a.a_2(true);
    private byte i = -1;
    private int j = -1;
    private int e_3;
    private int h;
    private int g_2;
    private com.google.analytics.a.a.a.a_2.b f;
    private final com.google.tagmanager.a.e d;

    static {
      c.r();
    }

    @Override
    public r.a o() {
      return n();
    }

    @Override
    public r.a p() {
      return m();
    }

    @Override
    public r q() {
      return b();
    }

    private a_2(com.google.tagmanager.a.j.a builder) {
      super(builder);
      d = builder.s();
    }

    private a_2(boolean noInit) {
      d = com.google.tagmanager.a.e.a_4;
    }

    public static com.google.analytics.a.a.a.a_2 a() {
      return c;
    }

    public com.google.analytics.a.a.a.a_2 b() {
      return c;
    }

    public enum b
        implements l.a {
      NO_CACHE(0, 1),
      PRIVATE(1, 2),
      PUBLIC(2, 3);

      private static l.b<com.google.analytics.a.a.a.a_2.b> d =
          new l.b() {
            @Override
            public l.a b(int value) {
              return a(value);
            }

            public com.google.analytics.a.a.a.a_2.b a(int value) {
              return com.google.analytics.a.a.a.a_2.b.a(value);
            }
          };

      private final int e;

      @Override
      public final int a() { return e; }

      public static com.google.analytics.a.a.a.a_2.b a(int value) {
        switch (value) {
          case 1: return NO_CACHE;
          case 2: return PRIVATE;
          case 3: return PUBLIC;
          default: return null;
        }
      }

      b(int index, int value) {
        e = value;
      }
    }

    // Reads fields until the end tag or a field that cannot be kept as unknown.
    private a_2(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
      try {
        r();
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
                int rawValue = input.n();
                com.google.analytics.a.a.a.a_2.b value = com.google.analytics.a.a.a.a_2.b.a(rawValue);
                if (value == null) {
                  unknownOutput.o(tag);
                  unknownOutput.o(rawValue);
                } else {
                  e_3 |= 0x00000001;
                  f = value;
                }
                break;
              }
              case 16: {
                e_3 |= 0x00000002;
                g_2 = input.f();
                break;
              }
              case 24: {
                e_3 |= 0x00000004;
                h = input.f();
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
    public u<com.google.analytics.a.a.a.a_2> c() {
      return a_4;
    }

    public boolean d() {
      return (e_3 & 0x00000001) == 0x00000001;
    }

    public com.google.analytics.a.a.a.a_2.b e() {
      return f;
    }

    public boolean f() {
      return (e_3 & 0x00000002) == 0x00000002;
    }

    public int g() {
      return g_2;
    }

    public boolean h() {
      return (e_3 & 0x00000004) == 0x00000004;
    }

    public int i() {
      return h;
    }

    private void r() {
      f = com.google.analytics.a.a.a.a_2.b.NO_CACHE;
      g_2 = 0;
      h = 0;
    }

    @Override
    public final boolean j() {
      byte initialized = i;
      if (initialized != -1) return initialized == 1;

      i = 1;
      return true;
    }

    @Override
    public void a(com.google.tagmanager.a.g output)
                        throws IOException {
      k();
      if (((e_3 & 0x00000001) == 0x00000001)) {
        output.c(1, f.a());
      }
      if (((e_3 & 0x00000002) == 0x00000002)) {
        output.a(2, g_2);
      }
      if (((e_3 & 0x00000004) == 0x00000004)) {
        output.a(3, h);
      }
      output.c(d);
    }

    @Override
    public int k() {
      int size = j;
      if (size != -1) return size;

      size = 0;
      if (((e_3 & 0x00000001) == 0x00000001)) {
        size += com.google.tagmanager.a.g
          .e(1, f.a());
      }
      if (((e_3 & 0x00000002) == 0x00000002)) {
        size += com.google.tagmanager.a.g
          .d(2, g_2);
      }
      if (((e_3 & 0x00000004) == 0x00000004)) {
        size += com.google.tagmanager.a.g
          .d(3, h);
      }
      size += d.a();
      j = size;
      return size;
    }

    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.google.analytics.a.a.a.a_2)) {
        return super.equals(obj);
      }
      com.google.analytics.a.a.a.a_2 other = (com.google.analytics.a.a.a.a_2) obj;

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

    @Override
    public int hashCode() {
      if (b_3 != 0) {
        return b_3;
      }
      int hash = 779 + com.google.analytics.a.a.a.a_2.class.hashCode();
      if (d()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + l.a(e());
      }
      if (f()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + g();
      }
      if (h()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + i();
      }
      hash = (29 * hash) + d.hashCode();
      b_3 = hash;
      return hash;
    }

    public static a_3 l() { return a_3.m(); }
    public a_3 m() { return l(); }
    public static a_3 a(com.google.analytics.a.a.a.a_2 prototype) {
      return l().a(prototype);
    }
    public a_3 n() { return a(this); }

    // Rethrows any throwable without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final class a_3 extends
        com.google.tagmanager.a.j.a implements
        com.google.analytics.a.a.a.b {
      private int a_5;
      private int c;
      private int d;
      private com.google.analytics.a.a.a.a_2.b b_3 = com.google.analytics.a.a.a.a_2.b.NO_CACHE;

      @Override
      public com.google.tagmanager.a.j.a a(com.google.tagmanager.a.j message) {
        return a((com.google.analytics.a.a.a.a_2) message);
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
      public Object clone() {
        return a();
      }

      @Override
      public com.google.tagmanager.a.j e() {
        return b();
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
        return b();
      }

      private a_3() {
        l();
      }

      private static a_3 m() {
        return new a_3();
      }

      public a_3 a() {
        return m().a(d());
      }

      public com.google.analytics.a.a.a.a_2 b() {
        return com.google.analytics.a.a.a.a_2.a();
      }

      public com.google.analytics.a.a.a.a_2 c() {
        com.google.analytics.a.a.a.a_2 result = d();
        if (!result.j()) {
          throw a((r) result);
        }
        return result;
      }

      public com.google.analytics.a.a.a.a_2 d() {
        com.google.analytics.a.a.a.a_2 result = new com.google.analytics.a.a.a.a_2(this);
        int fromBits = a_5;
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
        result.e_3 = toBits;
        return result;
      }

      public a_3 a(com.google.analytics.a.a.a.a_2 other) {
        if (other == com.google.analytics.a.a.a.a_2.a()) return this;
        if (other.d()) {
          a(other.e());
        }
        if (other.f()) {
          a(other.g());
        }
        if (other.h()) {
          b(other.i());
        }
        a(s().a(other.d));
        return this;
      }

      public a_3 a(com.google.tagmanager.a.f input, com.google.tagmanager.a.h registry) {
        try {
          com.google.analytics.a.a.a.a_2 parsed = null;
          try {
            if (false) {
              throw (m) null;
            }
            parsed = com.google.analytics.a.a.a.a_2.a_4.b(input, registry);
          } catch (m ex) {
            parsed = (com.google.analytics.a.a.a.a_2) ex.a();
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

      public a_3 a(com.google.analytics.a.a.a.a_2.b value) {
        if (value == null) {
          throw new NullPointerException();
        }
        a_5 |= 0x00000001;
        b_3 = value;
        return this;
      }

      public a_3 a(int value) {
        a_5 |= 0x00000002;
        c = value;
        return this;
      }

      public a_3 b(int value) {
        a_5 |= 0x00000004;
        d = value;
        return this;
      }

      private void l() {
      }

      @Override
      public final boolean j() {
        return true;
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
