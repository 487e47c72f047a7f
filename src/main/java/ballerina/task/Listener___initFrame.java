/*
 * Plain data with no methods, like the module's other frames but with more slots: its public
 * fields mix runtime values (objects, maps, an error) with Java strings, booleans and one long,
 * and each starts at its Java default of null, false or 0 until it is set by direct field access.
 */
package ballerina.task;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of Listener.__init while its strand is suspended.
public class Listener___initFrame {
    public boolean _syn0;
    public Object _1;
    public Object _2;
    public boolean _3;
    public Object _4;
    public Object _5;
    public MapValue _6;
    public Object _7;
    public String _8;
    public Object _9;
    public boolean _10;
    public long _11;
    public MapValue _12;
    public Object _13;
    public String _14;
    public MapValue _15;
    public Object _16;
    public String _17;
    public Object _18;
    public ObjectValue _19;
    public String _20;
    public Object _21;
    public ObjectValue _22;
    public Object _23;
    public boolean _24;
    public Object _25;
    public ErrorValue _26;
    public Object _27;
    public Object _28;
    public int state;
}
