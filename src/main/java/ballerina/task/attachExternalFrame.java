package ballerina.task;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved local state of attachExternal, used to resume the function after it yields.
 */
public class attachExternalFrame {
    /**
     * Resume point of attachExternal; the other fields keep its locals across a yield, so
     * resumption sees the values held before it.
     */
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;
    public MapValue $_param_jobject_var2_$;
    public Object $_ret_jobject_var_$;
}
