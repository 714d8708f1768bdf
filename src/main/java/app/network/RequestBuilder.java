/*
 * Fluent builder that collects the parts of a network request and checks them before creating a
 * Request. Each with, add and disable method changes this builder and returns it for chaining;
 * build validates the fields and passes them all to the Request constructor. Defaults are a JSON
 * content type, timeout 10, retry on, no interceptors, the default encryption key config,
 * encryption off and compression as CompressionUtils reports. The second constructor starts from
 * an existing Request instead.
 */
package app.network;

import android.net.Uri;

import ca.E_2;

import com.moengage.core.internal.rest.exceptions.InvalidRequestException;

import i9.K_2;
import i9.p_2;

import interceptor.Interceptor;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.NetworkDataEncryptionKey;

import org.json.JSONObject;

import serializers.JsonConvertersKt;

import utils.CompressionUtils;

public final class RequestBuilder {
   private Map headers;
   private E_2 jsonBody;
   private String contentType;
   private final Uri requestUri;
   private final HttpMethod requestType;
   private int timeout;
   private boolean retry;
   private List interceptors;
   private NetworkDataEncryptionKey encryptionKey;
   private boolean encrypted;
   private boolean compressed;

   public RequestBuilder(Uri uri, HttpMethod requestType) {
      super();
      this.requestUri = uri;
      this.requestType = requestType;
      this.headers = new LinkedHashMap();
      this.contentType = "application/json";
      this.timeout = 10;
      this.retry = true;
      this.interceptors = new ArrayList();
      this.encryptionKey = NetworkDataEncryptionKey.Companion.defaultConfig();
      this.compressed = CompressionUtils.isCompressionEnabled();
   }

   // Copies everything from the request except the compression flag.
   public RequestBuilder(Request request) {
      // Delegating first sets every default, then each copied field overwrites its default.
      this(request.getUri(), request.getRequestType());
      this.headers = K_2.u(request.getHeaders());
      this.jsonBody = request.getJsonBody();
      this.contentType = request.getContentType();
      this.timeout = request.getTimeout();
      this.retry = request.shouldRetry();
      this.interceptors = p_2.n0(request.getInterceptors());
      this.encryptionKey = request.getEncryptionKey();
      this.encrypted = request.isEncrypted();
   }

   public final RequestBuilder withJsonBody(E_2 jsonBody) {
      this.jsonBody = jsonBody;
      return this;
   }

   public final RequestBuilder addHeader(String headerKey, String headerValue) {
      // With the primary constructor's LinkedHashMap, headers keep insertion order, and a repeated
      // key only replaces its value without moving it.
      this.headers.put(headerKey, headerValue);
      return this;
   }

   public final RequestBuilder addInterceptors(List interceptors) {
      // Appended after any existing interceptors, keeping the given list's order.
      this.interceptors.addAll(interceptors);
      return this;
   }

   public final RequestBuilder addInterceptor(Interceptor interceptor) {
      this.interceptors.add(interceptor);
      return this;
   }

   public final Request build() throws InvalidKeyException {
      // Checks run in this order, so a GET with a body fails on the body even when the key is also
      // bad.
      if (this.requestType == HttpMethod.GET && this.jsonBody != null) {
         throw new InvalidRequestException("GET request cannot have a body.");
      } else if (this.encryptionKey.isEnabled() && (this.encryptionKey.getEncryptionKey().length() == 0 || this.encryptionKey.getVersion().length() == 0)) {
         // Reached whenever the key's own isEnabled is true, whatever withEncryption set; e.g. an
         // enabled key with an empty version throws even when encrypted is false. This exception
         // is checked and declared, while InvalidRequestException is undeclared and reaches
         // callers unchecked.
         throw new InvalidKeyException("Encryption key & version cannot be null.");
      } else {
         return new Request(this.requestType, this.headers, this.jsonBody, this.contentType, this.requestUri, this.timeout, this.retry, this.interceptors, this.encryptionKey, this.encrypted, this.compressed);
      }
   }

   public final RequestBuilder withEncryption(boolean encrypted) {
      this.encrypted = encrypted;
      return this;
   }

   public final RequestBuilder disableRetry() {
      // No method here turns retry back on.
      this.retry = false;
      return this;
   }

   public final RequestBuilder withEncryptionKey(NetworkDataEncryptionKey networkDataEncryptionKey) {
      this.encryptionKey = networkDataEncryptionKey;
      return this;
   }

   public final RequestBuilder withCompression(boolean compressed) {
      this.compressed = compressed;
      return this;
   }

   public final RequestBuilder withJsonBody(JSONObject jsonObject) {
      // Null clears the body; both withJsonBody overloads write the same field, so the last call
      // wins.
      this.jsonBody = jsonObject != null ? JsonConvertersKt.objectToElement(jsonObject) : null;
      return this;
   }
}
