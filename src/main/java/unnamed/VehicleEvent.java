/*
 * Callback of a configuration save: applied to Boolean.TRUE when the file was written and to
 * Boolean.FALSE when writing failed.
 */
package unnamed;

public interface VehicleEvent extends AnswerCheck {
}
