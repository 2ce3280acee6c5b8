/*
 * A key that the report builder records in its slot table when it is reported.
 */
package unnamed

interface SlotKey
