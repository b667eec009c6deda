/*
 * Holds one boolean value under a field number and reports type code 1 for it.
 */
package app.storage;

public final class BooleanField extends TypedField {
    public boolean value;

    public BooleanField(int fieldNumber, boolean value) {
        this.fieldNumber = fieldNumber;
        this.value = value;
    }

    @Override
    public final byte getType() {
        return (byte) 1;
    }
}
