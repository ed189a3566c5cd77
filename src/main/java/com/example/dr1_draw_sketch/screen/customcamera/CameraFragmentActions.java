package com.example.dr1_draw_sketch.screen.customcamera;

import D1.AnalyticsNames;

import E.ImageOutputOptions;

import G1.AdHelpers;

import P0.ContextHelper;

import P8.MultiRoleHandler;

import S2.ConfigHolder;

import Z5.ContextUtils;

import app.databinding.FragmentCameraBinding;

import com.example.dr1_draw_sketch.extension.ExtensionsKt;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import androidx.camera.camera2.internal.E0_2;
import androidx.camera.core.ImageCapture;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * One class backs several fragment callbacks. `type` picks the branch in invoke(), and any value
 * without its own case runs the default branch.
 */
public final class CameraFragmentActions implements I7.AdAction {
    public final int type;
    public final CameraFragment fragment;

    public CameraFragmentActions(CameraFragment cameraFragment, int i) {
        this.type = i;
        this.fragment = cameraFragment;
    }

    /**
     * Every branch returns Unit except type 1, which returns the save directory as a String.
     * Callers must expect the result that matches the type they built.
     */
    @Override // I7.AdAction
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final CameraFragment cameraFragment = this.fragment;
        switch (this.type) {
            case 0: {
                // Reset the screen to its capture state
                cameraFragment.getClass();
                // The list is cleared before the binding check, so it resets even when the views
                // are already gone.
                cameraFragment.capturedImages.clear();
                FragmentCameraBinding binding = (FragmentCameraBinding) cameraFragment.binding;
                // The binding can be null, for example once the view is destroyed. In that case
                // only the image list is reset.
                if (binding != null) {
                    ExtensionsKt.visible(binding.secondaryTab);
                    ExtensionsKt.visible(binding.primaryTab);
                    ExtensionsKt.visible(binding.captureActions);
                    ExtensionsKt.visible(binding.captureHeader);
                    ExtensionsKt.gone(binding.resultImage);
                    ExtensionsKt.visible(binding.captureOptions);
                    ExtensionsKt.visible(binding.captureFooter);
                    ExtensionsKt.gone(binding.resultLayout);
                    ExtensionsKt.gone(binding.resultHeader);
                    ExtensionsKt.gone(binding.resultActions);
                    ExtensionsKt.gone(binding.resultOptions);
                    ExtensionsKt.visible(binding.tertiaryTab);
                    ExtensionsKt.gone(binding.resultFooter);
                }
                return unit;
            }
            case 1: {
                // Directory where captured photos are saved
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                String path;
                // From API 29 this is a MediaStore relative path such as "DCIM/JalriLio/", not a
                // file path. Below 29 it is an absolute path under the app's external files
                // directory.
                if (Build.VERSION.SDK_INT >= 29) {
                    path = AnalyticsNames.concat(Environment.DIRECTORY_DCIM, "/JalriLio/");
                } else {
                    File externalFilesDir = cameraFragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
                    path = AnalyticsNames.concat(externalFilesDir != null ? externalFilesDir.getPath() : null, "/JalriLio/");
                }
                return path;
            }
            case 2: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                // Close, switch camera and flash each pass a different CameraFragmentCallback
                // index (1, 0 and 2) to AnalyticsLogger.logEvent.
                AnalyticsLogger.logEvent("scCamera_Close_CLICK", null, new CameraFragmentCallback(cameraFragment, 1), 6);
                return unit;
            }
            case 3: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                cameraFragment.getClass();
                Log.e("IOPKIOOO", "x");
                ImageCapture imageCapture = cameraFragment.imageCapture;
                // With no ImageCapture, nothing is captured and only the log line above is
                // written.
                if (imageCapture != null) {
                    int i = Build.VERSION.SDK_INT;
                    Lazy lazyPath = cameraFragment.permissionRequest;
                    ConfigHolder configHolder;
                    // From API 29 the photo is written through MediaStore using a relative path,
                    // with no direct file access. Older versions write a plain File, so the
                    // directory must exist first.
                    if (i >= 29) {
                        ContentValues contentValues = new ContentValues();
                        // The name is unique only to the millisecond, so two captures in the same
                        // millisecond get the same display name.
                        contentValues.put("_display_name", "JalriLio_" + System.currentTimeMillis());
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("relative_path", (String) lazyPath.getValue());
                        ContentResolver contentResolver = cameraFragment.requireContext().getContentResolver();
                        // "external_primary" names the primary shared storage volume in
                        // MediaStore.
                        Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                        configHolder = new ConfigHolder();
                        configHolder.contentResolver = contentResolver;
                        configHolder.uri = contentUri;
                        configHolder.contentValues = contentValues;
                    } else {
                        File file = new File((String) lazyPath.getValue());
                        // The directory is created before a file inside it is named. The result of
                        // mkdirs() is not checked.
                        file.mkdirs();
                        File file2 = new File((String) lazyPath.getValue(),
                                E0_2.m("JalriLio_", ".jpg", System.currentTimeMillis()));
                        configHolder = new ConfigHolder();
                        configHolder.file = file2;
                    }
                    // Only one branch's fields are set on ConfigHolder. The others reach
                    // ImageOutputOptions as null.
                    ImageOutputOptions outputOptions = new ImageOutputOptions((File) configHolder.file, (ContentResolver) configHolder.contentResolver, (Uri) configHolder.uri, (ContentValues) configHolder.contentValues);
                    Context context = cameraFragment.getContext();
                    // If the fragment has no context or there is no main executor, the capture is
                    // skipped without any notice.
                    if (context != null) {
                        Executor mainExecutor = ContextHelper.getMainExecutor(context);
                        if (mainExecutor != null) {
                            MultiRoleHandler multiRoleHandler = new MultiRoleHandler(cameraFragment, 29);
                            // takePictureInternal is called directly only on the main thread. From
                            // any other thread it is posted through an executor, and in both cases
                            // results go to multiRoleHandler on the main executor.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                imageCapture.takePictureInternal(mainExecutor, null, multiRoleHandler, outputOptions);
                            } else {
                                androidx.camera.core.impl.utils.q_2.r().execute(new AdHelpers(imageCapture, outputOptions, mainExecutor, multiRoleHandler, 6));
                            }
                        }
                    }
                }
                return unit;
            }
            case 4: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                AnalyticsLogger.logEvent("scCamera_SwitchCamera_CLICK", null, new CameraFragmentCallback(cameraFragment, 0), 6);
                return unit;
            }
            case 5: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                AnalyticsLogger.logEvent("scCamera_Flash_CLICK", null, new CameraFragmentCallback(cameraFragment, 2), 6);
                return unit;
            }
            case 6: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                cameraFragment.updateCamera();
                return unit;
            }
            // Selects tab 1 and highlights secondaryTab. The other two tabs get the other
            // background and white text at partial alpha.
            case 7: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                cameraFragment.getClass();
                ContextUtils.selectedTab = 1;
                FragmentCameraBinding binding = (FragmentCameraBinding) cameraFragment.binding;
                if (binding != null) {
                    TextView secondaryTab = binding.secondaryTab;
                    secondaryTab.setBackgroundResource(2131230978);
                    secondaryTab.setTextColor(Color.parseColor("#FFFFFF"));
                    TextView tertiaryTab = binding.tertiaryTab;
                    tertiaryTab.setBackgroundResource(2131230994);
                    tertiaryTab.setTextColor(Color.parseColor("#61FFFFFF"));
                    TextView primaryTab = binding.primaryTab;
                    primaryTab.setBackgroundResource(2131230994);
                    primaryTab.setTextColor(Color.parseColor("#61FFFFFF"));
                }
                return unit;
            }
            // Selects tab 0 and highlights primaryTab, the mirror of the branch above.
            default: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                cameraFragment.getClass();
                ContextUtils.selectedTab = 0;
                FragmentCameraBinding binding = (FragmentCameraBinding) cameraFragment.binding;
                if (binding != null) {
                    TextView primaryTab = binding.primaryTab;
                    primaryTab.setBackgroundResource(2131230978);
                    primaryTab.setTextColor(Color.parseColor("#FFFFFF"));
                    TextView tertiaryTab = binding.tertiaryTab;
                    tertiaryTab.setBackgroundResource(2131230994);
                    tertiaryTab.setTextColor(Color.parseColor("#61FFFFFF"));
                    TextView secondaryTab = binding.secondaryTab;
                    secondaryTab.setBackgroundResource(2131230994);
                    secondaryTab.setTextColor(Color.parseColor("#61FFFFFF"));
                }
                return unit;
            }
        }
    }
}
