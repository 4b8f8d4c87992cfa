/*
 * Runs end-to-end flows under Robolectric, where the activity's ViewModels call the Retrofit
 * client against an in-process BackEnd HTTP server. The helper answer starts an action and polls a
 * LiveData until it holds a value, so each assertion checks one server reply. One test covers the
 * controller, login, OTP and token reload, and the other covers registration, transfers and
 * transaction listing.
 */
package app

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import stubs.BackEnd
import u8.ServiceLocator

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    companion object {
        /**
         * Kept in the companion object, so it runs in the class's static initialisation and points
         * baseUrl at the server before any test instance builds the activity that may first touch
         * the lazy SERVER_API.
         */
        val backEnd = BackEnd().also { ServiceLocator.baseUrl = it.url }
    }

    val app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val phone = "01700000001"
    val newPhone = "01800000002"

    fun <T> answer(result: MutableLiveData<T>, job: (() -> Unit)? = null): T {
        // Clearing first stops a reused LiveData, such as resellerResult, from yielding the
        // previous reply; without a job the current value is kept, as for the controller loaded in
        // onCreate.
        job?.let { result.value = null; it() }
        // Waits up to 500 × 10 ms, about five seconds, idling the main looper so posted results
        // get delivered; a value that is still null afterwards fails at !! with a
        // NullPointerException.
        repeat(500) { if (result.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        return result.value!!
    }

    @Test
    fun openTheAppLogInWithAnOtpAndReload() = with(app.loginViewModel) {
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setModel("S21")
        assertEquals("Samsung S21", getDeviceName())
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("Google Pixel")
        assertEquals("Google Pixel", getDeviceName())
        val holder = Ref.ObjectRef<String>().apply { element = "Pixel" }
        assertEquals("1.0", answer(controllerResult).data!!.appVersion.also { println("Controller: app version $it") })
        assertTrue(answer(resellerResult) { loadReseller(phone, "secret") }.status)
        assertFalse(answer(resellerResult) { loadReseller(phone, "bad") }.status)
        assertTrue(answer(resellerResult) { loginNow(phone, "secret", "Pixel", "1.0", holder, holder, holder) }.status)
        assertTrue(answer(resendOtpResult) { resendOtp() }.status)
        // "0" cannot match, since the server's codes lie in 100000..999999; the code resent on the
        // previous line is then read back from backEnd.sms.
        assertFalse(answer(otpResult) { verifyOtp(phone, "secret", holder, holder, "0") }.status)
        val token = answer(otpResult) { verifyOtp(phone, "secret", holder, holder, backEnd.sms[phone]!!) }.data!!.token
        assertTrue(with(app.homeViewModel) { answer(resellerResult) { reloadReseller("1", token) } }.status)
    }

    @Test
    fun registerThenSendMoneyAndListIt() = with(app.sendMoneyViewModel) {
        with(app.registrationViewModel) {
            assertTrue(answer(resellerTypes) { loadResellerTypes() }.status)
            assertTrue(answer(registrationResult) { selfRegistration("Karim", "Ali", newPhone, phone, "pw", "k@example.com") }.status)
            assertFalse(answer(registrationResult) { selfRegistration("", "", phone, phone, "", "") }.status)
            assertTrue(answer(registrationResult) { createUnderReseller("Karim", "Ali", "$newPhone-2", newPhone, "pw", "k@example.com") }.status)
        }
        assertTrue(answer(sendMoneyResult) { sendMoney(phone, newPhone, "25") }.status)
        // Refused because newPhone holds only the 25 it has just received.
        assertFalse(answer(sendMoneyResult) { sendMoney(newPhone, phone, "26") }.status)
        assertEquals(25.0, answer(resellerResult) { searchReseller(newPhone) }.data!!.balance, 0.0)
        assertEquals(1, with(app.transactionViewModel) { answer(transactions) { loadTransactions(newPhone, "main") } }.data!!.size)
    }
}
