/*
 * A type parameter: the declaration that has it and its position among that declaration's type
 * parameters.
 */
package unnamed;

public interface TypeParamDecl extends Declaration {
    Declaration getContainer();

    int getIndex();
}
