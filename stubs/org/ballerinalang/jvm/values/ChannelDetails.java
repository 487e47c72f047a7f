/*
 * Stand-in for the language runtime: a worker channel that a strand waits on. This module waits
 * on none, so it holds no state.
 */
package org.ballerinalang.jvm.values;

public class ChannelDetails {
}
