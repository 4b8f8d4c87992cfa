/*
 * Creates all five ViewModels as plain fields when the activity is constructed. On creation it
 * starts only the login ViewModel's controller load, whose result the tests later read through
 * controllerResult without starting it again.
 */
package app

import android.app.Activity
import android.os.Bundle
import app.home.HomeViewModel
import app.login.LoginViewModel
import registration.RegistrationViewModel
import sendmoney.SendMoneyViewModel
import transaction.TransactionViewModel
import y6.RegistrationRepository

class MainActivity : Activity() {
    val loginViewModel = LoginViewModel(RegistrationRepository())
    val homeViewModel = HomeViewModel()
    val registrationViewModel = RegistrationViewModel()
    val sendMoneyViewModel = SendMoneyViewModel()
    val transactionViewModel = TransactionViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.loadController()
    }
}
