/*
 * Looks up a reseller by phone number and posts any non-null result to resellerResult.
 */
package sendmoney

import u8.ServiceLocator

suspend fun searchResellerContinuation(phoneNumber: String, viewModel: SendMoneyViewModel){
    val response = ServiceLocator.SERVER_API.searchReseller(phoneNumber)
    response?.let {
        viewModel.resellerResult.value = it
    }
}
