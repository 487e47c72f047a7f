package ballerina.task;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved state of a detach invocation, kept across suspension and resumption.
public class Listener_detachFrame {

    /**
     * Marks the point where a resumed detach invocation continues.
     */
    public int state;

    public ObjectValue _2;

    public boolean _syn0;

    public Object _1;
}
