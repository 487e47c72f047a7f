/*
 * Keeps a schedule-style record of seven optional string keys in typed fields, each paired with a
 * presence flag, and stores any other key in the inherited MapValueImpl map. putValue writes a
 * field and raises its flag; get, containsKey, entrySet, values, size and getKeys read only fields
 * whose flag is raised, then append the superclass's content. No flag is ever lowered, because
 * clear and remove always throw. Reads via get and containsKey use one switch order, while
 * iteration uses a fixed order of seconds, minutes, hours, daysOfMonth, months, daysOfWeek, year.
 * $init runs an init routine that does no work and returns null.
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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code AppointmentData} Appointment Data.
 */
public class $value$AppointmentData<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * None of the seven keys is required, so a fresh instance reports only the inherited keys in
     * size, containsKey and iteration.
     */
    String seconds;
    boolean seconds$isPresent;
    String minutes;
    boolean minutes$isPresent;
    String hours;
    boolean hours$isPresent;
    String daysOfMonth;
    boolean daysOfMonth$isPresent;
    String months;
    boolean months$isPresent;
    String daysOfWeek;
    boolean daysOfWeek$isPresent;
    String year;
    boolean year$isPresent;

    /**
     * Shares the strand suspend and resume shape with the other records' init routines, but holds
     * no field logic of its own.
     */
    public static Object AppointmentData__init_(Strand strand, MapValue $self) {
        // Checked before touching any saved frame, so a cancelled strand leaves its frame stack as
        // it was.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes
        if (strand.resumeIndex > 0) {
            // Taking a frame only when resumeIndex is positive means a fresh call starts at state
            // 0 with a null result.
            AppointmentData__init_Frame frame =
                    (AppointmentData__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
        // State 0 resets the result and falls through to 1; together with 2 and 3 it ends at break
        // and returns null.
        case 0:
            result = null;
            // falls through
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        // Any other restored state pushes the locals back and increments resumeIndex, undoing the
        // pop above so the frame is kept for the next resume.
        default:
            // Save the locals so the strand can resume here
            AppointmentData__init_Frame frame = new AppointmentData__init_Frame();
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
        // A non-String key fails the cast and a null key fails the switch, before any lookup is
        // tried.
        String key = (String) key2;
        switch (key) {
        case "months":
            // An unset key reads as null here, matching containsKey returning false for it.
            if (!this.months$isPresent) {
                return null;
            }
            return this.months;
        case "year":
            if (!this.year$isPresent) {
                return null;
            }
            return this.year;
        case "daysOfWeek":
            if (!this.daysOfWeek$isPresent) {
                return null;
            }
            return this.daysOfWeek;
        case "hours":
            if (!this.hours$isPresent) {
                return null;
            }
            return this.hours;
        case "minutes":
            if (!this.minutes$isPresent) {
                return null;
            }
            return this.minutes;
        case "seconds":
            if (!this.seconds$isPresent) {
                return null;
            }
            return this.seconds;
        case "daysOfMonth":
            if (!this.daysOfMonth$isPresent) {
                return null;
            }
            return this.daysOfMonth;
        default:
            return super.get(key);
        }
    }

    @Override
    protected Object putValue(Object key2, Object value) {
        // Each case captures the old value first so the caller gets what was replaced, which is
        // null on the first put of a key.
        String key = (String) key2;
        switch (key) {
        case "months":
            String oldVal1 = this.months;
            // A non-String value fails this cast before the assignment, leaving both the field and
            // its flag as they were.
            this.months = (String) value;
            // Setting the flag even for a null value makes the key count as present, so
            // containsKey is true and size grows although get still returns null.
            this.months$isPresent = true;
            return oldVal1;
        case "year":
            String oldVal2 = this.year;
            this.year = (String) value;
            this.year$isPresent = true;
            return oldVal2;
        case "daysOfWeek":
            String oldVal3 = this.daysOfWeek;
            this.daysOfWeek = (String) value;
            this.daysOfWeek$isPresent = true;
            return oldVal3;
        case "hours":
            String oldVal4 = this.hours;
            this.hours = (String) value;
            this.hours$isPresent = true;
            return oldVal4;
        case "minutes":
            String oldVal5 = this.minutes;
            this.minutes = (String) value;
            this.minutes$isPresent = true;
            return oldVal5;
        case "seconds":
            String oldVal6 = this.seconds;
            this.seconds = (String) value;
            this.seconds$isPresent = true;
            return oldVal6;
        case "daysOfMonth":
            String oldVal7 = this.daysOfMonth;
            this.daysOfMonth = (String) value;
            this.daysOfMonth$isPresent = true;
            return oldVal7;
        default:
            // Unknown keys go to the inherited map, so fields and extra keys never share storage.
            return super.putValue(key, value);
        }
    }

    @Override
    public Set entrySet() {
        Set entrySet = new LinkedHashSet();
        // The order of these checks fixes iteration order for entries, and values and getKeys
        // repeat the same order so positions line up.
        if (this.seconds$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("seconds", this.seconds));
        }
        if (this.minutes$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("minutes", this.minutes));
        }
        if (this.hours$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("hours", this.hours));
        }
        if (this.daysOfMonth$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("daysOfMonth", this.daysOfMonth));
        }
        if (this.months$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("months", this.months));
        }
        if (this.daysOfWeek$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("daysOfWeek", this.daysOfWeek));
        }
        if (this.year$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry("year", this.year));
        }
        // Inherited entries follow all field entries.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key1) {
        // Each known key is reported from its flag alone, not from whether its field is non-null.
        String key = (String) key1;
        switch (key) {
        case "months":
            return this.months$isPresent;
        case "year":
            return this.year$isPresent;
        case "daysOfWeek":
            return this.daysOfWeek$isPresent;
        case "hours":
            return this.hours$isPresent;
        case "minutes":
            return this.minutes$isPresent;
        case "seconds":
            return this.seconds$isPresent;
        case "daysOfMonth":
            return this.daysOfMonth$isPresent;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection values() {
        // Built as a fresh list on each call, so changing the returned collection does not change
        // the record.
        List valueList = new ArrayList();
        if (this.seconds$isPresent) {
            valueList.add(this.seconds);
        }
        if (this.minutes$isPresent) {
            valueList.add(this.minutes);
        }
        if (this.hours$isPresent) {
            valueList.add(this.hours);
        }
        if (this.daysOfMonth$isPresent) {
            valueList.add(this.daysOfMonth);
        }
        if (this.months$isPresent) {
            valueList.add(this.months);
        }
        if (this.daysOfWeek$isPresent) {
            valueList.add(this.daysOfWeek);
        }
        if (this.year$isPresent) {
            valueList.add(this.year);
        }
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        // Starts from the inherited count and adds one per raised flag; with seconds and year set
        // and one inherited key, size is 1 + 2 = 3.
        int size = super.size();
        if (this.seconds$isPresent) {
            size++;
        }
        if (this.minutes$isPresent) {
            size++;
        }
        if (this.hours$isPresent) {
            size++;
        }
        if (this.daysOfMonth$isPresent) {
            size++;
        }
        if (this.months$isPresent) {
            size++;
        }
        if (this.daysOfWeek$isPresent) {
            size++;
        }
        if (this.year$isPresent) {
            size++;
        }
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public Object[] getKeys() {
        // Collects keys in the same order as entrySet, and the LinkedHashSet drops an inherited
        // key equal to a field key.
        Set keys = new LinkedHashSet();
        if (this.seconds$isPresent) {
            keys.add("seconds");
        }
        if (this.minutes$isPresent) {
            keys.add("minutes");
        }
        if (this.hours$isPresent) {
            keys.add("hours");
        }
        if (this.daysOfMonth$isPresent) {
            keys.add("daysOfMonth");
        }
        if (this.months$isPresent) {
            keys.add("months");
        }
        if (this.daysOfWeek$isPresent) {
            keys.add("daysOfWeek");
        }
        if (this.year$isPresent) {
            keys.add("year");
        }
        keys.addAll(super.keySet());
        // The array is sized to the set and typed String[], though the signature returns Object[].
        return keys.toArray(new String[keys.size()]);
    }

    public $value$AppointmentData(BType type) {
        super(type);
    }

    /**
     * Entry point that runs the init routine and ignores its null result.
     */
    public static void $init(Strand strand, MapValue self) {
        AppointmentData__init_(strand, self);
    }
}
