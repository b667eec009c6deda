/*
 * Builds a new list of ComicData display models from one of three ComicsPo lists held in
 * LibraryViewModel state, and the constructor-fixed listType decides which one. It keeps no cache,
 * so each invoke rereads the view model's current value and copies it afresh.
 */
package app.comics.home;

import app.comics.LibraryViewModel;

import com.mellato.comics.common.model.ComicData;
import com.britevo.comics.model.po.ComicsPo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ComicListProvider implements Function0 {
    /**
     * Selects the source list: 0 reads getFavourites(), 1 reads getReadHistory(), and any other
     * value, not only 2, falls through to getDownloads().
     */
    public final int listType;
    public final LibraryViewModel viewModel;

    public ComicListProvider(LibraryViewModel libraryViewModel, int i) {
        this.listType = i;
        this.viewModel = libraryViewModel;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Maps the selected list of stored comics to display models.
        switch (this.listType) {
            case 0:
                Iterable<ComicsPo> iterable = (Iterable) this.viewModel.getFavourites().getValue();
                // collectionSizeOrDefault presizes the result to the source's size when it is a
                // Collection and to 10 otherwise. The state value must be non-null, because
                // iterating null fails with NullPointerException before anything is mapped.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ComicsPo comicsPo : iterable) {
                    // Each record is mapped field by field in source order, with two empty strings
                    // and two -1L values filled in where ComicsPo supplies nothing. The other two
                    // branches use the identical mapping.
                    arrayList.add(new ComicData(comicsPo.getMangaId(), comicsPo.getCover(), comicsPo.getAuthor(), "", "", comicsPo.getName(), comicsPo.getDescription(), comicsPo.getCategory(), comicsPo.getSketch(), comicsPo.getVipBook(), -1L, -1L));
                }
                return arrayList;
            case 1:
                Iterable<ComicsPo> iterable2 = (Iterable) this.viewModel.getReadHistory().getValue();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (ComicsPo comicsPo2 : iterable2) {
                    arrayList2.add(new ComicData(comicsPo2.getMangaId(), comicsPo2.getCover(), comicsPo2.getAuthor(), "", "", comicsPo2.getName(), comicsPo2.getDescription(), comicsPo2.getCategory(), comicsPo2.getSketch(), comicsPo2.getVipBook(), -1L, -1L));
                }
                return arrayList2;
            default:
                Iterable<ComicsPo> iterable3 = (Iterable) this.viewModel.getDownloads().getValue();
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (ComicsPo comicsPo3 : iterable3) {
                    arrayList3.add(new ComicData(comicsPo3.getMangaId(), comicsPo3.getCover(), comicsPo3.getAuthor(), "", "", comicsPo3.getName(), comicsPo3.getDescription(), comicsPo3.getCategory(), comicsPo3.getSketch(), comicsPo3.getVipBook(), -1L, -1L));
                }
                return arrayList3;
        }
    }
}
