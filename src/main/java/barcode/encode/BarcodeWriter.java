/*
 * Contract for encoders that turn text into a BitMatrix for an integer format, steered by a map of
 * EncodeHintKey hints.
 */
package barcode.encode;

import java.util.EnumMap;

public interface BarcodeWriter {
    barcode.common.BitMatrix encode(String contents, int format, EnumMap<EncodeHintKey, Object> hints);
}
