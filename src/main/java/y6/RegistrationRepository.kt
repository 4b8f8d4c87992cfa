/*
 * An empty class with no members; MainActivity passes an instance to LoginViewModel.
 */
package y6

class RegistrationRepository
