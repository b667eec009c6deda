/*
 * Marks a length-delimited field as type code 8 and passes all five constructor arguments
 * unchanged to its parent.
 */
package app.storage;

public final class MessageField extends LengthDelimitedField {
    @Override
    public final byte getType() {
        return (byte) 8;
    }

    public MessageField(int fieldNumber, int offset, Object value, int length, boolean flag) {
        super(fieldNumber, offset, value, length, flag);
    }
}
