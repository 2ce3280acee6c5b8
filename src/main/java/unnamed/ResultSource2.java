/*
 * Contract that yields a Message3 delegate and reports completion through isDone.
 */
package unnamed;

public interface ResultSource2 {
    public Message3 getDelegate();

    public boolean isDone();
}
