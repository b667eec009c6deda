/*
 * Supplies the zone's id for kind 0 and its name for any other kind.
 */
package app.home.ui

import com.mellato.comics.common.model.home.MZone

class ZoneInfoSupplier(
    private val zone: MZone,
    private val kind: Int,
) : () -> String{

    override fun invoke(): String {
        return when(kind){
            0 -> zone.zoneId
            else -> zone.zoneName
        }
    }
}
