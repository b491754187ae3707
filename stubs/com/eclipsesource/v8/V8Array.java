/*
 * Stand-in for J2V8 6's V8Array, which no registry here serves: the argument list handed to
 * V8.executeIntegerFunction.
 */
package com.eclipsesource.v8;

import java.util.ArrayList;
import java.util.List;

public class V8Array {

    final List<Object> values = new ArrayList<>();

    public V8Array(V8 v8) {
    }

    public V8Array push(String value) {
        values.add(value);
        return this;
    }

    public void close() {
    }
}
