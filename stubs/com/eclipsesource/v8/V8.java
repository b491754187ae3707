/*
 * Stand-in for J2V8 6's V8 runtime, which no registry here serves (and whose natives are built for
 * phones): the scripts run on Rhino, interpreted so that large rate tables load. One runtime keeps its
 * global scope across executeScript calls; strings and numbers pass both ways.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class V8 {

    private final ScriptableObject scope;

    private V8() {
        Context cx = enter();
        try {
            scope = cx.initSafeStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static V8 createV8Runtime() {
        return new V8();
    }

    public Object executeScript(String script) {
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    public Object executeJSFunction(String name, Object... parameters) {
        return toJava(call(name, parameters));
    }

    public int executeIntegerFunction(String name, V8Array parameters) {
        return (int) Context.toNumber(call(name, parameters.values.toArray()));
    }

    public void close() {
    }

    private Object call(String name, Object[] parameters) {
        Context cx = enter();
        try {
            Function function = (Function) ScriptableObject.getProperty(scope, name);
            return function.call(cx, scope, scope, parameters);
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = ContextFactory.getGlobal().enterContext();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    /** JS strings as String, whole numbers as Integer, other numbers as Double; undefined as null. */
    private static Object toJava(Object value) {
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == (int) number) {
                return (int) number;
            }
            return number;
        }
        return value instanceof Undefined ? null : value;
    }
}
