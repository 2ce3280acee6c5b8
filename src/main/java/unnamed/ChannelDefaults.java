/*
 * Holds the shared DEFAULT name, taken from FqNames.DEFAULT_NAME.
 */
package unnamed;

public abstract class ChannelDefaults {

    public static final FqName DEFAULT = FqNames.DEFAULT_NAME;
}
