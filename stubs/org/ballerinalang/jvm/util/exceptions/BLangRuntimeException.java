/*
 * Stand-in for the language runtime: a failure of the runtime itself, such as a call to a method
 * that an object lacks.
 */
package org.ballerinalang.jvm.util.exceptions;

public class BLangRuntimeException extends RuntimeException {

    public BLangRuntimeException(String message) {
        super(message);
    }
}
