/*
 * Backs the sign-up screen: checking a username, fetching a suggested name, signing up and social
 * login each return a new MutableStateFlow right away and fill it from a coroutine in
 * viewModelScope. Each of those four methods hands the use case's Result flow to a nested
 * FlowCollector that turns Success or Failure into the screen's state type. The save methods are
 * suspend functions that write the user data, tokens, login flag and block lists through their use
 * cases, and the caller's coroutine waits until each write is done.
 */
package signup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.SuggestedUseName
import app.dto.UserDataInfo
import app.models.IsUserNameAvailable
import app.model.login.SocialLogInReq
import app.network2.BaseResponse
import app.result4.DataResult
import app.result4.DataState
import app.auth3.SignInResponseResult
import app.auth3.SignUpResult
import app.usecase.profile.IsUserNameAvailableUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.profile.SuggestedUserNameUseCase
import app.usecase.signin.SignInUseCase
import v2.SignUpUseCase
import app.usecase.sociallogin.SocialLogInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveGuestTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SaveUserLoginUseCase
import app.usecase.user.SaveUserRefreshTokenUseCase
import auth.SignInInfo
import auth.request.SignUpRequest
import core.result.Result
import com.miriria.domain.entities.signin.SignInResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every call to one of the four request methods makes a fresh state flow, so no state is shared
 * between calls; a caller has to keep and observe the flow it gets back.
 */
class SignUpViewModel(
    private val signUpUseCase: SignUpUseCase,
    private val signInUseCase: SignInUseCase,
    private val saveGuestTokenUseCase: SaveGuestTokenUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val socialLogInUseCase: SocialLogInUseCase,
    private val saveAccessTokenUseCase: SaveAccessTokenUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase,
    private val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val suggestedUserNameUseCase: SuggestedUserNameUseCase,
    private val isUserNameAvailableUseCase: IsUserNameAvailableUseCase,
    private val saveUserRefreshTokenUseCase: SaveUserRefreshTokenUseCase,
) : ViewModel() {

    /*
    This Method is used for Checking Whether the UserName is Available or not
     */

    fun checkUserName(keyWord : String): MutableStateFlow<DataResult> {
        val flow = MutableStateFlow<DataResult>(DataResult.Loading)
        // The flow is built with Loading but set to Idle at once, so a collector that subscribes
        // before the first result sees Idle, not Loading.
        flow.value = DataResult.Idle
        // launch returns at once and the flow is handed back still Idle; collect keeps the
        // coroutine running until the use case's flow ends or viewModelScope is cancelled.
        viewModelScope.launch {
            isUserNameAvailableUseCase.execute(keyWord).collect(CheckUserNameCollector(flow))
        }
        return flow

    }


    /**
     * Each emission overwrites the state flow's value, so observers see only the latest result,
     * and a StateFlow skips a value equal to the current one.
     */
    class CheckUserNameCollector(private val flow : MutableStateFlow<DataResult>) : FlowCollector<Result<IsUserNameAvailable>> {
        override suspend fun emit(value: Result<IsUserNameAvailable>) {
            when (value) {
                is Result.Success -> {
                    flow.value = DataResult.Success(value.value)
                }
                is Result.Failure -> {
                    flow.value = DataResult.Failure(value.exception)

                }
            }
        }

    }


    /*
    This Method is used to get Suggested Name for SignUp
     */
    fun getSuggestedName(email : String) : MutableStateFlow<DataState> {
        val flow = MutableStateFlow<DataState>(DataState.Loading)
        flow.value = DataState.Idle
        viewModelScope.launch{
            suggestedUserNameUseCase.execute(email).collect(SuggestedNameCollector(flow))
        }
        return flow
    }

    /**
     * Success carries a nullable SuggestedUseName, but the cast below needs a non-null value
     * before it can build DataState.Success.
     */
    class SuggestedNameCollector(private val flow: MutableStateFlow<DataState>) : FlowCollector<Result<SuggestedUseName?>> {
        override suspend fun emit(value: Result<SuggestedUseName?>) {
            when (value) {
                is Result.Success ->{
                    flow.value = DataState.Success(value.value as SuggestedUseName)
                }
                is Result.Failure ->{
                    flow.value = DataState.Failure(value.exception)
                }
            }
        }

    }




    /*
    This Method is used to SignUp User
     */

    fun obvaToSignUp(signUpReq : SignUpRequest) : MutableStateFlow<SignUpResult> {
        val flow = MutableStateFlow<SignUpResult>(SignUpResult.Loading)
        flow.value = SignUpResult.Idle
        viewModelScope.launch {
            signUpUseCase.execute(signUpReq).collect(SignUpCollector(flow))
        }
        return flow
    }

    /**
     * Maps the sign-up call's BaseResponse into SignUpResult, so the screen gets the raw response
     * body on success and the exception on failure.
     */
    class SignUpCollector(private val flow : MutableStateFlow<SignUpResult>) : FlowCollector<Result<BaseResponse>> {
        override suspend fun emit(value: Result<BaseResponse>) {
            when (value) {
                is Result.Success -> {
                    flow.value = SignUpResult.Success(value.value)

                }
                is Result.Failure -> {
                    flow.value = SignUpResult.Failure(value.exception)

                }

            }
        }

    }

    /*
    This Method is used for Saving the User Details
     */
    suspend fun saveUserDetails(saveInfo : SignInInfo,isSocialLogin : Boolean){
        // isUserLoggedIn is always stored as true here, and isSocialLogin only records which
        // sign-in path the caller took.
        val userDataInfo = UserDataInfo(
            userId = saveInfo.userid,
            email = saveInfo.email,
            userName = saveInfo.userName,
            fullName = saveInfo.fullName,
            profileImageUrl = saveInfo.profileImageUrl,
            isUserLoggedIn = true,
            isSocialLogIn = isSocialLogin
        )
        // run only calls the block with viewModelScope as its receiver and starts no coroutine, so
        // the save happens in the caller's coroutine and ends before this method returns.
        viewModelScope.run {
            saveUserDataUseCase.execute(userDataInfo)
        }
    }

    /*
    This Method is used For Default Save User Details
     */

    suspend fun saveDefaultUserDetails(){
        // Stores whatever defaults the no-argument UserDataInfo constructor sets, in the same
        // store that saveUserDetails writes to.
        val userDataInfo = UserDataInfo()
        viewModelScope.run {
            saveUserDataUseCase.execute(userDataInfo)
        }
    }

    /*
    This Method is used for SocialLogin
     */
    fun socialLogin(socialLogInReq : SocialLogInReq): MutableStateFlow<SignInResponseResult>{
        // Same Loading-then-Idle pattern as the other request methods, with the SignInResponse on
        // success put into SignInResponseResult.
        val flow = MutableStateFlow<SignInResponseResult>(SignInResponseResult.Loading)
        flow.value = SignInResponseResult.Idle

        viewModelScope.launch {
            socialLogInUseCase.execute(socialLogInReq).collect(SocialLoginCollector(flow))
        }
        return flow

    }

    class SocialLoginCollector(private val flow: MutableStateFlow<SignInResponseResult>) : FlowCollector<Result<SignInResponse>> {
        override suspend fun emit(value: Result<SignInResponse>) {
            when (value) {
                is Result.Success -> {
                    flow.value = SignInResponseResult.Success(value.value)
                }
                is Result.Failure -> {
                    flow.value = SignInResponseResult.Failure(value.exception)

                }
            }
        }

    }

    /*
    This Method is used for Saving the Access Token
     */

    suspend fun saveAccessToken(saveAccess : String){
        // Runs inline like the other save methods, so a caller that saves the access token and
        // then the refresh token gets them written in that order.
        viewModelScope.run {
            saveAccessTokenUseCase.execute(saveAccess)
        }
    }

    /*
    This Method is used For saving the Refresh Token
     */

    suspend fun saveUserRefreshToken(refreshToken : String){
        viewModelScope.run {
            saveUserRefreshTokenUseCase.execute(refreshToken)
        }
    }


    /*
    This Method is used for saving the UserLogin True or False
     */

    suspend fun saveLogin(loginSave : Boolean){
        // The Boolean goes to the use case as given, so passing false records a logged-out state.
        viewModelScope.run {
            saveUserLoginUseCase.execute(loginSave)
        }
    }

    /*
    This Method is used for Saving the Blocked User
     */

    suspend fun saveBlockedUser(saveBlockUser : List<String>){
        // Saves the list through the block-user-id use case; saveBlockByUser below sends its list
        // to a different use case.
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(saveBlockUser)
        }
    }


    /*
    This Method is used for Save By UserList
     */
    suspend fun saveBlockByUser(saveBlockUserBy : List<String>){
        // Same inline pattern, with the list going to the block-user-by-id use case.
        viewModelScope.run {
            saveBlockUserByIdListUseCase.execute(saveBlockUserBy)
        }
    }
}
