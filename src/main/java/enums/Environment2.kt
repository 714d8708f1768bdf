/*
 * Two environments, each carrying a lowercase label string.
 */
package enums

enum class Environment2(val label: String) {
    PROD("prod"),
    DEV("dev")
}
