/*
 * Something whose equality and hash follow a key it wraps, so it can stand for that key in maps.
 */
package unnamed

interface Keyed
