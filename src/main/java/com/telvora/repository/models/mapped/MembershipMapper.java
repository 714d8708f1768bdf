/*
 * Builds the list of membership cards shown to a user from a membership catalogue response,
 * merging in the user's profile, know-more display data, feature flags, an enabled-product list
 * and special-discount notes, all held in final fields set by the constructor. mapFrom first reads
 * the user's current and old product ids and builds a discount table with
 * Companion.mapDiscountItem, keyed by target product id. It then walks the catalogue entries in
 * order, producing one MembershipItem per entry with price, description, image URLs, buy-now
 * state, discount notes, button text and customization entries. The login branch carries state
 * across entries: once a non-blue active card has been matched, later entries take a different
 * branch, so entry order affects the result.
 */
package com.telvora.repository.models.mapped;

import analytics.CardType;

import android.graphics.Color;

import com.telvora.repository.models.MembershipEnabledList;
import com.telvora.repository.models.api.knowMore.KnowMoreResponse;
import com.telvora.repository.models.api.knowMore.MembershipsItem;
import com.telvora.repository.models.api.login.userprofile.CampaignJson;
import com.telvora.repository.models.api.login.userprofile.Data;
import com.telvora.repository.models.api.login.userprofile.User;
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse;
import com.telvora.repository.models.api.membership.Content;
import com.telvora.repository.models.api.membership.CustomizejsonItem;
import com.telvora.repository.models.api.membership.DataItem;
import com.telvora.repository.models.api.membership.DiscountItem;
import com.telvora.repository.models.api.membership.ImagedataItem;
import com.telvora.repository.models.api.membership.MembershipResponse;
import com.telvora.repository.models.api.membership.SkujsonItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * All context comes from constructor arguments; mapFrom reads these fields but never writes them,
 * so repeated calls with the same response differ only in the time-based version stamp placed in
 * each image URL.
 */
public final class MembershipMapper implements Mapper<MembershipResponse, List<? extends MembershipItem>> {
        /**
         * Holder for the stateless discount-table helpers, reachable as
         * MembershipMapper.Companion.
         */
        public static final Companion Companion = new Companion(null);
        /**
         * URL template holding {{image_path}}, {{file_name}} and {{version}} placeholders that
         * mapFrom fills for each card.
         */
        private final String baseImageUrl;
        /**
         * Source of the user's current product id, the old product id from the campaign data,
         * name, mobile number and email; any null link in each chain falls back to a default in
         * mapFrom.
         */
        private final UserProfileResponse userProfileResponse;
        /**
         * Know-more data whose entries, matched by id, give each card its thumbnail, carousel
         * name, disabled flag, disabled message and disabled-card image.
         */
        private final KnowMoreResponse knowMoreResponse;
        /**
         * Chooses between the logged-in and logged-out button branches at the end of each card's
         * mapping.
         */
        private final boolean isUserLoggedIn;
        /**
         * Must be true for any non-blue card's buy-now button to be enabled; the blue card ignores
         * it.
         */
        private final boolean isBuyNowEnabled;
        private final boolean isDiscountEnabled;
        /**
         * Comma-separated product ids whose buy-now may be enabled; a null list or null id string
         * leaves buy-now off for every non-blue card.
         */
        private final MembershipEnabledList enabledMembershipList;
        /**
         * Per-card note texts and colours; null skips all note handling, leaving the item's note
         * fields untouched.
         */
        private final SpecialDiscounts specialDiscount;

        public MembershipMapper(String baseImageUrl, UserProfileResponse userProfileResponse,
                        KnowMoreResponse knowMoreResponse, boolean isUserLoggedIn, boolean isBuyNowEnabled,
                        boolean isDiscountEnabled, MembershipEnabledList enabledMembershipList,
                        SpecialDiscounts specialDiscount) {
                this.baseImageUrl = baseImageUrl;
                this.userProfileResponse = userProfileResponse;
                this.knowMoreResponse = knowMoreResponse;
                this.isUserLoggedIn = isUserLoggedIn;
                this.isBuyNowEnabled = isBuyNowEnabled;
                this.isDiscountEnabled = isDiscountEnabled;
                this.enabledMembershipList = enabledMembershipList;
                this.specialDiscount = specialDiscount;
        }

        /**
         * Takes a bit mask: when bit 0x20 is set, isDiscountEnabled becomes false whatever value
         * was passed; every other argument passes through unchanged and marker is not read.
         */
        public MembershipMapper(String baseImageUrl, UserProfileResponse userProfileResponse,
                        KnowMoreResponse knowMoreResponse, boolean isUserLoggedIn, boolean isBuyNowEnabled,
                        boolean isDiscountEnabled, MembershipEnabledList enabledMembershipList,
                        SpecialDiscounts specialDiscount, int defaultsMask, DefaultConstructorMarker marker) {
                this(baseImageUrl, userProfileResponse, knowMoreResponse, isUserLoggedIn, isBuyNowEnabled,
                                (defaultsMask & 0x20) != 0 ? false : isDiscountEnabled, enabledMembershipList,
                                specialDiscount);
        }

        /**
         * Linear search returning the first entry whose id equals pId, skipping null entries and
         * null ids; a null list or no match gives null. Example: ids [3, null, 7] with pId 7
         * returns the third entry.
         */
        private MembershipsItem getMembershipProductImage(List<MembershipsItem> list, int pId) {
                if (list != null) {
                        for (MembershipsItem membershipItem : list) {
                                if (membershipItem != null) {
                                        Integer id = membershipItem.getId();
                                        if (id != null && id.intValue() == pId) {
                                                return membershipItem;
                                        }
                                }
                        }
                }
                return null;
        }

        /**
         * Returns true when one of the comma-separated ids equals productId.
         */
        private static boolean containsProductId(String ids, int productId) {
                // Split with no limit keeps empty pieces, so "5,,6" yields "5", "", "6"; each
                // piece is trimmed and compared with the decimal text of productId ignoring case,
                // which for digits is plain equality. Example: " 5 , 6" with productId 6 matches
                // on the second piece.
                for (String id : StringsKt.split(ids, new String[]{","}, false, 0)) {
                        if (StringsKt.equals(StringsKt.trim(id).toString(), String.valueOf(productId), true)) {
                                return true;
                        }
                }
                // Reached when no piece matched, which includes an empty ids string, since its
                // single empty piece never equals a number's text.
                return false;
        }

        /**
         * Returns an empty list when the response, its content or its data list is null; otherwise
         * exactly one item per data entry in the same order, with null entries mapped to default
         * values rather than dropped.
         */
        @Override
        public List<MembershipItem> mapFrom(MembershipResponse from) {
                List<MembershipItem> memberList = new ArrayList<>();
                Data data;
                User user;
                String productIdText;
                int productId;
                // The profile's product id text must be a decimal integer; a value like "abc"
                // makes parseInt throw NumberFormatException out of mapFrom. A missing profile,
                // data, user or id gives -1.
                if (userProfileResponse != null && (data = userProfileResponse.getData()) != null
                                && (user = data.getUser()) != null && (productIdText = user.getProductId()) != null) {
                        productId = Integer.parseInt(productIdText);
                } else {
                        productId = -1;
                }
                // A stored id of 0 is treated as the blue card, so such a user takes the blue-card
                // branches below, for example Renew or Upgrade on the other cards.
                if (productId == 0) {
                        productId = CardType.BLUE_CARD_ID.getCardId();
                }
                CampaignJson campaignJson;
                String oldProductIdText;
                Integer oldProductIdValue;
                int oldProductId;
                // Unlike the current id, the old product id is parsed leniently: a missing or
                // non-numeric value such as "x" gives 0, which mapDiscountItem treats as a new
                // user.
                if (userProfileResponse != null && (data = userProfileResponse.getData()) != null
                                && (user = data.getUser()) != null && (campaignJson = user.getCampaignJson()) != null
                                && (oldProductIdText = campaignJson.getOldProductId()) != null
                                && (oldProductIdValue = StringsKt.toIntOrNull(oldProductIdText)) != null) {
                        oldProductId = oldProductIdValue;
                } else {
                        oldProductId = 0;
                }
                Content content;
                List<DiscountItem> discounts;
                if (from != null && (content = from.getContent()) != null) {
                        discounts = content.getDiscount();
                } else {
                        discounts = null;
                }
                // Built once before the loop and read twice per card, by the price step and again
                // in the login branches; keys are target product ids, so the lookup uses the card
                // being shown.
                HashMap<Integer, DiscountItem> hashDiscount = Companion.mapDiscountItem(discounts, oldProductId);

                String mobileNumber;
                // Profile text fields default to empty strings and are copied onto every item; the
                // email is read from the data object, not the user object.
                if (userProfileResponse == null || (data = userProfileResponse.getData()) == null
                                || (user = data.getUser()) == null || (mobileNumber = user.getMobileNo()) == null) {
                        mobileNumber = "";
                }
                String email;
                if (userProfileResponse == null || (data = userProfileResponse.getData()) == null
                                || (email = data.getEmailId()) == null) {
                        email = "";
                }
                String userName;
                if (userProfileResponse == null || (data = userProfileResponse.getData()) == null
                                || (user = data.getUser()) == null || (userName = user.getName()) == null) {
                        userName = "";
                }

                // get content from know more screen
                List<MembershipsItem> membershipList;
                // Null know-more data makes every carousel lookup return null, so thumbnails,
                // names and messages become empty and no card counts as disabled.
                if (knowMoreResponse != null) {
                        membershipList = knowMoreResponse.getMemberships();
                } else {
                        membershipList = null;
                }
                // These early returns come after all profile values are read, so the parseInt
                // above still runs when the response carries no content.
                if (from == null || (content = from.getContent()) == null) {
                        return memberList;
                }
                List<DataItem> dataItems = content.getData();
                if (dataItems == null) {
                        return memberList;
                }
                // set once the user's active card (other than the blue card) has been mapped
                boolean activeCardFound = false;
                // Entry order matters: once a non-blue active card has been matched, every later
                // entry takes the branch with a shown but disabled button.
                for (DataItem dataItem : dataItems) {
                        MembershipItem item = new MembershipItem();
                        Integer dataProductId;
                        int curProductId;
                        // A null entry or missing product id gives -1 as this card's id.
                        if (dataItem != null && (dataProductId = dataItem.getProductId()) != null) {
                                curProductId = dataProductId;
                        } else {
                                curProductId = -1;
                        }
                        String assetTitle;
                        if (dataItem == null || (assetTitle = dataItem.getAssetTitle()) == null) {
                                assetTitle = "";
                        }
                        item.setMembershipCardName(assetTitle);
                        item.setUserEmailId(email);
                        item.setUserMobileNumber(mobileNumber);
                        item.setUserFullName(userName);
                        item.setMembershipProductId(curProductId);
                        List<SkujsonItem> skujson;
                        SkujsonItem firstSku;
                        Integer cardPrice;
                        // Only the first SKU is read; CollectionsKt.first throws
                        // NoSuchElementException on an empty list, so a present skujson must hold
                        // at least one entry. A null first element gives a null price.
                        if (dataItem != null && (skujson = dataItem.getSkujson()) != null
                                        && (firstSku = CollectionsKt.first(skujson)) != null) {
                                cardPrice = firstSku.getProductPrice();
                        } else {
                                cardPrice = null;
                        }
                        // A missing price gives null. The discount pass below may replace this
                        // value with the discount's total amount.
                        item.setMembershipCardPrice(cardPrice != null ? cardPrice.toString() : null);

                        // check for discount and apply it
                        if (cardPrice == null || cardPrice.intValue() != 0) {
                                // Runs for a missing price or any nonzero price. The lookup finds
                                // the discount whose toProductId equals this card; with no match
                                // the item keeps its catalogue price and no display or discounted
                                // price is set here.
                                DiscountItem discountItem = hashDiscount.get(curProductId);
                                if (discountItem != null) {
                                        Integer actualPrice = discountItem.getActualPrice();
                                        item.setMembershipDisplayPrice(actualPrice != null ? actualPrice.toString() : null);
                                        Integer totalAmount = discountItem.getTotalAmount();
                                        item.setMembershipDiscountedPrice(totalAmount != null ? totalAmount.toString() : null);
                                        Integer cardTotalAmount = discountItem.getTotalAmount();
                                        item.setMembershipCardPrice(cardTotalAmount != null ? cardTotalAmount.toString() : null);
                                        Integer discountPercent = discountItem.getDiscountPercent();
                                        item.setMembershipDiscountPercent(discountPercent != null ? discountPercent.toString()
                                                        : null);
                                        Integer percent = discountItem.getDiscountPercent();
                                        // Example: percent 15 marks the card discounted; 0, a
                                        // negative value or a missing percent leaves it not
                                        // discounted, while the strings above are still set.
                                        item.setDiscountedMembership((percent != null ? percent.intValue() : 0) > 0);
                                }
                        } else {
                                // A price of exactly 0 shows FREE and skips the table here; the
                                // Upgrade and logged-out branches below can still overwrite this
                                // display price when a discount entry exists.
                                item.setMembershipDisplayPrice("FREE");
                        }
                        String shortDesc;
                        if (dataItem == null || (shortDesc = dataItem.getShortDesc()) == null) {
                                shortDesc = "";
                        }
                        // Split with no limit keeps empty pieces: "Fast entry || Lounge" gives
                        // ["Fast entry", "Lounge"] after trimming, while an empty description
                        // gives a list with one empty string, not an empty list.
                        List<String> descParts = StringsKt.split(shortDesc, new String[]{"||"}, false, 0);
                        // Presized to the piece count; collectionSizeOrDefault uses 10 only when
                        // the iterable is not a collection.
                        ArrayList<String> description = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(descParts, 10));
                        for (String part : descParts) {
                                description.add(StringsKt.trim(part).toString());
                        }
                        item.setMembershipCardDescription(description);

                        List<ImagedataItem> imagedata;
                        ImagedataItem firstImage;
                        String imagePath;
                        // Both image fields come from the first image entry only; as with the SKU
                        // list, an empty imagedata list makes first() throw
                        // NoSuchElementException.
                        if (dataItem == null || (imagedata = dataItem.getImagedata()) == null
                                        || (firstImage = CollectionsKt.first(imagedata)) == null
                                        || (imagePath = firstImage.getImagePath()) == null) {
                                imagePath = "";
                        }
                        String imageFileName;
                        if (dataItem == null || (imagedata = dataItem.getImagedata()) == null
                                        || (firstImage = CollectionsKt.first(imagedata)) == null
                                        || (imageFileName = firstImage.getImageFileName()) == null) {
                                imageFileName = "";
                        }
                        // Placeholders are replaced case-sensitively in the order path, file name,
                        // version. Example: template "{{image_path}}/{{file_name}}?v={{version}}"
                        // with path "cards" and file "gold.png" gives "cards/gold.png?v=" followed
                        // by the current time in milliseconds, so the URL differs on every call.
                        item.setMembershipCardUrl(StringsKt.replace(StringsKt.replace(StringsKt.replace(baseImageUrl,
                                        "{{image_path}}", imagePath, false), "{{file_name}}", imageFileName, false),
                                        "{{version}}", String.valueOf(System.currentTimeMillis()), false));

                        //Urls for carousel displays all the membership cards
                        MembershipsItem membershipCarouselImageUrl = getMembershipProductImage(membershipList, curProductId);
                        // The know-more entry is matched by this card's product id; with no match,
                        // every field read from it below falls back to an empty string or false.
                        String thumbnailUrl;
                        if (membershipCarouselImageUrl == null
                                        || (thumbnailUrl = membershipCarouselImageUrl.getThumbnailUrl()) == null) {
                                thumbnailUrl = "";
                        }
                        item.setMembershipProductUrl(thumbnailUrl);
                        String displayName;
                        if (membershipCarouselImageUrl == null
                                        || (displayName = membershipCarouselImageUrl.getDisplayName()) == null) {
                                displayName = "";
                        }
                        item.setMembershipCarousalCardName(displayName);

                        Integer productSkuId;
                        int skuId;
                        // The SKU id comes from the same first SKU as the price and defaults to
                        // -1; it is used only for the customization entries at the end.
                        if (dataItem != null && (skujson = dataItem.getSkujson()) != null
                                        && (firstSku = CollectionsKt.first(skujson)) != null
                                        && (productSkuId = firstSku.getProductSkuId()) != null) {
                                skuId = productSkuId;
                        } else {
                                skuId = -1;
                        }
                        Boolean disabled;
                        boolean isMembershipDisabled;
                        // Only an explicit true from the know-more entry disables the card; a
                        // missing entry or null flag leaves it enabled.
                        if (membershipCarouselImageUrl != null && (disabled = membershipCarouselImageUrl.isDisabled()) != null) {
                                isMembershipDisabled = disabled;
                        } else {
                                isMembershipDisabled = false;
                        }
                        item.setMembershipDisabled(isMembershipDisabled);

                        // The blue card's buy-now depends only on the disabled flag, ignoring both
                        // isBuyNowEnabled and the enabled list.
                        if (curProductId == CardType.BLUE_CARD_ID.getCardId()) {
                                item.setBuyNowButtonEnabled(!isMembershipDisabled);
                        } else {
                                boolean buyNowButtonEnabled;
                                // A non-blue card needs all three: the global switch on, the card
                                // not disabled, and its id in the enabled list. Example: switch
                                // on, not disabled, ids "4,9": card 9 gives true, card 5 gives
                                // false.
                                if (isBuyNowEnabled && !isMembershipDisabled) {
                                        String enabledProductIds;
                                        Boolean isProductEnabled;
                                        if (enabledMembershipList != null
                                                        && (enabledProductIds = enabledMembershipList.getEnabled_product_ids()) != null) {
                                                // Each comma-separated id is trimmed and compared
                                                // with the id, ignoring case. So "5,6" enables
                                                // products 5 and 6.
                                                isProductEnabled = containsProductId(enabledProductIds, curProductId);
                                        } else {
                                                isProductEnabled = null;
                                        }
                                        // An absent enabled list or ids leaves buy-now off.
                                        buyNowButtonEnabled = Boolean.TRUE.equals(isProductEnabled);
                                } else {
                                        buyNowButtonEnabled = false;
                                }
                                item.setBuyNowButtonEnabled(buyNowButtonEnabled);
                        }

                        // An empty message is stored when there is no matching know-more entry or
                        // it carries no message.
                        String disabledMessage;
                        if (membershipCarouselImageUrl == null
                                        || (disabledMessage = membershipCarouselImageUrl.getDisabledMessage()) == null) {
                                disabledMessage = "";
                        }
                        item.setMembershipDisabledMessage(disabledMessage);

                        // Notes apply only to the four card types keyed below; any other id finds
                        // nothing in the map and leaves the note fields at their defaults.
                        if (specialDiscount != null) {
                                // Values come from get1, get3, get4 and get5 and may be null, in
                                // which case that card's lookup returns null and its note handling
                                // is skipped.
                                Map<Integer, SpecialDiscountItem> discountNoteMap = MapsKt.mapOf(
                                                TuplesKt.to(CardType.BLUE_CARD_ID.getCardId(), specialDiscount.get1()),
                                                TuplesKt.to(CardType.SILVER_CARD_ID.getCardId(), specialDiscount.get3()),
                                                TuplesKt.to(CardType.GOLD_CARD_ID.getCardId(), specialDiscount.get4()),
                                                TuplesKt.to(CardType.JUNIOR_CARD_ID.getCardId(), specialDiscount.get5()));
                                SpecialDiscountItem discountNote = discountNoteMap.get(curProductId);
                                if (discountNote != null) {
                                        String specialDiscountText = discountNote.getSpecialDiscountText();
                                        // Only text that is empty after trimming hides the note;
                                        // null is not equal to "", so a null text takes the show
                                        // branch and stores null as the note text.
                                        if (Intrinsics.areEqual(specialDiscountText != null
                                                        ? StringsKt.trim(specialDiscountText).toString() : null, "")) {
                                                item.setShowMembershipDiscountNote(false);
                                        } else {
                                                item.setShowMembershipDiscountNoteText(discountNote.getSpecialDiscountText());
                                                item.setShowMembershipDiscountNote(true);
                                        }
                                        // Same rule for the early-bird text: blank hides it,
                                        // anything else, including null, stores the text and shows
                                        // it.
                                        String earlyBirdDiscountText = discountNote.getEarlyBirdDiscountText();
                                        if (Intrinsics.areEqual(earlyBirdDiscountText != null
                                                        ? StringsKt.trim(earlyBirdDiscountText).toString() : null, "")) {
                                                item.setShowEarlyVisibility(false);
                                        } else {
                                                item.setEarlyBirdDiscountNoteText(discountNote.getEarlyBirdDiscountText());
                                                item.setShowEarlyVisibility(true);
                                        }
                                        // This colour test runs after the text test and overwrites
                                        // its visibility result, so the final early-bird flag
                                        // depends only on the colour. String.valueOf turns a null
                                        // colour into "null", which is not empty, so null shows
                                        // the note and then falls back to "#000000".
                                        if (Intrinsics.areEqual(String.valueOf(discountNote.getEarlyBirdDiscountTextHexColor()), "")) {
                                                item.setShowEarlyVisibility(false);
                                        } else {
                                                item.setShowEarlyVisibility(true);
                                                // Color.parseColor throws IllegalArgumentException
                                                // for text it cannot parse, such as "#12345"; the
                                                // catch falls back to black so a bad colour does not
                                                // abort the mapping.
                                                try {
                                                        String earlyBirdDiscountTextHexColor = discountNote.getEarlyBirdDiscountTextHexColor();
                                                        if (earlyBirdDiscountTextHexColor == null) {
                                                                earlyBirdDiscountTextHexColor = "#000000";
                                                        }
                                                        item.setEarlyBirdDiscountNoteColor(Color.parseColor(earlyBirdDiscountTextHexColor));
                                                } catch (IllegalArgumentException e) {
                                                        item.setEarlyBirdDiscountNoteColor(Color.BLACK);
                                                }
                                        }
                                        // Same pattern for the special note: this colour test sets
                                        // the final showMembershipDiscountNote flag, overriding
                                        // the text test above.
                                        if (Intrinsics.areEqual(String.valueOf(discountNote.getSpecialDiscountTextHexColor()), "")) {
                                                item.setShowMembershipDiscountNote(false);
                                        } else {
                                                item.setShowMembershipDiscountNote(true);
                                                // An unparseable special-note colour falls back to
                                                // black in the same way as the early-bird colour.
                                                try {
                                                        String specialDiscountTextHexColor = discountNote.getSpecialDiscountTextHexColor();
                                                        if (specialDiscountTextHexColor == null) {
                                                                specialDiscountTextHexColor = "#000000";
                                                        }
                                                        item.setShowMembershipDiscountNoteColor(Color.parseColor(specialDiscountTextHexColor));
                                                } catch (IllegalArgumentException e) {
                                                        item.setShowMembershipDiscountNoteColor(Color.BLACK);
                                                }
                                        }
                                }
                        }

                        // Logged in, the user's own card is shown active with no buy-now button;
                        // if the user holds the blue card, other cards become Renew or Upgrade;
                        // otherwise other cards show a Buy Now button but are not enabled.
                        if (isUserLoggedIn) {
                                if (!activeCardFound) {
                                        if (curProductId == productId) {
                                                // Matching the blue card does not set
                                                // activeCardFound, so later cards still reach the
                                                // Renew/Upgrade branch; matching any other card sets
                                                // it, and the item settings are otherwise identical.
                                                if (productId == CardType.BLUE_CARD_ID.getCardId()) {
                                                        item.setShowBuyNowButton(false);
                                                        item.setCardActive(true);
                                                        item.setEnabled(true);
                                                } else {
                                                        item.setShowBuyNowButton(false);
                                                        item.setCardActive(true);
                                                        item.setEnabled(true);
                                                        activeCardFound = true;
                                                }
                                        } else if (productId == CardType.BLUE_CARD_ID.getCardId()) {
                                                // The user holds the blue card or had id 0: the card
                                                // named as the old product reads Renew and any other
                                                // reads Upgrade. Example: oldProductId 7 gives Renew
                                                // on card 7 and Upgrade on card 9.
                                                item.setShowBuyNowButton(true);
                                                item.setButtonText(curProductId == oldProductId ? "Renew" : "Upgrade");
                                                item.setEnabled(true);
                                                // A disabled card swaps its image for the know-more
                                                // disabled image only when that URL is non-blank; a
                                                // blank or missing one keeps the templated URL.
                                                if (isMembershipDisabled) {
                                                        String disabledCardImageUrl;
                                                        if (membershipCarouselImageUrl != null
                                                                        && (disabledCardImageUrl = membershipCarouselImageUrl.getDisabledCardImageUrl()) != null
                                                                        && !StringsKt.isBlank(disabledCardImageUrl)) {
                                                                item.setMembershipCardUrl(membershipCarouselImageUrl.getDisabledCardImageUrl());
                                                        }
                                                }
                                                // Re-applies the discount entry without the
                                                // price-zero guard used earlier, so a FREE card that
                                                // has a discount entry gets its display price
                                                // overwritten. Missing fields in the entry give null
                                                // values and a not-discounted flag.
                                                if (hashDiscount.containsKey(curProductId)) {
                                                        DiscountItem discount = hashDiscount.get(curProductId);
                                                        Integer actualPrice;
                                                        String displayPrice;
                                                        if (discount != null && (actualPrice = discount.getActualPrice()) != null) {
                                                                displayPrice = actualPrice.toString();
                                                        } else {
                                                                displayPrice = null;
                                                        }
                                                        item.setMembershipDisplayPrice(displayPrice);
                                                        Integer totalAmount;
                                                        String discountedPrice;
                                                        if (discount != null && (totalAmount = discount.getTotalAmount()) != null) {
                                                                discountedPrice = totalAmount.toString();
                                                        } else {
                                                                discountedPrice = null;
                                                        }
                                                        item.setMembershipDiscountedPrice(discountedPrice);
                                                        String cardPriceText;
                                                        if (discount != null && (totalAmount = discount.getTotalAmount()) != null) {
                                                                cardPriceText = totalAmount.toString();
                                                        } else {
                                                                cardPriceText = null;
                                                        }
                                                        item.setMembershipCardPrice(cardPriceText);
                                                        Integer discountPercent;
                                                        String discountPercentText;
                                                        if (discount != null && (discountPercent = discount.getDiscountPercent()) != null) {
                                                                discountPercentText = discountPercent.toString();
                                                        } else {
                                                                discountPercentText = null;
                                                        }
                                                        item.setMembershipDiscountPercent(discountPercentText);
                                                        int percent;
                                                        if (discount != null && (discountPercent = discount.getDiscountPercent()) != null) {
                                                                percent = discountPercent;
                                                        } else {
                                                                percent = 0;
                                                        }
                                                        item.setDiscountedMembership(percent > 0);
                                                }
                                        } else {
                                                // The user's id is neither this card nor the blue
                                                // card, including -1 when the profile has none: Buy
                                                // Now is shown but the item is not enabled.
                                                item.setShowBuyNowButton(true);
                                                item.setButtonText("Buy Now");
                                                item.setEnabled(false);
                                        }
                                } else {
                                        // Reached only after a non-blue active card was matched:
                                        // the blue card reads Enroll Now and others Buy Now, all
                                        // shown but not enabled.
                                        if (curProductId == CardType.BLUE_CARD_ID.getCardId()) {
                                                item.setButtonText("Enroll Now");
                                        } else {
                                                item.setButtonText("Buy Now");
                                        }
                                        item.setShowBuyNowButton(true);
                                        item.setEnabled(false);
                                }
                        } else {
                                // Logged out, every card is enabled with a shown button; the
                                // disabled-image swap and discount re-application work as in the
                                // Upgrade branch.
                                if (curProductId == CardType.BLUE_CARD_ID.getCardId()) {
                                        item.setButtonText("Enroll Now");
                                } else {
                                        item.setButtonText("Buy Now");
                                }

                                if (isMembershipDisabled) {
                                        String disabledCardImageUrl;
                                        if (membershipCarouselImageUrl != null
                                                        && (disabledCardImageUrl = membershipCarouselImageUrl.getDisabledCardImageUrl()) != null
                                                        && !StringsKt.isBlank(disabledCardImageUrl)) {
                                                item.setMembershipCardUrl(membershipCarouselImageUrl.getDisabledCardImageUrl());
                                        }
                                }
                                // Same re-application as the Upgrade branch, including overwriting
                                // a FREE display price when a discount entry exists for this card.
                                if (hashDiscount.containsKey(curProductId)) {
                                        DiscountItem discount = hashDiscount.get(curProductId);
                                        Integer actualPrice;
                                        String displayPrice;
                                        if (discount != null && (actualPrice = discount.getActualPrice()) != null) {
                                                displayPrice = actualPrice.toString();
                                        } else {
                                                displayPrice = null;
                                        }
                                        item.setMembershipDisplayPrice(displayPrice);
                                        Integer totalAmount;
                                        String discountedPrice;
                                        if (discount != null && (totalAmount = discount.getTotalAmount()) != null) {
                                                discountedPrice = totalAmount.toString();
                                        } else {
                                                discountedPrice = null;
                                        }
                                        item.setMembershipDiscountedPrice(discountedPrice);
                                        String cardPriceText;
                                        if (discount != null && (totalAmount = discount.getTotalAmount()) != null) {
                                                cardPriceText = totalAmount.toString();
                                        } else {
                                                cardPriceText = null;
                                        }
                                        item.setMembershipCardPrice(cardPriceText);
                                        Integer discountPercent;
                                        String discountPercentText;
                                        if (discount != null && (discountPercent = discount.getDiscountPercent()) != null) {
                                                discountPercentText = discountPercent.toString();
                                        } else {
                                                discountPercentText = null;
                                        }
                                        item.setMembershipDiscountPercent(discountPercentText);
                                        int percent;
                                        if (discount != null && (discountPercent = discount.getDiscountPercent()) != null) {
                                                percent = discountPercent;
                                        } else {
                                                percent = 0;
                                        }
                                        item.setDiscountedMembership(percent > 0);
                                }
                                // Set after the discount step regardless of the disabled flag;
                                // whether the buy-now button itself is enabled was decided earlier
                                // through setBuyNowButtonEnabled.
                                item.setShowBuyNowButton(true);
                                item.setEnabled(true);
                        }

                        // A fresh list per card; it is attached to the item only after its first
                        // entry is added, so for a card with no usable customization entries
                        // setJerseyList is never called.
                        List<JerseyDetailsItem> listJersey = new ArrayList<>();
                        if (dataItem != null) {
                                List<CustomizejsonItem> customizejson = dataItem.getCustomizejson();
                                if (customizejson != null) {
                                        for (CustomizejsonItem jersey : customizejson) {
                                                JerseyDetailsItem jerseyItem = new JerseyDetailsItem();
                                                // Each entry carries the card's SKU price rather
                                                // than any discounted price, quantity 1, the card id
                                                // and the first SKU id.
                                                jerseyItem.setProductPrice(cardPrice);
                                                jerseyItem.setQuantity(1);
                                                jerseyItem.setProductId(curProductId);
                                                jerseyItem.setCustomizeText(jersey != null ? jersey.getCustomizeName() : null);
                                                jerseyItem.setProductSkuId(skuId);
                                                jerseyItem.setCustomizeTypeId(jersey != null ? jersey.getProductCustomizeId() : null);
                                                Integer customizePrice = jersey != null ? jersey.getCustomizePrice() : null;
                                                // A null customization entry or a missing price is
                                                // skipped. The next check throws for a missing actual
                                                // price.
                                                if (customizePrice == null) {
                                                        continue;
                                                }
                                                jerseyItem.setCustomizePrice(customizePrice);
                                                Integer customizeActualPrice = jersey.getCustomizeActualPrice();
                                                Intrinsics.checkNotNull(customizeActualPrice);
                                                jerseyItem.setCustomizeActualPrice(customizeActualPrice);
                                                listJersey.add(jerseyItem);
                                                item.setJerseyList(listJersey);
                                        }
                                }
                        }
                        // Every data entry yields one item, a null entry included.
                        memberList.add(item);
                }
                return memberList;
        }

        /**
         * Helpers keep no state, so each call rebuilds its table from the list passed in.
         */
        public static final class Companion {
                private Companion() {
                }

                public Companion(DefaultConstructorMarker marker) {
                        this();
                }

                /**
                 * Builds the full table and returns the entry whose toProductId equals productId,
                 * or null. Example: one entry from 1 to 4 with oldUser 0 and loginUserProductId 0
                 * gives that entry for productId 4 and null for 5. The second argument acts as the
                 * old product id, so 0 selects new-user entries.
                 */
                public final DiscountItem getDiscount(List<DiscountItem> list, int loginUserProductId, int productId) {
                        HashMap<Integer, DiscountItem> hashMap = mapDiscountItem(list, loginUserProductId);
                        return hashMap.containsKey(Integer.valueOf(productId)) ? hashMap.get(Integer.valueOf(productId)) : null;
                }

                /**
                 * Keeps discount entries that start from the user's old product and match the
                 * user's kind, keyed by target product id; a later entry with the same target
                 * replaces an earlier one.
                 */
                public final HashMap<Integer, DiscountItem> mapDiscountItem(List<DiscountItem> list, int oldProductId) {
                        int oldId = oldProductId;
                        // An old product id of 0 marks a new user, whose offers are the entries
                        // listed as starting from product 1.
                        boolean newUser = oldProductId == 0;
                        if (newUser) {
                                oldId = 1;
                        }

                        HashMap<Integer, DiscountItem> hashDiscount = new HashMap<>();
                        if (list != null) {
                                // Each element is read without a null check, so the list must hold
                                // no null entries.
                                for (DiscountItem discountItem : list) {
                                        Integer fromProductId = discountItem.getFromProductId();
                                        // Missing from and to ids default to 0; a missing oldUser
                                        // flag defaults to 1, so isOldUser is true only for an
                                        // explicit 0.
                                        int fromId = fromProductId != null ? fromProductId.intValue() : 0;
                                        Integer toProductId = discountItem.getToProductId();
                                        int toId = toProductId != null ? toProductId.intValue() : 0;
                                        Integer oldUser = discountItem.getOldUser();
                                        boolean isOldUser = (oldUser != null ? oldUser.intValue() : 1) == 0;

                                        // Kept when the source id matches and newUser equals
                                        // isOldUser. Example: a new user (old id 0, so 1) keeps
                                        // entries from 1 with oldUser 0; a user with old id 7
                                        // keeps entries from 7 whose oldUser is missing or
                                        // nonzero.
                                        if (fromId == oldId && newUser == isOldUser) {
                                                hashDiscount.put(toId, discountItem);
                                        }
                                }
                        }
                        // Empty when the list is null or no entry qualifies; never null.
                        return hashDiscount;
                }
        }
}
