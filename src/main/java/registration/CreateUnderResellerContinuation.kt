/*
 * Creates an account under a reseller through the server API and publishes the reply to the view
 * model.
 */
package registration

import u8.ServiceLocator

suspend fun createUnderResellerContinuation(viewModel: RegistrationViewModel, firstName: String, lastName: String, phone: String, referralCode: String, password: String, email: String) {
    val response = ServiceLocator.SERVER_API.createUnderReseller(referralCode, lastName, phone, firstName, password, email, referralCode, "under")
    // A null reply leaves registrationResult unchanged.
    response?.let {
        viewModel.registrationResult.value = it
    }
}
