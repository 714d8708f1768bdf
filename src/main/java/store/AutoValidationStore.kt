package store

/**
 * Whether the auto-validated session the host handed over is a guest's (Koin single).
 */
class AutoValidationStore {
    @Volatile
    private var guest: Boolean = false

    fun setGuest(guest: Boolean) {
        this.guest = guest
    }

    fun isGuest(): Boolean = guest
}
