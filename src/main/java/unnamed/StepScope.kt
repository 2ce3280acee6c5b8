/*
 * The scope a step sequence runs in.
 */
package unnamed

interface StepScope
