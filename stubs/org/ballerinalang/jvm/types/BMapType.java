/*
 * Stand-in for the language runtime: the type of a map whose values have the constraint type.
 */
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    public BMapType(BType constraint) {
        super("map<" + constraint + ">");
    }
}
