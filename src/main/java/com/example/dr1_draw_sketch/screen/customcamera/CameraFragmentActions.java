/*
 * Runs one of several camera-screen actions for a CameraFragment, chosen by the int code fixed at
 * construction, so one class can serve as the handler for every button. The actions restore the
 * capture views, compute the photo save directory, log clicks with a follow-up callback, take a
 * picture, refresh the mode buttons, or highlight one of the tabs. Code 1 returns the directory as
 * a String and every other code returns Unit. Code 3 reads the save location from the fragment's
 * permissionRequest Lazy and uses it as a MediaStore relative path or as a directory to write
 * into.
 */
package com.example.dr1_draw_sketch.screen.customcamera;

import com.example.dr1_draw_sketch.databinding.FragmentCameraBinding;

import com.example.dr1_draw_sketch.extension.ExtensionsKt;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Unit;

public final class CameraFragmentActions implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the branch in invoke: codes 0 to 7 each have a case, and any other value falls to
     * the default, which selects the primary tab.
     */
    public final int type;
    public final CameraFragment fragment;

    public CameraFragmentActions(CameraFragment cameraFragment, int i) {
        this.type = i;
        this.fragment = cameraFragment;
    }

    @Override // Function0
    public final Object invoke() {
        // Every branch returns this Unit except case 1, which returns the path string instead.
        Unit unit = Unit.INSTANCE;
        final CameraFragment cameraFragment = this.fragment;
        switch (this.type) {
            case 0: {
                // Reset the screen to its capture state
                cameraFragment.getClass();
                // The captured-image list is cleared even when the binding is null, so only the
                // views are skipped in that case.
                cameraFragment.getCapturedImages().clear();
                FragmentCameraBinding binding = (FragmentCameraBinding) cameraFragment.getBinding();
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = Environment.DIRECTORY_DCIM + "/JalriLio/";
                } else {
                    File externalFilesDir = cameraFragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
                    // getExternalFilesDir returns null when shared storage is unavailable, so the
                    // path falls back to internal storage; both branches end in "/JalriLio/" so a
                    // file name can be appended directly.
                    path = (externalFilesDir != null ? externalFilesDir.getPath() : cameraFragment.requireContext().getFilesDir().getPath()) + "/JalriLio/";
                }
                return path;
            }
            case 2: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                // Passes no ad type, unlike the draw-option clicks, and hands the logger
                // CameraFragmentCallback code 1 alongside the event name.
                AnalyticsLogger.logEvent("scCamera_Close_CLICK", null, new CameraFragmentCallback(cameraFragment, 1));
                return unit;
            }
            case 3: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                cameraFragment.getClass();
                Log.e("IOPKIOOO", "x");
                ImageCapture imageCapture = cameraFragment.getImageCapture();
                // Without an ImageCapture use case nothing is captured and the click just returns
                // Unit.
                if (imageCapture != null) {
                    int i = Build.VERSION.SDK_INT;
                    Lazy lazyPath = cameraFragment.permissionRequest;
                    ImageCapture.OutputFileOptions outputOptions;
                    if (i >= 29) {
                        ContentValues contentValues = new ContentValues();
                        // The name is "JalriLio_" plus the current time in milliseconds with no
                        // extension, because the mime_type entry below tells MediaStore the type.
                        contentValues.put("_display_name", "JalriLio_" + System.currentTimeMillis());
                        contentValues.put("mime_type", "image/jpeg");
                        // The Lazy's value is used as the MediaStore relative_path here, so on API
                        // 29 and above it must be a relative path such as the one case 1 builds,
                        // not an absolute file path.
                        contentValues.put("relative_path", (String) lazyPath.getValue());
                        ContentResolver contentResolver = cameraFragment.requireContext().getContentResolver();
                        // "external_primary" targets the primary shared-storage volume, so the
                        // image shows in the device gallery.
                        Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                        outputOptions = new ImageCapture.OutputFileOptions.Builder(contentResolver, contentUri, contentValues).build();
                    } else {
                        File file = new File((String) lazyPath.getValue());
                        // mkdirs creates the whole directory chain on first use and returns false
                        // without throwing when it already exists, so its result is not needed.
                        file.mkdirs();
                        File file2 = new File((String) lazyPath.getValue(),
                                "JalriLio_" + System.currentTimeMillis() + ".jpg");
                        outputOptions = new ImageCapture.OutputFileOptions.Builder(file2).build();
                    }
                    Context context = cameraFragment.getContext();
                    // getContext here is the overridden one from CameraFragmentBase, so after
                    // detach it can return null and the capture is skipped.
                    if (context != null) {
                        Executor mainExecutor = ContextCompat.getMainExecutor(context);
                        if (mainExecutor != null) {
                            // Results go to the saved-image callback on the main executor.
                            imageCapture.takePicture(outputOptions, mainExecutor, new CameraImageSavedCallback(cameraFragment));
                        }
                    }
                }
                return unit;
            }
            case 4: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                AnalyticsLogger.logEvent("scCamera_SwitchCamera_CLICK", null, new CameraFragmentCallback(cameraFragment, 0));
                return unit;
            }
            case 5: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                AnalyticsLogger.logEvent("scCamera_Flash_CLICK", null, new CameraFragmentCallback(cameraFragment, 2));
                return unit;
            }
            case 6: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                cameraFragment.updateModeButtons();
                return unit;
            }
            case 7: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                cameraFragment.getClass();
                // selectedTab is static, so the choice is shared by every CameraFragment instance
                // and outlives this one.
                CameraFragment.selectedTab = 1;
                FragmentCameraBinding binding = (FragmentCameraBinding) cameraFragment.getBinding();
                if (binding != null) {
                    TextView secondaryTab = binding.secondaryTab;
                    // The selected tab gets the first background and opaque white text; the other
                    // two get the second background and white text with alpha 0x61, about 38%
                    // opacity.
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
            default: {
                int defaultIndex = CameraFragment.DEFAULT_INDEX;
                cameraFragment.getClass();
                // Reached for code 8 and any other unlisted code; it makes the primary tab the
                // selected one with selectedTab 0.
                CameraFragment.selectedTab = 0;
                FragmentCameraBinding binding = (FragmentCameraBinding) cameraFragment.getBinding();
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
