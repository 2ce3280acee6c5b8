/*
 * Base of a font encoding read in ranges: besides its ranges it holds the supplement, extra
 * code-to-glyph pairs listed after them. kind tells which encoding class this is.
 */
package unnamed;

public abstract class RangeBase {
    public final int kind;
    public Supplement[] supplement = new Supplement[0];

    public RangeBase(int kind) {
        this.kind = kind;
    }

    /**
     * One extra pair of the supplement: a character code and the glyph name id (SID) it maps to.
     */
    public static final class Supplement {
        public final int code;
        public final int sid;

        public Supplement(int code, int sid) {
            this.code = code;
            this.sid = sid;
        }

        @Override
        public String toString() {
            return "Supplement[code=" + this.code + ", sid=" + this.sid + "]";
        }
    }
}
