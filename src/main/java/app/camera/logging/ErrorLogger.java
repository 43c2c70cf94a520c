/*
 * Works as a Kotlin Function1 that looks at an outcome's h value. Only when that value is an H3.e
 * does it pass a fixed label, the stored target and f_2.a of the value to B_2.l. The int kind
 * picks one of 30 labels: kinds 0 to 28 each have their own, and every other value, negatives
 * included, uses the default label. Each branch tests h the same way, so kinds differ only in the
 * label, and any other h value is ignored.
 */
package app.camera.logging;

import B3.B_2;

import H3.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Logs a failed result under the API name selected by kind. */
public final class ErrorLogger implements Function1 {
    /**
     * Fixed at construction, so kind 7 always uses ExposureState and kind 28
     * CaptureRequestOptions. There is no range check, so a kind such as 29 or -1 falls to the
     * Camera2CameraControl default.
     */
    public final int kind;
    /**
     * Passed to B_2.l unchanged as its second argument for every kind. It is never cast or read
     * here.
     */
    public final Object target;

    public ErrorLogger(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The outcome must be an f_2, since every branch casts it before reading h, and a different
     * type throws ClassCastException whatever the kind.
     */
    @Override
    public final Object invoke(Object outcome) {
        // Exactly one branch runs per call, because every case ends in break and none falls
        // through into the next label.
        switch (this.kind) {
            case 0:
                // Worked case for kind 0: an outcome whose h is an H3.e gives B_2.l("CameraSize",
                // target, f_2.a(h)), while an outcome whose h is anything else, null included,
                // makes no call.
                Object cameraSizeValue = ((f_2) outcome).h;
                if (cameraSizeValue instanceof H3.e) {
                    B_2.l("CameraSize", this.target, f_2.a(cameraSizeValue));
                }
                break;
            case 1:
                Object recordingValue = ((f_2) outcome).h;
                if (recordingValue instanceof H3.e) {
                    B_2.l("Recording", this.target, f_2.a(recordingValue));
                }
                break;
            case 2:
                Object imageCaptureValue = ((f_2) outcome).h;
                if (imageCaptureValue instanceof H3.e) {
                    B_2.l("ImageCapture", this.target, f_2.a(imageCaptureValue));
                }
                break;
            case 3:
                Object resolutionStrategyValue = ((f_2) outcome).h;
                if (resolutionStrategyValue instanceof H3.e) {
                    B_2.l("ResolutionStrategy", this.target, f_2.a(resolutionStrategyValue));
                }
                break;
            case 4:
                Object resolutionSelectorValue = ((f_2) outcome).h;
                if (resolutionSelectorValue instanceof H3.e) {
                    B_2.l("ResolutionSelector", this.target, f_2.a(resolutionSelectorValue));
                }
                break;
            case 5:
                Object aspectRatioStrategyValue = ((f_2) outcome).h;
                if (aspectRatioStrategyValue instanceof H3.e) {
                    B_2.l("AspectRatioStrategy", this.target, f_2.a(aspectRatioStrategyValue));
                }
                break;
            case 6:
                Object cameraStateValue = ((f_2) outcome).h;
                if (cameraStateValue instanceof H3.e) {
                    B_2.l("CameraState", this.target, f_2.a(cameraStateValue));
                }
                break;
            case 7:
                Object exposureStateValue = ((f_2) outcome).h;
                if (exposureStateValue instanceof H3.e) {
                    B_2.l("ExposureState", this.target, f_2.a(exposureStateValue));
                }
                break;
            case 8:
                Object zoomStateValue = ((f_2) outcome).h;
                if (zoomStateValue instanceof H3.e) {
                    B_2.l("ZoomState", this.target, f_2.a(zoomStateValue));
                }
                break;
            case 9:
                // Each branch reads h into a fresh local and keeps nothing in fields, so one
                // instance can be invoked on many outcomes with no effect carried between calls.
                Object imageAnalysisValue = ((f_2) outcome).h;
                if (imageAnalysisValue instanceof H3.e) {
                    B_2.l("ImageAnalysis", this.target, f_2.a(imageAnalysisValue));
                }
                break;
            case 10:
                Object cameraIntegerRangeValue = ((f_2) outcome).h;
                if (cameraIntegerRangeValue instanceof H3.e) {
                    B_2.l("CameraIntegerRange", this.target, f_2.a(cameraIntegerRangeValue));
                }
                break;
            case 11:
                Object processCameraProviderValue = ((f_2) outcome).h;
                // f_2.a receives the h value only after the instanceof check passes, so these
                // branches only ever hand it H3.e values.
                if (processCameraProviderValue instanceof H3.e) {
                    B_2.l("ProcessCameraProvider", this.target, f_2.a(processCameraProviderValue));
                }
                break;
            case 12:
                Object useCaseValue = ((f_2) outcome).h;
                if (useCaseValue instanceof H3.e) {
                    B_2.l("UseCase", this.target, f_2.a(useCaseValue));
                }
                break;
            case 13:
                Object analyzerValue = ((f_2) outcome).h;
                if (analyzerValue instanceof H3.e) {
                    B_2.l("Analyzer", this.target, f_2.a(analyzerValue));
                }
                break;
            case 14:
                // Kind 14 uses the label CameraStateStateError, separate from the CameraState
                // label of kind 6, so the two kinds appear under different names.
                Object cameraStateErrorValue = ((f_2) outcome).h;
                if (cameraStateErrorValue instanceof H3.e) {
                    B_2.l("CameraStateStateError", this.target, f_2.a(cameraStateErrorValue));
                }
                break;
            case 15:
                Object liveDataValue = ((f_2) outcome).h;
                if (liveDataValue instanceof H3.e) {
                    B_2.l("LiveData", this.target, f_2.a(liveDataValue));
                }
                break;
            case 16:
                Object imageProxyValue = ((f_2) outcome).h;
                if (imageProxyValue instanceof H3.e) {
                    B_2.l("ImageProxy", this.target, f_2.a(imageProxyValue));
                }
                break;
            case 17:
                Object planeProxyValue = ((f_2) outcome).h;
                if (planeProxyValue instanceof H3.e) {
                    B_2.l("PlaneProxy", this.target, f_2.a(planeProxyValue));
                }
                break;
            case 18:
                Object qualitySelectorValue = ((f_2) outcome).h;
                if (qualitySelectorValue instanceof H3.e) {
                    B_2.l("QualitySelector", this.target, f_2.a(qualitySelectorValue));
                }
                break;
            case 19:
                Object fallbackStrategyValue = ((f_2) outcome).h;
                if (fallbackStrategyValue instanceof H3.e) {
                    B_2.l("FallbackStrategy", this.target, f_2.a(fallbackStrategyValue));
                }
                break;
            case 20:
                Object cameraControlValue = ((f_2) outcome).h;
                if (cameraControlValue instanceof H3.e) {
                    B_2.l("CameraControl", this.target, f_2.a(cameraControlValue));
                }
                break;
            case 21:
                Object videoRecordEventStartValue = ((f_2) outcome).h;
                if (videoRecordEventStartValue instanceof H3.e) {
                    B_2.l("VideoRecordEventStart", this.target, f_2.a(videoRecordEventStartValue));
                }
                break;
            case 22:
                Object cameraValue = ((f_2) outcome).h;
                if (cameraValue instanceof H3.e) {
                    B_2.l("Camera", this.target, f_2.a(cameraValue));
                }
                break;
            case 23:
                Object focusMeteringActionBuilderValue = ((f_2) outcome).h;
                if (focusMeteringActionBuilderValue instanceof H3.e) {
                    B_2.l("FocusMeteringActionBuilder", this.target, f_2.a(focusMeteringActionBuilderValue));
                }
                break;
            case 24:
                Object focusMeteringActionValue = ((f_2) outcome).h;
                if (focusMeteringActionValue instanceof H3.e) {
                    B_2.l("FocusMeteringAction", this.target, f_2.a(focusMeteringActionValue));
                }
                break;
            case 25:
                Object focusMeteringResultValue = ((f_2) outcome).h;
                if (focusMeteringResultValue instanceof H3.e) {
                    B_2.l("FocusMeteringResult", this.target, f_2.a(focusMeteringResultValue));
                }
                break;
            case 26:
                Object captureRequestValue = ((f_2) outcome).h;
                if (captureRequestValue instanceof H3.e) {
                    B_2.l("CaptureRequest", this.target, f_2.a(captureRequestValue));
                }
                break;
            case 27:
                Object captureRequestKeyValue = ((f_2) outcome).h;
                if (captureRequestKeyValue instanceof H3.e) {
                    B_2.l("CaptureRequestKey", this.target, f_2.a(captureRequestKeyValue));
                }
                break;
            case 28:
                // Kinds 26, 27 and 28 use three separate labels, so a given outcome is passed on
                // under the one label the instance was built with and never under more than one.
                Object captureRequestOptionsValue = ((f_2) outcome).h;
                if (captureRequestOptionsValue instanceof H3.e) {
                    B_2.l("CaptureRequestOptions", this.target, f_2.a(captureRequestOptionsValue));
                }
                break;
            // Reached for kind 29 and for every value outside 0 to 28, so an unexpected kind still
            // passes its failure on under Camera2CameraControl rather than skipping it.
            default:
                Object camera2CameraControlValue = ((f_2) outcome).h;
                if (camera2CameraControlValue instanceof H3.e) {
                    B_2.l("Camera2CameraControl", this.target, f_2.a(camera2CameraControlValue));
                }
                break;
        }
        // The same Unit.INSTANCE is returned for every kind and whether or not anything was logged.
        // Callers cannot use it to detect a failure.
        return Unit.INSTANCE;
    }
}
