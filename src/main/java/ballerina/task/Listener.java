/*
 * Implements a task listener object on the Ballerina JVM runtime, reached by method name through
 * `call` and by field name through `get` and `set`. The lifecycle methods `__attach`, `__start`
 * and `__stop` route to `register`, `start` and `stop` through `call`, return nil, and throw any
 * error value the callee returns. The native methods hand `this` to the stdlib task action and
 * service classes. `__init` stores the configuration in `listenerConfiguration`, first copying
 * `intervalInMillis` into a nil `initialDelayInMillis` for a timer configuration, and then calls
 * `init`. Each resumable method keeps a state number: when the strand yields mid-call, it pushes a
 * frame of its locals onto `strand.frames`, and on re-entry with `resumeIndex > 0` it pops that
 * frame and switches back to the saved state.
 */
package ballerina.task;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.task.actions.DetachService;
import org.ballerinalang.stdlib.task.actions.Pause;
import org.ballerinalang.stdlib.task.actions.Resume;
import org.ballerinalang.stdlib.task.service.Init;
import org.ballerinalang.stdlib.task.service.Register;
import org.ballerinalang.stdlib.task.service.Start;
import org.ballerinalang.stdlib.task.service.Stop;

/**
 * An object value with the single field `listenerConfiguration`; unknown method or field names
 * reaching `call`, `get` or `set` end in a `BLangRuntimeException`.
 */
public class Listener extends AbstractObjectValue implements ObjectValue {
    /**
     * Holds the configuration passed to `__init`, after any initial-delay default has been written
     * into it; it is read and written by name through `get` and `set`.
     */
    Object listenerConfiguration;
    /**
     * A final `BLock` paired by name with `listenerConfiguration`, so the same lock instance lives
     * as long as the object.
     */
    public final BLock $locklistenerConfiguration = new BLock();

    /**
     * Attaches a service by calling this object's `register` with the service and a new empty
     * annotation map. It returns nil on success and throws the `ErrorValue` when `register`
     * returns an error. `service1` and `name1` are presence flags for the arguments that follow
     * them.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean service1, Object name, boolean name1) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error before any frame is popped
        // or any call is made.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared up front, so the whole set can be copied to and from the frame
        // object in one place.
        Object tmp_call1_result = null;
        ObjectValue tmp_listener = null;
        ObjectValue tmp_service = null;
        MapValue tmp_annotData = null;
        Object tmp_call4_result = null;
        boolean tmp_cmp2_result = false;
        Object tmp_spare12 = null;
        ErrorValue tmp_throwstmt3_error = null;
        Object tmp_spare14 = null;
        Object tmp_spare15 = null;
        // State 0 means a fresh entry; a resume overwrites it with the state saved in the frame.
        int state = 0;
        // Restore locals from the frame saved when this strand last yielded.
        if (strand.resumeIndex > 0) {
            // Frames form a stack: `resumeIndex` is decremented before the read, so this pops the
            // slot filled by the post-increment in the save step. The cast assumes the top frame
            // was pushed by this method.
            Listener___attachFrame frame = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
            service = frame._2;
            service1 = frame._syn0;
            name = frame._3;
            name1 = frame._syn1;
            tmp_call1_result = frame._6;
            tmp_listener = frame._7;
            tmp_service = frame._8;
            tmp_annotData = frame._9;
            tmp_call4_result = frame._10;
            tmp_cmp2_result = frame._11;
            tmp_spare12 = frame._12;
            tmp_throwstmt3_error = frame._13;
            tmp_spare14 = frame._14;
            tmp_spare15 = frame._15;
            state = frame.state;
        }
        // The optional name defaults to nil when it was not passed.
        if (!name1) {
            name = null;
        }
        // The cases fall through on purpose: state 0 prepares the operands and drops into case 1,
        // which makes the call. A resume at state 1 skips case 0 and repeats the call through
        // `call`, which returns the stored `strand.returnValue` when the strand was blocked on an
        // extern.
        switch (state) {
            case 0:
                tmp_listener = this;
                tmp_service = service;
                // The annotation map is always new and empty, so `register` never receives
                // annotations from this path.
                tmp_annotData = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                {
                    // State is set to 1 before the call, so a frame saved after a yield resumes at
                    // the call instead of rebuilding the operands.
                    state = 1;
                    // The arguments pair each value with a presence flag (service, true,
                    // annotData, true), matching the positions that `call` casts for `register`.
                    Object[] tmp_params = new Object[4];
                    tmp_params[0] = tmp_service;
                    tmp_params[1] = true;
                    tmp_params[2] = tmp_annotData;
                    tmp_params[3] = true;
                    tmp_call4_result = tmp_listener.call(strand, "register", tmp_params);
                    // When the callee yields, `break` leaves the switch and falls to the
                    // frame-save code with state still 1.
                    if (strand.isYielded()) {
                        break;
                    }
                    tmp_call1_result = tmp_call4_result;
                    // Records whether `register` returned an error value, so that the case below
                    // can rethrow it.
                    tmp_cmp2_result = TypeChecker.checkIsType(tmp_call1_result, BTypes.typeError);
                }
            case 2:
            case 3:
                // An error result is rethrown as an `ErrorValue`; any other result, including nil,
                // makes this method return nil.
                if (tmp_cmp2_result) {
                    tmp_throwstmt3_error = (ErrorValue) tmp_call1_result;
                    throw tmp_throwstmt3_error;
                }
                return null;
            case 4:
            case 5:
                throw tmp_throwstmt3_error;
            case 6:
            case 7:
                return null;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return null;
            default:
                break;
        }
        // Save locals so the call can resume here after the strand yields.
        Listener___attachFrame frame = new Listener___attachFrame();
        frame._2 = service;
        frame._syn0 = service1;
        frame._3 = name;
        frame._syn1 = name1;
        frame._6 = tmp_call1_result;
        frame._7 = tmp_listener;
        frame._8 = tmp_service;
        frame._9 = tmp_annotData;
        frame._10 = tmp_call4_result;
        frame._11 = tmp_cmp2_result;
        frame._12 = tmp_spare12;
        frame._13 = tmp_throwstmt3_error;
        frame._14 = tmp_spare14;
        frame._15 = tmp_spare15;
        frame.state = state;
        // Example: with `resumeIndex` 0 the frame goes to `frames[0]` and the index becomes 1; on
        // re-entry the index is above 0, so `--resumeIndex` gives 0 and the same frame is read
        // back.
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * Starts the listener by calling this object's `start` with no arguments, using the same yield
     * and resume scheme as `__attach`. It returns nil on success and throws the returned error
     * otherwise.
     */
    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tmp_call1_result = null;
        ObjectValue tmp_listener = null;
        Object tmp_call4_result = null;
        boolean tmp_cmp2_result = false;
        Object tmp_spare6 = null;
        ErrorValue tmp_throwstmt3_error = null;
        Object tmp_spare8 = null;
        Object tmp_spare9 = null;
        int state = 0;
        // Restore locals from the frame saved when this strand last yielded.
        if (strand.resumeIndex > 0) {
            // Pops this method's frame. The numbered fields must match, one for one, the
            // assignments in the save block below.
            Listener___startFrame frame = (Listener___startFrame) strand.frames[--strand.resumeIndex];
            tmp_call1_result = frame._2;
            tmp_listener = frame._3;
            tmp_call4_result = frame._4;
            tmp_cmp2_result = frame._5;
            tmp_spare6 = frame._6;
            tmp_throwstmt3_error = frame._7;
            tmp_spare8 = frame._8;
            tmp_spare9 = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                tmp_listener = this;
            case 1:
                {
                    // Setting state 1 before the call lets a yielded strand resume directly at the
                    // `start` call.
                    state = 1;
                    // Going through `call` instead of calling `start` directly lets a resumed
                    // strand that was blocked on an extern receive the stored
                    // `strand.returnValue`.
                    tmp_call4_result = tmp_listener.call(strand, "start", new Object[0]);
                    if (strand.isYielded()) {
                        break;
                    }
                    tmp_call1_result = tmp_call4_result;
                    tmp_cmp2_result = TypeChecker.checkIsType(tmp_call1_result, BTypes.typeError);
                }
            case 2:
            case 3:
                // A returned error is thrown; nil or any other value makes `__start` return nil.
                if (tmp_cmp2_result) {
                    tmp_throwstmt3_error = (ErrorValue) tmp_call1_result;
                    throw tmp_throwstmt3_error;
                }
                return null;
            case 4:
            case 5:
                throw tmp_throwstmt3_error;
            case 6:
            case 7:
                return null;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return null;
            default:
                break;
        }
        // Save locals so the call can resume here after the strand yields.
        Listener___startFrame frame = new Listener___startFrame();
        frame._2 = tmp_call1_result;
        frame._3 = tmp_listener;
        frame._4 = tmp_call4_result;
        frame._5 = tmp_cmp2_result;
        frame._6 = tmp_spare6;
        frame._7 = tmp_throwstmt3_error;
        frame._8 = tmp_spare8;
        frame._9 = tmp_spare9;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * Stops the listener by calling this object's `stop`, with the same state machine as
     * `__start`. It returns nil on success and throws any returned error.
     */
    public Object __stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tmp_call1_result = null;
        ObjectValue tmp_listener = null;
        Object tmp_call4_result = null;
        boolean tmp_cmp2_result = false;
        Object tmp_spare6 = null;
        ErrorValue tmp_throwstmt3_error = null;
        Object tmp_spare8 = null;
        Object tmp_spare9 = null;
        int state = 0;
        // Restore locals from the frame saved when this strand last yielded.
        if (strand.resumeIndex > 0) {
            // This frame type uses named fields. The restore here and the save block below must
            // use the same field for each local.
            Listener___stopFrame frame = (Listener___stopFrame) strand.frames[--strand.resumeIndex];
            tmp_call1_result = frame.tmp_call1_result;
            tmp_listener = frame.listener;
            tmp_call4_result = frame.tmp_call4_result;
            tmp_cmp2_result = frame.tmp_cmp2_result;
            tmp_spare6 = frame.spare6;
            tmp_throwstmt3_error = frame.tmp_throwstmt3_error;
            tmp_spare8 = frame.spare8;
            tmp_spare9 = frame.spare9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                tmp_listener = this;
            case 1:
                {
                    state = 1;
                    // The call goes through `call`, so on resume a strand blocked on an extern
                    // gets the stored `returnValue` instead of running `stop` again.
                    tmp_call4_result = tmp_listener.call(strand, "stop", new Object[0]);
                    if (strand.isYielded()) {
                        break;
                    }
                    tmp_call1_result = tmp_call4_result;
                    tmp_cmp2_result = TypeChecker.checkIsType(tmp_call1_result, BTypes.typeError);
                }
            case 2:
            case 3:
                // An error result from `stop` is thrown; any other result gives nil.
                if (tmp_cmp2_result) {
                    tmp_throwstmt3_error = (ErrorValue) tmp_call1_result;
                    throw tmp_throwstmt3_error;
                }
                return null;
            case 4:
            case 5:
                throw tmp_throwstmt3_error;
            case 6:
            case 7:
                return null;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return null;
            default:
                break;
        }
        // Save locals so the call can resume here after the strand yields.
        Listener___stopFrame frame = new Listener___stopFrame();
        frame.tmp_call1_result = tmp_call1_result;
        frame.listener = tmp_listener;
        frame.tmp_call4_result = tmp_call4_result;
        frame.tmp_cmp2_result = tmp_cmp2_result;
        frame.spare6 = tmp_spare6;
        frame.tmp_throwstmt3_error = tmp_throwstmt3_error;
        frame.spare8 = tmp_spare8;
        frame.spare9 = tmp_spare9;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }


    /**
     * Delegates to `Init.init` with this listener and returns its result unchanged. `__init`
     * reaches this through `call("init")` after storing the configuration.
     */
    public Object init(Strand strand) {

        return Init.init(strand,this);
    }
    /**
     * Passes only `service` and `annotData` to `Register.register`; the presence flags `service1`
     * and `annotData1` are not forwarded.
     */
    public Object register(Strand strand, ObjectValue service, boolean service1, MapValue annotData, boolean annotData1) {

        return Register.register(strand,this,service,annotData);
    }
    /**
     * Delegates to `Start.start` with this listener; `__start` reaches it through `call`.
     */
    public Object start(Strand strand) {

        return Start.start(strand,this);
    }
    /**
     * Delegates to `Stop.stop` with this listener; `__stop` reaches it through `call`.
     */
    public Object stop(Strand strand) {

        return Stop.stop(strand,this);
    }
    /**
     * Delegates to `DetachService.detachService`, dropping the presence flag `service1`.
     */
    public Object detachService(Strand strand, ObjectValue service, boolean service1) {

        return DetachService.detachService(strand,this,service);
    }
    /**
     * Delegates to `Pause.pause` with this listener and returns its result unchanged.
     */
    public Object pause(Strand strand) {

        return Pause.pause(strand,this);
    }
    /**
     * Delegates to `Resume.resume` with this listener and returns its result unchanged.
     */
    public Object resume(Strand strand) {

        return Resume.resume(strand,this);
    }

    /**
     * Checks whether the configuration is of the `TimerConfiguration` type. If it is, and its
     * `initialDelayInMillis` is nil, the method stores `intervalInMillis` under that key. It then
     * sets `listenerConfiguration`, calls `init` and throws any error that `init` returns.
     */
    public void __init(Strand strand, Object configuration, boolean configuration1) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
          throw BallerinaErrors.createCancelledFutureError();
        }
        boolean tmp_isTimerConfig = false;
        Object tmp_config = null;
        Object tmp_initialDelay = null;
        MapValue tmp_delayConfig = null;
        Object tmp_delayConfigSource = null;
        String tmp_delayKey = null;
        Object tmp_nil = null;
        boolean tmp_isDelayNil = false;
        long tmp_interval = 0L;
        MapValue tmp_intervalConfig = null;
        Object tmp_intervalConfigSource = null;
        String tmp_intervalKey = null;
        MapValue tmp_storeConfig = null;
        Object tmp_storeConfigSource = null;
        String tmp_storeKey = null;
        Object tmp_listenerConfig = null;
        ObjectValue tmp_self = null;
        String tmp_fieldName = null;
        Object tmp_call4_result = null;
        ObjectValue tmp_caller = null;
        Object tmp_initResult = null;
        boolean tmp_isError = false;
        Object tmp_spare25 = null;
        ErrorValue tmp_throwstmt_error = null;
        Object tmp_spare27 = null;
        Object tmp_spare28 = null;
        int state = 0;
        // Restore locals from the frame saved when this strand last yielded.
        if (strand.resumeIndex > 0) {
            Listener___initFrame frame = (Listener___initFrame) strand.frames[--strand.resumeIndex];
            configuration = frame._2;
            configuration1 = frame._syn0;
            tmp_isTimerConfig = frame._3;
            tmp_config = frame._4;
            tmp_initialDelay = frame._5;
            tmp_delayConfig = frame._6;
            tmp_delayConfigSource = frame._7;
            tmp_delayKey = frame._8;
            tmp_nil = frame._9;
            tmp_isDelayNil = frame._10;
            tmp_interval = frame._11;
            tmp_intervalConfig = frame._12;
            tmp_intervalConfigSource = frame._13;
            tmp_intervalKey = frame._14;
            tmp_storeConfig = frame._15;
            tmp_storeConfigSource = frame._16;
            tmp_storeKey = frame._17;
            tmp_listenerConfig = frame._18;
            tmp_self = frame._19;
            tmp_fieldName = frame._20;
            tmp_call4_result = frame._21;
            tmp_caller = frame._22;
            tmp_initResult = frame._23;
            tmp_isError = frame._24;
            tmp_spare25 = frame._25;
            tmp_throwstmt_error = frame._26;
            tmp_spare27 = frame._27;
            tmp_spare28 = frame._28;
            state = frame.state;
        }
        // Each label marks a resume point: `break label` continues right after that block.
        // `configStored` and `callInit` lead to the `init` call, `initCalled` and `checkError`
        // lead to the error test, `errorChecked` and `finish` lead to the plain return, and
        // `saveFrame` leads to the frame push.
        saveFrame:
        {
            finish:
            {
                errorChecked:
                {
                    checkError:
                    {
                        initCalled:
                        {
                            callInit:
                            {
                                configStored:
                                {
                                    switch (state) {
                                        case 0:
                                            tmp_config = configuration;
                                            // The type test decides whether the delay-defaulting
                                            // steps run at all; a configuration of any other type
                                            // goes straight to being stored.
                                            tmp_isTimerConfig = TypeChecker.checkIsType(tmp_config, ___init.$type$TimerConfiguration);
                                        case 1:
                                            if (!tmp_isTimerConfig) {
                                                // This plain `break` leaves only the switch and
                                                // lands on the field store below, skipping the
                                                // defaulting steps.
                                                break;
                                            }
                                            tmp_delayConfigSource = configuration;
                                            // The cast is sound here because this point is reached
                                            // only after the type test passed.
                                            tmp_delayConfig = (MapValue) tmp_delayConfigSource;
                                            tmp_delayKey = "initialDelayInMillis";
                                            tmp_initialDelay = tmp_delayConfig.get(tmp_delayKey);
                                            tmp_nil = null;
                                            // A delay that compares equal to nil triggers the
                                            // defaulting below; any other delay value is kept as
                                            // given.
                                            tmp_isDelayNil = TypeChecker.isEqual(tmp_initialDelay, tmp_nil);
                                        case 2:
                                        case 3:
                                            // Without an initial delay the timer starts after one interval.
                                            if (!tmp_isDelayNil) {
                                                break;
                                            }
                                            tmp_intervalConfigSource = configuration;
                                            tmp_intervalConfig = (MapValue) tmp_intervalConfigSource;
                                            tmp_intervalKey = "intervalInMillis";
                                            // `anyToInt` turns the stored interval into a `long`
                                            // before it is copied.
                                            tmp_interval = TypeChecker.anyToInt(tmp_intervalConfig.get(tmp_intervalKey));
                                            tmp_storeConfigSource = configuration;
                                            tmp_storeConfig = (MapValue) tmp_storeConfigSource;
                                            tmp_storeKey = "initialDelayInMillis";
                                            // This writes into the same map object that was passed
                                            // in, so the caller's configuration changes in place.
                                            // Example: `{intervalInMillis: 1000}` with a nil delay
                                            // becomes `{intervalInMillis: 1000,
                                            // initialDelayInMillis: 1000}`.
                                            MapUtils.handleMapStore(tmp_storeConfig, tmp_storeKey, tmp_interval);
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                            break;
                                        // States 8 to 16 jump to the labeled resume points above;
                                        // states 12 and 13 rethrow the saved error, and states 17
                                        // to 21 end the call.
                                        case 8:
                                            break configStored;
                                        case 9:
                                            break callInit;
                                        case 10:
                                            break initCalled;
                                        case 11:
                                            break checkError;
                                        case 12:
                                        case 13:
                                            throw tmp_throwstmt_error;
                                        case 14:
                                        case 15:
                                            break errorChecked;
                                        case 16:
                                            break finish;
                                        case 17:
                                        case 18:
                                        case 19:
                                        case 20:
                                        case 21:
                                            return;
                                        default:
                                            // An unrecognised state goes straight to re-saving the
                                            // frame unchanged.
                                            break saveFrame;
                                    }
                                    tmp_listenerConfig = configuration;
                                    tmp_self = this;
                                    tmp_fieldName = "listenerConfiguration";
                                    // The store goes through `set`, so `checkFieldUpdate` runs
                                    // before `listenerConfiguration` is assigned.
                                    tmp_self.set(tmp_fieldName, tmp_listenerConfig);
                                    tmp_caller = this;
                                }
                            }
                            // State 9 is saved before the call. If the strand yields, the next
                            // entry breaks out of `callInit` and repeats the call, and `call` then
                            // returns the stored `returnValue` of the extern.
                            state = 9;
                            tmp_initResult = tmp_caller.call(strand, "init", new Object[0]);
                            if (strand.isYielded()) {
                                break saveFrame;
                            }
                            tmp_call4_result = tmp_initResult;
                            tmp_isError = TypeChecker.checkIsType(tmp_call4_result, BTypes.typeError);
                        }
                    }
                    // An error result from `init` is rethrown; otherwise `__init` returns
                    // normally.
                    if (tmp_isError) {
                        tmp_throwstmt_error = (ErrorValue) tmp_call4_result;
                        throw tmp_throwstmt_error;
                    }
                }
            }
            return;
        }
        // Save locals so the call can resume here after the strand yields.
        Listener___initFrame frame = new Listener___initFrame();
        frame._2 = configuration;
        frame._syn0 = configuration1;
        frame._3 = tmp_isTimerConfig;
        frame._4 = tmp_config;
        frame._5 = tmp_initialDelay;
        frame._6 = tmp_delayConfig;
        frame._7 = tmp_delayConfigSource;
        frame._8 = tmp_delayKey;
        frame._9 = tmp_nil;
        frame._10 = tmp_isDelayNil;
        frame._11 = tmp_interval;
        frame._12 = tmp_intervalConfig;
        frame._13 = tmp_intervalConfigSource;
        frame._14 = tmp_intervalKey;
        frame._15 = tmp_storeConfig;
        frame._16 = tmp_storeConfigSource;
        frame._17 = tmp_storeKey;
        frame._18 = tmp_listenerConfig;
        frame._19 = tmp_self;
        frame._20 = tmp_fieldName;
        frame._21 = tmp_call4_result;
        frame._22 = tmp_caller;
        frame._23 = tmp_initResult;
        frame._24 = tmp_isError;
        frame._25 = tmp_spare25;
        frame._26 = tmp_throwstmt_error;
        frame._27 = tmp_spare27;
        frame._28 = tmp_spare28;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
     }

    /**
     * Passes the object type on to `AbstractObjectValue`; all fields start out null.
     */
    public Listener(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] paramValues) {
        switch (methodName) {
            case "detachService":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.detachService(strand, (ObjectValue) paramValues[0], (boolean) paramValues[1]);
            case "init":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.init(strand);
            case "pause":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.pause(strand);
            case "register":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.register(strand, (ObjectValue) paramValues[0],(boolean) paramValues[1],(MapValue) paramValues[2],(boolean) paramValues[3]);
            case "resume":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.resume(strand);
            case "start":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.start(strand);
            case "stop":
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return this.stop(strand);
            case "__init":
                // `__init` returns void, so the dispatcher reports nil; a thrown error still
                // propagates.
                this.__init(strand, paramValues[0],
                        (boolean) paramValues[1]);
                return null;
            case "__attach":
                return this.__attach(strand, (ObjectValue) paramValues[0], (boolean) paramValues[1], paramValues[2],
                        (boolean) paramValues[3]);
            case "__start":
                return this.__start(strand);
            case "__stop":
                return this.__stop(strand);        }
        // Reached for any name not listed above, including a null-safe switch miss; a null
        // `methodName` would instead fail in the switch itself.
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "listenerConfiguration":
                return listenerConfiguration;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // `checkFieldUpdate` runs before the switch, so any failure it raises leaves the field
        // unchanged.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "listenerConfiguration":
                listenerConfiguration = value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
