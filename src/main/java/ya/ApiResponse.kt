/*
 * Envelope for every ServerApi reply; data is nullable even when status is true.
 */
package ya

class ApiResponse<T>(val status: Boolean, val message: String, val data: T?)
