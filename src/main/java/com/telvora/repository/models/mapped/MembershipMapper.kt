/*
 * Turns a membership catalogue response into one display-ready MembershipItem per product, with
 * the user's contact details, product assets, prices, discounts and purchase button state. mapFrom
 * walks the response items in order and fills each item. It looks up product assets from the
 * know-more list through getMembershipProductImage, and looks up discounts in a map built once by
 * mapDiscountItem. The firstMembershipCard flag carries over from one item to the next, so the
 * order of the response items decides which branch later cards take. The companion functions let
 * other code run the same discount rules without a mapper instance.
 */
package com.telvora.repository.models.mapped

import analytics.CardType.BLUE_CARD_ID
import com.telvora.repository.models.MembershipEnabledList
import com.telvora.repository.models.api.knowMore.KnowMoreResponse
import com.telvora.repository.models.api.knowMore.MembershipsItem
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse
import com.telvora.repository.models.api.membership.DiscountItem
import com.telvora.repository.models.api.membership.MembershipResponse

class MembershipMapper(
    private val baseImageUrl: String,
    private val userProfileResponse: UserProfileResponse?,
    private val knowMoreResponse: KnowMoreResponse?,
    private val isUserLoggedIn: Boolean,
    private val isBuyNowEnabled: Boolean,
    private val isDiscountEnabled: Boolean = false,
    private val enabledMembershipList: MembershipEnabledList?
) : Mapper<MembershipResponse?, List<MembershipItem>> {

    /**
     * Linear search that returns the first entry whose id equals productId; a null list or no
     * match gives null.
     */
    private fun getMembershipProductImage(dataList: List<MembershipsItem?>?, productId: Int): MembershipsItem? {
        dataList?.forEach { item ->
            if (item?.id == productId)
                return item
        }
        return null
    }

    override fun mapFrom(t: MembershipResponse?): List<MembershipItem> {
        val list: MutableList<MembershipItem> = mutableListOf()

        // A missing product id becomes -1, and an id of 0 is treated as the blue card: "0" maps to
        // BLUE_CARD_ID.id and "5" maps to 5.
        val myCardId = (userProfileResponse?.data?.user?.productId?.toInt() ?: -1).let {
            if (it == 0) BLUE_CARD_ID.id else it
        }
        // A missing or non-numeric old product id becomes 0, which mapDiscountItem reads as the
        // user never having held a paid card.
        val myExpiredCardId =
            userProfileResponse?.data?.user?.campaignJson?.oldProductId?.toIntOrNull() ?: 0
        // Stays true until the user's own paid card is reached; after that, every later card falls
        // into the non-first branch.
        var firstMembershipCard = true

        // When discounts are off the map is empty, so every containsKey check below fails and no
        // discount is applied.
        val discountMap = if (isDiscountEnabled) {
            mapDiscountItem(t?.content?.discount, myExpiredCardId)
        } else {
            HashMap<Int, DiscountItem>()
        }

        val mobileNo = userProfileResponse?.data?.user?.mobileNo
        val emailId = userProfileResponse?.data?.emailId
        val fullName = userProfileResponse?.data?.user?.name

        val memberships = knowMoreResponse?.memberships

        t?.content?.data?.forEach { item ->
            val membershipItem = MembershipItem()
            with(membershipItem) {
                val productId = item?.productId ?: -1
                // Only the first SKU is used, both here and for price; a missing SKU gives -1.
                val skuId = item?.skujson?.firstOrNull()?.productSkuId ?: -1

                membershipCardName = item?.assetTitle ?: ""
                userEmailId = emailId ?: ""
                userMobileNumber = mobileNo ?: ""
                userFullName = fullName ?: ""
                membershipProductId = productId
                membershipCardPrice = item?.skujson?.firstOrNull()?.productPrice?.toString()
                // A price of 0 is shown as "FREE"; a null price leaves both price fields null.
                membershipDisplayPrice =
                    if (item?.skujson?.firstOrNull()?.productPrice == 0) "FREE" else item?.skujson?.firstOrNull()?.productPrice?.toString()
                // A description of "Gym || Spa" becomes ["Gym", "Spa"]; an empty description gives
                // a list holding one empty string.
                membershipCardDescription =
                    (item?.shortDesc ?: "").split("||").map { benefitString -> benefitString.trim() }

                // Fills the URL template placeholders; the version is the current time, so the URL
                // differs on every mapping.
                membershipCardUrl = baseImageUrl.replace(
                    "{{image_path}}", item?.imagedata?.firstOrNull()?.imagePath ?: ""
                ).replace(
                    "{{file_name}}", item?.imagedata?.firstOrNull()?.imageFileName ?: ""
                ).replace(
                    "{{version}}", "${System.currentTimeMillis()}"
                )
                val membershipProductImage = getMembershipProductImage(memberships, productId)
                with(membershipProductImage) {
                    membershipProductUrl = this?.thumbnailUrl ?: ""
                    membershipCarousalCardName = this?.displayName ?: ""
                    membershipDisabled = this?.isDisabled ?: false

                    // For the blue card only the disabled flag counts; any other card also needs
                    // the global flag and its id in the list. With "3, 7" and product 7, the
                    // trimmed "7" matches and the button is enabled; a null list gives false.
                    if (productId == BLUE_CARD_ID.id)
                        buyNowButtonEnabled = !membershipDisabled
                    else
                        //the product id is looked up in the comma-separated enabled ids
                        buyNowButtonEnabled =
                            isBuyNowEnabled && !membershipDisabled &&
                                enabledMembershipList?.enabled_product_ids?.split(",")
                                    ?.any { it.trim() == productId.toString() } == true

                    membershipDisabledMessage = this?.disabledMessage ?: ""
                }

                if (isUserLoggedIn) {
                    if (firstMembershipCard) {
                        //no need to show any button for my card; here it shows card status
                        if (productId == myCardId) {
                            if (myCardId == BLUE_CARD_ID.id) {
                                //if my card is free card
                                showBuyNowButton = false
                                cardActive = true
                                enabled = true
                                // Holding the free card keeps the flag true, so every later card
                                // is still compared against myCardId.
                                firstMembershipCard = true
                            } else {
                                //if my card is paid card
                                showBuyNowButton = false
                                cardActive = true
                                enabled = true
                                // Holding a paid card clears the flag, so every card after this
                                // one gets a disabled purchase button.
                                firstMembershipCard = false
                            }
                        } else { //for rest of the cards
                            // A free-card holder may buy any other card; the card that expired is
                            // offered as "Renew", the rest as "Upgrade".
                            if (myCardId == BLUE_CARD_ID.id) {
                                //if my card is free card
                                showBuyNowButton = true
                                // Read before the containsKey check, so it may be null; it is only
                                // applied when the key exists.
                                val discountItem = discountMap[productId]
                                buttonText =
                                    if (productId == myExpiredCardId) "Renew" else "Upgrade"
                                enabled = true

                                if (membershipDisabled)
                                    // Swaps in the disabled artwork when the product is disabled;
                                    // the button itself stays enabled.
                                    setDisabledCardImage(this, membershipProductImage)

                                //show discount if discount is enabled
                                if (discountMap.containsKey(productId)) {
                                    setDiscount(this, discountItem)
                                }
                            } else {
                                //if my card is paid card
                                showBuyNowButton = true
                                buttonText = "Buy Now"
                                // The user holds a paid card that has not been reached yet in the
                                // list, so this card shows its button but disabled.
                                enabled = false
                            }
                        }
                    } else {
                        //if my card is paid card
                        buttonText = if (productId == BLUE_CARD_ID.id) "Enroll Now" else "Buy Now"
                        showBuyNowButton = true
                        enabled = false
                    }
                } else { //if user not loggedIn
                    // Logged-out users see every card enabled, with discounts applied where
                    // present.
                    buttonText = if (productId == BLUE_CARD_ID.id) "Enroll Now" else "Buy Now"

                    if (membershipDisabled)
                        setDisabledCardImage(this, membershipProductImage)

                    //show discount if discount is enabled
                    if (discountMap.containsKey(productId)) {
                        val discountItem = discountMap[productId]
                        setDiscount(this, discountItem)
                    }

                    showBuyNowButton = true
                    enabled = true
                }

                // The discount note appears only for logged-out users on non-blue cards while
                // discounts are enabled.
                showMembershipDiscountNote =
                    !isUserLoggedIn && productId != BLUE_CARD_ID.id && isDiscountEnabled

                //adding customize text
                val jerseysInfo: MutableList<JerseyDetailsItem> = mutableListOf()
                // Customisations without a price are skipped through return@forEach; jerseyList is
                // assigned only after one is added, so with none it keeps its default.
                item?.customizejson?.forEach { customizeObj ->
                    val jerseyDetailsItem = JerseyDetailsItem()
                    jerseyDetailsItem.productPrice = item?.skujson?.firstOrNull()?.productPrice
                    jerseyDetailsItem.quantity = 1
                    jerseyDetailsItem.productId = productId
                    jerseyDetailsItem.customizeText = customizeObj?.customizeName
                    jerseyDetailsItem.productSkuId = skuId
                    jerseyDetailsItem.customizeTypeId = customizeObj?.productCustomizeId
                    jerseyDetailsItem.customizePrice = customizeObj?.customizePrice ?: return@forEach
                    jerseysInfo.add(jerseyDetailsItem)
                    jerseyList = jerseysInfo
                }
            }
            list.add(membershipItem)
        }
        return list
    }

    /**
     * Replaces the card URL only when a non-blank disabled image URL exists; otherwise the
     * template URL stays.
     */
    private fun setDisabledCardImage(
        membershipItem: MembershipItem, membershipProductImage: MembershipsItem?
    ) {
        membershipProductImage?.disabledCardImageUrl?.takeIf { it.isNotBlank() }
            ?.also { membershipItem.membershipCardUrl = it }
    }

    /**
     * The display price becomes the actual price before discount, while the card price and
     * discounted price become the total charged. discountedMembership is true only for a percent
     * above 0, and a null item nulls the prices.
     */
    private fun setDiscount(
        item: MembershipItem, discountItem: DiscountItem?
    ) {
        with(item) {
            membershipDisplayPrice = discountItem?.actualPrice?.toString()
            membershipDiscountedPrice = discountItem?.totalAmount?.toString()
            membershipCardPrice = discountItem?.totalAmount?.toString()
            membershipDiscountPercent = discountItem?.discountPercent?.toString()
            discountedMembership = (discountItem?.discountPercent ?: 0) > 0
        }
    }

    companion object {
        /**
         * Builds the whole map on each call and returns the entry for productId, or null when no
         * rule targets it.
         */
        fun getDiscount(
            discounts: List<DiscountItem>?,
            myExpiredCardProductId: Int,
            productId: Int
        ): DiscountItem? {
            val discountMap = mapDiscountItem(discounts, myExpiredCardProductId)

            return if (discountMap.containsKey(productId)) {
                discountMap[productId]
            } else {
                null
            }
        }

        /**
         * Keys rules by target product. With expired id 0, rules from product 1 marked oldUser 0
         * are kept. With expired id 4, rules from 4 are kept when oldUser is missing or nonzero. A
         * later rule for the same target overwrites an earlier one.
         */
        fun mapDiscountItem(
            discounts: List<DiscountItem>?, myExpiredCardProductId: Int
        ): HashMap<Int, DiscountItem> = HashMap<Int, DiscountItem>().apply {
            val isBothFree = myExpiredCardProductId == 0
            val fromCardProductId =
                if (isBothFree) 1 else myExpiredCardProductId
            discounts?.forEach { item ->
                val fromProductId = item.fromProductId ?: 0
                val toProductId = item.toProductId ?: 0
                val isNew = (item.oldUser ?: 1) == 0
                if (fromProductId == fromCardProductId && isBothFree == isNew)
                    this[toProductId] = item
            }
        }
    }
}
