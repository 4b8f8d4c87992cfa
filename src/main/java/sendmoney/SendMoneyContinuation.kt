/*
 * Sends the amount, kept as a string, from the sender's phone to the receiver's; a null reply
 * leaves sendMoneyResult unchanged.
 */
package sendmoney

import u8.ServiceLocator

suspend fun sendMoneyContinuation(senderPhone: String, receiverPhone: String, amount: String, viewModel: SendMoneyViewModel){
    val response = ServiceLocator.SERVER_API.sendMoney(senderPhone, receiverPhone, amount)
    response?.let {
        viewModel.sendMoneyResult.value = it
    }
}
