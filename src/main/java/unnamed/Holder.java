/*
 * One record kept by a BaseHolder. The handle tells whether the resource behind the record can
 * still be used; it starts out available.
 */
package unnamed;

public class Holder {
    public final Handle handle = new Handle();

    /**
     * Availability flag shared by everything that reads this record.
     */
    public static final class Handle {
        public boolean available = true;
    }
}
