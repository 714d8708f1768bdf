/*
 * A Gson-mapped model holding a priority flag and a raw JSONObject of skills, and its toString
 * lists both fields.
 */
package com.telvora.repository.models.mapped

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class SkillSet(
    @SerializedName("has_priority")
    val hasPriority: Boolean = false,
    @SerializedName("skills")
    val skills: JSONObject? = null
) {
    override fun toString(): String {
        return "SkillSet(hasPriority=$hasPriority, skills=$skills)"
    }
}
