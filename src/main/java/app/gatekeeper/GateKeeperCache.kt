/*
 * Keeps gatekeeper flags per app id in concurrent maps; setting replaces an app's whole map, and a
 * later duplicate name overwrites an earlier one.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {

    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns null for an unknown app id.
        return cache[appId]?.values?.toList()
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        cache[appId] = ConcurrentHashMap<String, GateKeeper>().apply {
            gateKeeperList.forEach { this[it.name] = it }
        }
    }
}
