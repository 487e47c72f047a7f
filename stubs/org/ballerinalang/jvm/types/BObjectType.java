/*
 * Stand-in for the language runtime: the type of an object such as a listener or a service.
 */
package org.ballerinalang.jvm.types;

public class BObjectType extends BType {

    public BObjectType(String name) {
        super(name);
    }
}
