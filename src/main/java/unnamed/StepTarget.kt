/*
 * What a StepRunner runs steps for.
 */
package unnamed

interface StepTarget
