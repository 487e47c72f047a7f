package ballerina.task;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved local state of detachExternal, used to resume the function after it yields.
 */
public class detachExternalFrame {
    /**
     * Resume point of detachExternal; the other fields hold its locals across that yield.
     */
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;
}
