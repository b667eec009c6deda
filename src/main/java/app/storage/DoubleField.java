/*
 * Holds one double value under a field number and reports type code 5 for it.
 */
package app.storage;

public final class DoubleField extends TypedField {
    public double value;

    public DoubleField(int fieldNumber, double value) {
        this.fieldNumber = fieldNumber;
        this.value = value;
    }

    @Override
    public final byte getType() {
        return (byte) 5;
    }
}
