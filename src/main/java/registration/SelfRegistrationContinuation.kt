/*
 * Submits a self-registration to the server API, passing the referral code in two positions and
 * the mode "self", then stores any non-null reply.
 */
package registration

import u8.ServiceLocator

suspend fun selfRegistrationContinuation(viewModel: RegistrationViewModel, firstName: String, lastName: String, phone: String, referralCode: String, password: String, email: String) {
    val response = ServiceLocator.SERVER_API.selfRegistration(referralCode, lastName, phone, firstName, password, email, referralCode, "self")
    response?.let {
        viewModel.registrationResult.value = it
    }
}
