/*
 * Models an error's detail record as a map with a required message and an optional cause, each
 * held in a typed field, while other keys go to the inherited MapValueImpl storage. putValue
 * writes the fields and marks cause as present; the read methods report message unconditionally
 * and cause only once marked, then append the superclass's content. clear and remove always throw,
 * so once cause is marked it stays marked. $init runs an init routine that returns null without
 * doing work.
 */
package ballerina.task;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Represents the detail of the error.
 */
public class $value$Detail<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Required key: it is always listed, counted and reported present, and reads as null until
     * first put.
     */
    String message;
    ErrorValue cause;
    /**
     * Raised by the first put of cause, even for a null value, and never lowered.
     */
    boolean cause$isPresent;

    public static Object Detail__init_(Strand strand, MapValue $self) {
        // Stops a cancelled strand before any frame is restored or saved.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes
        if (strand.resumeIndex > 0) {
            // Restores the locals pushed by an earlier suspension of this routine on the same
            // strand.
            Detail__init_Frame frame = (Detail__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
        case 0:
            result = null;
            // falls through
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        // Only a restored state outside 0 to 3 reaches this; the frame is pushed again so a later
        // resume finds it.
        default:
            // Save the locals so the strand can resume here
            Detail__init_Frame frame = new Detail__init_Frame();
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
        // A non-String key throws on the cast and a null key throws in the switch.
        String key = (String) key2;
        switch (key) {
        case "cause":
            if (!this.cause$isPresent) {
                return null;
            }
            return this.cause;
        case "message":
            return this.message;
        default:
            return super.get(key);
        }
    }

    @Override
    protected Object putValue(Object key2, Object value) {
        String key = (String) key2;
        switch (key) {
        case "cause":
            ErrorValue oldVal1 = this.cause;
            // A value that is not an ErrorValue fails this cast before the field or flag changes.
            this.cause = (ErrorValue) value;
            this.cause$isPresent = true;
            return oldVal1;
        case "message":
            String oldVal2 = this.message;
            // message has no flag to set, since it is always counted as present.
            this.message = (String) value;
            return oldVal2;
        default:
            return super.putValue(key, value);
        }
    }

    @Override
    public Set entrySet() {
        Set entrySet = new LinkedHashSet();
        // message is always added first, followed by cause when set, then inherited entries.
        entrySet.add(new AbstractMap.SimpleEntry("message", this.message));
        if (this.cause$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("cause", this.cause));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key1) {
        String key = (String) key1;
        switch (key) {
        case "cause":
            return this.cause$isPresent;
        case "message":
            return true;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection values() {
        List valueList = new ArrayList();
        valueList.add(this.message);
        if (this.cause$isPresent) {
            valueList.add(this.cause);
        }
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        // Adds one for message and one more if cause is set; with cause set and no inherited keys,
        // size is 0 + 1 + 1 = 2.
        int size = super.size();
        if (this.cause$isPresent) {
            size++;
        }
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Rejected so the required key and the presence flag cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        // Also rejected for inherited keys, not just message and cause.
        throw new UnsupportedOperationException();
    }

    public Object[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("message");
        if (this.cause$isPresent) {
            keys.add("cause");
        }
        keys.addAll(super.keySet());
        // Keys come back in the same order entrySet uses.
        return keys.toArray(new String[keys.size()]);
    }

    public $value$Detail(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the init routine and drops its result.
        Detail__init_(strand, self);
    }
}
