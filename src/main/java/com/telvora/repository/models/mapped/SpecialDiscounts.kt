/*
 * Holds four nullable SpecialDiscountItem values under backticked numeric names; any may be
 * absent.
 */
package com.telvora.repository.models.mapped

data class SpecialDiscounts(
        val `1`: SpecialDiscountItem?,
        val `3`: SpecialDiscountItem?,
        val `4`: SpecialDiscountItem?,
        val `5`: SpecialDiscountItem?)
