/*
 * Stand-in for the language runtime: the built-in types that generated code names.
 */
package org.ballerinalang.jvm.types;

public class BTypes {
    public static final BType typeAny = new BType("any");
    public static final BType typeError = new BType("error");
}
