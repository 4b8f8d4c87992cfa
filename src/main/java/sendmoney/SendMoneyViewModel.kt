/*
 * Looks up a reseller by phone and sends money between two phones, each launched in viewModelScope
 * with the ViewModel passed along. Results arrive in resellerResult and sendMoneyResult, which can
 * be read independently.
 */
package sendmoney

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import u8.Reseller
import u8.Transaction
import ya.ApiResponse

class SendMoneyViewModel : ViewModel() {
    val resellerResult = MutableLiveData<ApiResponse<Reseller>>()
    val sendMoneyResult = MutableLiveData<ApiResponse<Transaction>>()

    fun searchReseller(phone: String) {
        viewModelScope.launch { searchResellerContinuation(phone, this@SendMoneyViewModel) }
    }

    /**
     * The amount stays a string here and is parsed only by the server.
     */
    fun sendMoney(senderPhone: String, receiverPhone: String, amount: String) {
        viewModelScope.launch { sendMoneyContinuation(senderPhone, receiverPhone, amount, this@SendMoneyViewModel) }
    }
}
