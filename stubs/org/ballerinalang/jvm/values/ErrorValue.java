/*
 * Stand-in for the language runtime: an error value, thrown by generated code. It carries a
 * reason and a detail map, whose `message` is the error's message.
 */
package org.ballerinalang.jvm.values;

public class ErrorValue extends RuntimeException {
    private final String reason;
    private final MapValue details;

    public ErrorValue(String reason, MapValue details) {
        super((String) details.get("message"));
        this.reason = reason;
        this.details = details;
    }

    public MapValue getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "error " + reason + " " + details;
    }
}
