/*
 * A full-screen, horizontally snapping pager of wallpapers that lets the user download, share,
 * favourite or apply the wallpaper currently in view. The snap listener keeps currentPosition, and
 * every button handler reads it to pick the wallpaper. Each action goes through
 * performWallpaperAction, which first obtains storage permission, then reuses a file already in
 * the download folder or downloads it, and then toasts, shares or opens the cropper. Crop results
 * later come back through setAsWallpaper, which fits the bitmap to the display with
 * fitBitmapToScreen and applies it according to the saved action field. The floating menu is shown
 * and hidden with view property animators whose positions come from offsets measured after the
 * first layout.
 */
package com.zenrovik.neymarwallpaperhd.main.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovik.neymarwallpaperhd.R;
import com.zenrovik.neymarwallpaperhd.base.broadcast.WallpaperBroadcasts;
import com.zenrovik.neymarwallpaperhd.base.fragment.BaseFragment;
import com.zenrovik.neymarwallpaperhd.base.listener.QueryListener;
import com.zenrovik.neymarwallpaperhd.base.model.CategoryModel;
import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;
import com.zenrovik.neymarwallpaperhd.base.utils.CenterZoomLayoutManager;
import com.zenrovik.neymarwallpaperhd.base.utils.NetworkUtils;
import com.zenrovik.neymarwallpaperhd.base.utils.ScreenUtils;
import com.zenrovik.neymarwallpaperhd.constant.IWallpaperConstant;
import com.zenrovik.neymarwallpaperhd.main.activity.MainActivity;
import com.zenrovik.neymarwallpaperhd.main.adapter.ListDetailWallpaperAdapter;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.WallpaperDownloader;
import unnamed.WallpaperPresenter;
import unnamed.WallpaperPresenterImpl;
import unnamed.WallpaperView;

/**
 * The presenter is created through createPresenter and is used for the favourite and downloaded
 * records. The wallpaper list comes from the arguments or from the presenter's loadWallpapers
 * callback into appendWallpapers.
 */
public class ListDetailWallpaperFragment extends BaseFragment<WallpaperPresenter> implements WallpaperView {

	/**
	 * Both permission request codes are handled the same way in onRequestPermissionsResult, which
	 * replays the pending action.
	 */
	private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_FOR_DOWNLOAD = 1;
	private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_FOR_SET_AS_WALLPAPER = 2;

	/**
	 * Overlay shown behind the open floating menu; tapping it closes the menu.
	 */
	@BindView(R.id.layout_blur) View mLayoutBlur;

	@BindView(R.id.recycler_view) MultiSnapRecyclerView mRecyclerView;

	@BindView(R.id.progressBar1) ProgressBar mProgressBar;

	@BindView(R.id.btn_set_as_lock_screen) View mBtnSetLockScreen;

	@BindView(R.id.label_set_lock_screen) View mLabelSetLockScreen;

	@BindView(R.id.btn_set_home_screen) View mBtnSetHomeScreen;

	@BindView(R.id.btn_download) View mBtnDownload;

	@BindView(R.id.label_set_as_home_screen) View mLabelSetHomeScreen;

	@BindView(R.id.label_set_home_and_lock_screen) View mLabelSetHomeAndLockScreen;


	@BindView(R.id.tv_no_result)
	TextView mTvNoResult;

	@BindView(R.id.img_floating_menu)
	ImageView mImgFloatingMenu;

	@BindView(R.id.btn_close)
	View mBtnClose;

	@BindView(R.id.btn_floating_menu)
	View mBtnFloatingMenu;

	@BindView(R.id.btn_share_deviation)
	ImageView mBtnShareDeviation;

	@BindView(R.id.btn_add_to_favourite)
	LikeButton mBtnAddToFavourite;

	@BindView(R.id.tv_deviation_title)
	TextView mTvDeviationTitle;

	@BindView(R.id.tv_author)
	TextView mTvAuthor;

	/**
	 * Falls back to the AppSettings default query in readArguments when the argument is missing or
	 * empty.
	 */
	private String query = "";
	/**
	 * menuOffsetTop and menuOffsetBottom are screen Y values in pixels, set once by the global
	 * layout listener; showFloatingMenu reads them as animation endpoints.
	 */
	private int initialPosition, menuOffsetTop, menuOffsetBottom, currentPosition;
	private ListDetailWallpaperAdapter adapter;
	/**
	 * Shared by reference with the adapter, so items appended here are the adapter's items too.
	 */
	private ArrayList<WallpaperModel> wallpapers;
	/**
	 * The last requested action. It is read later by the permission replay, by setAsWallpaper
	 * after cropping, and by fitBitmapToScreen.
	 */
	private IWallpaperConstant.Action action;
	/**
	 * Wallpaper waiting for the permission result; it is replayed together with action.
	 */
	private WallpaperModel pendingModel;
	/**
	 * Kept as a field so onDestroy and the download callbacks can dismiss the dialog.
	 */
	private ProgressDialog progressDialog;

	public ListDetailWallpaperFragment() {
	}

	@OnClick(R.id.btn_share_deviation)
	void onClickShareDeviation() {
		// Closes the menu first, so the share sheet does not open over the blur overlay.
		hideFloatingMenu();
		try {
			WallpaperModel model = getWallpaperAt(currentPosition);
			if (null != model) {
				performWallpaperAction(model, IWallpaperConstant.Action.SHARE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.btn_floating_menu)
	void onClickBtnFloatingMenu() {
		// A visible home-screen button means the menu is open. In that state the main button
		// applies the wallpaper to both screens instead of toggling.
		if (mBtnSetHomeScreen.getVisibility() == View.VISIBLE) {
			hideFloatingMenu();
			WallpaperModel model = getWallpaperAt(currentPosition);
			if (null != model) {
				performWallpaperAction(model, IWallpaperConstant.Action.SET_AS_LOCK_AND_HOME_SCREEN);
			}
		} else {
			showFloatingMenu();
		}
	}

	@OnClick(R.id.btn_close)
	void onClickBtnClose() {
		// The cast assumes the host is MainActivity; back handling is delegated to it.
		if (null != getActivity()) {
			((MainActivity) getActivity()).handleBackPress();
		}
	}

	@OnClick(R.id.layout_blur)
	void onClickBlur() {
		hideFloatingMenu();
	}

	@OnClick(R.id.btn_set_home_screen)
	void onClickSetHomeScreen() {
		hideFloatingMenu();
		performWallpaperAction(getWallpaperAt(currentPosition), IWallpaperConstant.Action.SET_AS_HOME_SCREEN);
	}

	@OnClick(R.id.label_set_home_and_lock_screen)
	void onClickSetLockAndHomeScreen() {
		hideFloatingMenu();
		performWallpaperAction(getWallpaperAt(currentPosition), IWallpaperConstant.Action.SET_AS_LOCK_AND_HOME_SCREEN);
	}

	@OnClick(R.id.btn_set_as_lock_screen)
	void onClickSetLockScreen() {
		hideFloatingMenu();
		performWallpaperAction(getWallpaperAt(currentPosition), IWallpaperConstant.Action.SET_AS_LOCK_SCREEN);
	}

	@OnClick(R.id.btn_download)
	void onClickDownload() {
		// Download does not touch the floating menu, unlike the other actions.
		WallpaperModel model = getWallpaperAt(currentPosition);
		if (null != model) {
			performWallpaperAction(model, IWallpaperConstant.Action.DOWNLOAD);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_detail_deviation;
	}

	@Override
	public void onDestroyView() {
		// Removing the adapter detaches the item views before the view hierarchy is torn down.
		try {
			if (null != mRecyclerView) {
				mRecyclerView.setAdapter(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Dismissing here keeps a download dialog from outliving the fragment. The download
			// callback also checks for null before dismissing.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (null != wallpapers) {
				wallpapers.clear();
				wallpapers = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*start wallpaper*/
	private void performWallpaperAction(final WallpaperModel wallpaper, IWallpaperConstant.Action action) {
		// Lock-screen-only wallpapers need API 24, so older devices stop here before action is
		// overwritten.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && action == IWallpaperConstant.Action.SET_AS_LOCK_SCREEN) {
			Toast.makeText(getActivity(), R.string.msg_not_support_lock_screen_feature, Toast.LENGTH_SHORT).show();
			return;
		}
		// save action
		this.action = action;
		// Read before any state change, so later branches can tell whether this call is the first
		// to record the download. Only then do they save and broadcast.
		final boolean isDownloadedNow = presenter.isDownloaded(String.valueOf(wallpaper.getWallpaperId()));
		// On API 23+, if either storage permission is missing, the model is parked and the call
		// ends. onRequestPermissionsResult repeats it with the saved action.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
			pendingModel = wallpaper;
			requestPermissions(
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
					REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_FOR_SET_AS_WALLPAPER);

		} else {
			final File folder = WallpaperDownloader.getDownloadFolder();
			long wallpaperId = wallpaper.getWallpaperId();
			// A wallpaper id of zero or less, or no download folder, makes the action silently do
			// nothing.
			if (wallpaperId > 0 && folder != null) {
				String imageUrl = wallpaper.getImageUrl();
				// Splits on runs of dots and keeps the last piece as the extension. For example,
				// "a.b/c.png" gives "png". A URL with no dot gives a single piece, so endWith
				// stays empty and the file is named as a JPEG.
				String[] endStrings = imageUrl.split("\\.+");
				String endWith = "";
				if (endStrings.length >= 2) {
					endWith = endStrings[endStrings.length - 1];
				}
				Log.e("DCM", "======>endWith=" + endWith);
				String fileName = "wall_";
				String fileSuffix = ".jpg";

				// The match ignores case, but the file name keeps the URL's own case. With id 42
				// and "PNG", the name is "wall_42.PNG" and the suffix is ".png"; any other
				// extension gives "wall_42.jpg".
				if (endWith.equalsIgnoreCase("PNG")) {
					fileName += wallpaperId + "." + endWith;
					fileSuffix = ".png";
				} else {
					fileName += wallpaperId + ".jpg";
				}
				File imageFile = new File(folder, fileName);
				// A file already on disk skips the network entirely. It is marked downloaded,
				// recorded and broadcast only if the presenter did not know about it yet, and then
				// the action runs on that file.
				if (imageFile.exists() && imageFile.isFile()) {
					wallpaper.setDownloaded(true);
					if (!isDownloadedNow) {
						presenter.saveDownloaded(wallpaper);

						// send broadcast for wallpaper
						WallpaperBroadcasts.sendDownloadDone(getActivity(), wallpaper);
					}

					// handle the requested action
					if (action == IWallpaperConstant.Action.DOWNLOAD) {
						// The same absolute path is shown in both cases. Only the message template
						// depends on whether this call recorded the download.
						Toast.makeText(getActivity(), String.format(getString(!isDownloadedNow ? R.string.download_success_format : R.string.deviation_already_downloaded), imageFile.getAbsolutePath()), Toast.LENGTH_LONG).show();
					} else if (action == IWallpaperConstant.Action.SHARE) {
						((MainActivity) getActivity()).shareWallpaper(wallpaper, imageFile.getPath());
					} else {
						// Every remaining action is one of the set-as-wallpaper kinds, and those
						// go through the cropper first.
						openCropper(imageFile);
					}

					// hide download button
					mBtnDownload.setVisibility(View.GONE);

				} else {
					if (!TextUtils.isEmpty(imageUrl)) {
						if (NetworkUtils.isNetworkAvailable(getActivity())) {
							// Non-cancelable horizontal dialog with a 0 to 100 scale. Together
							// with the key listener below, back presses cannot dismiss it while
							// the download runs.
							progressDialog = new ProgressDialog(getActivity());
							progressDialog.setMessage(getString(R.string.downloading_msg));
							progressDialog.setIndeterminate(false);
        					progressDialog.setCancelable(false);
							progressDialog.setMax(100);
							progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							progressDialog.show();

							progressDialog.setCanceledOnTouchOutside(false);
							progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									// Returning true for BACK consumes the key, so the dialog
									// stays up.
									return keyCode == KeyEvent.KEYCODE_BACK;
								}
							});

							// The listener receives the saved file path on completion, or an empty
							// path on failure. onClose covers the case where the download ends
							// without a path.
							WallpaperDownloader.download(getActivity(), imageUrl, fileName, fileSuffix, new QueryListener() {
								@Override
								public void onQuery(final String filePath) {
									try {
                                    	if (progressDialog != null) {
                                    		progressDialog.dismiss();
                                    	}
										// attached guards every UI and presenter call, because the
										// download may finish after the fragment has left its
										// activity.
										if (attached) {
											// An empty path is a failed download, so nothing is
											// recorded as downloaded.
											if (!isDownloadedNow && !TextUtils.isEmpty(filePath)) {
												wallpaper.setDownloaded(true);
												// The favourite flag is refreshed from the presenter
												// before saving, so the downloaded record does not
												// overwrite the favourite state with a stale value.
												boolean isFavourite = presenter.isFavourite(String.valueOf(wallpaper.getWallpaperId()));
												wallpaper.setFavourite(isFavourite);
												presenter.saveDownloaded(wallpaper);

												// send broadcast for wallpaper
												WallpaperBroadcasts.sendDownloadDone(getActivity(), wallpaper);
											}
											// A null bound view means the view was destroyed; in
											// that case the record is kept but no UI is updated.
											if (null != mBtnSetHomeScreen) {
												if (!TextUtils.isEmpty(filePath)) {
													// hide download button
													mBtnDownload.setVisibility(View.GONE);

													// Uses the action field at callback time, which is
													// the action that started this download unless
													// another was requested meanwhile.
													if (action == IWallpaperConstant.Action.DOWNLOAD) {
														Toast.makeText(getActivity(), String.format(getString(R.string.download_success_format), filePath), Toast.LENGTH_LONG).show();
													} else if (action == IWallpaperConstant.Action.SHARE) {
														((MainActivity) getActivity()).shareWallpaper(wallpaper, filePath);
													}  else {
														openCropper(new File(filePath));
													}

												} else {
													// The download button is shown again so the user can
													// retry.
													mBtnDownload.setVisibility(View.VISIBLE);
													Toast.makeText(getActivity(), getActivity().getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
												}
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onClose() {
									try {
										// onClose moves its work to the UI thread, while onQuery
										// touches views directly.
										getActivity().runOnUiThread(() -> {
                                            if (progressDialog != null) {
                                            	progressDialog.dismiss();
                                            }
                                            Toast.makeText(getActivity(), R.string.download_fail, Toast.LENGTH_SHORT).show();
                                        });
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						} else {
							Toast.makeText(getActivity(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(getActivity(), R.string.download_fail, Toast.LENGTH_SHORT).show();
					}

				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Crops to the screen size stored in AppSettings, as lossless PNG. Because the builder starts
	 * against the activity, the crop result is delivered to the activity rather than to this
	 * fragment's onActivityResult.
	 */
	public void openCropper(@NonNull File imageFile) {
		int width = AppSettings.getInstance().getScreenWidth();
		int height = AppSettings.getInstance().getScreenHeight();
		Log.e("DCM", "====>width="+width+"==>height="+height);
		CropImage.ActivityBuilder cropImageBuilder = CropImage.activity(Uri.fromFile(imageFile));
		cropImageBuilder.setOutputCompressQuality(100);
		cropImageBuilder.setOutputCompressFormat(Bitmap.CompressFormat.PNG);
		cropImageBuilder.setRequestedSize(width, height);
		cropImageBuilder.start(getActivity());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first grant result, for WRITE_EXTERNAL_STORAGE, is checked. On denial nothing
		// is replayed and pendingModel stays set.
		if ((requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_FOR_DOWNLOAD || requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_FOR_SET_AS_WALLPAPER) && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			performWallpaperAction(pendingModel, action);

		}
	}

	/*end wallpaper*/

	@Override
	public WallpaperPresenter createPresenter() {
		// Passes this fragment as the view, so presenter results arrive in appendWallpapers and
		// updateEmptyState.
		return new WallpaperPresenterImpl(getActivity(), this);
	}

	/*set as wallpaper*/

	public void setAsWallpaper(@NonNull Bitmap bitmap) {
		// The action field must already hold a set-as action; any other value fits the bitmap
		// without applying it. Since fitBitmapToScreen may return the input bitmap itself, the
		// finally block can recycle the caller's bitmap.
		Bitmap wallpaperBitmap = null;
		try {
			// A recycled bitmap can no longer be drawn or scaled, so it is rejected before
			// fitting.
			if (bitmap.isRecycled()) {
				Toast.makeText(getActivity(), R.string.msg_have_error_when_set_wallpaper, Toast.LENGTH_SHORT).show();
				return;
			}
			wallpaperBitmap = fitBitmapToScreen(bitmap);
			if (wallpaperBitmap != null) {
				Log.e("DCM", "==========>getWallpaperBitmap="+wallpaperBitmap.getWidth()+"==>height="+wallpaperBitmap.getHeight());
				final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
				// Each successful branch shows an interstitial first, and the confirmation dialog
				// only if the fragment is still attached when the ad callback runs.
				if (action == IWallpaperConstant.Action.SET_AS_HOME_SCREEN) {
					wallpaperManager.setBitmap(wallpaperBitmap);
					((MainActivity) getActivity()).showInterstitialAd(() -> {
						if (attached) {
							showMessageDialog(getString(R.string.msg_set_as_home_screen_success));
						}
					});
				} else if (action == IWallpaperConstant.Action.SET_AS_LOCK_SCREEN) {
					// support API 24
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
						((MainActivity) getActivity()).showInterstitialAd(() -> {
							if (attached) {
								showMessageDialog(getString(R.string.msg_set_as_lock_screen_success));
							}
						});
					} else {
						Toast.makeText(getActivity(), R.string.msg_not_support_lock_screen_feature, Toast.LENGTH_SHORT).show();
					}
				} else if (action == IWallpaperConstant.Action.SET_AS_LOCK_AND_HOME_SCREEN) {
					// The home wallpaper is set before the version check. Below API 24 the home
					// screen is therefore already changed even though the toast reports that the
					// lock screen is not supported.
					wallpaperManager.setBitmap(wallpaperBitmap);
					// support API 24
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
						((MainActivity) getActivity()).showInterstitialAd(() -> {
							if (attached) {
								showMessageDialog(getString(R.string.msg_set_as_lock_home_screen_success));
							}
						});
					} else {
						Toast.makeText(getActivity(), R.string.msg_not_support_lock_screen_feature, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(getActivity(), R.string.msg_have_error_when_set_wallpaper, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), R.string.msg_have_error_when_set_wallpaper, Toast.LENGTH_SHORT).show();
		} finally {
			// Recycling in finally frees the fitted bitmap whether setting succeeded or threw.
			if (wallpaperBitmap != null) {
				try {
					wallpaperBitmap.recycle();
					wallpaperBitmap = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Scales the image to cover the real display size and crops the centre, then adjusts for the
	 * launcher's desired wallpaper size. Returns null if any step throws. The input bitmap may be
	 * recycled, and in one branch the home wallpaper is already set here (not for lock screen only).
	 */
	private Bitmap fitBitmapToScreen(@NonNull Bitmap newWallpaper) {

		// Starts as the input, so an image that needs no scaling is returned and applied
		// unchanged.
		Bitmap result = newWallpaper;

		WallpaperManager wm = WallpaperManager.getInstance(getActivity());

		try {
			int w = newWallpaper.getWidth();
			int h = newWallpaper.getHeight();

			DisplayMetrics metrics = new DisplayMetrics();
			// These metrics describe the app window, which can be smaller than the panel. They are
			// only compared with the launcher's desired size below.
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenHeight = metrics.heightPixels;
			int screenWidth = metrics.widthPixels;

			// The launcher's desired wallpaper size, which may be zero when it has no preference.
			int desiredMinimumWidth = wm.getDesiredMinimumWidth();
			int desiredMinimumHeight = wm.getDesiredMinimumHeight();



			/*
			 * Get the device phisical size
			 */
			android.view.Display display = getActivity().getWindowManager().getDefaultDisplay();

			Integer widthPixels = null;
			Integer heightPixels = null;

			// API 17+ reports the full panel size, including system bars, through getRealMetrics.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				DisplayMetrics realMetrics = new DisplayMetrics();
				display.getRealMetrics(realMetrics);
				widthPixels = realMetrics.widthPixels;
				heightPixels = realMetrics.heightPixels;
			} else {
				// Older devices try the hidden raw-size methods by reflection and fall back to the
				// window size if they are absent.
				try {
					Method mGetRawH = android.view.Display.class.getMethod("getRawHeight");
					Method mGetRawW = android.view.Display.class.getMethod("getRawWidth");
					widthPixels = (Integer) mGetRawW.invoke(display);
					heightPixels = (Integer) mGetRawH.invoke(display);
				} catch (Exception e) {
					widthPixels = display.getWidth();
					heightPixels = display.getHeight();
				}
			}

			/*
			 * If wallpaper is smaller than the screen or bigger on both ways, fit and crop it to the screen
			 */
			if (w < widthPixels || h < heightPixels || w > widthPixels && h > heightPixels) {
			/*
			 * Fit image to screen size
			 */
				float destinationWidthRatio = widthPixels / (float) w;
				// Scaling happens when the image is smaller than the panel in either dimension or
				// larger in both. An image that matches one dimension and is larger in the other,
				// for example 2160x1920 on 1080x1920, skips this block.
				float destinationHeightRatio = heightPixels / (float) h;
				Bitmap in;
				// The larger ratio decides which side is matched exactly, so the other side
				// overshoots and gets cropped. For a 960x960 image on a 1080x1920 panel, the
				// ratios are 1.125 and 2.0, so the height is matched and the image scales to
				// 1920x1920. The crop then starts at x = 960 - 540 = 420, y = 0. For 540x1920, the
				// width ratio 2.0 wins, the image scales to 1080x3840, and the crop starts at y =
				// 1920 - 960 = 960.
				if (destinationWidthRatio > destinationHeightRatio) {
					in =
							Bitmap.createScaledBitmap(
									newWallpaper,
									widthPixels,
									(int) (h / (w / (float) widthPixels)),
									false);
				} else {
					in = Bitmap.createScaledBitmap(
							newWallpaper,
							(int) (w / (h / (float) heightPixels)),
							heightPixels,
							false);
				}
			/*
			 * Crop the scaled image around its center to the screen size
			 */
				result = Bitmap.createBitmap(
						in,
						(in.getWidth() / 2) - (widthPixels / 2),
						(in.getHeight() / 2) - (heightPixels / 2),
						widthPixels,
						heightPixels
				);

				// The source is recycled once the cropped copy exists, so the caller's bitmap is
				// unusable afterwards.
				newWallpaper.recycle();
			}

			/*
			 * If wallpaper is fit to screen let's check sizes
			 */
			if (desiredMinimumWidth > screenWidth && desiredMinimumHeight > screenHeight) {
			/*
			 * Minimum desired sizes are bigger than the screen: set the fitted bitmap directly as
			 * the home wallpaper, unless only the lock screen is asked for
			 */
				wm.suggestDesiredDimensions(widthPixels, heightPixels);
				// Here the home wallpaper is applied inside the fit step, and setAsWallpaper may
				// then set it again for its own action.
				if (action != IWallpaperConstant.Action.SET_AS_LOCK_SCREEN) {
					wm.setBitmap(result);
				}
				return result;
			} else {
			/*
			 * On API 19 and lower, center the image on a bitmap of the desired minimum size
			 */
				if (desiredMinimumWidth > 0 && desiredMinimumHeight > 0 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

					// The canvas width is the larger of the two desired sides. For example,
					// 800x960 gives a 960x960 canvas and 960x800 gives 960x800.
					int suggestedIncreasedWidth = desiredMinimumWidth < desiredMinimumHeight ? desiredMinimumHeight : desiredMinimumWidth;
					Bitmap suggestedWallpaper = Bitmap.createBitmap(suggestedIncreasedWidth, desiredMinimumHeight, Bitmap.Config.ARGB_8888);
					Bitmap workingBitmap = Bitmap.createBitmap(suggestedWallpaper.getWidth(), suggestedWallpaper.getHeight(), suggestedWallpaper.getConfig());
					Canvas canvas = new Canvas(workingBitmap);
					canvas.drawBitmap(suggestedWallpaper, new Matrix(), null);
					// Centers the fitted image on the transparent canvas. If the image is larger
					// than the canvas, the offsets go negative and the edges are clipped.
					canvas.drawBitmap(result, (suggestedWallpaper.getWidth() / 2) - (result.getWidth() / 2), (suggestedWallpaper.getHeight() / 2) - (result.getHeight() / 2), null);

					wm.suggestDesiredDimensions(widthPixels, heightPixels);
					// The fitted bitmap is recycled because only the composed canvas is returned.
					// That may be the caller's original bitmap when no scaling happened.
					result.recycle();
					return workingBitmap;
				} else {
				/*
				 * Otherwise only suggest the screen size
				 */
					wm.suggestDesiredDimensions(widthPixels, heightPixels);
					return result;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when a step above threw.
		return null;
	}

	//region instance

	public static ListDetailWallpaperFragment newInstance(String query, int position, ArrayList<WallpaperModel> detailDeviations, CategoryModel categoryModel, int pageSize, boolean canLoadMore) {
		// The keys must match readArguments, which reads back only "position", "deviation" and
		// "query".
		ListDetailWallpaperFragment detailFragment = new ListDetailWallpaperFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putParcelableArrayList("deviation", detailDeviations);
		args.putParcelable("category", categoryModel);
		args.putBoolean("can_load_more", false);
		args.putInt("offset", pageSize);
		args.putString("query", query);
		detailFragment.setArguments(args);
		return detailFragment;
	}

	//endregion instance

	private void showMessageDialog(String message) {
		AlertDialog.Builder alertCreator = new AlertDialog.Builder(getActivity());
		alertCreator.setMessage(message);
		alertCreator.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss()).create().show();
	}

	@Override
	public void readArguments(Bundle bundle) {
		// Each missing key falls back to a default: position 0, an empty list, and the default
		// query when the query is empty.
		initialPosition = bundle != null && bundle.containsKey("position") ? bundle.getInt("position") : 0;
		wallpapers = bundle != null && bundle.containsKey("deviation") ? bundle.getParcelableArrayList("deviation") : new ArrayList<>();
		query = bundle != null && bundle.containsKey("query") ? bundle.getString("query") : "";
		if (TextUtils.isEmpty(query)) {
			query = AppSettings.getInstance().getDefaultQuery();
		}
	}

	private void setActionButtonsVisible(boolean isVisible) {
		// A null share button means the views are not bound, so the other buttons are skipped too.
		try {
			if (null != mBtnShareDeviation) {
				mBtnShareDeviation.setVisibility(isVisible ? View.VISIBLE : View.GONE);
				mBtnFloatingMenu.setVisibility(isVisible ? View.VISIBLE : View.GONE);
				mBtnDownload.setVisibility(isVisible ? View.VISIBLE : View.GONE);
				mBtnAddToFavourite.setVisibility(isVisible ? View.VISIBLE : View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updateEmptyState() {
		// The existence of an adapter decides the state. With no adapter and a non-empty list,
		// neither branch runs and visibility is left as it was.
		if (null != mProgressBar) {
			mProgressBar.setVisibility(View.GONE);
		}
		if (null != adapter) {
			mTvNoResult.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
		} else if (wallpapers == null || wallpapers.size() == 0) {
			mTvNoResult.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void appendWallpapers(ArrayList<WallpaperModel> wallpapers, int pageSize) {

		if (null != mProgressBar) {
			mProgressBar.setVisibility(View.GONE);
		}

		// The list may have been nulled in onDestroy or never supplied, so it is recreated before
		// appending.
		if (null == this.wallpapers) {
			this.wallpapers = new ArrayList<>();
		}

		if (wallpapers != null && wallpapers.size() > 0) {
			int oldSize = this.wallpapers.size();
			this.wallpapers.addAll(wallpapers);
			mTvNoResult.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			// create new instance
			if (null == adapter) {
				// The adapter gets the same list instance that later pages are added to.
				adapter = new ListDetailWallpaperAdapter(getActivity(), this.wallpapers);
				mRecyclerView.setAdapter(adapter);

			} else {
				// add so new items
				adapter.setWallpapers(this.wallpapers);
				if (oldSize > 0) {
					adapter.notifyDataSetChanged();
				}

			}
		} else {
			// An empty page leaves existing items visible, and shows the no-result text only when
			// nothing has been shown.
			if (null == adapter || this.wallpapers.size() == 0) {
				mRecyclerView.setVisibility(View.GONE);
				mTvNoResult.setVisibility(View.VISIBLE);
			} else {
				mTvNoResult.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void setupRecyclerView() {
		// Horizontal pager whose layout manager scales items by their distance from the center.
		CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(layoutManager);

		// Turning off change animations lets the notifyItemChanged call in updateFavourite rebind
		// the item in place without a cross-fade.
		if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		}

		mRecyclerView.setOnSnapListener(position -> {

			try {
				if (null == mRecyclerView) {
					return;
				}

				// Every click handler reads currentPosition, so it must be set before the buttons
				// are refreshed.
				currentPosition = position;
				boolean isOnline = wallpapers.get(position).isDisplayed();

				// hide action buttons
				setActionButtonsVisible(!isOnline);

				// update download or like button
				if ((null != wallpapers) && (null != mTvAuthor) && (null != mTvDeviationTitle)) {
					WallpaperModel model = getWallpaperAt(position);
					if (null != model) {
						// update like button
						boolean isFavourite = presenter.isFavourite(String.valueOf(model.getWallpaperId()));
						mBtnAddToFavourite.setLiked(isFavourite);

						boolean isDownloaded = presenter.isDownloaded(String.valueOf(model.getWallpaperId()));
						mBtnDownload.setVisibility(isDownloaded ? View.GONE : View.VISIBLE);

					} else {
						mTvDeviationTitle.setText("");
						mTvAuthor.setText("");
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		// Runs once: the listener removes itself, then measures the floating button after layout,
		// when its screen position is known.
		mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if ((null != mRecyclerView) && (mRecyclerView.getViewTreeObserver() != null)) {
					mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					int offset = ScreenUtils.getStatusBarHeight(getActivity());
					int[] location = new int[2];
					mBtnFloatingMenu.getLocationOnScreen(location);
					// menuOffsetTop is the Y at which a mini button centered on the big button
					// starts. With the button at y 1600, a status bar of 60, a big size of 56 and
					// a mini size of 40, it is 1600 + 8 - 60 = 1548. menuOffsetBottom is one mini
					// button plus its margin above the button: with a margin of 16, it is 1600 -
					// 16 - 40 - 60 = 1484.
					menuOffsetTop = location[1] + (getResources().getDimensionPixelOffset(R.dimen.btn_floating_menu) - getResources().getDimensionPixelOffset(R.dimen.btn_floating_button_mini)) / 2 - offset;
					menuOffsetBottom = location[1] - getResources().getDimensionPixelOffset(R.dimen.btn_floating_button_mini_margin) - getResources().getDimensionPixelOffset(R.dimen.btn_floating_button_mini)
							- offset;
				}
			}
		});

		// Supplied items are shown at once. Otherwise the first page is requested from the
		// presenter, and its result arrives in appendWallpapers.
		if (null != wallpapers && wallpapers.size() > 0) {
			adapter = new ListDetailWallpaperAdapter(getActivity(), wallpapers);
			mRecyclerView.setAdapter(adapter);

			// The bounds check guards against a position from arguments that is outside the
			// supplied list.
			if (wallpapers != null && initialPosition >= 0 && initialPosition < wallpapers.size()) {
				currentPosition = initialPosition;
				// show favourite and download
				WallpaperModel model = wallpapers.get(currentPosition);

				boolean isFavourite = presenter.isFavourite(String.valueOf(model.getWallpaperId()));
				mBtnAddToFavourite.setLiked(isFavourite);

				// show download button
				boolean isDownloaded = presenter.isDownloaded(String.valueOf(model.getWallpaperId()));
				mBtnDownload.setVisibility(isDownloaded ? View.GONE : View.VISIBLE) ;

				// Jumps without animating, so the pager opens directly on the tapped wallpaper.
				mRecyclerView.scrollToPosition(initialPosition);
			}

			boolean hasData = wallpapers != null && wallpapers.size() > 0;

			mTvNoResult.setVisibility(hasData ? View.GONE : View.VISIBLE);

		} else {
			mProgressBar.setVisibility(View.VISIBLE);

			presenter.loadWallpapers(0);
		}

		// Both callbacks share one handler that reads isLiked(), so the stored state always
		// follows the button.
		mBtnAddToFavourite.setOnLikeListener(new OnLikeListener() {
			@Override
			public void liked(LikeButton likeButton) {
				updateFavourite();
			}

			@Override
			public void unLiked(LikeButton likeButton) {
				updateFavourite();
			}
		});

	}

	/**
	 * Updates the model, rebinds the item, persists through the presenter and broadcasts the
	 * change, in that order.
	 */
	private void updateFavourite() {
		final WallpaperModel model = getWallpaperAt(currentPosition);
		if (null != model) {
			model.setFavourite(mBtnAddToFavourite.isLiked());
			if (null != adapter) {
				adapter.notifyItemChanged(currentPosition);
			}
			// update favourite state
			presenter.setFavourite(model, mBtnAddToFavourite.isLiked());

			// publish like change event
			WallpaperBroadcasts.sendLikeChange(getActivity(), model, mBtnAddToFavourite.isLiked());
		}
	}

	private WallpaperModel getWallpaperAt(int index) {
		try {
			// An index past the end or a null list gives null. A negative index throws inside get,
			// and the catch also turns that into null.
			if ((null != wallpapers) && (index < wallpapers.size())) {
				return wallpapers.get(index);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * All fades and moves play together. The lock row rises from menuOffsetTop to menuOffsetBottom
	 * minus one step, and the home row rises one step higher. With the numbers from the layout
	 * listener and a step of 56, those targets are 1428 and 1372. The home-and-lock label only
	 * fades in.
	 */
	private void showFloatingMenu() {
		mImgFloatingMenu.setImageResource(R.drawable.ic_image_multiple_black_18dp);
		mBtnShareDeviation.setVisibility(View.GONE);
		mBtnAddToFavourite.setVisibility(View.GONE);

		mLayoutBlur.setVisibility(View.VISIBLE);
		ObjectAnimator opBlurShow = ObjectAnimator.ofFloat(mLayoutBlur, "alpha", 0f, 1f);

		// Alpha is reset to 0 before the animation starts, so the views do not appear at full
		// opacity for a frame.
		mLayoutBlur.setAlpha(0f);
		mBtnSetHomeScreen.setVisibility(View.VISIBLE);
		mBtnSetHomeScreen.setAlpha(0f);
		mBtnSetLockScreen.setVisibility(View.VISIBLE);
		mBtnSetLockScreen.setAlpha(0f);

		mLabelSetLockScreen.setVisibility(View.VISIBLE);
		mLabelSetLockScreen.setAlpha(0f);
		mLabelSetHomeScreen.setVisibility(View.VISIBLE);
		mLabelSetHomeScreen.setAlpha(0f);
		mLabelSetHomeAndLockScreen.setVisibility(View.VISIBLE);
		mLabelSetHomeAndLockScreen.setAlpha(0f);

		AnimatorSet propertyAlphaAnimatorSet = new AnimatorSet();
		List<Animator> animatorList = new ArrayList<>();

		// alpha
		animatorList.add(opBlurShow);
		ObjectAnimator opSetLockScreenShow = ObjectAnimator.ofFloat(mBtnSetLockScreen, "alpha", 0f, 1f);
		ObjectAnimator opLabelSetLockScreenShow = ObjectAnimator.ofFloat(mLabelSetLockScreen, "alpha", 0f, 1f);
		// move
		int value = mTvDeviationTitle.getResources().getDimensionPixelOffset(R.dimen.btn_floating_button_mini_margin) + mTvDeviationTitle.getResources().getDimensionPixelOffset(R.dimen.btn_floating_button_mini);

		// set position
		int setLockCurrentY = menuOffsetBottom - value;

		animatorList.add(opSetLockScreenShow);
		animatorList.add(opLabelSetLockScreenShow);

		ObjectAnimator opSetLockScreenmove = ObjectAnimator.ofFloat(mBtnSetLockScreen, "y", menuOffsetTop, setLockCurrentY);
		ObjectAnimator opLabelSetLockScreenMove = ObjectAnimator.ofFloat(mLabelSetLockScreen, "y", menuOffsetTop, setLockCurrentY);

		// Lock items finish in 100 ms and home items in 150 ms, so the farther row arrives later.
		opSetLockScreenShow.setDuration(100);
		opLabelSetLockScreenShow.setDuration(100);
		opSetLockScreenmove.setDuration(100);
		opLabelSetLockScreenMove.setDuration(100);


		ObjectAnimator opLabelSetHomeScreenShow = ObjectAnimator.ofFloat(mLabelSetHomeScreen, "alpha", 0f, 1f);
		ObjectAnimator opBtnHomeScreenShow = ObjectAnimator.ofFloat(mBtnSetHomeScreen, "alpha", 0f, 1f);

		// animator set
		animatorList.add(opBtnHomeScreenShow);
		animatorList.add(opLabelSetHomeScreenShow);
		opBtnHomeScreenShow.setDuration(150);
		opLabelSetHomeScreenShow.setDuration(150);

		// set position
		int homeCurrentY = setLockCurrentY - value;
		ObjectAnimator opSetHomeScreenmove = ObjectAnimator.ofFloat(mBtnSetHomeScreen, "y",menuOffsetTop, homeCurrentY);
		ObjectAnimator opLabelSetHomeScreenMove = ObjectAnimator.ofFloat(mLabelSetHomeScreen, "y", menuOffsetTop, homeCurrentY);
		opSetHomeScreenmove.setDuration(150);
		opLabelSetHomeScreenMove.setDuration(150);

		ObjectAnimator oplabelSetHomeAndLockScreenShow = ObjectAnimator.ofFloat(mLabelSetHomeAndLockScreen, "alpha", 0f, 1f);
		// animator set
		animatorList.add(oplabelSetHomeAndLockScreenShow);
		oplabelSetHomeAndLockScreenShow.setDuration(150);

		// move
		animatorList.add(opSetHomeScreenmove);
		animatorList.add(opSetLockScreenmove);
		animatorList.add(opLabelSetLockScreenMove);
		animatorList.add(opLabelSetHomeScreenMove);

		propertyAlphaAnimatorSet.playTogether(animatorList);
		propertyAlphaAnimatorSet.start();

	}

	/**
	 * Share and favourite are restored from alpha 0 and fade back in. The menu views stay visible
	 * during their fade-out and are set to GONE in onAnimationEnd.
	 */
	private void hideFloatingMenu() {
		mImgFloatingMenu.setImageResource(R.drawable.ic_picture);
		mBtnShareDeviation.setVisibility(View.VISIBLE);
		// Most click handlers call this even when the menu is already closed, which replays the
		// fade on share and favourite.
		mBtnShareDeviation.setAlpha(0f);

		mBtnAddToFavourite.setVisibility(View.VISIBLE);
		mBtnAddToFavourite.setAlpha(0f);

		ObjectAnimator opBlurHide = ObjectAnimator.ofFloat(mLayoutBlur, "alpha", 1f, 0f);

		//alpha
		ObjectAnimator opBtnSetHomeScreenHide = ObjectAnimator.ofFloat(mBtnSetHomeScreen, "alpha", 1f, 0f);
		ObjectAnimator opBtnSetLockScreenHide = ObjectAnimator.ofFloat(mBtnSetLockScreen, "alpha", 1f, 0f);

		ObjectAnimator opLabelSetHomeScreenHide = ObjectAnimator.ofFloat(mLabelSetHomeScreen, "alpha", 1f, 0f);
		ObjectAnimator opLabelSetLockScreenHide = ObjectAnimator.ofFloat(mLabelSetLockScreen, "alpha", 1f, 0f);
		ObjectAnimator labelSetHomeAndLockScreenHide = ObjectAnimator.ofFloat(mLabelSetHomeAndLockScreen, "alpha", 1f, 0f);
		ObjectAnimator opShareDeviationShow = ObjectAnimator.ofFloat(mBtnShareDeviation, "alpha", 0f, 1f);
		ObjectAnimator opAddToFavouriteShow = ObjectAnimator.ofFloat(mBtnAddToFavourite, "alpha", 0f, 1f);

		AnimatorSet propertyAlphaAnimatorSet = new AnimatorSet();
		List<Animator> animatorList = new ArrayList<>();
		animatorList.add(opBlurHide);
		animatorList.add(opBtnSetHomeScreenHide);
		animatorList.add(opLabelSetHomeScreenHide);

		animatorList.add(opLabelSetLockScreenHide);
		animatorList.add(opBtnSetLockScreenHide);
		animatorList.add(labelSetHomeAndLockScreenHide);
		animatorList.add(opAddToFavouriteShow);
		animatorList.add(opShareDeviationShow);

		propertyAlphaAnimatorSet.playTogether(animatorList);

		propertyAlphaAnimatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// A null home button means the view was destroyed before the animation ended, so
				// no views are touched.
				if (mBtnSetHomeScreen != null) {
					mBtnSetHomeScreen.setVisibility(View.GONE);
					mBtnSetLockScreen.setVisibility(View.GONE);
					mLabelSetHomeAndLockScreen.setVisibility(View.GONE);
					mLabelSetHomeScreen.setVisibility(View.GONE);
					mLabelSetLockScreen.setVisibility(View.GONE);
					mBtnShareDeviation.setVisibility(View.VISIBLE);
					mLayoutBlur.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});

		propertyAlphaAnimatorSet.start();
	}
}
