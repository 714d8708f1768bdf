/*
 * Holds a list of gallery items, each a gallery_id with a thumbnail string, carried in one
 * ArrayList under data.
 */
package com.telvora.repository.models.mapped.payloads;

import java.util.ArrayList;

public final class DeletePreviewGifPayload {
    /**
     * Null until setData is called. The setter stores the caller's list itself, so later changes
     * to that list show up in the payload.
     */
    private ArrayList<Data> data;

    public static final class Data {
        private Integer gallery_id;

        private String thumbnail;

        public final Integer getGallery_id() {
            return this.gallery_id;
        }

        public final String getThumbnail() {
            return this.thumbnail;
        }

        public final void setGallery_id(Integer gallery_id) {
            this.gallery_id = gallery_id;
        }

        public final void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }

    public final ArrayList<Data> getData() {
        return this.data;
    }

    public final void setData(ArrayList<Data> arrayList) {
        this.data = arrayList;
    }
}
