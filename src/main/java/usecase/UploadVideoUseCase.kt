package usecase

import app.network2.BaseResponse
import com.miriria.domain.entities.creator.upload.UploadVideoParams
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The creator's post use case (b2.UploadVideoUseCaseImpl does the work). */
interface UploadVideoUseCase {
    fun execute(input: UploadVideoParams): Flow<Result<BaseResponse>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: UploadVideoParams): Flow<Result<BaseResponse>> = execute(input)
}
