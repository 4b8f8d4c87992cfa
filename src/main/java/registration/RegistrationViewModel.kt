/*
 * Exposes reseller types and registration outcomes as LiveData and starts each request as a
 * coroutine in viewModelScope, passing the ViewModel itself to the continuation function. Each
 * call returns at once, and the caller reads the outcome from the LiveData fields afterwards, as
 * the tests do.
 */
package registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import u8.Reseller
import ya.ApiResponse

class RegistrationViewModel : ViewModel() {
    val registrationResult = MutableLiveData<ApiResponse<Reseller>>()
    val resellerTypes = MutableLiveData<ApiResponse<List<String>>>()

    fun loadResellerTypes() {
        viewModelScope.launch { loadResellerTypesContinuation(this@RegistrationViewModel) }
    }

    /**
     * selfRegistration and createUnderReseller share registrationResult, so a later call
     * overwrites the earlier outcome and a caller must read it before starting the next call.
     */
    fun selfRegistration(firstName: String, lastName: String, phone: String, referralCode: String, password: String, email: String) {
        viewModelScope.launch { selfRegistrationContinuation(this@RegistrationViewModel, firstName, lastName, phone, referralCode, password, email) }
    }

    fun createUnderReseller(firstName: String, lastName: String, phone: String, referralCode: String, password: String, email: String) {
        viewModelScope.launch { createUnderResellerContinuation(this@RegistrationViewModel, firstName, lastName, phone, referralCode, password, email) }
    }
}
