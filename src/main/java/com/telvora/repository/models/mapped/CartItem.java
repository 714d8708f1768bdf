/*
 * Gson model of one cart line. Each field is bound to a JSON key through SerializedName, and the
 * numbers are boxed Integer, so an absent key leaves null rather than 0. The getters and setters
 * read and write the fields with no checks.
 */
package com.telvora.repository.models.mapped;

import com.google.gson.annotations.SerializedName;

public final class CartItem {
    @SerializedName("category")
    private String category;
    @SerializedName("customize_text")
    private String customizeText;
    @SerializedName("customize_type_id")
    private Integer customizeTypeId;
    /**
     * This key is capitalised unlike the others, and Gson matches names case-sensitively, so the
     * JSON must use Product_Id exactly.
     */
    @SerializedName("Product_Id")
    private Integer productId;
    @SerializedName("product_price")
    private Integer productPrice;
    @SerializedName("product_sku_id")
    private Integer productSkuId;
    /**
     * Null when the key is missing; unboxing it to int would then throw NullPointerException.
     */
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("size")
    private String size;

    public final String getCategory() {
        return this.category;
    }

    public final String getCustomizeText() {
        return this.customizeText;
    }

    public final Integer getCustomizeTypeId() {
        return this.customizeTypeId;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final Integer getProductPrice() {
        return this.productPrice;
    }

    public final Integer getProductSkuId() {
        return this.productSkuId;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final String getSize() {
        return this.size;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setCustomizeText(String customizeText) {
        this.customizeText = customizeText;
    }

    public final void setCustomizeTypeId(Integer customizeTypeId) {
        this.customizeTypeId = customizeTypeId;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final void setProductPrice(Integer productPrice) {
        this.productPrice = productPrice;
    }

    public final void setProductSkuId(Integer productSkuId) {
        this.productSkuId = productSkuId;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final void setSize(String size) {
        this.size = size;
    }

}
