/*
 * Launches the camera or a picker from an Activity (the stored context is cast to one) and
 * resolves the result to a file path. takePhoto inserts a MediaStore row and keeps its Uri in
 * photoUri; doPhoto later queries the DATA column of that Uri, or of the Uri a picker returned for
 * SELECT_PIC_BY_PICK_PHOTO. Camera results therefore need takePhoto and doPhoto to be called on
 * the same instance. doGoToImg and doGoToPhone use their own request codes, and doGoToPhone has
 * the camera write a file under IMAGE_CACHE_PATH_3 named by the static localTempImageFileName.
 */
package com.fentedor.mediclientcbd.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fentedor.mediclientcbd.constant.StrRes;

import java.io.File;
import java.util.Date;

/** 
 * @ClassName: SelectPictureUtils 
 * @Description: 选择图片，调用相机照相，或者从系统图库选择图片
 */
public class SelectPictureUtils
{
	/**
	 * Must be an Activity, since every launch and query casts it to one.
	 */
	private Context mContext;

	public SelectPictureUtils(Context context)
	{
		this.mContext = context;
	}

	/**
	 * Set by takePhoto or by doPhoto for a pick result, and read by doPhoto's query.
	 */
	private Uri photoUri;
	private String picPath;
	
	/**
	 * Static, so the latest takePhoto or doGoToPhone call on any instance overwrites it.
	 */
	public static String localTempImageFileName = "";
	
	// 相机拍照
	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
	// 本地图册取图
	public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
	// 去图库
	public static final int FLAG_CHOOSE_IMG = 1005;
	// 去拍照
	public static final int FLAG_CHOOSE_PHONE = 1006;
	public static final int FLAG_MODIFY_FINISH = 1007;

	/**
	 * 启动相机，用于拍照
	 */
	public void takePhoto()
	{
		// Without storage only a toast is shown.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			// 获取相机权限的时候android里面的Camera 直接调用系统库的Camera，uri
			// 它是统一的资源标识符，用来唯一标识我们数据存储对象,照片获取存储uri路径,是一个类似file:///
			// 的东东。 但是需要注意的是，如果我们这时直接打开我们的相册(照片默认占用内存比较大，多了很容易出现oom)都找不到我们刚刚拍好的照片，因为照片没有被扫描到。
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 其中的output就是要直接把对应相片保存至FileUri中去，Camera已经有这个能力了
			localTempImageFileName = "";
			// The current time in milliseconds followed by .png.
			localTempImageFileName = String.valueOf((new Date()).getTime()) + ".png";
			// Each cache directory is created before the path under the third one is built.
			FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_1);
			FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_2);
			FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_3);
			String newFilePath = StrRes.IMAGE_CACHE_PATH_3 + localTempImageFileName;
			ContentValues values = new ContentValues();
	        values.put(MediaStore.Images.Media.TITLE, newFilePath);
			// The camera writes into this MediaStore row; newFilePath is only stored as the row's
			// title, not used as the output file.
			photoUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			((Activity) mContext).startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
		} else
		{
			Toast.makeText(mContext, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 从本地图库获取图片
	 */
	public void pickPhoto()
	{
		Intent intent = new Intent();
		// 开启Pictures画面Type设定为image
		intent.setType("image/*");
		// 使用Intent.ACTION_GET_CONTENT这个Action
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// 取得相片后返回本画面
		((Activity) mContext).startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
	}

	/**
	 * 选择图片后，获取图片的路径
	 *
	 * @param requestCode
	 * @param data
	 */
	public String doPhoto(int requestCode, Intent data)
	{

		// Only a pick result takes its Uri from data; any other code reuses the photoUri left by
		// takePhoto.
		if (requestCode == SELECT_PIC_BY_PICK_PHOTO)  //从相册取图片，有些手机有异常情况，请注意
		{
			if (data == null)
			{
				return null;
			}
			photoUri = data.getData();
			if (photoUri == null)
			{
				return null;
			}
		}

		String[] pojo = {MediaStore.Images.Media.DATA};

		@SuppressWarnings("deprecation")
		Cursor cursor = ((Activity) mContext).managedQuery(photoUri, pojo, null, null, null);
		picPath = null;
		if (cursor != null)
		{
			int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
			cursor.moveToFirst();
			picPath = cursor.getString(columnIndex);
			// The cursor is closed here only below API 14; from 14 on it is left to the activity
			// that manages it.
			if (Integer.parseInt(Build.VERSION.SDK) < 14)
			{
				cursor.close();
			}
		}

		// Null when there is no cursor or the DATA column is null.
		if (picPath != null)
		{
			return picPath;
		} else
		{
			return null;
		}
	}

	/**
	 * 选择图库获取图片
	 */
	public void doGoToImg(Context context)
	{
		Intent i = new Intent();
		// The result arrives with FLAG_CHOOSE_IMG, a code that doPhoto does not read a Uri for.
		i.setAction(Intent.ACTION_PICK);
		i.setType("image/*");
		((Activity) context).startActivityForResult(i, FLAG_CHOOSE_IMG);
	}

	/**
	 * 开启相机
	 */
	public void doGoToPhone(Context context)
	{
		// Without mounted storage this returns silently, with no toast.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			try
			{
				localTempImageFileName = String.valueOf((new Date()).getTime()) + ".png";
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_1);
				FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_2);
				FileUtils.createDirFile(StrRes.IMAGE_CACHE_PATH_3);
				String imageName = localTempImageFileName;
				String newFilePath = StrRes.IMAGE_CACHE_PATH_3 + imageName;
				// The file is created first and passed as a file Uri; a missing camera activity is
				// caught and ignored.
				File file = FileUtils.createNewFile(newFilePath);
				Uri uri_photo = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri_photo);
				((Activity) context).startActivityForResult(intent, FLAG_CHOOSE_PHONE);
			} catch (ActivityNotFoundException e)
			{
			}
		}
	}
}
