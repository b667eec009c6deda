/*
 * Composable content that lays out a chapter list as a LazyColumn sized to a fraction of the width
 * and padded clear of the system bars. The constructor's inputs are held in fields. On each
 * composition a LazyListScope builder is remembered that forwards all of them to
 * ChapterListContentKt.ChapterListContent, and it is rebuilt only when one of its keyed inputs
 * changes.
 */
package app.reader;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.britevo.comics.model.po.ComicsPo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChapterListContent2 implements Function2 {
    public final float sizeFraction;
    public final List chapters;
    public final State listState;
    public final ComicsPo comic;
    public final List pages;
    public final Integer initialIndex;
    public final boolean reverseOrder;
    public final List chapterList;
    public final Function1 onChapterClick;
    public final MutableState selectedChapter;

    public ChapterListContent2(float sizeFraction, List chapters, State listState, ComicsPo comicsPo, List list, Integer integer, boolean z, List chapterList, Function1 function1, MutableState mutableState) {
        this.sizeFraction = sizeFraction;
        this.chapters = chapters;
        this.listState = listState;
        this.comic = comicsPo;
        this.pages = list;
        this.initialIndex = integer;
        this.reverseOrder = z;
        this.chapterList = chapterList;
        this.onChapterClick = function1;
        this.selectedChapter = mutableState;
    }

    @Override
    public final Object invoke(Object A, Object B) {
        Composer composer = (Composer)A;
        // The low two bits of the changed flags equal 2 when the caller reports no change; if the
        // composer is also skipping, the previous output is kept.
        if((((Number)B).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Width is sizeFraction of the available width, so 0.8f uses 80%. Height fills fully,
            // then status bar and navigation bar insets are applied on top.
            Modifier modifier0 = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, this.sizeFraction), 1.0f)));
            // The replaceable group brackets the remembered slot so that it keeps a stable
            // position in the composition.
            composer.startReplaceableGroup(572953759);
            // Eight inputs form the key, and any difference recreates the builder. selectedChapter
            // is not among them, so a change to it alone keeps the existing builder.
            boolean changed = composer.changedInstance(this.chapters) | composer.changed(this.listState) | composer.changedInstance(this.comic) | composer.changedInstance(this.pages) | composer.changed(this.initialIndex) | composer.changed(this.reverseOrder) | composer.changedInstance(this.chapterList) | composer.changed(this.onChapterClick);
            Object object0 = composer.rememberedValue();
            if(changed || object0 == Composer.Companion.getEmpty()) {
                object0 = (Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>) scope -> { ChapterListContentKt.ChapterListContent(scope, this.chapters, this.listState, this.comic, this.selectedChapter, this.pages, this.initialIndex, this.reverseOrder, this.chapterList, this.onChapterClick); return Unit.INSTANCE; };
                composer.updateRememberedValue(object0);
            }

            composer.endReplaceableGroup();
            // The remembered builder becomes the LazyColumn content, and the remaining LazyColumn
            // parameters are passed as null or false.
            LazyDslKt.LazyColumn(modifier0, null, null, false, null, null, null, false, ((Function1)object0), composer, 0, 0xFE);
        }

        return Unit.INSTANCE;
    }
}
