package ballerina.task;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved local state of initExternal, used to resume the function after it yields.
 */
public class initExternalFrame {
    /**
     * Resume point of initExternal; the other fields survive the yield.
     */
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
}
