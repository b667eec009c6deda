package app.storage;

/**
 * A field whose value is stored length-delimited: where it starts, the value, its length and a flag.
 */
public abstract class LengthDelimitedField extends TypedField {
    public int offset;
    public Object value;
    public int length;
    public boolean flag;

    public LengthDelimitedField(int fieldNumber, int offset, Object value, int length, boolean flag) {
        this.fieldNumber = fieldNumber;
        this.offset = offset;
        this.value = value;
        this.length = length;
        this.flag = flag;
    }
}
