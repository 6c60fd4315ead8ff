// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// y: UnmodifiableLazyStringList.
package com.google.tagmanager.a;

import java.util.AbstractList;
import java.util.RandomAccess;

public class y extends AbstractList<String> implements p, RandomAccess {
  private final p list;

  public y(p list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public e c(int index) {
    return list.c(index);
  }

  @Override
  public void a(e element) {
    throw new UnsupportedOperationException();
  }
}
