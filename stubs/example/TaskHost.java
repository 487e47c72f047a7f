/*
 * Example host, a stand-in for the language runtime that loads this module: it makes a Listener
 * from the configuration given as arguments, attaches two services that print each trigger,
 * starts it, and drives it with commands read from standard input.
 *
 * Arguments: `timer` or `appointment`, then field=value pairs named as the record fields, e.g.
 * `timer intervalInMillis=1000 noOfRecurrences=3` or `appointment seconds=0/2 minutes=*`.
 * Commands: pause, resume, detach first, detach second, stop.
 */
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;

import ballerina.task.$value$AppointmentConfiguration;
import ballerina.task.$value$AppointmentData;
import ballerina.task.$value$TimerConfiguration;
import ballerina.task.Listener;
import ballerina.task.___init;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class TaskHost {

    /**
     * A user's service: its onTrigger resource prints its name, a count and the time.
     */
    static class PrintingService extends AbstractObjectValue {
        private final String name;
        private int count;

        PrintingService(String name) {
            super(new BObjectType(name));
            this.name = name;
        }

        @Override
        public Object call(Strand strand, String funcName, Object[] args) {
            if (!funcName.equals("onTrigger")) {
                throw new BLangRuntimeException("No such field or method: " + funcName);
            }
            System.out.println(name + " " + ++count + " " + LocalTime.now());
            return null;
        }

        @Override
        public Object get(String fieldName) {
            throw new BLangRuntimeException("No such field or method: " + fieldName);
        }

        @Override
        public void set(String fieldName, Object value) {
            throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    public static void main(String[] args) throws Exception {
        MapValue configuration = configuration(args);
        Listener listener = new Listener(___init.$type$Listener);
        Strand strand = new Strand(new Scheduler(4, false));
        try {
            listener.call(strand, "__init", new Object[]{configuration, true});
        } catch (ErrorValue e) {
            System.out.println(e);
            System.exit(1);
        }
        System.out.println("listenerConfiguration: " + listener.get("listenerConfiguration"));
        Map<String, PrintingService> services = new LinkedHashMap<>();
        for (String name : new String[]{"first", "second"}) {
            services.put(name, new PrintingService(name));
            listener.call(strand, "__attach", new Object[]{services.get(name), true, name, true});
        }
        listener.call(strand, "__start", new Object[0]);

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("pause") || words[0].equals("resume")) {
                run(listener, strand, words[0]);
            } else if (words[0].equals("detach") && words.length == 2 && services.containsKey(words[1])) {
                run(listener, strand, "detachService", services.get(words[1]), true);
            } else {
                System.out.println("commands: pause, resume, detach first, detach second, stop");
            }
        }
        run(listener, strand, "__stop");
    }

    private static void run(Listener listener, Strand strand, String method, Object... args) {
        Object result;
        try {
            result = listener.call(strand, method, args);
        } catch (ErrorValue e) {
            result = e;
        }
        System.out.println(result == null ? "ok" : result);
    }

    /**
     * Makes the configuration record: integer fields are parsed as ints, and for an appointment
     * the AppointmentData fields make its appointmentDetails record.
     */
    private static MapValue configuration(String[] args) {
        boolean timer = args.length > 0 && args[0].equals("timer");
        if (!timer && !(args.length > 0 && args[0].equals("appointment"))) {
            System.out.println("usage: timer|appointment field=value ...");
            System.exit(2);
        }
        MapValue configuration = timer ? new $value$TimerConfiguration(___init.$type$TimerConfiguration)
                : new $value$AppointmentConfiguration(___init.$type$AppointmentConfiguration);
        MapValue appointmentData = new $value$AppointmentData(___init.$type$AppointmentData);
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            if (timer || pair[0].equals("noOfRecurrences")) {
                configuration.put(pair[0], Long.parseLong(pair[1]));
            } else if (pair[0].equals("appointmentDetails")) {
                configuration.put(pair[0], pair[1]);
            } else {
                appointmentData.put(pair[0], pair[1]);
            }
        }
        if (!timer && configuration.get("appointmentDetails") == null) {
            configuration.put("appointmentDetails", appointmentData);
        }
        return configuration;
    }
}
