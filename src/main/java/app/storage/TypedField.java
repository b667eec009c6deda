/*
 * Base for stored fields: a field number plus a one-byte type code.
 */
package app.storage;

public abstract class TypedField {
    public int fieldNumber;

    public abstract byte getType();
}
