/*
 * Holds one float value under a field number and reports type code 3 for it.
 */
package app.storage;

public final class FloatField extends TypedField {
    public float value;

    public FloatField(int fieldNumber, float value) {
        this.fieldNumber = fieldNumber;
        this.value = value;
    }

    @Override
    public final byte getType() {
        return (byte) 3;
    }
}
