package com.telvora.repository.models.mapped

/**
 * Turns one API value into what a screen shows: the mapped models implement it and fill themselves
 * (or a new value) from [t].
 */
interface Mapper<F, T> {
    fun mapFrom(t: F): T
}
