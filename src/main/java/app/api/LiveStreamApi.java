package app.api;

import app.comment2.IsReadNotificationRequest;
import app.comment2.IsReadNotification;
import app.comment2.LikePostResponse;
import app.comment2.LikeRequest;
import app.comment2.NotificationDetail;
import app.comment2.NotificationDetailsRequest;
import app.comment2.NotificationInfo;
import app.comment2.NotificationRequest;
import app.comment2.PostCommentRequest;
import app.comment2.PostCommentResponse;
import core.result.Result;
import kotlin.coroutines.Continuation;

/**
 * Each call pairs a request and response type from the comment2 package. createOrder maps
 * NotificationDetailsRequest to NotificationDetail, and getOrderStatus maps PostCommentRequest to
 * PostCommentResponse. cancelOrder maps LikeRequest to LikePostResponse, getOrderHistory maps
 * NotificationRequest to NotificationInfo, and getOrderDetail maps IsReadNotificationRequest to
 * IsReadNotification.
 */
public interface LiveStreamApi {

    Object createOrder(NotificationDetailsRequest orderRequest, Continuation<? super Result<NotificationDetail>> continuation);

    Object getOrderStatus(PostCommentRequest orderId, Continuation<? super Result<PostCommentResponse>> continuation);

    Object cancelOrder(LikeRequest orderId, Continuation<? super Result<LikePostResponse>> continuation);

    Object getOrderHistory(NotificationRequest userSessionId, Continuation<? super Result<NotificationInfo>> continuation);

    Object getOrderDetail(IsReadNotificationRequest orderId, Continuation<? super Result<IsReadNotification>> continuation);

}
