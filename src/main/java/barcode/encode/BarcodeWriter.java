package barcode.encode;

import java.util.EnumMap;

public interface BarcodeWriter {
    /**
     * Encodes contents in the given int format, shaped by the hints map.
     */
    qa.b_2 encode(String contents, int format, EnumMap hints);
}
