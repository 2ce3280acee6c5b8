/*
 * Marks an object that takes input events; the subinterfaces declare which events and how each
 * one is answered.
 */
package unnamed;

public interface InputHandler {
}
