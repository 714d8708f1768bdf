/*
 * Turns a jersey size response into a map from size category to the sizes offered for one jersey.
 * It picks the jersey whose membership id equals the product id given at construction. Missing
 * values are skipped or replaced with defaults, so a null response gives an empty map. Each
 * unavailable size is labelled with an " (Out of Stock)" suffix.
 */
package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.jerseySizes.JerseyItem;
import com.telvora.repository.models.api.jerseySizes.JerseySizeResponse;
import com.telvora.repository.models.api.jerseySizes.SizesItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class JerseySizeMapper implements Mapper<JerseySizeResponse, HashMap<String, ArrayList<SizeItem>>> {
    private final int productId;


    public JerseySizeMapper(int productId) {
        this.productId = productId;
    }

    @Override
    public HashMap<String, ArrayList<SizeItem>> mapFrom(JerseySizeResponse response) {
        HashMap<String, ArrayList<SizeItem>> hashMap = new HashMap<>();

        if (response != null) {
            Iterable<JerseyItem> jersey = response.getJersey();

            if (jersey != null) {
                // Every jersey with a matching membership id is processed, not just the first, and
                // a later match replaces categories already put by an earlier one.
                for (JerseyItem jerseyItem : jersey) {
                    if (jerseyItem != null) {
                        Integer membershipId = jerseyItem.getMembershipId();
                        int productId = this.productId;

                        // productId is an int, so membershipId is unboxed and compared by value.
                        if (membershipId != null && membershipId == productId) {
                            Iterable<SizesItem> sizes = jerseyItem.getSizes();

                            if (sizes != null) {
                                for (SizesItem sizesItem : sizes) {
                                    ArrayList<SizeItem> arrayList = new ArrayList<>();
                                    arrayList.clear();

                                    String emptyText = "";

                                    String category;
                                    // A null entry or a missing category maps to the "" key, and a
                                    // null entry still puts an empty list under that key.
                                    if (sizesItem == null || (category = sizesItem.getCategory()) == null) {
                                        category = emptyText;
                                    }
                                    if (sizesItem != null) {
                                        Iterable<com.telvora.repository.models.api.jerseySizes.SizeItem> size = sizesItem.getSize();

                                        if (size != null) {
                                            for (com.telvora.repository.models.api.jerseySizes.SizeItem sizeItem : size) {

                                                String displayName;
                                                if (sizeItem == null || (displayName = sizeItem.getDisplayName()) == null) {
                                                    displayName = emptyText;
                                                }
                                                Boolean available;
                                                // A missing availability flag counts as out of
                                                // stock.
                                                boolean isAvailable = sizeItem != null && (available = sizeItem.getAvailable()) != null ? available.booleanValue() : false;

                                                if (isAvailable) {
                                                    arrayList.add(new SizeItem(displayName, isAvailable));
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();

                                                    stringBuilder.append(displayName);
                                                    // For example, display name "M" with available false
                                                    // becomes "M (Out of Stock)" and is stored with
                                                    // false.
                                                    stringBuilder.append(" (Out of Stock)");

                                                    arrayList.add(new SizeItem(stringBuilder.toString(), isAvailable));
                                                }
                                            }
                                        }
                                    }

                                    // put replaces any list already stored for the same category,
                                    // so if two size groups share a category, only the last one is
                                    // kept.
                                    hashMap.put(category, arrayList);
                                }
                            }
                        }
                    }
                }
            }
        }

        return hashMap;
    }
}
