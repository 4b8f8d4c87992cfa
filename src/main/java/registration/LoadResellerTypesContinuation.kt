/*
 * Fetches reseller types from the server API; a null result leaves resellerTypes untouched.
 */
package registration

import u8.ServiceLocator

suspend fun loadResellerTypesContinuation(viewModel: RegistrationViewModel) {
    val types = ServiceLocator.SERVER_API.getResellerTypes()
    types?.let {
        viewModel.resellerTypes.value = it
    }
}
