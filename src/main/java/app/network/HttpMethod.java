/*
 * Request verbs for RequestBuilder; build refuses a body only with GET.
 */
package app.network;

public enum HttpMethod {
   GET,
   POST,
   PUT,
   DELETE;
}
