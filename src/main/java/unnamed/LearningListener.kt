/*
 * The view of the TPMS configuration reading step.
 */
package unnamed

interface LearningListener : ProcedureListener
