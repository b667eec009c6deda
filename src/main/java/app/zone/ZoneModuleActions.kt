package app.zone

import actions.SwitchLambda
import com.mellato.comics.common.model.home.MModule

/**
 * Opens the full list page of [module] in this zone (the receiver is the zone id): the zone, the
 * module's id, books and title travel with the route, as SwitchLambda kind 14 sends them.
 */
fun String.switchModuleAction(module: MModule) {
    SwitchLambda(14, this, module).invoke()
}
