/*
 * Detaches one service from a listener's task; the other services go on being called.
 */
package org.ballerinalang.stdlib.task.actions;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.task.objects.Task;

public class DetachService {

    public static Object detachService(Strand strand, ObjectValue listener, ObjectValue service) {
        Task.of(listener).removeService(service);
        return null;
    }
}
