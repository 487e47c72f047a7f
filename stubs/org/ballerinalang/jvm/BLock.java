/*
 * Stand-in for the language runtime: the lock that generated objects keep for a field. Nothing in
 * this module takes it, so it holds no state.
 */
package org.ballerinalang.jvm;

public class BLock {
}
