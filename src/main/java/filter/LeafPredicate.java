/*
 * A leaf filter for three array-related comparisons against one field of a document, chosen by
 * kind. Kind 0 and the default case read the filter's value as an array of candidates, while kind
 * 1 uses it as a single value. For kinds 0 and 1, a missing field or one that is not an array
 * never matches.
 */
package filter;

import java.util.Iterator;
import java.util.List;

import model.Document;
import model.FieldPath;
import model.Values;

import proto.Value;

public final class LeafPredicate extends LeafFilter {
    public final int kind;

    public LeafPredicate(FieldPath fieldPath, Operator operator, Value value, int kind) {
        super(fieldPath, operator, value);
        this.kind = kind;
    }

    @Override
    public final boolean matches(Document document) {

        switch (this.kind) {
            case 0: {
                // Some element of the field's array is among the filter's values.
                Value field = document.data.get(this.fieldPath);
                if (Values.isArray(field)) {
                    List arrayValue = field.getArrayValue().getValuesList();
                    Iterator iterator = arrayValue.iterator();

                    while (iterator.hasNext()) {
                        Value element = (Value) iterator.next();
                        // Stops at the first shared element; an empty field array gives false.
                        if (Values.contains(this.value.getArrayValue(), element)) {
                            return true;
                        }
                    }
                }

                return false;
            }
            case 1: {
                // The field's array holds the filter's value.
                Value field = document.data.get(this.fieldPath);
                return Values.isArray(field) && Values.contains(field.getArrayValue(), this.value);
            }
            default: {
                // The field is present and equals none of the filter's values; a null among them matches nothing.
                if (Values.contains(this.value.getArrayValue(), Values.NULL_VALUE)) {
                    return false;
                } else {
                    Value actual = document.data.get(this.fieldPath);
                    // A document that lacks the field fails, even though its missing value equals
                    // no candidate.
                    return actual != null && !Values.contains(this.value.getArrayValue(), actual);
                }
            }
        }
    }
}
