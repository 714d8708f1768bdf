/*
 * Serves both as one gallery image item and as the mapper that builds such items from album data.
 * mapFrom creates one PhotoGallery per gallery entry, fills in the album id, title and an image
 * URL, and appends each to this instance's internal list, which it returns. The image URL comes
 * from substituting {{image_path}} and {{file_name}} into imageBasePath. Parceling keeps only the
 * base path, share path and image URL, so id, title, position, listener and the list are lost.
 * onItemClicked reports the position to the listener.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.StringsKt;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvora.repository.models.api.photodetail.Album;
import com.telvora.repository.models.api.photodetail.ContentData;
import com.telvora.repository.models.api.photodetail.PhotosGalleryContent;
import com.telvora.repository.models.api.photodetail.PhotosGalleryData;
import com.telvora.repository.models.api.photodetail.PhotosGalleryItems;

import java.util.ArrayList;

import app.base2.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoGallery implements Mapper<PhotosGalleryData, ArrayList<PhotoGallery>>, Parcelable {

	public String imageId;
	public String imageUrl;
	/**
	 * URL template, copied into every item that mapFrom creates.
	 */
	private final String imageBasePath;
	private final String videoSharePath;
	/**
	 * Accumulates across calls, so calling mapFrom again appends to the earlier results.
	 */
	private ArrayList<PhotoGallery> PhotoGalleryList;
	private ClickListener listener;
	private String title;
	private int position;

	public PhotoGallery(String imageBasePath, String videoSharePath) {
		this.imageBasePath = imageBasePath;
		this.videoSharePath = videoSharePath;
		PhotoGalleryList = new ArrayList<>();
		title = "";
	}

	/**
	 * Throws if the id was never set. The following return is never reached.
	 */
	public final String getImageId() {
		String imageId = this.imageId;
		if (imageId != null) {
			return imageId;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("imageId");
			return null;
		}
	}

	public final String getImageUrl() {
		String imageUrl = this.imageUrl;
		if (imageUrl != null) {
			return imageUrl;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("imageUrl");
			return null;
		}
	}

	public final ClickListener getListener() {
		return listener;
	}

	public final ArrayList<PhotoGallery> getPhotoGalleryList() {
		return this.PhotoGalleryList;
	}

	public final int getPosition() {
		return position;
	}

	public final String getTitle() {
		return title;
	}

	public final void onItemClicked() {
		ClickListener clickListener = this.listener;
		if (clickListener != null) {
			// The position is sent as text. Without a listener a click does nothing.
			clickListener.onClick(String.valueOf(position));
		}
	}

	public final void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setListener(ClickListener clickListener) {
		listener = clickListener;
	}

	public final void setPhotoGalleryList(ArrayList<PhotoGallery> photoGalleryList) {
		PhotoGalleryList = photoGalleryList;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag)
	{
		parcel.writeString(imageBasePath);
		parcel.writeString(videoSharePath);
		// Throws if no image URL was set, so an item must have one before it is parceled. The
		// write order must match the reads in the Parcel constructor.
		parcel.writeString(getImageUrl());
	}


	public static final CREATOR CREATOR = new CREATOR();

	public static final class CREATOR implements Parcelable.Creator<PhotoGallery> {
		private CREATOR() {}

		@Override
		public PhotoGallery createFromParcel(Parcel in) {
			return new PhotoGallery(in);
		}

		@Override
		public PhotoGallery[] newArray(int size) {
			return new PhotoGallery[size];
		}
	}

	@Override
	public ArrayList<PhotoGallery> mapFrom(PhotosGalleryData photosGalleryData)
	{
		// photosGalleryData must not be null.
		PhotosGalleryContent imagesData = photosGalleryData.getImagesData();
		if(imagesData != null && imagesData.getItems() != null)
		{
			for(PhotosGalleryItems photosGalleryItems : imagesData.getItems())
			{
				PhotoGallery photoGallery = new PhotoGallery(imageBasePath, videoSharePath);

				ContentData content = photosGalleryData.getContent();
				Album album = content != null ? content.getData() : null;
				String albumId = album != null ? album.getAlbumId() : null;
				// Every image gets the album's id, or "0" when the album or its id is missing.
				photoGallery.setImageId(albumId != null ? albumId : "0");

				String imagePath = photosGalleryItems != null ? photosGalleryItems.getImagePath() : null;
				if (imagePath != null) {
					// Every "/0/" segment is replaced, case-sensitively. Example: "a/0/b/" becomes
					// "a/16-9/592-444/b/".
					imagePath = StringsKt.replace(imagePath, "/0/", "/16-9/592-444/", false);
				}

				// An entry without an image path, or a null entry, throws here.
				Intrinsics.checkNotNull(imagePath);
				// Example: template "{{image_path}}{{file_name}}" with path "a/16-9/592-444/" and
				// file "x.jpg" gives "a/16-9/592-444/x.jpg". A null file name is inserted as
				// "null".
				photoGallery.setImageUrl(StringsKt.replace(StringsKt.replace(imageBasePath, "{{image_path}}", imagePath, false), "{{file_name}}", String.valueOf(photosGalleryItems.getImageFileName()), false));

				String albumTitle = album != null ? album.getTitle() : null;
				photoGallery.title = albumTitle != null ? albumTitle : "";

				// The list is null only if setPhotoGalleryList was given null. In that case items
				// are dropped and null is returned.
				if (PhotoGalleryList != null) {
					PhotoGalleryList.add(photoGallery);
				}
			}
		}

		return PhotoGalleryList;
	}

	public PhotoGallery(Parcel parcel) {
		// Reads fields in the order writeToParcel wrote them. String.valueOf turns a null string
		// into "null".
		this(String.valueOf(parcel.readString()), (String.valueOf(parcel.readString())));

		setImageUrl(String.valueOf(parcel.readString()));
	}

}
