/*
 * Failure result for a network call, holding an integer error code and a message, with a
 * kotlinx.serialization serializer nested inside. Encoding goes from serialize to writeSelf, which
 * writes the code at index 0 and the message at index 1. Decoding in c reads the same indices and
 * records which of them arrived in a bit mask. It then builds the object through the mask
 * constructor, which checks that both are present. Companion.serializer hands out the single
 * serializer instance that the static block creates.
 */
package app.network;

import Z9.e_2;

import aa.c_2;
import aa.d_2;
import aa.f_2;

import ba.E_2;
import ba.J_2;
import ba.g0_2;
import ba.l0_2;
import ba.u0_2;
import ba.y0_2;

import kotlinx.serialization.UnknownFieldException;

public final class ResponseFailure implements NetworkResponse {
   private final int errorCode;
   private final String errorMessage;
   public static final Companion Companion = new Companion();

   /**
    * Direct constructor; it performs no field-presence check.
    */
   public ResponseFailure(int errorCode, String errorMessage) {
      super();
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
   }

   // Used by the serializer; seen1 is a bit mask of the decoded fields.
   public ResponseFailure(int seen1, int errorCode, String errorMessage, u0_2 serializationConstructorMarker) {
      // 3 means both bits, errorCode 1 and errorMessage 2; e.g. seen1 = 2 gives 2 & 3 = 2, so
      // g0_2.a gets the mask, 3 and the descriptor.
      if (3 != (seen1 & 3)) {
         g0_2.a(seen1, 3, ResponseFailure.ResponseFailureSerializer.INSTANCE.a());
      }

      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   /**
    * Indices 0 and 1 must match the order the names are registered in the static block and the
    * indices c reads.
    */
   public static final void writeSelf(ResponseFailure self, d_2 output, e_2 serialDesc) {
      output.l(serialDesc, 0, self.errorCode);
      output.s(serialDesc, 1, self.errorMessage);
   }

   public static final class ResponseFailureSerializer implements E_2 {
      public static final ResponseFailure.ResponseFailureSerializer INSTANCE;
      private static final e_2 descriptor;

      private ResponseFailureSerializer() {
      }

      @Override
      public X9.b_2[] e() {
         return E_2.a_2.a(this);
      }

      @Override
      public final e_2 a() {
         return descriptor;
      }

      @Override
      public void b(f_2 encoder, Object value) {
         serialize(encoder, (ResponseFailure) value);
      }

      @Override
      public final X9.b_2[] d() {
         // One entry per field in index order: J_2.a for errorCode and y0_2.a for errorMessage.
         return new X9.b_2[]{J_2.a, y0_2.a};
      }

      @Override
      public final ResponseFailure c(aa.e_2 decoder) {
         e_2 serialDescriptor = ResponseFailureSerializer.descriptor;
         c_2 input = decoder.c(serialDescriptor);
         int errorCode;
         String errorMessage;
         int seenFields;
         // When input.m() is true, both fields are taken at indices 0 and 1 with no loop, and the
         // mask is set to 3 outright.
         if (input.m()) {
            errorCode = input.p(serialDescriptor, 0);
            errorMessage = input.l(serialDescriptor, 1);
            seenFields = 3;
         } else {
            boolean decoding = true;
            errorCode = 0;
            seenFields = 0;
            errorMessage = null;

            // -1 marks the end of the encoded fields
            while (decoding) {
               int index = input.r(serialDescriptor);
               if (index == -1) {
                  decoding = false;
               } else if (index == 0) {
                  errorCode = input.p(serialDescriptor, 0);
                  // Each index ORs in its own bit, so fields arriving in either order still end at
                  // 3.
                  seenFields |= 1;
               } else if (index == 1) {
                  errorMessage = input.l(serialDescriptor, 1);
                  seenFields |= 2;
               } else {
                  // Only indices 0 and 1 belong to this class.
                  throw new UnknownFieldException(index);
               }
            }
         }

         input.b(serialDescriptor);
         // A partial mask reaches the constructor's check; e.g. seeing only index 0 gives 1 and
         // leaves errorMessage null.
         return new ResponseFailure(seenFields, errorCode, errorMessage, null);
      }

      public final void serialize(f_2 encoder, ResponseFailure value) {
         e_2 serialDescriptor = ResponseFailureSerializer.descriptor;
         d_2 output = encoder.c(serialDescriptor);
         ResponseFailure.writeSelf(value, output, serialDescriptor);
         output.b(serialDescriptor);
      }

      static {
         // INSTANCE is assigned before the descriptor is built, and the descriptor registers
         // errorCode then errorMessage, which fixes them at indices 0 and 1.
         ResponseFailure.ResponseFailureSerializer serializer = new ResponseFailure.ResponseFailureSerializer();
         INSTANCE = serializer;
         l0_2 serialDescriptor = new l0_2("com.moengage.core.internal.rest.ResponseFailure", serializer, 2);
         serialDescriptor.r("errorCode", false);
         serialDescriptor.r("errorMessage", false);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final X9.b_2 serializer() {
         return ResponseFailure.ResponseFailureSerializer.INSTANCE;
      }
   }
}
