/*
 * Registers a singleton function that returns the four dialogs as a list, resolved from Koin on
 * each call.
 */
package app.boot

import app.pelnefen.AgeConfirmDialog
import app.pelnefen.HomeVipDialog
import app.pelnefen.UserVipDialog
import app.pelnefen.VipStatusDialog
import org.koin.dsl.module

val scopeMiscLoad = module {
    single { { listOf(get<HomeVipDialog>(), get<UserVipDialog>(), get<AgeConfirmDialog>(), get<VipStatusDialog>()) } }
}
