/*
 * Attaches a service to the task of a listener; each attached service is called at every trigger.
 */
package org.ballerinalang.stdlib.task.service;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.task.objects.Task;

public class Register {

    public static Object register(Strand strand, ObjectValue listener, ObjectValue service, MapValue annotData) {
        Task.of(listener).addService(service);
        return null;
    }
}
