/*
 * Three types, each paired with a distinct integer value from 1 to 3.
 */
package enums

enum class AddType(val value: Int) {
    VideoType(1), NativeAddType(2), BannerAddType(3);
}
