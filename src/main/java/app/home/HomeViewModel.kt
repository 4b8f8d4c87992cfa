/*
 * Holds the reseller reload result and launches the reload in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import u8.Reseller
import ya.ApiResponse

class HomeViewModel : ViewModel() {
    val resellerResult = MutableLiveData<ApiResponse<Reseller>>()

    /**
     * Uppercases only the first character, for example "samsung" becomes "Samsung", and an empty
     * string is returned unchanged.
     */
    fun capitalize(s: String) = s.replaceFirstChar(Char::uppercaseChar)

    fun reloadReseller(resellerId: String, token: String) {
        viewModelScope.launch { ReloadResellerCoroutine(resellerId, token) }
    }
}
