/*
 * Holds a single flag for whether JavaScript is enabled, with a Companion default that turns it
 * on. The class has no serializer, so instances are only built in code, either directly or through
 * getDefault.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JavascriptConfig {
   private final boolean javascriptEnabled;
   public static final Companion Companion = new Companion(null);

   public final boolean isJavascriptEnabled() {
      return this.javascriptEnabled;
   }

   public JavascriptConfig(boolean javascriptEnabled) {
      this.javascriptEnabled = javascriptEnabled;
   }

   @Override
   public String toString() {
      return "JavascriptConfig(isJavascriptEnabled=" + this.javascriptEnabled + ')';
   }

   public static final class Companion {
      public final JavascriptConfig getDefault() {
         return new JavascriptConfig(true);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
