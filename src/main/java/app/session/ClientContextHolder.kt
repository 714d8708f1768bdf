/*
 * Holds a Context assigned after construction. Reading clientContext before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.session

import android.content.Context

class ClientContextHolder {
    lateinit var clientContext: Context
}
