/*
 * Turns a launch Intent into a single DeepLink delivered through an RxJava Observable. resolveLink
 * wraps emitLink in Observable.create, so the intent is parsed again for each subscriber. emitLink
 * reads an asset type and an asset URL from the extras and maps the numeric type to a DeepLink
 * subtype. An unlisted type becomes a match-centre link built from a remote-config template. For a
 * VIEW intent with data, emitLink instead splits the decoded data into a product id and a verify
 * string. Parsing errors become an UnknownLink.
 */
package com.telvora.ui.splash;

import app.content.AssetKeys;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Intent;
import android.os.BaseBundle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.net.URLDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** @noinspection ALL*/
public final class DeepLinkResolver {
   /**
    * Holds the match-centre URL template. The template is read on every buildMatchCentreUrl call,
    * not cached here.
    */
   private final FirebaseRemoteConfig remoteConfig;

   /**
    * Rejects a null config through the Kotlin null check.
    */
   public DeepLinkResolver(FirebaseRemoteConfig firebaseRemoteConfig) {
      Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
      this.remoteConfig = firebaseRemoteConfig;
   }

   /**
    * Takes exactly one of four paths: type and URL both present, type only, a VIEW action with
    * data, or none of these. Each path emits at most one item. A null intent yields an empty type,
    * an empty URL and a null action, so it ends on the last path with an UnknownLink.
    */
   private static final void emitLink(Intent intent, DeepLinkResolver resolver, ObservableEmitter emitter) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");

      try {
         BaseBundle extras;
         if (intent != null) {
            extras = intent.getExtras();
         } else {
            extras = null;
         }

         String action;
         if (intent != null) {
            action = intent.getAction();
         } else {
            action = null;
         }

         String intentData;
         // A missing data string counts as empty, so the VIEW branch below can test its length.
         if (intent == null || (intentData = intent.getDataString()) == null) {
            intentData = "";
         }

         String contentType;
         if (extras != null) {
            // Missing extras and a missing key both give "", which the branch tests below treat as
            // absent.
            String value = extras.getString(AssetKeys.assetTypeKey);
            if (value != null) {
               contentType = value;
            } else {
               contentType = "";
            }
         } else {
            contentType = "";
         }

         String assetUrl;
         if (extras != null) {
            String value = extras.getString(AssetKeys.assetUrlKey);
            if (value != null) {
               assetUrl = value;
            } else {
               assetUrl = "";
            }
         } else {
            assetUrl = "";
         }

         // Both values must be non-empty on this path. parseInt throws NumberFormatException for a
         // type such as "abc", and the catch below turns that into an UnknownLink, while "046"
         // parses as 46.
         if (contentType.length() > 0 && assetUrl.length() > 0) {
            // Each listed case emits and returns. For example, type "24" with URL "u" emits
            // SelectorLink("u"). Types 25–27 and 46–48 pass the raw type string into
            // LandingPageLink, and type 49 maps to an UnknownLink.
            switch (Integer.parseInt(contentType)) {
               case 24:
                  emitter.onNext(new DeepLink.SelectorLink(assetUrl));
                  return;
               case 25:
               case 26:
               case 27:
               case 46:
               case 47:
               case 48:
                  emitter.onNext(new DeepLink.LandingPageLink(assetUrl, contentType));
                  return;
               case 49:
                  emitter.onNext(new DeepLink.UnknownLink(""));
                  return;
               case 62:
                  emitter.onNext(DeepLink.GenericLink.INSTANCE);
                  return;
               case 70:
                  emitter.onNext(new DeepLink.ShopLink(assetUrl));
                  return;
               case 71:
                  emitter.onNext(DeepLink.MembershipPageLink.INSTANCE);
                  return;
               case 74:
                  emitter.onNext(new DeepLink.PartnersLink(assetUrl));
                  return;
               case 75:
                  emitter.onNext(new DeepLink.AuctionLink(assetUrl));
                  return;
               case 77:
                  emitter.onNext(DeepLink.PredictorLink.INSTANCE);
                  return;
               case 78:
                  emitter.onNext(DeepLink.PlayerOfWeekLink.INSTANCE);
                  return;
               case 80:
                  emitter.onNext(new DeepLink.EsaLink(assetUrl));
                  return;
               case 81:
                  emitter.onNext(new DeepLink.MyoJerseyLink(assetUrl));
                  return;
               case 83:
                  emitter.onNext(new DeepLink.AboutMiLink(assetUrl));
                  return;
               case 86:
                  emitter.onNext(DeepLink.GifCreatorLink.INSTANCE);
                  return;
               case 88:
                  emitter.onNext(new DeepLink.WebViewLink(assetUrl));
                  return;
               // Unlisted numbers leave the switch. For example, type "12" with URL "555" emits a
               // MatchCentreLink whose URL is the remote-config template with "555" written in.
               default:
                  break;
            }

            // Any other content type opens the match centre for the given match id.
            emitter.onNext(new DeepLink.MatchCentreLink(resolver.buildMatchCentreUrl(assetUrl)));
         } else if (contentType.length() > 0) {
            // With a type but no URL, only the exact strings "46", "47" and "48" emit, giving a
            // LandingPageLink with an empty URL. Every other type returns without emitting.
            // Because this compares strings, "046" emits nothing here, unlike on the parseInt
            // path.
            switch (contentType) {
               case "46":
               case "47":
               case "48":
                  break;
               default:
                  return;
            }

            emitter.onNext(new DeepLink.LandingPageLink(assetUrl, contentType));
         } else if (Intrinsics.areEqual(action, "android.intent.action.VIEW") && intentData.length() > 0) {
            // URLDecoder turns "+" into a space and "%xx" escapes into characters. A malformed
            // escape throws IllegalArgumentException, which the catch below handles.
            String decoded = URLDecoder.decode(intentData, "UTF-8");
            Intrinsics.checkNotNull(decoded);
            // The product id comes before '=', the verify string after it up to '&'.
            String productId = StringsKt.substringBefore(decoded, "=", decoded);
            // For "p1=v9&x" this gives productId "p1" and verifyString "v9". Without '=', the
            // product id is the whole string and the verify string is the whole string up to '&',
            // so "p1" gives "p1" for both. Without '&', the verify string runs to the end.
            String verifyString = StringsKt.substringBefore(StringsKt.substringAfter(decoded, "=", decoded), "&", StringsKt.substringAfter(decoded, "=", decoded));
            // Both parts are empty only when the decoded text starts with '=' followed at once by
            // '&' or by nothing, e.g. "=&x" or "=".
            if (verifyString.length() <= 0 && productId.length() <= 0) {
               emitter.onNext(new DeepLink.UnknownLink(""));
            } else {
               emitter.onNext(new DeepLink.MembershipLink(verifyString, productId));
            }
         } else {
            emitter.onNext(new DeepLink.UnknownLink(""));
         }
      } catch (Exception e) {
         // Failures while parsing, such as a bad number or a bad escape, reach the subscriber as
         // an UnknownLink rather than as an error.
         emitter.onNext(new DeepLink.UnknownLink(""));
      }

   }

   // Fills the match id into the match centre URL template from remote config.
   public final String buildMatchCentreUrl(String matchId) {
      Intrinsics.checkNotNullParameter(matchId, "matchId");
      String template = this.remoteConfig.getString("match_centre");
      Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
      // Replaces every occurrence, case-sensitively. With template "a/{{match_id}}/b" and id "555"
      // the result is "a/555/b". A template without the placeholder is returned unchanged.
      return StringsKt.replace(template, "{{match_id}}", matchId, false);
   }

   /**
    * Nothing is parsed until subscription. Each subscription reads the intent again and emits at
    * most one link.
    */
   public final Observable<DeepLink> resolveLink(Intent intent) {
      DeepLinkResolver resolver = this;
      Observable<DeepLink> observable = Observable.create(emitter -> emitLink(intent, resolver, emitter));
      Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
      return observable;
   }

   /**
    * Subclasses with fields implement equals and hashCode over those fields. The field-less kinds
    * are single shared instances with private constructors and compare by identity.
    */
   public abstract static class DeepLink {
      private DeepLink() {
      }

      // Used by the subclasses below.
      public DeepLink(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Emitted for asset type 88 and carries the asset URL unchanged.
       */
      public static final class WebViewLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public WebViewLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         /**
          * The toString label differs from the class name, so logs show GeneralWebView rather than
          * WebViewLink. The sibling classes below also use their own labels.
          */
         @Override
         public String toString() {
            return "GeneralWebView(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         /**
          * Equal only to another WebViewLink with an equal URL, consistent with hashCode, which is
          * the URL's hash.
          */
         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.WebViewLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.WebViewLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.WebViewLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Emitted for asset type 80 with the asset URL. Equality and hashing go by the URL alone.
       */
      public static final class EsaLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public EsaLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "ESAPage(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.EsaLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.EsaLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.EsaLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Emitted for asset type 81 with the asset URL. Equality and hashing go by the URL alone.
       */
      public static final class MyoJerseyLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public MyoJerseyLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "MYOJerseyPage(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.MyoJerseyLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.MyoJerseyLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.MyoJerseyLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Holds the filled-in template URL, not the raw match id. It is emitted for any numeric type
       * the switch does not list.
       */
      public static final class MatchCentreLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public MatchCentreLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "MatchCentre(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.MatchCentreLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.MatchCentreLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.MatchCentreLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Shared instance emitted for asset type 62. It has no equals override, so comparison is by
       * identity, which holds because the private constructor allows only this one instance.
       */
      public static final class GenericLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         public static final com.telvora.ui.splash.DeepLinkResolver.DeepLink.GenericLink INSTANCE = new GenericLink();

         private GenericLink() {
            super((DefaultConstructorMarker)null);
         }
      }

      /**
       * Emitted for asset type 70 with the asset URL. Equality and hashing go by the URL alone.
       */
      public static final class ShopLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public ShopLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "ShopNotification(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.ShopLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.ShopLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.ShopLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Emitted for asset type 24 with the asset URL. Equality and hashing go by the URL alone.
       */
      public static final class SelectorLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public SelectorLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "SelectorNotification(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.SelectorLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.SelectorLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.SelectorLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Shared instance emitted for asset type 77. It is compared by identity.
       */
      public static final class PredictorLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         public static final com.telvora.ui.splash.DeepLinkResolver.DeepLink.PredictorLink INSTANCE = new PredictorLink();

         private PredictorLink() {
            super((DefaultConstructorMarker)null);
         }
      }

      /**
       * Emitted for asset type 74 with the asset URL. Equality and hashing go by the URL alone.
       */
      public static final class PartnersLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public PartnersLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "PartnersAndSponsorsPage(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.PartnersLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.PartnersLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.PartnersLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Shared instance emitted for asset type 71. It is separate from MembershipLink, which comes
       * only from VIEW intents.
       */
      public static final class MembershipPageLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         public static final com.telvora.ui.splash.DeepLinkResolver.DeepLink.MembershipPageLink INSTANCE = new MembershipPageLink();

         private MembershipPageLink() {
            super((DefaultConstructorMarker)null);
         }
      }

      /**
       * Emitted for asset type 75 with the asset URL. Equality and hashing go by the URL alone.
       */
      public static final class AuctionLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public AuctionLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "AuctionPage(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.AuctionLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.AuctionLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.AuctionLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Shared instance emitted for asset type 78. It is compared by identity.
       */
      public static final class PlayerOfWeekLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         public static final com.telvora.ui.splash.DeepLinkResolver.DeepLink.PlayerOfWeekLink INSTANCE = new PlayerOfWeekLink();

         private PlayerOfWeekLink() {
            super((DefaultConstructorMarker)null);
         }
      }

      /**
       * Shared instance emitted for asset type 86. It is compared by identity.
       */
      public static final class GifCreatorLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         public static final com.telvora.ui.splash.DeepLinkResolver.DeepLink.GifCreatorLink INSTANCE = new GifCreatorLink();

         private GifCreatorLink() {
            super((DefaultConstructorMarker)null);
         }
      }

      /**
       * Emitted for asset type 83 with the asset URL. Equality and hashing go by the URL alone.
       */
      public static final class AboutMiLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public AboutMiLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "AboutMIPage(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.AboutMiLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.AboutMiLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.AboutMiLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Built only from VIEW-intent data. Either field may be empty, but emitLink never builds one
       * with both empty.
       */
      public static final class MembershipLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String verifyString;
         private final String productId;

         public MembershipLink(String verifyString, String productId) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(verifyString, "verifyString");
            Intrinsics.checkNotNullParameter(productId, "productId");
            this.verifyString = verifyString;
            this.productId = productId;
         }

         public final String getProductId() {
            return this.productId;
         }

         public final String getVerifyString() {
            return this.verifyString;
         }

         @Override
         public String toString() {
            return "Membership(verifyString=" + this.verifyString + ", productId=" + this.productId + ")";
         }

         @Override
         public int hashCode() {
            // Combines the two hashes as 31 times the verify-string hash plus the product-id hash.
            // Swapping the two values usually changes the result, and links that are equal always
            // hash alike.
            return this.verifyString.hashCode() * 31 + this.productId.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.MembershipLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.MembershipLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.MembershipLink)other;
               if (!Intrinsics.areEqual(this.verifyString, link.verifyString)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.productId, link.productId)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Every UnknownLink that emitLink creates gets an empty URL. No getter exposes it.
       */
      public static final class UnknownLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;

         public UnknownLink(String url) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
         }

         @Override
         public String toString() {
            return "UnknownLink(url=" + this.url + ")";
         }

         @Override
         public int hashCode() {
            return this.url.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.UnknownLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.UnknownLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.UnknownLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }

      /**
       * Keeps the raw type string, e.g. "46", next to the URL. The URL is empty when the type-only
       * branch built the link.
       */
      public static final class LandingPageLink extends com.telvora.ui.splash.DeepLinkResolver.DeepLink {
         private final String url;
         private final String contentType;

         public LandingPageLink(String url, String contentType) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            this.url = url;
            this.contentType = contentType;
         }

         public final String getContentType() {
            return this.contentType;
         }

         public final String getUrl() {
            return this.url;
         }

         @Override
         public String toString() {
            return "landingPage(url=" + this.url + ", contentType=" + this.contentType + ")";
         }

         @Override
         public int hashCode() {
            // Combines the hashes as 31 times the URL hash plus the type hash. This matches
            // equals, which compares the same two fields.
            return this.url.hashCode() * 31 + this.contentType.hashCode();
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof com.telvora.ui.splash.DeepLinkResolver.DeepLink.LandingPageLink)) {
               return false;
            } else {
               com.telvora.ui.splash.DeepLinkResolver.DeepLink.LandingPageLink link = (com.telvora.ui.splash.DeepLinkResolver.DeepLink.LandingPageLink)other;
               if (!Intrinsics.areEqual(this.url, link.url)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.contentType, link.contentType)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }
}
