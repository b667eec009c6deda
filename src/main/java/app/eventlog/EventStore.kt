package app.eventlog

import app.api.ConfigApi
import com.britevo.comics.model.dto.EventModelV2
import com.facebook.appevents.Injection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope events are sent to the server in, the API they go through, and the events not yet delivered. */
object EventStore : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    val apiLazy: Lazy<ConfigApi> = Injection.inject(ConfigApi::class.java)

    val pendingEvents: MutableList<EventModelV2> = mutableListOf()
}
