package app.billing

import kotlinx.coroutines.flow.Flow

/** The favourite flag of one comic for one user, as the favourite_record table changes. */
typealias FavouriteFlow = Flow<Boolean?>
