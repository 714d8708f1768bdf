package enums

enum class Environment(val label: String) {
    DEFAULT("default"), PROD("prod")
}
