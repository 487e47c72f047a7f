/*
 * Keeps a record value as a map whose two known keys live in typed Java fields, while any other
 * key falls through to the inherited MapValueImpl storage. Every map operation handles
 * appointmentDetails and noOfRecurrences first and then defers to the superclass, so these two
 * keys always lead iteration order. The optional key carries a presence flag that putValue sets
 * and nothing resets, because clear and remove always throw. $init runs the record's init routine
 * on a strand; that routine does no work and returns null.
 */
package ballerina.task;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code AppointmentConfiguration} Appointment configuration.
 */
public class $value$AppointmentConfiguration<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Required key with no presence flag, so containsKey, size, entrySet, values and getKeys count
     * it even before any put, when it reads as null.
     */
    Object appointmentDetails;
    long noOfRecurrences;
    /**
     * Set by the first put of noOfRecurrences and never cleared; every read path checks it before
     * exposing the long, which otherwise reads as absent rather than 0.
     */
    boolean noOfRecurrences$isPresent;

    public static Object AppointmentConfiguration__init_(Strand strand,
            MapValue $self) {
        // A cancelled strand ends here with an error instead of running the init.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes
        if (strand.resumeIndex > 0) {
            // Pops the most recently pushed frame, so saves and restores on one strand must nest
            // in matching order.
            AppointmentConfiguration__init_Frame frame =
                    (AppointmentConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
        // State 0 clears the result and falls into 1; states 0 to 3 all reach the break, so a
        // fresh call returns null without suspending.
        case 0:
            result = null;
            // falls through
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        // Reached only when a restored state lies outside 0 to 3; the locals are pushed back and
        // the call returns so a later resume can pop them again.
        default:
            // Save the locals so the strand can resume here
            AppointmentConfiguration__init_Frame frame = new AppointmentConfiguration__init_Frame();
            frame._1 = result;
            frame.$_self = $self;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
        return result;
    }

    @Override
    public Object get(Object key2) {
        // The cast and string switch mean a non-String key throws ClassCastException and a null
        // key throws NullPointerException.
        String key = (String) key2;
        switch (key) {
        case "appointmentDetails":
            return this.appointmentDetails;
        case "noOfRecurrences":
            if (!this.noOfRecurrences$isPresent) {
                return null;
            }
            return this.noOfRecurrences;
        default:
            return super.get(key);
        }
    }

    @Override
    protected Object putValue(Object key2, Object value) {
        String key = (String) key2;
        switch (key) {
        case "appointmentDetails":
            Object oldVal1 = this.appointmentDetails;
            this.appointmentDetails = value;
            return oldVal1;
        case "noOfRecurrences":
            Long oldVal2 = this.noOfRecurrences;
            // anyToInt turns the incoming value into the long kept in the primitive field.
            this.noOfRecurrences = TypeChecker.anyToInt(value);
            this.noOfRecurrences$isPresent = true;
            return oldVal2;
        default:
            return super.putValue(key, value);
        }
    }

    @Override
    public Set entrySet() {
        // LinkedHashSet keeps insertion order, so the field entries precede the inherited ones.
        Set entrySet = new LinkedHashSet();
        entrySet.add(new AbstractMap.SimpleEntry("appointmentDetails", this.appointmentDetails));
        if (this.noOfRecurrences$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("noOfRecurrences", this.noOfRecurrences));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key1) {
        String key = (String) key1;
        switch (key) {
        case "appointmentDetails":
            return true;
        case "noOfRecurrences":
            return this.noOfRecurrences$isPresent;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection values() {
        List valueList = new ArrayList();
        valueList.add(this.appointmentDetails);
        if (this.noOfRecurrences$isPresent) {
            valueList.add(this.noOfRecurrences);
        }
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        int size = super.size();
        if (this.noOfRecurrences$isPresent) {
            size++;
        }
        // appointmentDetails is always counted; with noOfRecurrences set and two inherited keys,
        // size is 2 + 1 + 1 = 4.
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Refusing this keeps the required key present and the presence flag from ever resetting.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public Object[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("appointmentDetails");
        if (this.noOfRecurrences$isPresent) {
            keys.add("noOfRecurrences");
        }
        keys.addAll(super.keySet());
        return keys.toArray(new String[keys.size()]);
    }

    public $value$AppointmentConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the init routine for its effects and discards the returned null.
        AppointmentConfiguration__init_(strand, self);
    }
}
