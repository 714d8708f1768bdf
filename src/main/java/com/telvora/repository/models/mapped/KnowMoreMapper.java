/*
 * Converts a know-more response into a KnowMoreProductItem for one membership. It takes the first
 * membership whose id equals the constructor's productId, reads its header text, splits its footer
 * into trimmed lines and builds one KnowMoreItem per product. When the response, its memberships
 * list or a matching membership is missing, the result has an empty header, an empty footer list
 * and no items.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.StringsKt;

import com.telvora.repository.models.api.knowMore.KnowMoreResponse;
import com.telvora.repository.models.api.knowMore.MembershipsItem;
import com.telvora.repository.models.api.knowMore.ProductsItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KnowMoreMapper implements Mapper<KnowMoreResponse, KnowMoreProductItem> {
    private final int productId;


    public KnowMoreMapper(int productId) {
        this.productId = productId;
    }

    @Override
    public KnowMoreProductItem mapFrom(KnowMoreResponse response) {
        MembershipsItem membershipsItem;
        List<KnowMoreItem> list = new ArrayList<>();
        // Kept as the footer when no membership matches; a matching membership always replaces it
        // with a list of its own.
        List<String> footerLines = CollectionsKt.emptyList();

        String headerText = "";

        if (response != null) {
            Iterable<MembershipsItem> memberships = response.getMemberships();
            if (memberships != null) {
                // Find the first membership matching the product id
                Iterator<MembershipsItem> it = memberships.iterator();
                // Ends with membershipsItem holding the first non-null match, or null once the
                // iterator is exhausted. Later entries with the same id are ignored.
                while (true) {
                    if (it.hasNext()) {
                        membershipsItem = it.next();
                        if (membershipsItem != null) {
                            Integer id = membershipsItem.getId();
                            int productId = this.productId;
                            if (id != null && id.intValue() == productId) {
                                break;
                            }
                        }
                    } else {
                        membershipsItem = null;
                        break;
                    }
                }
                if (membershipsItem != null) {
                    String itemHeaderText = membershipsItem.getHeaderText();
                    if (itemHeaderText == null) {
                        itemHeaderText = "";
                    }
                    String footerText = membershipsItem.getFooterText();
                    List<String> parsedFooter = null;
                    if (footerText != null) {
                        // One trimmed entry per footer line
                        Iterable<String> lines = StringsKt.split(footerText, new String[]{"\n"}, false, 0);
                        if (lines != null) {
                            ArrayList<String> trimmedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
                            for (String line : lines) {
                                trimmedLines.add(StringsKt.trim((CharSequence) line).toString());
                            }
                            parsedFooter = trimmedLines;
                        }
                    }
                    
                    // A null footer text gives an empty list rather than null.
                    if (parsedFooter == null) {
                        parsedFooter = new ArrayList<>();
                    }
                    
                    footerLines = parsedFooter;

                    Iterable<ProductsItem> products = membershipsItem.getProducts();
                    if (products != null) {
                        for (ProductsItem productsItem : products) {
                            // A null product still yields an item, with an empty title and
                            // description and an empty image list.
                            KnowMoreItem knowMoreItem = new KnowMoreItem();
                            Boolean banner;
                            // A missing banner flag counts as false, so the product takes the
                            // image-list path.
                            boolean booleanValue = productsItem != null && (banner = productsItem.isBanner()) != null ? banner.booleanValue() : false;
                            if (booleanValue) {
                                List<String> thumbnail;
                                // Banners keep only the first thumbnail. getOrNull returns null
                                // for an empty list, and that null becomes "".
                                String bannerImage = productsItem != null && (thumbnail = productsItem.getThumbnail()) != null ? CollectionsKt.getOrNull(thumbnail, 0) : null;
                                if (bannerImage == null) {
                                    bannerImage = "";
                                }
                                knowMoreItem.setBannerImageUrl(bannerImage);
                            } else {
                                List<String> thumbnails;
                                if (productsItem == null || (thumbnails = productsItem.getThumbnail()) == null) {
                                    thumbnails = new ArrayList<>();
                                }
                                knowMoreItem.setImageUrl(thumbnails);
                            }
                            String title;
                            if (productsItem == null || (title = productsItem.getTitle()) == null) {
                                title = "";
                            }
                            knowMoreItem.setTitle(title);
                            String descriptionData;
                            knowMoreItem.setDescription(productsItem != null && (descriptionData = productsItem.getDescription()) != null ? descriptionData : "");
                            knowMoreItem.setBanner(booleanValue);
                            list.add(knowMoreItem);
                        }
                    }

                    // Set only when a membership matched, so otherwise the header stays "".
                    headerText = itemHeaderText;
                }
            }
        }

        // The constructor arguments are, in order, the header, the footer lines and the items.
        return new KnowMoreProductItem(headerText, footerLines, list);
    }
}
