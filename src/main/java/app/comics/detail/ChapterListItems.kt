package app.comics.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The chapter list's section title ("Chapters"), as drawn by SectionTitleLambda.CHAPTERS. */
@Composable
fun LazyItemScope.ChapterListHeader() {
    SectionTitleLambda.CHAPTERS(this, currentComposer, 0)
}

/** The placeholder shown when a comic has no chapters, as drawn by EmptyChaptersLambda. */
@Composable
fun LazyItemScope.ChapterListEmptyState() {
    EmptyChaptersLambda(this, currentComposer, 0)
}
