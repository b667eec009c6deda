package app.comics.ui

/** A badge laid over a comic cover: app.home.NewFlag or app.home.UpFlag. */
typealias FlagType = Any
