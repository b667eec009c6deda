/*
 * Zero-argument accessor for the comic detail view model whose variant picks one read or one
 * action. Variants 0 to 5 and 9 to 11 read chapters, purchased items, the page index, the
 * selection or the error state. Variants 6 and 7 launch ClearListCoroutine and
 * ClearSearchCoroutine in the view model scope, variant 8 opens the reader, and any other number
 * reads the source list.
 */
package app.comics;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.boot.ComicNavigator;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;

public final class StateAccessor implements Function0 {
    public final int variant;
    public final ComicDetailViewModel3 viewModel;

    public StateAccessor(ComicDetailViewModel3 comicDetailViewModel3, int i) {
        this.variant = i;
        this.viewModel = comicDetailViewModel3;
    }

    @Override
    public final Object invoke() {
        String str2;
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 answer whether a list is empty, while variant 4 returns the
                // chapters list itself.
                return Boolean.valueOf(((List) this.viewModel.chapters.getValue()).isEmpty());
            case 1:
                return Boolean.valueOf(((List) this.viewModel.purchased.getValue()).isEmpty());
            case 2:
                // Variants 2 and 5 return the same boxed page index.
                return Integer.valueOf(this.viewModel.pageIndex.getIntValue());
            case 3:
                return Boolean.valueOf(this.viewModel.selectedChapter.getValue() != null);
            case 4:
                return (List) this.viewModel.chapters.getValue();
            case 5:
                return Integer.valueOf(this.viewModel.pageIndex.getIntValue());
            case 6: {
                ComicDetailViewModel3 target = this.viewModel;
                // Returns Unit without waiting for the launched job to clear anything.
                BuildersKt.launch(ViewModelKt.getViewModelScope(target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearListCoroutine(target, null));
                return Unit.INSTANCE;
            }
            case 7: {
                ComicDetailViewModel3 target = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearSearchCoroutine(target, null));
                return Unit.INSTANCE;
            }
            case 8:
                Pair pair2 = (Pair) this.viewModel.error.getValue();
                // Does nothing when error is null or its second field is null.
                if (pair2 == null || (str2 = (String) pair2.getSecond()) == null) {
                    return Unit.INSTANCE;
                }
                // For the error pair ("msg", "c1"), this opens the reader for "c1" with -1, false
                // and null.
                ComicNavigator.INSTANCE.openReader(str2, -1, false, null);
                return Unit.INSTANCE;
            case 9:
                return (List) this.viewModel.selectedComic.getValue();
            case 10:
                return (List) this.viewModel.purchased.getValue();
            case 11:
                Pair pair3 = (Pair) this.viewModel.error.getValue();
                if (pair3 != null) {
                    // Returns the first value of the error pair, or null when there is no pair.
                    return (String) pair3.getFirst();
                }
                return null;
            default:
                List list = (List) this.viewModel.source.getValue();
                // A null source list is reported as EmptyList, so the default variant always
                // yields a list.
                return list == null ? EmptyList.INSTANCE : list;
        }
    }
}
