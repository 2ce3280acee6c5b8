/*
 * What a step of a step sequence does with its target, in ordinal order: nothing, dispatch it at
 * once, or dispatch it after a delay.
 */
package unnamed;

public enum Step {
    SKIP,
    IMMEDIATE,
    DELAYED
}
