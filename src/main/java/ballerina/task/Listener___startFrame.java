/*
 * Public mutable fields with no behaviour; whatever suspends the call fills them, state included,
 * and reading them back on resume restores where execution continues.
 */
package ballerina.task;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved locals of Listener.__start while its strand is suspended.
public class Listener___startFrame {
    public Object _1;
    public Object _2;
    public ObjectValue _3;
    public Object _4;
    public boolean _5;
    public Object _6;
    public ErrorValue _7;
    public Object _8;
    public Object _9;
    public boolean _10;
    public String _12;
    public boolean _14;
    public ErrorValue _16;
    public int state;
}
