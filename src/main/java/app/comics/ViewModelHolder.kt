package app.comics

/** The detail page's view model, under the name that its loaders (ComicLoader, ComicListLoader) give it. */
typealias ViewModelHolder = MangaViewModel
