/*
 * Runs the task listener end to end through the generated Listener's call entry points.
 * CountingService objects stand in for user services and count their onTrigger calls. Each test
 * builds a configuration record with timer, appointment or appointmentData, then calls __init and,
 * through startWith, __attach and __start. awaitCount polls until a count is reached or the
 * time-out fails the test, and quietCount checks that a count stays still. Error cases go through
 * initError, which expects __init to throw an ErrorValue.
 */
package ballerina.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.Test;

/**
 * Drives the Listener as a host does: __init with a configuration, __attach, __start, then the
 * actions through call. Counts are awaited with a generous time-out.
 */
public class ListenerTest {
    private static final long TIMEOUT_MILLIS = 20000;
    /**
     * One strand serves every call the tests make; Task.start keeps its scheduler and makes a new
     * Strand on it for each onTrigger call.
     */
    private final Strand strand = new Strand(new Scheduler(4, false));

    /**
     * A user's service that counts its onTrigger calls.
     */
    static class CountingService extends AbstractObjectValue {
        /**
         * Atomic because the task's executor thread increments it while the test thread reads it.
         */
        final AtomicInteger count = new AtomicInteger();

        CountingService() {
            super(new BObjectType("CountingService"));
        }

        @Override
        public Object call(Strand strand, String funcName, Object[] args) {
            // An assertion failing here is thrown on the task's executor thread, so the test sees
            // it only as a count that falls short in awaitCount.
            assertEquals("onTrigger", funcName);
            count.incrementAndGet();
            return null;
        }

        @Override
        public Object get(String fieldName) {
            return null;
        }

        @Override
        public void set(String fieldName, Object value) {
        }
    }

    /**
     * A null delay or recurrence count leaves that field out of the record. The values are boxed
     * as Long, which TypeChecker.anyToInt reads as a Number.
     */
    private static MapValue timer(long interval, Long delay, Long recurrences) {
        MapValue configuration = new $value$TimerConfiguration(___init.$type$TimerConfiguration);
        configuration.put("intervalInMillis", interval);
        if (delay != null) {
            configuration.put("initialDelayInMillis", delay);
        }
        // Without this field Init passes -1, so the timer runs until it is stopped.
        if (recurrences != null) {
            configuration.put("noOfRecurrences", recurrences);
        }
        return configuration;
    }

    /**
     * details is either a cron string or an AppointmentData record, the two forms Init accepts.
     */
    private static MapValue appointment(Object details, Long recurrences) {
        MapValue configuration = new $value$AppointmentConfiguration(___init.$type$AppointmentConfiguration);
        configuration.put("appointmentDetails", details);
        if (recurrences != null) {
            configuration.put("noOfRecurrences", recurrences);
        }
        return configuration;
    }

    /**
     * Takes alternating names and values, so appointmentData("seconds", "*") sets one field; an
     * odd argument count throws ArrayIndexOutOfBoundsException at the last name.
     */
    private static MapValue appointmentData(String... fieldValuePairs) {
        MapValue data = new $value$AppointmentData(___init.$type$AppointmentData);
        for (int i = 0; i < fieldValuePairs.length; i += 2) {
            data.put(fieldValuePairs[i], fieldValuePairs[i + 1]);
        }
        return data;
    }

    /**
     * Runs only __init, so the task exists but has no service and nothing is scheduled; the tests
     * use this to read the configuration or to catch an init error.
     */
    private Listener init(MapValue configuration) {
        Listener listener = new Listener(___init.$type$Listener);
        listener.call(strand, "__init", new Object[]{configuration, true});
        return listener;
    }

    /**
     * Every service is attached before __start, so the first trigger already finds them all.
     */
    private Listener startWith(MapValue configuration, CountingService... services) {
        Listener listener = init(configuration);
        for (CountingService service : services) {
            listener.call(strand, "__attach", new Object[]{service, true, null, false});
        }
        listener.call(strand, "__start", new Object[0]);
        return listener;
    }

    /**
     * Polls every 5 ms and stops once the count reaches or passes the target, so an overshoot is
     * not an error here.
     */
    private static void awaitCount(CountingService service, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (service.count.get() < count) {
            if (System.currentTimeMillis() > end) {
                fail("onTrigger called " + service.count.get() + " times, expected " + count);
            }
            Thread.sleep(5);
        }
    }

    /**
     * Waits for a call in flight to end, then asserts that no call comes over several intervals.
     */
    private static int quietCount(CountingService service) throws InterruptedException {
        // 300 ms spans fifteen 20 ms timer intervals, so any trigger still calling the service
        // would change the count between the two reads.
        Thread.sleep(300);
        int count = service.count.get();
        Thread.sleep(300);
        assertEquals(count, service.count.get());
        return count;
    }

    /**
     * Returns the thrown error, or fails with an AssertionError when __init returns normally.
     */
    private ErrorValue initError(MapValue configuration) {
        try {
            init(configuration);
        } catch (ErrorValue e) {
            return e;
        }
        throw new AssertionError("__init did not throw");
    }

    @Test
    public void timerCallsOnTriggerNoOfRecurrencesTimes() throws InterruptedException {
        CountingService service = new CountingService();
        // Interval 20, no delay and 3 recurrences: Task counts each unpaused trigger and shuts the
        // executor down at the third, so the count reaches 3 and no fourth call may follow.
        startWith(timer(20, null, 3L), service);
        awaitCount(service, 3);
        assertEquals(3, quietCount(service));
    }

    @Test
    public void initDefaultsOnlyANilInitialDelayToTheInterval() {
        // With the delay absent, the test expects __init to store the interval, 1000; a given 50
        // must be kept.
        MapValue defaulted = (MapValue) init(timer(1000, null, null)).get("listenerConfiguration");
        assertEquals(1000L, defaulted.get("initialDelayInMillis"));
        MapValue given = (MapValue) init(timer(1000, 50L, null)).get("listenerConfiguration");
        assertEquals(50L, given.get("initialDelayInMillis"));
    }

    @Test
    public void cronStringAppointmentFires() throws InterruptedException {
        CountingService service = new CountingService();
        // Fires every second with one recurrence, so the first call comes at the next whole
        // second, well within the time-out.
        startWith(appointment("* * * * * ?", 1L), service);
        awaitCount(service, 1);
    }

    @Test
    public void appointmentDataAppointmentFires() throws InterruptedException {
        CountingService service = new CountingService();
        // Only seconds is given, so buildCronExpression fills the other fields and yields "* * * *
        // * ?", the same schedule as the string case.
        startWith(appointment(appointmentData("seconds", "*"), 1L), service);
        awaitCount(service, 1);
    }

    @Test
    public void pauseStopsTheCallsAndResumeBringsThemBack() throws InterruptedException {
        CountingService service = new CountingService();
        Listener listener = startWith(timer(20, null, null), service);
        awaitCount(service, 1);
        // While paused, Task.trigger still schedules the next trigger but neither calls the
        // service nor counts the run.
        assertEquals(null, listener.call(strand, "pause", new Object[0]));
        int paused = quietCount(service);
        assertEquals(null, listener.call(strand, "resume", new Object[0]));
        // Two more calls show that the triggers came back, not just one call that was already in
        // flight.
        awaitCount(service, paused + 2);
        // Without __stop, the executor thread of this unlimited timer would keep calling the
        // service after the test ends.
        listener.call(strand, "__stop", new Object[0]);
    }

    @Test
    public void afterADetachOnlyTheOtherServiceIsCalled() throws InterruptedException {
        CountingService first = new CountingService();
        CountingService second = new CountingService();
        Listener listener = startWith(timer(20, null, null), first, second);
        awaitCount(first, 1);
        // The services list is a CopyOnWriteArrayList, so a trigger looping over an older snapshot
        // may still call the first service once; quietCount's first sleep allows for that.
        assertEquals(null, listener.call(strand, "detachService", new Object[]{first, true}));
        int detached = quietCount(first);
        // Three more 20 ms triggers reach the second service while the first stays at its detached
        // count.
        awaitCount(second, second.count.get() + 3);
        assertEquals(detached, first.count.get());
        listener.call(strand, "__stop", new Object[0]);
    }

    @Test
    public void stopEndsTheCalls() throws InterruptedException {
        CountingService service = new CountingService();
        Listener listener = startWith(timer(20, null, null), service);
        awaitCount(service, 1);
        // quietCount then checks that shutdownNow left no more triggers.
        assertEquals(null, listener.call(strand, "__stop", new Object[0]));
        quietCount(service);
    }

    @Test
    public void initThrowsForABadIntervalOrCronExpression() {
        // An interval of 0 fails Init's interval <= 0 check before any task is made.
        assertTrue(initError(timer(0, null, null)).getMessage().contains("interval"));
        // Three fields are too few for a cron expression, so CronExpression throws a
        // ParseException, and Init puts its message in a nested error under cause.
        ErrorValue cron = initError(appointment("0/2 * *", null));
        assertTrue(cron.getMessage().contains("Invalid cron expression \"0/2 * *\""));
        assertNotNull(cron.getDetails().get("cause"));
    }

    @Test
    public void cronExpressionIsBuiltFromTheAppointmentDataFields() {
        // Seconds "x" alone builds "x * * * * ?", which fails to parse, so the built expression
        // appears in the error message. With daysOfWeek given, daysOfMonth becomes ? and the year
        // is appended last.
        assertTrue(initError(appointment(appointmentData("seconds", "x"), null))
                .getMessage().contains("\"x * * * * ?\""));
        assertTrue(initError(appointment(appointmentData("seconds", "x", "daysOfWeek", "MON", "year", "2030"), null))
                .getMessage().contains("\"x * * ? * MON 2030\""));
    }
}
