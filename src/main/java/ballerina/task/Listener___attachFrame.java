/*
 * Plain data with no methods: every field is public and mutable, and each starts at its Java
 * default of null, false or 0, so the saved locals of __attach are written and read by direct
 * field access.
 */
package ballerina.task;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of Listener.__attach while its strand is suspended.
public class Listener___attachFrame {
    public ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public MapValue _9;
    public Object _10;
    public boolean _11;
    public Object _12;
    public ErrorValue _13;
    public Object _14;
    public Object _15;
    public int state;
}
