/*
 * Holds one int value under a field number and reports type code 2 for it.
 */
package app.storage;

public final class IntField extends TypedField {
    public int value;

    public IntField(int fieldNumber, int value) {
        this.fieldNumber = fieldNumber;
        this.value = value;
    }

    @Override
    public final byte getType() {
        return (byte) 2;
    }
}
