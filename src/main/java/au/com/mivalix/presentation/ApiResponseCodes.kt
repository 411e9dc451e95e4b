/*
 * HTTP status codes the presentation layer checks: 500 for a server error, 401 for unauthorized.
 */
package au.com.mivalix.presentation

object ApiResponseCodes {
    const val SERVER_ERROR = 500;
    const val UNAUTHORIZED = 401
}
