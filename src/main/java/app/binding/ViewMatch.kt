package app.binding

import android.view.View

/**
 * A view found by following a view path, with the key of the way it was reached (the path's key
 * followed by each level's child index, e.g. "root.0.2").
 */
class ViewMatch(val view: View, val viewMapKey: String)
