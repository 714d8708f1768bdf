/*
 * Turns the block-user and blocked-list use case flows into per-call state flows for the UI, and
 * stores a list of blocked user IDs. blockUser and getBlockUserDetail each build a fresh
 * MutableStateFlow, start a collector in viewModelScope and return the flow at once, so the caller
 * sees results as the use case emits them. No state is kept in fields or shared between calls.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.BlockUserReqDto
import app.result4.CommonResult
import app.usecase.profile.BlockUserDetailUseCase
import app.usecase.profile.BlockUserUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.BlockedUserState

class BlockedAccountViewModel(


    private val blockedUserDetailUseCase: BlockUserDetailUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase
) : ViewModel() {


    fun blockUser(blockUserReqDto: BlockUserReqDto): MutableStateFlow<CommonResult?> {
        val responseState = MutableStateFlow<CommonResult?>(CommonResult.Loading)
        // The Loading value is replaced before the flow is returned, so a collector's first value
        // is Idle, not Loading; each later emission overwrites it.
        responseState.value =CommonResult.Idle
        viewModelScope.launch {
                    // Collection stops when the ViewModel is cleared, and every emission, not just
                    // the first, updates the returned flow.
                    blockUserUseCase(blockUserReqDto).collect{result->
                        when (result) {
                            is Result.Success -> {
                                responseState.value = CommonResult.Success(result.value )

                            }
                            is Result.Failure -> {
                                responseState.value = CommonResult.Failure(result.exception )
                            }

                        }
                    }

                }

        return responseState
    }


    fun getBlockUserDetail(): MutableStateFlow<BlockedUserState?> {
        val responseState = MutableStateFlow<BlockedUserState?>(BlockedUserState.Loading)
        responseState.value =BlockedUserState.Idle
        viewModelScope.launch {
                    blockedUserDetailUseCase().collect{result->
                        when (result) {
                            is Result.Success -> {
                                responseState.value = BlockedUserState.Success(blockedUserDetail = result.value)

                            }
                            is Result.Failure -> {
                                responseState.value = BlockedUserState.Failure( throwable = result.exception)
                            }
                        }
                    }

                }




        return responseState
    }


    /**
     * let only passes viewModelScope in as an unused receiver, so the save runs in the caller's
     * coroutine and suspends it until done.
     */
    suspend fun saveBlockUserList(blockUserDetailList:List<String>){
        viewModelScope.let {

            saveBlockUserIdListUseCase.execute(blockUserDetailList)
        }
    }

}
