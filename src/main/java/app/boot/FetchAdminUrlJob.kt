package app.boot

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.asDeferred

// Reads the "adminUrl" collection once
suspend fun FetchAdminUrlJob(firestore: FirebaseFirestore) =
	firestore.collection("adminUrl").get().asDeferred().await()
