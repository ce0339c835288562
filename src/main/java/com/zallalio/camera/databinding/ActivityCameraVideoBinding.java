/*
 * View binding for the activity_camera_video layout. inflate loads the layout and can attach it to
 * a parent, and bind looks up the jcameraview child, throwing NullPointerException with its
 * resource name when it is absent. bind casts the root to RelativeLayout, so the root must be one.
 */
package com.zallalio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.camera.R;
import com.zallalio.camera.view.JCameraView;

/**
 * Generated class from viewBinding, do not modify.
 */
public final class ActivityCameraVideoBinding {

	private final RelativeLayout rootView;

	public final JCameraView jcameraview;

	private ActivityCameraVideoBinding(RelativeLayout rootView,
			JCameraView jcameraview) {
		this.rootView = rootView;
		this.jcameraview = jcameraview;
	}

	public RelativeLayout getRootLayout() {
		return rootView;
	}

	public View getRoot() {
		return rootView;
	}

	public static ActivityCameraVideoBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The layout is inflated unattached and then added by hand, so passing true for attachToParent
	 * needs a non-null parent.
	 */
	public static ActivityCameraVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_camera_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityCameraVideoBinding bind(View rootView) {
		// On a missing child view, break out with its id and report it below.
		int id;
		missingId: {
			id = R.id.jcameraview;
			JCameraView jcameraview = ViewBindings.findChildViewById(rootView, id);
			if (jcameraview == null) {
				break missingId;
			}

			return new ActivityCameraVideoBinding((RelativeLayout) rootView, jcameraview);
		}
		// Reached only through the break, with id still holding the child that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
