/*
 * Four modalities, each carrying a fixed code from 0 to 3 that getCode returns.
 */
package unnamed;

public enum Modality implements CodedEnum {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int code;

    Modality(int i) {
        this.code = i;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
