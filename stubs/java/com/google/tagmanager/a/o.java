// Stands in for the obfuscated protobuf-lite runtime bundled in Google Tag Manager
// (package com.google.tagmanager.a), which cannot be had; only the members that
// com/google/analytics/a/a/a.java calls or overrides, the encoding handed on to
// com.google.protobuf:protobuf-java.
// o: LazyStringArrayList. Elements read as bytes stay bytes until read as a String,
// and are decoded then only if they are valid UTF-8, so they are written back unchanged.
package com.google.tagmanager.a;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public class o extends AbstractList<String> implements p, RandomAccess {

  // The empty list every message starts from.
  public static final p a = new y(new o());

  private final List<Object> list;

  public o() {
    list = new ArrayList<>();
  }

  // A modifiable copy, keeping each element's bytes.
  public o(p from) {
    list = new ArrayList<>(from.size());
    for (int index = 0; index < from.size(); index++) {
      list.add(from.c(index));
    }
  }

  @Override
  public String get(int index) {
    Object element = list.get(index);
    if (element instanceof String) {
      return (String) element;
    }
    e bytes = (e) element;
    String value = bytes.f();
    if (bytes.g()) {
      list.set(index, value);
    }
    return value;
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public void add(int index, String element) {
    list.add(index, element);
    modCount++;
  }

  // Appends all elements; those of another p keep their bytes.
  @Override
  public boolean addAll(Collection<? extends String> elements) {
    if (!(elements instanceof p)) {
      return super.addAll(elements);
    }
    p from = (p) elements;
    for (int index = 0; index < from.size(); index++) {
      list.add(from.c(index));
    }
    modCount++;
    return from.size() != 0;
  }

  @Override
  public e c(int index) {
    Object element = list.get(index);
    if (element instanceof e) {
      return (e) element;
    }
    e bytes = e.a((String) element);
    list.set(index, bytes);
    return bytes;
  }

  @Override
  public void a(e element) {
    list.add(element);
    modCount++;
  }
}
