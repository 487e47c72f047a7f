package ballerina.task;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;

// The module class: the type descriptors that the module's values are made with.
public class ___init {
    public static final BRecordType $type$TimerConfiguration = new BRecordType("TimerConfiguration");
    public static final BRecordType $type$AppointmentConfiguration = new BRecordType("AppointmentConfiguration");
    public static final BRecordType $type$AppointmentData = new BRecordType("AppointmentData");
    public static final BRecordType $type$Detail = new BRecordType("Detail");
    public static final BObjectType $type$Listener = new BObjectType("Listener");
}
