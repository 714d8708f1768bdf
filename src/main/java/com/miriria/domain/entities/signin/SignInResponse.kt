/*
 * Sign-in reply that carries SignInData and extends ErrorResponse.
 */
package com.miriria.domain.entities.signin

import androidx.annotation.Keep
import response.ErrorResponse
import auth.SignInInfo as SignInData

@Keep
data class SignInResponse(
    val data: SignInData
) : ErrorResponse()
