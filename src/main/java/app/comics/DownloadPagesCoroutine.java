/*
 * Starts Coil image loads for a list of comic pages, one request per page that has a usable
 * address. The pages are first sorted with SortComparator(7). Each page uses its local URL when
 * present and otherwise its page URL, and blank addresses are skipped. Each enqueued request's job
 * is wrapped in a TrackedJob and added to the view model's job list, so that list grows by one
 * entry per started load.
 */
package app.comics;

import com.britevo.comics.model.po.PagePo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.billing.SortComparator;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import coil.Coil;
import coil.ImageLoader;
import kotlin.ResultKt;
import coil.request.ImageRequest;

public final class DownloadPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List pages;
    public final ComicDetailViewModel2 viewModel;

    public DownloadPagesCoroutine(List list, ComicDetailViewModel2 comicDetailViewModel2, Continuation continuation) {
        super(2, continuation);
        this.pages = list;
        this.viewModel = comicDetailViewModel2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadPagesCoroutine(this.pages, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadPagesCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = this.pages;
        // A null page list does nothing, and the coroutine just returns Unit.
        if (list != null) {
            // sortedWith returns a new list, so the caller's list keeps its order.
            List sorted = CollectionsKt.sortedWith(list, new SortComparator(7));
            if (sorted != null) {
                ComicDetailViewModel2 comicDetailViewModel2 = this.viewModel;
                Iterator it = sorted.iterator();
                while (it.hasNext()) {
                    PagePo pagePo = (PagePo) it.next();
                    String localUrl = pagePo.getLocalUrl();
                    if (localUrl == null) {
                        localUrl = pagePo.getPageUrl();
                    }
                    // Only a non-blank address passes. A null local URL with page URL "a.jpg"
                    // loads "a.jpg". A local URL of "  " is not null, so there is no fallback, and
                    // the page is skipped.
                    String str = StringsKt.isBlank(localUrl) ^ true ? localUrl : null;
                    if (str != null) {
                        // Enqueue a preload of the page image.
                        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(comicDetailViewModel2.getContext());
                        requestBuilder.data(str);
                        ImageRequest request = requestBuilder.build();
                        List activeJobs = comicDetailViewModel2.getJobList();
                        ImageLoader imageLoader = Coil.imageLoader(comicDetailViewModel2.getContext());
                        // Loads are started, not awaited. The only reference to each job kept here
                        // is the one added to the view model's list.
                        activeJobs.add(new app.jobs.TrackedJob(imageLoader.enqueue(request).getJob()));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
