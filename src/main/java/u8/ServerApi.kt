/*
 * Declares the reseller server's Retrofit endpoints as suspend functions, each wrapping its
 * payload in ApiResponse. Every parameter is sent as a URL query string, including on POST routes,
 * so no request carries a body. Paths have no leading slash, so they resolve relative to
 * ServiceLocator.baseUrl. The return types are nullable, so a null body comes back as null instead
 * of throwing, while a non-2xx status still throws HttpException.
 */
package u8

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ya.ApiResponse

interface ServerApi {
    @GET("controller") suspend fun loadController(): ApiResponse<Controller>?
    @POST("reseller") suspend fun loadReseller(@Query("idOrPhone") idOrPhone: String, @Query("deviceName") deviceName: String, @Query("passwordOrToken") passwordOrToken: String): ApiResponse<Reseller>?
    @POST("login") suspend fun login(@Query("mobile") mobile: String, @Query("password") password: String, @Query("deviceName") deviceName: String, @Query("appVersion") appVersion: String, @Query("deviceName2") deviceName2: String, @Query("firebaseToken") firebaseToken: String, @Query("version") version: String): ApiResponse<Reseller>?
    @POST("verifyOtp") suspend fun verifyOtp(@Query("mobile") mobile: String, @Query("password") password: String, @Query("deviceName") deviceName: String, @Query("deviceName2") deviceName2: String, @Query("version") version: String, @Query("otp") otp: String): ApiResponse<Otp>?
    @POST("resendOtp") suspend fun resendOtp(): ApiResponse<ResendOtp>?
    @GET("resellerTypes") suspend fun getResellerTypes(): ApiResponse<List<String>>?
    @POST("register") suspend fun selfRegistration(@Query("referralCode") referralCode: String, @Query("lastName") lastName: String, @Query("phone") phone: String, @Query("firstName") firstName: String, @Query("password") password: String, @Query("email") email: String, @Query("referredBy") referredBy: String, @Query("type") type: String): ApiResponse<Reseller>?
    @POST("register") suspend fun createUnderReseller(@Query("referralCode") referralCode: String, @Query("lastName") lastName: String, @Query("phone") phone: String, @Query("firstName") firstName: String, @Query("password") password: String, @Query("email") email: String, @Query("referredBy") referredBy: String, @Query("type") type: String): ApiResponse<Reseller>?
    @GET("search") suspend fun searchReseller(@Query("phoneNumber") phoneNumber: String): ApiResponse<Reseller>?
    @POST("sendMoney") suspend fun sendMoney(@Query("senderPhone") senderPhone: String, @Query("receiverPhone") receiverPhone: String, @Query("amount") amount: String): ApiResponse<Transaction>?
    @GET("transactions") suspend fun getTransactions(@Query("accountNumber") accountNumber: String?, @Query("balance_type") balance_type: String): ApiResponse<List<Transaction>>?
}
