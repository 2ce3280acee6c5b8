/*
 * An enum constant that carries a fixed numeric code, as stored in serialized metadata.
 */
package unnamed;

public interface CodedEnum {
    int getCode();
}
