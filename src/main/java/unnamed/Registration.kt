/*
 * An entry in an Owner's registry, removed again when the work it registered ends.
 */
package unnamed

interface Registration
