/*
 * View binding for the camera_view layout, exposing its capture layout, focus view, photo and
 * switch images and video preview. inflate loads the layout and can add it to a parent, and bind
 * looks up each child in a fixed order and stops at the first one missing. That id's resource name
 * is reported in a NullPointerException, and the root is cast to FrameLayout.
 */
package com.zallalio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.camera.R;
import com.zallalio.camera.view.CaptureLayout;
import com.zallalio.camera.view.FoucsView;

/**
 * Generated class from viewBinding, do not modify.
 */
public final class CameraViewBinding {

	private final FrameLayout rootView;

	public final CaptureLayout captureLayout;

	public final FoucsView fouceView;

	public final ImageView imagePhoto;

	public final ImageView imageSwitch;

	public final VideoView videoPreview;

	private CameraViewBinding(FrameLayout rootView, CaptureLayout captureLayout,
			FoucsView fouceView, ImageView imagePhoto,
			ImageView imageSwitch, VideoView videoPreview) {
		this.rootView = rootView;
		this.captureLayout = captureLayout;
		this.fouceView = fouceView;
		this.imagePhoto = imagePhoto;
		this.imageSwitch = imageSwitch;
		this.videoPreview = videoPreview;
	}

	public FrameLayout getRootLayout() {
		return rootView;
	}

	public View getRoot() {
		return rootView;
	}

	public static CameraViewBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates unattached and adds the root by hand, so passing true for attachToParent needs a
	 * non-null parent.
	 */
	public static CameraViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.camera_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static CameraViewBinding bind(View rootView) {
		// On a missing child view, break out with its id and report it below.
		int id;
		// id is set before each lookup so a break carries the first missing child. For example, if
		// image_photo is absent, capture_layout and fouce_view were found, and the exception names
		// image_photo.
		missingId: {
			id = R.id.capture_layout;
			CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
			if (captureLayout == null) {
				break missingId;
			}

			id = R.id.fouce_view;
			FoucsView fouceView = ViewBindings.findChildViewById(rootView, id);
			if (fouceView == null) {
				break missingId;
			}

			id = R.id.image_photo;
			ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
			if (imagePhoto == null) {
				break missingId;
			}

			id = R.id.image_switch;
			ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
			if (imageSwitch == null) {
				break missingId;
			}

			id = R.id.video_preview;
			VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
			if (videoPreview == null) {
				break missingId;
			}

			// Reached only when all five children were found.
			return new CameraViewBinding((FrameLayout) rootView, captureLayout, fouceView,
					imagePhoto, imageSwitch, videoPreview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
