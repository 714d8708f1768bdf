package com.telvora.repository.models.mapped;

/**
 * Common base of the squad, staff and stats mappers; they use none of its members.
 */
public abstract class Tracker {
}
