/*
 * Loads an account's transactions for a balance type from the server API into observable LiveData.
 */
package transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import u8.ServiceLocator
import u8.Transaction
import ya.ApiResponse

class TransactionViewModel : ViewModel() {
    var transactions = MutableLiveData<ApiResponse<List<Transaction>>>()
    fun loadTransactions(accountNumber: String?, balance_type: String) {
        // viewModelScope runs on the main thread, so value can be set directly, and it is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            transactions.value = ServiceLocator.SERVER_API.getTransactions(accountNumber, balance_type)
        }
    }
}
