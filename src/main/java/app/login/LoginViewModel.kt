/*
 * Keeps LiveData results for the login flow. Each request method launches a coroutine in
 * viewModelScope, calls the shared server API, and publishes the reply only when it is non-null,
 * so a null reply leaves observers unchanged. Both loadReseller and loginNow write to
 * resellerResult. Device labels come from getDeviceName, which joins the manufacturer and model.
 */
package app.login

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import u8.Controller
import u8.Otp
import u8.Reseller
import u8.ResendOtp
import u8.ServiceLocator
import y6.RegistrationRepository
import ya.ApiResponse

class LoginViewModel(private val repository: RegistrationRepository) : ViewModel() {
    /**
     * An observer of this field cannot tell whether loadReseller or loginNow produced a given
     * value.
     */
    val resellerResult = MutableLiveData<ApiResponse<Reseller>>()
    var otpResult = MutableLiveData<ApiResponse<Otp>>()
    var controllerResult = MutableLiveData<ApiResponse<Controller>>()
    var resendOtpResult = MutableLiveData<ApiResponse<ResendOtp>>()

    fun getDeviceName(): String {
        var deviceName = ""
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive. Manufacturer "Google" and model "Pixel 7" give "Google
        // Pixel 7". Model "Samsung X" with manufacturer "Samsung" gives just "Samsung X".
        if (model.startsWith(manufacturer)) {
            deviceName = capitalize(model)
        } else {
            deviceName = capitalize(manufacturer) + " " + model
        }
        return deviceName
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged, so "xiaomi" becomes
     * "Xiaomi". An empty string returns empty.
     */
    fun capitalize(s: String): String {
        if (s.length == 0) {
            return ""
        }
        val first = s[0]
        if (Character.isUpperCase(first)) {
            return s
        } else {
            return Character.toUpperCase(first).toString() + s.substring(1)
        }
    }

    fun loadReseller(mobile: String, password: String){
        viewModelScope.launch {
            val response =  ServiceLocator.SERVER_API.loadReseller(mobile, getDeviceName(), password)
            if( response != null){
                // postValue queues the update for the main thread. The other methods set value
                // directly, which works because viewModelScope runs on the main dispatcher.
                resellerResult.postValue(response)
            }
        }
    }

    fun loadController(){
        viewModelScope.launch {
            val response = ServiceLocator.SERVER_API.loadController()
            if(response != null){
                controllerResult.value = response
            }
        }
    }

    /**
     * deviceName2Holder.element is asserted non-null with !!, so it must be set before this call.
     * The firebase token and version holders are passed through unchecked.
     */
    fun loginNow(mobile: String, password: String, deviceName: String, appVersion: String, deviceName2Holder: Ref.ObjectRef<String>, firebaseTokenHolder: Ref.ObjectRef<String>, versionHolder: Ref.ObjectRef<String>){
        viewModelScope.launch {
            val response = ServiceLocator.SERVER_API.login(mobile, password, deviceName, appVersion, deviceName2Holder.element!!, firebaseTokenHolder.element, versionHolder.element)
            if(response != null){
                resellerResult.postValue(response)
            }
        }
    }

    fun resendOtp(){
        viewModelScope.launch {
            val response = ServiceLocator.SERVER_API.resendOtp()
            if(response != null){
                resendOtpResult.value = response
            }
        }
    }

    fun verifyOtp(mobile: String, password: String, deviceName2Holder: Ref.ObjectRef<String>, versionHolder: Ref.ObjectRef<String>, otp: String){
        viewModelScope.launch {
            // Unlike loginNow, this uses getDeviceName() for the device label instead of a value
            // from the caller.
            val response = ServiceLocator.SERVER_API.verifyOtp(mobile, password, getDeviceName(), deviceName2Holder.element, versionHolder.element, otp)
            if(response != null){
                otpResult.value = response
            }
        }
    }
}
