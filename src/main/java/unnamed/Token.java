/*
 * Lexical token with a kind, holding text, or raw bytes for kind 13. toString prints a byte count
 * for kind 13 and the kind name with the text for every other kind.
 */
package unnamed;

public final class Token {
    public final int kind;
    public byte[] data;
    public String text;

    public Token(char value, int kind) {
        this.text = Character.toString((char)value);
        this.kind = kind;
    }

    public final int intValue() {
        // The text is parsed as a float and truncated toward zero: "12.7" gives 12 and "-3.9"
        // gives -3.
        return (int)Float.parseFloat((String)this.text);
    }

    @Override
    public final String toString() {
        if (this.kind == 13) {
            // Kind-13 tokens have no text, so only the length of their bytes is printed.
            return StringBuilderUtil.appendIntAndBuild(new StringBuilder("Token[kind=CHARSTRING, data="), this.data.length, " bytes]");
        }
        return StringBuilderUtil.appendTextAndBuild(new StringBuilder("Token[kind=").append(HashUtils.kindName(this.kind)).append(", text="), this.text, "]");
    }

    public Token(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    public Token(byte[] bArray) {
        this.data = (byte[])bArray;
        // Only this constructor sets kind 13 and fills data; the other two constructors leave data
        // null.
        this.kind = 13;
    }
}
