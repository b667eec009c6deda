package app.comics

import com.mellato.comics.common.model.ComicData

/** One titled group of comics: the tag and the comics under it. */
typealias ItemData = Pair<String, List<ComicData>>
