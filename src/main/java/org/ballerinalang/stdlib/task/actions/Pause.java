/*
 * Pauses a listener's task: its triggers call no service until it is resumed.
 */
package org.ballerinalang.stdlib.task.actions;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.task.objects.Task;

public class Pause {

    public static Object pause(Strand strand, ObjectValue listener) {
        Task.of(listener).pause();
        return null;
    }
}
