/*
 * Stand-in for the language runtime: the type of a record such as a configuration.
 */
package org.ballerinalang.jvm.types;

public class BRecordType extends BType {

    public BRecordType(String name) {
        super(name);
    }
}
