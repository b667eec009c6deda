/*
 * Marks a length-delimited field as type code 7 and passes all constructor arguments unchanged to
 * its parent.
 */
package app.storage;

public final class BytesField extends LengthDelimitedField {
    @Override
    public final byte getType() {
        return (byte) 7;
    }

    public BytesField(int fieldNumber, int offset, Object value, int length, boolean flag) {
        super(fieldNumber, offset, value, length, flag);
    }
}
