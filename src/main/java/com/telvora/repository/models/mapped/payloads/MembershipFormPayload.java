/*
 * Carries a membership form body: a list of cart items, a product id, a shipment address and a
 * login flag, each mapped to its JSON key by @SerializedName. The annotations rename keys, so the
 * Java names differ from what is written; cartDetails is keyed cartdetails and
 * shipmentAddressPayload is keyed shipmentadd.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;
import com.telvora.repository.models.mapped.CartItem;

import java.util.ArrayList;

public final class MembershipFormPayload {
    @SerializedName("cartdetails")
    private ArrayList<CartItem> cartDetails = null;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("shipmentadd")
    private ShipmentAddressPayload shipmentAddressPayload;

    /**
     * Held as a String, not a boolean, so the caller chooses the text; isLoginUser() returns it
     * unchanged and returns null until setLoginUser is called.
     */
    @SerializedName("is_login_user")
    private String isLoginUser;

    public final ArrayList<CartItem> getCartDetails() {
        return this.cartDetails;
    }

    public final void setCartDetails(ArrayList<CartItem> cartDetails) {
        this.cartDetails = cartDetails;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    public final void setProductId(Integer productId) {
        this.productId = productId;
    }

    public final ShipmentAddressPayload getShipmentAddressPayload() {
        return this.shipmentAddressPayload;
    }

    public final void setShipmentAddressPayload(ShipmentAddressPayload shipmentAddressPayload) {
        this.shipmentAddressPayload = shipmentAddressPayload;
    }

    public final String isLoginUser() {
        return this.isLoginUser;
    }

    public final void setLoginUser(String isLoginUser) {
        this.isLoginUser = isLoginUser;
    }
}
