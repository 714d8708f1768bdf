/*
 * Contract for a reflective callable: it can be invoked with positional or mapped arguments, and
 * it exposes its name, signature parts, nullable visibility and modifier flags.
 */
package reflect

public interface KCallable<out R> : KAnnotatedElement {

    public fun call(vararg args: Any?): R

    public fun callBy(args: Map<Any, Any?>): R

    public val name: String

    public val parameters: List<Any>

    public val returnType: KType

    public val typeParameters: List<Any>

    public val visibility: KVisibility?

    public val isAbstract: Boolean

    public val isFinal: Boolean

    public val isOpen: Boolean

    public val isSuspend: Boolean
}
