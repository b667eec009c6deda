package jobs

import app.prefs.AppPrefs
import com.britevo.comics.activity.LoginActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** /pages/login signs a signed-out user in as a guest, stores the user's A/B bucket that the backend gives, and closes. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : JobTest() {
    @Test
    fun loginSignsInAsAGuest() {
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(AppPrefs.userABItem.value)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Backend.idleUntil { login.isFinishing && AppPrefs.userABItem.value != null }
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }
}
