/*
 * Immutable value holding one chapter index. Its equality, hash and text all derive from that
 * single int, so two instances with the same index are equal and hash to the index itself.
 */
package app.comics;

import app.dispatch.HashCombiner;

public final class RequestNextChapter extends com.facebook.appevents.i {
    public final int currentChapterIdx;

    public RequestNextChapter(int currentChapterIdx) {
        this.currentChapterIdx = currentChapterIdx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestNextChapter)) {
            return false;
        }
        RequestNextChapter requestNextChapter = (RequestNextChapter) other;
        return this.currentChapterIdx == requestNextChapter.currentChapterIdx;
    }

    @Override
    public final int hashCode() {
        return this.currentChapterIdx;
    }

    @Override
    public final String toString() {
        // Index 3 gives the text built from "RequestNextChapter(currentChapterIdx=", then 3, then
        // ')'.
        return HashCombiner.appendAndClose(new StringBuilder("RequestNextChapter(currentChapterIdx="), this.currentChapterIdx, ')');
    }
}
