package app.time

/**
 * The years, months and days of an ISO-8601 period text ("P1Y2M", "P3M", "P2W", "P10D"), for
 * devices before API 26 that lack java.time.Period. As with Period.parse, weeks become days
 * ("P2W" gives 14 days), months over 12 are not folded into years, and bad text throws.
 */
data class DurationParts(val years: Int, val months: Int, val days: Int) {
    companion object {
        private val PATTERN = Regex("([-+]?)P(?:([-+]?\\d+)Y)?(?:([-+]?\\d+)M)?(?:([-+]?\\d+)W)?(?:([-+]?\\d+)D)?", RegexOption.IGNORE_CASE)

        @JvmStatic
        fun parse(text: CharSequence): DurationParts {
            val match = PATTERN.matchEntire(text)
            // "P" alone names no part, which Period.parse rejects too.
            if (match == null || match.groupValues.drop(2).all { it.isEmpty() }) {
                throw IllegalArgumentException("Text cannot be parsed to a period: $text")
            }
            val sign = if (match.groupValues[1] == "-") -1 else 1
            fun part(index: Int) = match.groupValues[index].ifEmpty { "0" }.removePrefix("+").toInt() * sign
            return DurationParts(part(2), part(3), Math.addExact(Math.multiplyExact(part(4), 7), part(5)))
        }
    }
}
