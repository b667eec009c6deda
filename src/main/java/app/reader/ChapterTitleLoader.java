/*
 * Coroutine body that fills chapterTitleState with a reader title. It uses the name of the first
 * chapter whose chapterIdx equals the view model's current page index, then the comic's name, then
 * an empty string. It runs straight through without suspending, and invoke builds a fresh copy
 * through create and runs it with Unit.
 */
package app.reader;

import androidx.compose.runtime.MutableState;

import app.comics.ComicDetailViewModel2;

import com.britevo.comics.model.po.ChapterPo;
import com.britevo.comics.model.po.ComicsPo;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChapterTitleLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ComicDetailViewModel2 viewModel;
    public final MutableState chapterTitleState;

    public ChapterTitleLoader(ComicDetailViewModel2 viewModel, MutableState chapterTitleState, kotlin.coroutines.Continuation arg2) {
        super(2, arg2);
        this.viewModel = viewModel;
        this.chapterTitleState = chapterTitleState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ChapterTitleLoader(this.viewModel, this.chapterTitleState, completion);
    }

    @Override
    public final Object invoke(Object A, Object B) {
        return ((ChapterTitleLoader)this.create(((kotlinx.coroutines.CoroutineScope)A), ((kotlin.coroutines.Continuation)B))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object chapter;
        String comicName = null;

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesuspended0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(value);

        String chapterName = null;
        List chapterList = (List)this.viewModel.comicData.chapters.getValue(); // chapters
        if(chapterList != null) {
            Iterator iterator0 = ((Iterable)chapterList).iterator();
            // A linear scan: non-matching chapters continue, and the loop breaks on the first
            // match or when the iterator runs out, leaving chapter null. With indexes 0, 1 and 2
            // and a page index of 1, the chapter at index 1 is chosen.
            do {
                chapter = null;
                if(iterator0.hasNext()) {
                    chapter = iterator0.next();
                    if(((ChapterPo)chapter).getChapterIdx() != this.viewModel.getPageIndexState().getIntValue()) {
                        continue;
                    }
                }
                break;
            }
            while(true);

            ChapterPo chapterPo0 = (ChapterPo)chapter;
            if(chapterPo0 != null) {
                chapterName = chapterPo0.getChapterName();
            }
        }

        // This fallback is reached when the list is null, when no chapter matches, or when the
        // match has a null name. A missing comic or comic name then gives "".
        if(chapterName == null) {
            ComicsPo comicsPo = (ComicsPo)this.viewModel.comicData.comic.getValue();
            if(comicsPo != null) {
                comicName = comicsPo.getName();
            }

            chapterName = comicName == null ? "" : comicName;
        }

        this.chapterTitleState.setValue(chapterName);
        return Unit.INSTANCE;
    }
}
