/*
 * The schedule behind one task listener: at each trigger time it calls the `onTrigger` resource
 * of every attached service, until it is stopped or has run its number of recurrences.
 */
package org.ballerinalang.stdlib.task.objects;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.LongUnaryOperator;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Trigger times are epoch milliseconds. `firstTime` maps the start time to the first trigger time
 * and `nextTime` maps a trigger time to the one after it; a negative time ends the schedule.
 */
public class Task {
    /**
     * The key under which the listener keeps its task as native data.
     */
    public static final String NATIVE_DATA_KEY = "task";
    private static final String RESOURCE_NAME = "onTrigger";

    private final LongUnaryOperator firstTime;
    private final LongUnaryOperator nextTime;
    /**
     * How many triggers call the services before the schedule ends; -1 for no limit.
     */
    private final long noOfRecurrences;
    private final List<ObjectValue> services = new CopyOnWriteArrayList<>();
    // One thread runs the triggers in turn; it is made on the first schedule and ends with it.
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private volatile boolean paused;
    private long runs;
    private Scheduler scheduler;

    public Task(LongUnaryOperator firstTime, LongUnaryOperator nextTime, long noOfRecurrences) {
        this.firstTime = firstTime;
        this.nextTime = nextTime;
        this.noOfRecurrences = noOfRecurrences;
    }

    /**
     * The task that `Init` made for the listener.
     */
    public static Task of(ObjectValue listener) {
        return (Task) listener.getNativeData(NATIVE_DATA_KEY);
    }

    public void addService(ObjectValue service) {
        services.add(service);
    }

    public void removeService(ObjectValue service) {
        services.remove(service);
    }

    /**
     * Begins the schedule; the services are called on strands of the starting strand's scheduler.
     */
    public void start(Strand strand) {
        scheduler = strand.scheduler;
        schedule(firstTime.applyAsLong(System.currentTimeMillis()));
    }

    /**
     * Ends the schedule and releases its thread; a trigger that is running is interrupted.
     */
    public void stop() {
        executor.shutdownNow();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    private void schedule(long time) {
        if (time < 0) {
            executor.shutdown();
            return;
        }
        executor.schedule(() -> trigger(time), time - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * The next trigger is scheduled before the services are called, so a service that fails does
     * not end the schedule. A paused trigger calls nothing and does not count.
     */
    private void trigger(long time) {
        boolean call = !paused;
        if (call && ++runs == noOfRecurrences) {
            executor.shutdown();
        } else {
            schedule(nextTime.applyAsLong(time));
        }
        if (call) {
            for (ObjectValue service : services) {
                service.call(new Strand(scheduler), RESOURCE_NAME, new Object[0]);
            }
        }
    }
}
