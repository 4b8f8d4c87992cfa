/*
 * Plain data holders that Gson fills from server JSON; Reseller.balance is their only mutable
 * field.
 */
package u8

class Reseller(val id: String, val phone: String, val firstName: String, val lastName: String, val email: String, var balance: Double)

class Otp(val token: String)

class ResendOtp(val phone: String)

class Controller(val appVersion: String)

class Transaction(val id: String, val senderPhone: String, val receiverPhone: String, val amount: Double, val balanceType: String)
