/*
 * Body of the coroutine that map runs through withContext. It puts total, page, perPage and the
 * mapped cards into a DiscoverChallenges, then copies statusCode, statusMessage and status onto
 * it, and wraps the outcome in core Result. invoke calls create to get a copy bound to the
 * completion and runs invokeSuspend on that copy. The body has no suspension point, so its value
 * comes back in one call.
 */
package app.discover.mapper;

import com.miriria.data.network.dto.discover.challenges.DataDto;
import com.miriria.data.network.dto.discover.challenges.DiscoverChallengesDto;

import app.discover3.DiscoverChallenges;
import app.discover3.HashtagCard;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.network2.BaseResponse;

import core.result.Result;

@DebugMetadata(c = "com.sawPlus.data.mappers.discover.DiscoverChallengesMapper$map$2", f = "DiscoverChallengesMapper.kt", l = {}, m = "invokeSuspend")
public final class MapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DiscoverChallengesDto dto;

   public MapContinuation(DiscoverChallengesDto dto, Continuation<? super MapContinuation> completion) {
      // Arity 2 matches the two arguments of invoke, scope and completion.
      super(2, (Continuation) completion);
      this.dto = dto;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MapContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Runs before the try, so a failed resumption value is rethrown rather than turned into a
      // failed Result.
      ResultKt.throwOnFailure(result);
      Result.Companion companion = Result.Companion;
      Object mapped;
      DiscoverChallengesDto challengesDto = dto;
      // any mapping failure is returned as a failed Result
      try {
         int total = challengesDto.getTotal();
         int page = challengesDto.getPage();
         int perPage = challengesDto.getPerPage();
         Iterable<DataDto> data = challengesDto.getData();
         ArrayList<HashtagCard> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
         // Cards keep the order of the DTO's data list; a null data list throws here and is caught
         // below.
         for (DataDto dataDto : data) {
            list.add(DiscoverChallengesMapper.getHashtagsList(DiscoverChallengesMapper.INSTANCE, dataDto));
         }
         BaseResponse response = new DiscoverChallenges(list, total, page, perPage);
         response.setStatusCode(challengesDto.getStatusCode());
         response.setStatusMessage(challengesDto.getStatusMessage());
         response.setStatus(challengesDto.getStatus());
         mapped = companion.success(response);
      } catch (Throwable e) {
         // Catches Throwable, Errors included, so nothing thrown while mapping reaches the caller
         // as an exception.
         mapped = companion.failure(e);
      }
      return mapped;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each run gets its own instance, which holds the same dto reference.
      return (Continuation<Unit>) (Continuation) new MapContinuation(dto, (Continuation) completion);
   }
}
