package ballerina.task;

import org.ballerinalang.jvm.values.MapValue;

// Saved locals of the AppointmentData record initializer while its strand is suspended.
public class AppointmentData__init_Frame {
    public Object _1;
    public MapValue $_self;
    public Object _2;
    /**
     * Resume point paired with the saved locals above.
     */
    public int state;
}
