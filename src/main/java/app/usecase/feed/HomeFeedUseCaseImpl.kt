/*
 * Implements HomeFeedUseCase around a CommentApi but adds no members.
 */
package app.usecase.feed

import app.api.CommentApi

class HomeFeedUseCaseImpl(private val homeFeedRepository: CommentApi):HomeFeedUseCase{
}
