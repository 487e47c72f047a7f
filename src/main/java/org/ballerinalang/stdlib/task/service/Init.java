/*
 * Makes the task of a listener from its `listenerConfiguration`: a timer from a timer
 * configuration, else an appointment from a cron expression or from an appointment data record.
 */
package org.ballerinalang.stdlib.task.service;

import java.text.ParseException;
import java.util.Date;
import java.util.StringJoiner;
import java.util.function.LongUnaryOperator;

import ballerina.task.$value$Detail;
import ballerina.task.___init;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.task.objects.Task;
import org.quartz.CronExpression;

public class Init {
    private static final String REASON = "TaskError";
    // The fields of an appointment data record, in the order of a cron expression.
    private static final String[] CRON_FIELDS =
            {"seconds", "minutes", "hours", "daysOfMonth", "months", "daysOfWeek", "year"};

    /**
     * Returns nil when the task is made, or an error when the interval is not positive or the
     * cron expression does not parse.
     */
    public static Object init(Strand strand, ObjectValue listener) {
        MapValue configuration = (MapValue) listener.get("listenerConfiguration");
        Object recurrences = configuration.get("noOfRecurrences");
        long noOfRecurrences = recurrences == null ? -1 : TypeChecker.anyToInt(recurrences);
        Task task;
        if (TypeChecker.checkIsType(configuration, ___init.$type$TimerConfiguration)) {
            long interval = TypeChecker.anyToInt(configuration.get("intervalInMillis"));
            if (interval <= 0) {
                return createError("Timer scheduling interval should be a positive integer, found " + interval, null);
            }
            long delay = TypeChecker.anyToInt(configuration.get("initialDelayInMillis"));
            task = new Task(time -> time + delay, time -> time + interval, noOfRecurrences);
        } else {
            Object details = configuration.get("appointmentDetails");
            String expression = details instanceof String ? (String) details : buildCronExpression((MapValue) details);
            CronExpression cron;
            try {
                cron = new CronExpression(expression);
            } catch (ParseException e) {
                return createError("Invalid cron expression \"" + expression + "\": " + e.getMessage(), e);
            }
            LongUnaryOperator next = time -> {
                Date date = cron.getNextValidTimeAfter(new Date(time));
                return date == null ? -1 : date.getTime();
            };
            task = new Task(next, next, noOfRecurrences);
        }
        listener.addNativeData(Task.NATIVE_DATA_KEY, task);
        return null;
    }

    /**
     * Joins the fields that the record holds. An absent field is `*`, but an absent daysOfWeek is
     * `?`, and so is an absent daysOfMonth when daysOfWeek is given; an absent year is left out.
     */
    private static String buildCronExpression(MapValue appointmentData) {
        String absentDaysOfMonth = appointmentData.containsKey("daysOfWeek") ? "?" : "*";
        String[] absent = {"*", "*", "*", absentDaysOfMonth, "*", "?", null};
        StringJoiner expression = new StringJoiner(" ");
        for (int i = 0; i < CRON_FIELDS.length; i++) {
            Object field = appointmentData.containsKey(CRON_FIELDS[i]) ? appointmentData.get(CRON_FIELDS[i]) : absent[i];
            if (field != null) {
                expression.add(field.toString());
            }
        }
        return expression.toString();
    }

    private static ErrorValue createError(String message, Exception cause) {
        MapValue detail = new $value$Detail(___init.$type$Detail);
        detail.put("message", message);
        if (cause != null) {
            detail.put("cause", createError(cause.getMessage(), null));
        }
        return new ErrorValue(REASON, detail);
    }
}
