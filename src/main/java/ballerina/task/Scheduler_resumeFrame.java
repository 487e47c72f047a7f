/*
 * Has the same shape as the pause holder, field for field, but is a separate type, so code saving
 * one call's locals cannot be handed the other call's frame.
 */
package ballerina.task;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of Scheduler.resume while its strand is suspended.
public class Scheduler_resumeFrame {
    public Object _1;
    public Object _2;
    public ObjectValue _3;
    public String _5;
    public boolean _7;
    public String _9;
    public ErrorValue _11;
    public String _13;
    public Object _14;
    public String _15;
    public MapValue _16;
    public MapValue _17;
    public String _18;
    public Object _19;
    public String _21;
    public Object _22;
    public ErrorValue _23;
    public Object _25;
    public int state;
}
