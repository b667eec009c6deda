/*
 * Holds one long value under a field number and reports type code 4 for it.
 */
package app.storage;

public final class LongField extends TypedField {
    public long value;

    public LongField(int fieldNumber, long value) {
        this.fieldNumber = fieldNumber;
        this.value = value;
    }

    @Override
    public final byte getType() {
        return (byte) 4;
    }
}
