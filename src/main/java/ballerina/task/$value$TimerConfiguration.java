/*
 * Holds a timer record as a map whose three known keys sit in primitive long fields, with any
 * other key kept in the inherited MapValueImpl storage. intervalInMillis is required and always
 * reported, while initialDelayInMillis and noOfRecurrences are optional and appear only after
 * putValue raises their flags. Incoming values pass through TypeChecker.anyToInt before being
 * stored, and reads box the longs back to Long. Every read method lists the known keys first, in
 * field order, then the superclass's content, and clear and remove always throw, so raised flags
 * stay raised. $init runs an init routine that does no work and returns null.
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
 * {@code TimerConfiguration} Timer configuration.
 */
public class $value$TimerConfiguration<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Required and unflagged, so before any put it reads as 0 rather than null and is still
     * counted by size and containsKey.
     */
    long intervalInMillis;
    long initialDelayInMillis;
    /**
     * Raised on the first put of initialDelayInMillis and never lowered.
     */
    boolean initialDelayInMillis$isPresent;
    long noOfRecurrences;
    /**
     * Works the same way for noOfRecurrences; until it is raised, get returns null even though the
     * field holds 0.
     */
    boolean noOfRecurrences$isPresent;

    public static Object TimerConfiguration__init_(Strand strand, MapValue $self) {
        // Cancellation is checked before the frame stack is touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes
        if (strand.resumeIndex > 0) {
            // Pops the newest frame, so suspended calls on one strand must resume in reverse order
            // of saving.
            TimerConfiguration__init_Frame frame =
                    (TimerConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
        // Fresh calls and restored states 1 to 3 all end at a break and return null.
        case 0:
            result = null;
            // falls through
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        // A state outside 0 to 3 pushes the frame back and returns, keeping resumeIndex balanced
        // with the pop above.
        default:
            // Save the locals so the strand can resume here
            TimerConfiguration__init_Frame frame = new TimerConfiguration__init_Frame();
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
        // Non-String keys throw ClassCastException and a null key throws NullPointerException
        // here.
        String key = (String) key2;
        switch (key) {
        case "intervalInMillis":
            // Returned boxed even before any put, which yields 0 rather than null.
            return this.intervalInMillis;
        case "initialDelayInMillis":
            if (!this.initialDelayInMillis$isPresent) {
                return null;
            }
            return this.initialDelayInMillis;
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
        case "intervalInMillis":
            // The old long is boxed before it is overwritten so it can be returned; on the first
            // put that is 0.
            Long oldVal1 = this.intervalInMillis;
            // anyToInt converts the incoming value to a long; if it throws, the field keeps its
            // old value.
            this.intervalInMillis = TypeChecker.anyToInt(value);
            return oldVal1;
        case "initialDelayInMillis":
            Long oldVal2 = this.initialDelayInMillis;
            this.initialDelayInMillis = TypeChecker.anyToInt(value);
            // The flag is raised only after the conversion succeeds, so a failed put leaves the
            // key absent.
            this.initialDelayInMillis$isPresent = true;
            return oldVal2;
        case "noOfRecurrences":
            Long oldVal3 = this.noOfRecurrences;
            this.noOfRecurrences = TypeChecker.anyToInt(value);
            this.noOfRecurrences$isPresent = true;
            return oldVal3;
        default:
            return super.putValue(key, value);
        }
    }

    @Override
    public Set entrySet() {
        Set entrySet = new LinkedHashSet();
        // Entries go in field order: intervalInMillis always, the two optional keys when flagged,
        // then inherited entries.
        entrySet.add(new AbstractMap.SimpleEntry("intervalInMillis", this.intervalInMillis));
        if (this.initialDelayInMillis$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("initialDelayInMillis", this.initialDelayInMillis));
        }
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
        case "intervalInMillis":
            // Always true, matching the unconditional count in size.
            return true;
        case "initialDelayInMillis":
            return this.initialDelayInMillis$isPresent;
        case "noOfRecurrences":
            return this.noOfRecurrences$isPresent;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection values() {
        List valueList = new ArrayList();
        // values follows the same order as entrySet, so both can be zipped by position.
        valueList.add(this.intervalInMillis);
        if (this.initialDelayInMillis$isPresent) {
            valueList.add(this.initialDelayInMillis);
        }
        if (this.noOfRecurrences$isPresent) {
            valueList.add(this.noOfRecurrences);
        }
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        // Example: with only initialDelayInMillis set and one inherited key, size is 1 + 1 + 1 =
        // 3.
        int size = super.size();
        if (this.initialDelayInMillis$isPresent) {
            size++;
        }
        if (this.noOfRecurrences$isPresent) {
            size++;
        }
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Refused so intervalInMillis stays present and no presence flag can reset.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public Object[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("intervalInMillis");
        if (this.initialDelayInMillis$isPresent) {
            keys.add("initialDelayInMillis");
        }
        if (this.noOfRecurrences$isPresent) {
            keys.add("noOfRecurrences");
        }
        keys.addAll(super.keySet());
        // Returns keys in entrySet order as a String[] array.
        return keys.toArray(new String[keys.size()]);
    }

    public $value$TimerConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the init routine and discards its null result.
        TimerConfiguration__init_(strand, self);
    }
}
