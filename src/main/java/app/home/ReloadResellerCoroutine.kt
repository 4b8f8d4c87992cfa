/*
 * Builds a device label from manufacturer and model, requests the reseller with it, and stores any
 * non-null reply in resellerResult.
 */
package app.home

import android.os.Build
import u8.ServiceLocator

suspend fun HomeViewModel.ReloadResellerCoroutine(resellerId: String, token: String) {
    var deviceName = ""
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // Avoids repeating the maker when the model already begins with it.
    if (model.startsWith(manufacturer)) {
        deviceName = capitalize(model)
    } else {
        deviceName = capitalize(manufacturer) + " " + model
    }
    val response = ServiceLocator.SERVER_API.loadReseller(resellerId, deviceName, token)
    if (response != null) {
        resellerResult.value = response
    }
}
