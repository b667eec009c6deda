/*
 * Marks a length-delimited field as type code 6 and passes all five constructor arguments
 * unchanged to its parent.
 */
package app.storage;

public final class StringField extends LengthDelimitedField {
    @Override
    public final byte getType() {
        return (byte) 6;
    }

    public StringField(int fieldNumber, int offset, Object value, int length, boolean flag) {
        super(fieldNumber, offset, value, length, flag);
    }
}
