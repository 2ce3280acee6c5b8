/*
 * Adds active, primary and supported flags and a source to BaseOptions.
 */
package unnamed;

public interface ClientOptions extends BaseOptions {

	boolean isActive();

	boolean isPrimary();
	boolean isSupported();

	SourceInfo getSource();

}
