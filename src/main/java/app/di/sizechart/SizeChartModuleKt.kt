/*
 * Registers one Koin module that builds the sign-in, sign-up, forgot-password and email-validation
 * view models, plus a signup analytics interactor. Each viewModel block runs when a screen asks
 * Koin for that type. Every get<T>() inside it is then resolved from the definitions loaded with
 * this list, and a type with no definition fails at that moment rather than at startup. View
 * models are kept per owner, while the factory block makes a new interactor on every request.
 */
package app.di.sizechart

import signup.analytics.SignupAnalyticsInteractor
import app.usecase.config.ConfigUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.usecase.forgotpassword.ForgotPasswordUseCase
import app.usecase.profile.IsUserNameAvailableUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.profile.SuggestedUserNameUseCase
import v2.SignUpUseCase
import app.usecase.signin.SignInUseCase
import signup.viewmodel.ForgotPasswordViewModel
import signup.viewmodel.SignInViewModel
import signup.viewmodel.SignUpViewModel
import signup.viewmodel.ValidationEmailViewModel
import app.usecase.sociallogin.SocialLogInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveGuestTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserLoginUseCase
import app.usecase.user.SaveUserRefreshTokenUseCase
import validation2.ValidationEmailUseCase

val modules: List<Module> = listOf(
    module {
        viewModel {
            // Arguments are positional and typed only by get<T>(), so this order must follow the
            // constructor's parameter order exactly.
            SignInViewModel(
                get<SignInUseCase>(),
                get<SaveAccessTokenUseCase>(),
                get<SaveUserDataUseCase>(),
                get<SocialLogInUseCase>(),
                get<SaveUserLoginUseCase>(),
                get<SaveBlockUserByIdListUseCase>(),
                get<SaveBlockUserIdListUseCase>(),
                get<ConfigUseCase>(),
                get<SaveUserRefreshTokenUseCase>(),
            )
        }

        viewModel {
            // Shares SignInUseCase, SocialLogInUseCase and the token, user and block-list savers
            // with the sign-in view model; whether both get the same instance depends on how those
            // types are defined.
            SignUpViewModel(
                get<SignUpUseCase>(),
                get<SignInUseCase>(),
                get<SaveGuestTokenUseCase>(),
                get<SaveUserDataUseCase>(),
                get<SocialLogInUseCase>(),
                get<SaveAccessTokenUseCase>(),
                get<SaveUserLoginUseCase>(),
                get<SaveBlockUserByIdListUseCase>(),
                get<SaveBlockUserIdListUseCase>(),
                get<SuggestedUserNameUseCase>(),
                get<IsUserNameAvailableUseCase>(),
                get<SaveUserRefreshTokenUseCase>(),
            )
        }

        viewModel {
            ForgotPasswordViewModel(
                get<ForgotPasswordUseCase>(),
            )
        }

        viewModel {
            // A named argument, so only the parameter name has to match the constructor, not its
            // position.
            ValidationEmailViewModel(
                validationEmailUseCase = get<ValidationEmailUseCase>(),
            )
        }

        factory {
            SignupAnalyticsInteractor()
        }
    })
