/*
 * Holds four mutable static string keys for an asset's id, title, URL and type.
 */
package app.content;

public abstract  class AssetKeys {
    public static String assetIdKey = "asset_id";
    public static String assetTitleKey = "asset_title";
    public static String assetUrlKey = "asset_url";
    public static String assetTypeKey = "asset_type";
}
